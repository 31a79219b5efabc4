/*
 * Handles a button of ComputerQuizActivity's warning dialog, reaching the activity through the
 * ComputerQuizClickListener2 passed in. Every action value runs the same two steps: close
 * warningDialog if it is showing, then call saveQuizResult.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.ComputerQuizActivity;

public final class ComputerQuizDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ComputerQuizClickListener2 owner;

    public ComputerQuizDialogListener(ComputerQuizClickListener2 screenHolder, int i) {
        this.action = i;
        this.owner = screenHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                ComputerQuizActivity computerQuizActivity = this.owner.activity;
                Dialog dialog = computerQuizActivity.warningDialog;
                if (dialog != null && dialog.isShowing()) {
                    computerQuizActivity.warningDialog.dismiss();
                }
                // The dialog is dismissed first, so it is already closed when saveQuizResult runs.
                // A null or hidden dialog is skipped and the save still happens.
                computerQuizActivity.saveQuizResult();
                return;
            default:
                ComputerQuizActivity computerQuizActivity2 = this.owner.activity;
                Dialog dialog2 = computerQuizActivity2.warningDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    computerQuizActivity2.warningDialog.dismiss();
                }
                computerQuizActivity2.saveQuizResult();
                return;
        }
    }
}
