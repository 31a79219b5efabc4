// Stand-in for androidx.core.view.WindowInsetsCompat as CoordinatorLayout's insets callback uses it: a view's
// window insets; impl = their implementation part, getTopInset() = the top system-window inset. Equal when the
// insets are.
package insets;

import android.view.WindowInsets;

import java.util.Objects;

public final class WindowInsetsState {
    public final TestTimer impl;
    private final WindowInsets insets;

    public WindowInsetsState(WindowInsets insets) {
        this.insets = insets;
        this.impl = new TestTimer(insets);
    }

    public int getTopInset() {
        return insets.getInsets(WindowInsets.Type.systemBars()).top;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsState && Objects.equals(insets, ((WindowInsetsState) o).insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(insets);
    }
}
