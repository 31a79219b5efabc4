// Stand-in for the fragment special-effects controller of a container view (R8 name k_2).
package androidx.fragment.app;

import android.view.ViewGroup;

public final class k_2 {
    public final ViewGroup container;

    public k_2(ViewGroup container) {
        this.container = container;
    }
}
