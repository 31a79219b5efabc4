// Stand-in for the adapter-data observers R8 merged under androidx.recyclerview.widget.y0_2
// (kind, target). Kind 2 is TabLayoutMediator's pager-adapter observer, which rebuilds the tabs when
// the pager's adapter reports a change; no adapter here reports one, so it has nothing to do.
package androidx.recyclerview.widget;

public final class y0_2 extends RecyclerView.AdapterDataObserver {
    public y0_2(int kind, Object target) {
    }
}
