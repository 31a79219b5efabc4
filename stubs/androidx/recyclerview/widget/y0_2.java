// Stand-in for the adapter-data observers R8 merged under androidx.recyclerview.widget.y0_2
// (kind, target). Kind 2 is TabLayoutMediator's pager-adapter observer: any change to the pager's
// adapter rebuilds the tabs from it.
package androidx.recyclerview.widget;

import com.google.android.gms.internal.ads.l8_2;

public final class y0_2 extends RecyclerView.AdapterDataObserver {
    private final int kind;
    private final Object target;

    public y0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void changed() {
        if (kind == 2) {
            ((l8_2) target).i();
        }
    }

    @Override
    public void onChanged() {
        changed();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        changed();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        changed();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        changed();
    }
}
