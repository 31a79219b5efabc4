// Stand-in for androidx.core.view.WindowInsetsCompat (the code's obfuscated s0.n1_2; CoordinatorLayout's insets
// callback also named it insets.WindowInsetsState, its impl part insets.TestTimer) over the framework
// WindowInsets: a.f(typeMask) = getInsets(typeMask), impl (the same part as a).isConsumed(), getTopInset() = the
// top system-bars inset; equal when the insets are. The type bits are the framework's
// WindowInsets.Type bits (1 status bars, 2 navigation bars, 4 caption bar, 128 display cutout,
// 512 system overlays; 519 = system bars).
package s0;

import android.view.WindowInsets;

import java.util.Objects;

public final class n1_2 {
    public final Impl a;
    public final Impl impl;
    private final WindowInsets insets;

    public n1_2(WindowInsets insets) {
        this.insets = insets;
        this.a = new Impl();
        this.impl = a;
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    public int getTopInset() {
        return insets.getInsets(WindowInsets.Type.systemBars()).top;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof n1_2 && Objects.equals(insets, ((n1_2) o).insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(insets);
    }

    /** The insets look-up of WindowInsetsCompat. */
    public final class Impl {
        public k0.c_2 f(int typeMask) {
            android.graphics.Insets i = insets.getInsets(typeMask);
            return new k0.c_2(i.left, i.top, i.right, i.bottom);
        }

        public boolean isConsumed() {
            return insets.isConsumed();
        }
    }
}
