// Stand-in for WindowInsetsControllerCompat.Impl30 (API 30-34; the code also names it s0.r1_2,
// views.WindowControllerApi30 ...): the window's WindowInsetsController appearance, with the decor
// view's legacy flags kept in step so they do not undo it.
package viewsupport;

import android.view.Window;
import android.view.WindowInsetsController;

import decor.DecorViewWrapper;

public class BarController30 extends BarController26 {
    public BarController30(Window window, DecorViewWrapper decor) {
        super(window, decor);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        super.setLightStatusBars(light);
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        super.setLightNavigationBars(light);
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }
}
