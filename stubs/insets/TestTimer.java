// Stand-in for the WindowInsetsCompat implementation part: isConsumed() = the insets were consumed.
package insets;

import android.view.WindowInsets;

public final class TestTimer {
    private final WindowInsets insets;

    public TestTimer(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
