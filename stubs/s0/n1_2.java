// Stand-in for androidx.core.view.WindowInsetsCompat (the code's obfuscated s0.n1_2) over the framework
// WindowInsets: a.f(typeMask) = getInsets(typeMask). The type bits are the framework's
// WindowInsets.Type bits (1 status bars, 2 navigation bars, 4 caption bar, 128 display cutout,
// 512 system overlays; 519 = system bars).
package s0;

import android.view.WindowInsets;

public final class n1_2 {
    public final Impl a;
    private final WindowInsets insets;

    public n1_2(WindowInsets insets) {
        this.insets = insets;
        this.a = new Impl();
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    /** The insets look-up of WindowInsetsCompat. */
    public final class Impl {
        public k0.c_2 f(int typeMask) {
            android.graphics.Insets i = insets.getInsets(typeMask);
            return new k0.c_2(i.left, i.top, i.right, i.bottom);
        }
    }
}
