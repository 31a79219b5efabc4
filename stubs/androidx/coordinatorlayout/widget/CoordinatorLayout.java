// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout: a layout that lays its children out as a
// FrameLayout does; n = the window insets last applied, o = it draws a status-bar background (top inset > 0).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import s0.n1_2;

public class CoordinatorLayout extends FrameLayout {
    public n1_2 n;
    public boolean o;

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
