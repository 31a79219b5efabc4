// Stand-in for the AndroidX ViewDragHelper (the code also names it dragging.SideSheetAnimator, as the Material
// side sheet uses it): its drag state (0 = idle); isSettling() = a view is still moving to its resting place
// (drag state 2).
package drag;

public final class DragTracker {
    public int dragState;

    public void setDragState(int state) {
        dragState = state;
    }

    public boolean isSettling() {
        return dragState == 2;
    }
}
