// Stand-in for androidx.core.view.WindowInsetsControllerCompat (the code also names it p2.a0_2,
// app.insets.ProVersionClickListener, controls.InsetsController ...): light status/navigation bars
// (dark icons). The per-API controllers in viewsupport extend it; new WindowInsetsControllerCompat(window, view)
// picks the one for this device.
package androidx.core.view;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import decor.DecorViewWrapper;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;
import viewsupport.BarControllerLegacy;

public class WindowInsetsControllerCompat {
    protected final Window window;
    protected final View decorView;
    private final WindowInsetsControllerCompat impl;

    public WindowInsetsControllerCompat(Window window, View view) {
        this.window = window;
        this.decorView = view;
        DecorViewWrapper decor = new DecorViewWrapper(view);
        int sdk = Build.VERSION.SDK_INT;
        impl = sdk >= 35 ? new BarController35(window, decor)
                : sdk >= 30 ? new BarController30(window, decor)
                : sdk >= 26 ? new BarController26(window, decor)
                : new BarControllerLegacy(window, decor);
    }

    protected WindowInsetsControllerCompat(Window window, DecorViewWrapper decor) {
        this.window = window;
        this.decorView = decor.view;
        this.impl = null;
    }

    public void setLightStatusBars(boolean light) {
        impl.setLightStatusBars(light);
    }

    public void setLightNavigationBars(boolean light) {
        impl.setLightNavigationBars(light);
    }

    /** Sets or clears a legacy View.SYSTEM_UI_FLAG_* flag on the decor view. */
    protected final void setSystemUiFlag(int flag, boolean on) {
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }

    /** Sets or clears a WindowInsetsController.APPEARANCE_* bit (API 30+). */
    protected final void setAppearance(int appearance, boolean on) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.setSystemBarsAppearance(on ? appearance : 0, appearance);
        }
    }
}
