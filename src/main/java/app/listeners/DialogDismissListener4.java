/*
 * Resets a flag on the test screen when the dialog it is attached to is dismissed: branch 0 clears
 * dialogShown, and every other branch value, listed or not, clears finishInProgress.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.GiveTestActivity;

public final class DialogDismissListener4 implements DialogInterface.OnDismissListener {
    public final int branch;
    public final GiveTestActivity activity;

    public DialogDismissListener4(GiveTestActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Cases 1 to 11 and the default run the same statement, so any non-zero branch value gives
        // the same result, and a new branch number needs no new case unless it must clear a
        // different flag.
        switch (branch) {
            case 0 -> this.activity.dialogShown = false;
            case 1 -> this.activity.finishInProgress = false;
            case 2 -> this.activity.finishInProgress = false;
            case 3 -> this.activity.finishInProgress = false;
            case 4 -> this.activity.finishInProgress = false;
            case 5 -> this.activity.finishInProgress = false;
            case 6 -> this.activity.finishInProgress = false;
            case 7 -> this.activity.finishInProgress = false;
            case 8 -> this.activity.finishInProgress = false;
            case 9 -> this.activity.finishInProgress = false;
            case 10 -> this.activity.finishInProgress = false;
            case 11 -> this.activity.finishInProgress = false;
            default -> this.activity.finishInProgress = false;
        }

    }
}
