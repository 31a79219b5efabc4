// Stand-in for the API 30 helpers of androidx.core.view (WindowCompat / WindowInsetsCompat.Type; the code
// names them compat.WindowInsetsHelper): the window's insets controller and the system-bars type mask.
package compat;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
    }

    public static WindowInsetsController getInsetsController(Window window) {
        return window.getInsetsController();
    }

    public static int systemBarsType() {
        return WindowInsets.Type.systemBars();
    }
}
