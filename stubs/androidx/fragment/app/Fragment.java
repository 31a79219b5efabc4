// Stand-in for androidx.fragment.app.Fragment: a piece of an activity's screen that its
// FragmentManager places in a container view. remove() takes the fragment off its manager; fields
// superCalled = "super was called", layoutInflater = the layout inflater once made.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public boolean superCalled;
    public View view;
    public Bundle arguments;
    public LayoutInflater layoutInflater;

    FragmentManager manager;
    String who;
    int containerId;

    /** Builds this fragment's view; null means the fragment has none. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** Called when the view is about to leave the screen. */
    public void onDestroyView() {
        superCalled = true;
    }

    /** Delivers the result of an activity this fragment started for a result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public final Context getContext() {
        return manager == null ? null : manager.activity;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Activity requireActivity() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return manager.activity;
    }

    public final View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return requireActivity().getLayoutInflater();
    }

    public final void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public final void setArguments(Bundle args) {
        arguments = args;
    }

    public final boolean isAdded() {
        return manager != null;
    }

    /** Takes this fragment off its manager, removing its view. */
    public void remove() {
        if (manager != null) {
            manager.remove(this);
        }
    }

    /** Creates the view and puts it into the container (none for container id 0). */
    void performCreateView(ViewGroup container) {
        if (layoutInflater == null) {
            layoutInflater = onGetLayoutInflater(null);
        }
        view = onCreateView(layoutInflater, container);
        if (view != null && container != null) {
            container.addView(view);
        }
    }

    void performDestroyView() {
        if (view == null) {
            return;
        }
        superCalled = false;
        onDestroyView();
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        view = null;
    }
}
