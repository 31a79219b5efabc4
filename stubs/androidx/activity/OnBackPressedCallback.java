// Stand-in for androidx.activity.OnBackPressedCallback: a back-press handler that an activity's
// OnBackPressedDispatcher runs while it is enabled. The app's back-press classes extend it.
package androidx.activity;

public abstract class OnBackPressedCallback {
    boolean enabled;
    OnBackPressedDispatcher dispatcher;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();

    /** Takes this callback off the dispatcher it was added to. */
    public final void remove() {
        if (dispatcher != null) {
            dispatcher.callbacks.remove(this);
            dispatcher = null;
        }
    }
}
