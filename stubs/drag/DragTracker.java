// Stand-in for the AndroidX ViewDragHelper's drag state (0 = idle).
package drag;

public final class DragTracker {
    public int dragState;

    public void setDragState(int state) {
        dragState = state;
    }
}
