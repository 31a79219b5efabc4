// Stand-in for androidx.core.content.res.ResourcesCompat (the code names it resources.ThreadLocalHolder):
// a drawable looked up for a theme.
package resources;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ThreadLocalHolder {
    private ThreadLocalHolder() {
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }
}
