/*
 * Reads the activity through owner.activity when run, so it acts on whatever toast that field
 * holds at that moment, not when the task was created.
 */
package app.listeners;

import android.widget.Toast;

/** Cancels the activity's toast, if any, and finishes the activity. */
public final class ToastFinishTask implements Runnable {

    public final int mode;
    public final AddOwnWordsDialogListener owner;

    public ToastFinishTask(AddOwnWordsDialogListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Both branches do the same work, so the mode has no effect on the outcome.
        switch (mode) {
            case 0: {
                Toast toast = owner.activity.toast;
                // A null toast is skipped; the activity is finished either way.
                if (toast != null) {
                    toast.cancel();
                }
                owner.activity.finish();
                break;
            }
            default: {
                Toast toast = owner.activity.toast;
                if (toast != null) {
                    toast.cancel();
                }
                owner.activity.finish();
                break;
            }
        }
    }
}
