// Stand-in for androidx.core.view.OnApplyWindowInsetsListener (the code's obfuscated s0.n_2): d(view, insets)
// = onApplyWindowInsets, given the view's insets and returning the insets to hand on.
package s0;

import android.view.View;

public interface n_2 {
    n1_2 d(View view, n1_2 insets);
}
