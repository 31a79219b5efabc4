// Stand-in for one entry of the Guava ToStringHelper list (kind 23): value, and the next entry.
package app.dispatch;

public final class DescriptionNode {
    public final int kind;
    public Object value;
    public DescriptionNode next;

    public DescriptionNode(int kind, boolean unused) {
        this.kind = kind;
    }
}
