// Stand-in for Material's Snackbar (the code names it messages.MessageBar): a one-line bar at the bottom of
// the given content view that shows for its duration (-2 until dismissed, -1 short, 0 long, else ms)
// and goes away on dismiss.
package messages;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class MessageBar {
    private final ViewGroup parent;
    private final TextView bar;
    private final int duration;
    private final Runnable timeout = () -> dismiss(2);

    private MessageBar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        bar = new TextView(parent.getContext());
        bar.setText(text);
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(0xFF323232);
        int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
    }

    /** The bar goes into the view (or the nearest ViewGroup holding it). */
    public static MessageBar make(View view, CharSequence text, int duration) {
        ViewGroup parent = view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getParent();
        return new MessageBar(parent, text, duration);
    }

    public void show() {
        if (bar.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            parent.addView(bar, params);
        }
        bar.removeCallbacks(timeout);
        if (duration != -2) {
            bar.postDelayed(timeout, duration == -1 ? 1500 : duration == 0 ? 2750 : duration);
        }
    }

    public boolean isShown() {
        return bar.getParent() != null;
    }

    /** event: why it goes (2 timeout, 3 by the app), as Snackbar's dismiss events. */
    public void dismiss(int event) {
        bar.removeCallbacks(timeout);
        if (bar.getParent() != null) {
            parent.removeView(bar);
        }
    }
}
