// Stand-in for the AndroidX ResourcesCompat's per-thread scratch TypedValue.
package app.resources;

import android.util.TypedValue;

public final class ThemedResources {
    public static final ThreadLocal<TypedValue> tempValue = new ThreadLocal<>();

    private ThemedResources() {
    }
}
