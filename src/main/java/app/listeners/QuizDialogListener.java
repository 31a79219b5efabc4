/*
 * Handles a computer quiz dialog button that ends the submit flow and saves the result. Mode 0
 * dismisses both the submit and warning dialogs, and any other mode dismisses only the warning
 * dialog. Both modes clear submitInProgress before calling saveQuizResult.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.ComputerQuizActivity;

/**
 * Quiz Dialog Listener
 */
public final class QuizDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final ComputerQuizActivity activity;

    public QuizDialogListener(ComputerQuizActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {

            case 0: {
                if (activity.submitDialog != null && activity.submitDialog.isShowing()) {
                    activity.submitDialog.dismiss();
                }

                // Cleared before saving, so the flag is already false while saveQuizResult runs,
                // and stays false if it throws.
                activity.submitInProgress = false;
                if (activity.warningDialog != null && activity.warningDialog.isShowing()) {
                    activity.warningDialog.dismiss();
                }
                activity.saveQuizResult();
                break;
            }

            default: {
                if (activity.warningDialog != null && activity.warningDialog.isShowing()) {
                    activity.warningDialog.dismiss();
                }

                activity.submitInProgress = false;
                activity.saveQuizResult();
                break;
            }

        }
    }
}
