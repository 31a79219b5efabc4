/*
 * Immutable holder that pairs a colour int with a title and a subtitle, all set once in the
 * constructor.
 */
package app.listeners;

public final class ColoredLabel {
    public final int color;
    public final CharSequence title;
    public final CharSequence subtitle;

    public ColoredLabel(int color, CharSequence title, CharSequence subtitle) {
        this.color = color;
        this.title = title;
        this.subtitle = subtitle;
    }
}
