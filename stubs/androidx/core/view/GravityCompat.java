// Stand-in for androidx.core.view.GravityCompat: the layout-direction-relative start edge.
package androidx.core.view;

import android.view.Gravity;

public final class GravityCompat {
    public static final int START = Gravity.START;

    private GravityCompat() {
    }
}
