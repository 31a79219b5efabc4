// Stand-in for WindowInsetsControllerCompat.Impl26 (API 26-29; the code also names it s0.p1_2,
// views.WindowControllerApi26 ...): light status and navigation bars through the decor view's flags.
package viewsupport;

import android.view.View;
import android.view.Window;

import decor.DecorViewWrapper;

public class BarController26 extends BarControllerLegacy {
    public BarController26(Window window, DecorViewWrapper decor) {
        super(window, decor);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }
}
