/*
 * Reacts to a button press on one of ComputerQuizActivity's dialogs, with the index fixed at
 * construction choosing the action. Indexes 0 and 1 close submitDialog if it is showing and clear
 * submitInProgress. Index 2 does the same, and also stops the running timed mode, resets the quiz
 * state and finishes the activity. Any other index only closes errorDialog. All state lives in the
 * activity's public fields, which are read and written directly.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.ComputerQuizActivity;

public final class ComputerQuizClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final ComputerQuizActivity activity;

    public ComputerQuizClickListener(ComputerQuizActivity computerQuizActivity, int i) {
        this.index = i;
        this.activity = computerQuizActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog's own button argument i is not read; only the constructor index decides the
        // branch.
        switch (this.index) {
            case 0:
                Dialog dialog = this.activity.submitDialog;
                if (dialog != null && dialog.isShowing()) {
                    this.activity.submitDialog.dismiss();
                }
                // Cleared after the dismiss so submitInProgress is false once no submit dialog is on
                // screen.
                this.activity.submitInProgress = false;
                return;
            case 1:
                Dialog dialog2 = this.activity.submitDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    this.activity.submitDialog.dismiss();
                }
                this.activity.submitInProgress = false;
                return;
            case 2:
                Dialog dialog3 = this.activity.submitDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    this.activity.submitDialog.dismiss();
                }
                // The flags are tested in the order five, ten, fifteen, twenty minutes, and only
                // the timer of the first set flag is cancelled; with none set, no timer is
                // touched.
                if (this.activity.fiveMinRunning) {
                    this.activity.timer5Min.cancel();
                } else if (this.activity.tenMinRunning) {
                    this.activity.timer10Min.cancel();
                } else if (this.activity.fifteenMinRunning) {
                    this.activity.timer15Min.cancel();
                } else if (this.activity.twentyMinRunning) {
                    this.activity.timer20Min.cancel();
                }
                this.activity.setLoaded = false;
                // A failure here is printed and swallowed, so submitInProgress is still cleared
                // and finish still runs.
                try {
                    this.activity.clearChosenOptions();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.activity.submitInProgress = false;
                this.activity.finish();
                return;
            default:
                // Only errorDialog is handled here. submitInProgress is left as it was.
                Dialog dialog4 = this.activity.errorDialog;
                if (dialog4 == null || !dialog4.isShowing()) {
                    return;
                }
                this.activity.errorDialog.dismiss();
                return;
        }
    }
}
