// Stand-in for androidx.fragment.app.Fragment (the code also names it androidx.fragment.app.u_2): a
// piece of an activity's screen that its FragmentManager places in a container view. Members keep
// the names the code calls: x = onCreateView, y = onDestroyView, J = requireContext, l = getContext,
// I = requireActivity, K = requireView, N = startActivity, M = setArguments, B = onGetLayoutInflater,
// q = isAdded, O = remove, u = onActivityResult; fields C = "super was called", E = view, f = arguments,
// J = the layout inflater once made.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public boolean C;
    public View E;
    public Bundle f;
    public LayoutInflater J;

    FragmentManager manager;
    String who;
    int containerId;

    /** Builds this fragment's view; null means the fragment has none. */
    public View x(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** Called when the view is about to leave the screen. */
    public void y() {
        C = true;
    }

    /** Delivers the result of an activity this fragment started for a result. */
    public void u(int requestCode, int resultCode, Intent data) {
    }

    public final Context l() {
        return manager == null ? null : manager.activity;
    }

    public final Context J() {
        return I();
    }

    public final Activity I() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return manager.activity;
    }

    public final View K() {
        if (E == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return E;
    }

    public LayoutInflater B(Bundle savedInstanceState) {
        return I().getLayoutInflater();
    }

    public final void N(Intent intent) {
        I().startActivity(intent);
    }

    public final void M(Bundle args) {
        f = args;
    }

    public final boolean q() {
        return manager != null;
    }

    /** Takes this fragment off its manager, removing its view. */
    public void O() {
        if (manager != null) {
            manager.remove(this);
        }
    }

    /** Creates the view and puts it into the container (none for container id 0). */
    void performCreateView(ViewGroup container) {
        if (J == null) {
            J = B(null);
        }
        E = x(J, container);
        if (E != null && container != null) {
            container.addView(E);
        }
    }

    void performDestroyView() {
        if (E == null) {
            return;
        }
        C = false;
        y();
        ViewGroup parent = (ViewGroup) E.getParent();
        if (parent != null) {
            parent.removeView(E);
        }
        E = null;
    }
}
