// Stand-in for androidx.core.content.res.ResourcesCompat (the code names it resources.ThreadLocalHolder and
// app.resources.ThemedResources): a drawable looked up for a theme; tempValue = its per-thread scratch TypedValue.
package resources;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class ThreadLocalHolder {
    public static final ThreadLocal<TypedValue> tempValue = new ThreadLocal<>();

    private ThreadLocalHolder() {
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }
}
