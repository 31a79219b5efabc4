// Stand-in for androidx.core.view.ViewCompat (the code also names it s0.c0_2, views.ViewInsets,
// viewsupport.ReattemptClickListener and others; its static map also s0.l0_2, views.ViewRegistry ...):
// hands a view's window insets to the app's listener. viewMap holds each view that has such a listener.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

import s0.n1_2;
import s0.n_2;

public final class ViewCompat {
    public static final WeakHashMap<View, n_2> viewMap = new WeakHashMap<>();

    private ViewCompat() {
    }

    public static void setOnApplyWindowInsetsListener(View view, n_2 listener) {
        if (listener == null) {
            viewMap.remove(view);
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        viewMap.put(view, listener);
        view.setOnApplyWindowInsetsListener(
                (v, insets) -> listener.d(v, new n1_2(insets)).toWindowInsets());
        view.requestApplyInsets();
    }
}
