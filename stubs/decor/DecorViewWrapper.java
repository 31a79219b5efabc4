// Stand-in for androidx.core.view.SoftwareKeyboardControllerCompat as the code uses it (also named q6.f0_2,
// barviews.CancelSetClickListener, decor.DecorController ...): holds the window's decor view for the
// system-bar controllers.
package decor;

import android.view.View;

public final class DecorViewWrapper {
    public final View view;

    public DecorViewWrapper(View view) {
        this.view = view;
    }
}
