// Stand-in for androidx.appcompat.widget.Toolbar, on the framework Toolbar (so an activity can make
// it its action bar). u() is the posted "show the overflow menu" step.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void u() {
        showOverflowMenu();
    }

    /** isOverflowMenuShowing under the name the code calls. */
    public boolean isMenuShowing() {
        return isOverflowMenuShowing();
    }
}
