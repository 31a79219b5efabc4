// Stand-in for the toolbar delegate of androidx.appcompat.app.ActionBarDrawerToggle (the code's obfuscated
// i.a_2): c() = isNavigationVisible, f(drawable, contentDescRes) = setActionBarUpIndicator on the toolbar.
package i;

import android.graphics.drawable.Drawable;
import android.widget.Toolbar;

public final class a_2 {
    private final Toolbar toolbar;

    public a_2(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /** The toolbar always shows its navigation button once it has an icon. */
    public boolean c() {
        return true;
    }

    public void f(Drawable upDrawable, int contentDescRes) {
        toolbar.setNavigationIcon(upDrawable);
        toolbar.setNavigationContentDescription(contentDescRes);
    }
}
