// Stand-in for the AndroidX ListViewAutoScrollHelper: scrolls list while a touch rests near its edge; view =
// the list it watches, running / needsStart / needsCancel = its frame-loop state; canScroll() = the list can
// still move in the ramp's direction.
package scroll;

import widgets.PopupListView;

public final class EdgeScroller {
    public final PopupListView view;
    public final PopupListView list;
    public final ScrollState scrollState = new ScrollState();
    public boolean running;
    public boolean needsStart;
    public boolean needsCancel;

    public EdgeScroller(PopupListView list) {
        this.view = list;
        this.list = list;
    }

    public boolean canScroll() {
        if (scrollState.targetVelocity == 0f) {
            return false;
        }
        return list.canScrollList(scrollState.targetVelocity > 0f ? 1 : -1);
    }
}
