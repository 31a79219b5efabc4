// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout: a layout that lays its children out as a
// FrameLayout does; n = the window insets last applied, o = it draws a status-bar background (top inset > 0).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import insets.WindowInsetsState;

public class CoordinatorLayout extends FrameLayout {
    public WindowInsetsState n;
    public boolean o;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
