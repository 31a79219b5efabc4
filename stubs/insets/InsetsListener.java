// Stand-in for androidx.core.view.OnApplyWindowInsetsListener as CoordinatorLayout's insets callback
// implements it: gets the view's insets and returns the insets to hand on.
package insets;

import android.view.View;

import s0.n1_2;

public interface InsetsListener {
    n1_2 onApplyWindowInsets(View view, n1_2 insets);
}
