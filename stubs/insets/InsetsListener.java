// Stand-in for androidx.core.view.OnApplyWindowInsetsListener as CoordinatorLayout's insets callback
// implements it: gets the view's insets and returns the insets to hand on.
package insets;

import android.view.View;

public interface InsetsListener {
    WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets);
}
