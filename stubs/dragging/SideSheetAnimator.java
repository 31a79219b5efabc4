// Stand-in for the AndroidX ViewDragHelper as the Material side sheet uses it: isSettling() = a view is still
// moving to its resting place (drag state 2).
package dragging;

public final class SideSheetAnimator {
    public int dragState;

    public boolean isSettling() {
        return dragState == 2;
    }
}
