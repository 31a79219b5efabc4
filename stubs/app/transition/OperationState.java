// Stand-in for the fragment special-effects operation state: the state a fragment's view ends in;
// applyTo(state, view) puts the view in it.
package app.transition;

import android.view.View;
import android.view.ViewGroup;

public enum OperationState {
    REMOVED, VISIBLE, GONE, INVISIBLE;

    public static void applyTo(OperationState state, View view) {
        switch (state) {
            case REMOVED:
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                break;
            case VISIBLE:
                view.setVisibility(View.VISIBLE);
                break;
            case GONE:
                view.setVisibility(View.GONE);
                break;
            default:
                view.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
