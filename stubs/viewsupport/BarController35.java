// Stand-in for WindowInsetsControllerCompat.Impl35 (API 35+; the code also names it s0.s1_2,
// views.WindowControllerApi35 ...): the window's WindowInsetsController appearance alone.
package viewsupport;

import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsControllerCompat;

import decor.DecorViewWrapper;

public class BarController35 extends WindowInsetsControllerCompat {
    public BarController35(Window window, DecorViewWrapper decor) {
        super(window, decor);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }
}
