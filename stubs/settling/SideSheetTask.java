// Stand-in for the Material side sheet's settle step: behavior = the SideSheetBehavior, targetState = the
// state it settles to, posted = a step is waiting to run; continueSettling(state) keeps settling toward state.
package settling;

public final class SideSheetTask {
    public final Object behavior;
    public int targetState;
    public boolean posted;

    public SideSheetTask(Object behavior) {
        this.behavior = behavior;
    }

    public void continueSettling(int state) {
        targetState = state;
    }
}
