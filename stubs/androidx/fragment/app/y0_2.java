// Stand-in for a fragment special-effects operation (R8 name y0_2): c = the fragment, a = the state its view
// ends in; a() cancels the operation.
package androidx.fragment.app;

import app.transition.OperationState;

public final class y0_2 {
    public final OperationState a;
    public final Fragment c;
    public boolean cancelled;

    public y0_2(OperationState finalState, Fragment fragment) {
        this.a = finalState;
        this.c = fragment;
    }

    public void a() {
        cancelled = true;
    }
}
