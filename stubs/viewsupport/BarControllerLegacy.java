// Stand-in for WindowInsetsControllerCompat.Impl20/Impl23 (below API 26; the code also names it s0.o1_2,
// views.LegacyInsetsController ...): light status bar through the decor view's flag from API 23; a light
// navigation bar has no flag before API 26.
package viewsupport;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import decor.DecorViewWrapper;

public class BarControllerLegacy extends WindowInsetsControllerCompat {
    public BarControllerLegacy(Window window, DecorViewWrapper decor) {
        super(window, decor);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        if (Build.VERSION.SDK_INT >= 23) {
            setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
        }
    }

    @Override
    public void setLightNavigationBars(boolean light) {
    }
}
