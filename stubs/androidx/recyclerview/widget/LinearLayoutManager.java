// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: lays a RecyclerView's item views
// out in one line, 0 = horizontal, 1 = vertical (the code builds it as new LinearLayoutManager(1)).
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    private final int orientation;

    public LinearLayoutManager(int orientation) {
        if (orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
    }

    @Override
    int orientation() {
        return orientation;
    }
}
