/*
 * Handles a button of LearnTypingActivity's dialog, and the branch is chosen by the action number
 * given at construction. Every action closes the activity's dialog if it is showing. Action 3 also
 * sets the activity's finishing flag back to false, and no other action changes any further state.
 * The listener holds the activity itself and changes its fields in place.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.LearnTypingActivity;

public final class LearnTypingDismissListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 9 and every other value lead to the same dismiss step, and only 3 adds a second
     * effect. Changing what one button does means editing its own case.
     */
    public final int action;
    public final LearnTypingActivity activity;

    public LearnTypingDismissListener(LearnTypingActivity learnTypingActivity, int i) {
        this.action = i;
        this.activity = learnTypingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                Dialog dialog = activity.dialog;
                // The isShowing check turns a repeated click, or a click after the dialog closed
                // elsewhere, into a no-op. A null dialog is skipped the same way.
                if (dialog != null && dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                return;
            case 1:
                LearnTypingActivity activity2 = this.activity;
                Dialog dialog2 = activity2.dialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    activity2.dialog.dismiss();
                }
                return;
            case 2:
                LearnTypingActivity activity3 = this.activity;
                Dialog dialog3 = activity3.dialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    activity3.dialog.dismiss();
                }
                return;
            case 3:
                LearnTypingActivity activity4 = this.activity;
                Dialog dialog4 = activity4.dialog;
                if (dialog4 != null && dialog4.isShowing()) {
                    activity4.dialog.dismiss();
                }
                // The flag is cleared even when the dialog was not showing, because the dismiss
                // check above never returns early.
                activity4.finishing = false;
                return;
            case 4:
                LearnTypingActivity activity5 = this.activity;
                Dialog dialog5 = activity5.dialog;
                if (dialog5 != null && dialog5.isShowing()) {
                    activity5.dialog.dismiss();
                }
                return;
            case 5:
                LearnTypingActivity activity6 = this.activity;
                Dialog dialog6 = activity6.dialog;
                if (dialog6 != null && dialog6.isShowing()) {
                    activity6.dialog.dismiss();
                }
                return;
            case 6:
                LearnTypingActivity activity7 = this.activity;
                Dialog dialog7 = activity7.dialog;
                if (dialog7 != null && dialog7.isShowing()) {
                    activity7.dialog.dismiss();
                }
                return;
            case 7:
                LearnTypingActivity activity8 = this.activity;
                Dialog dialog8 = activity8.dialog;
                if (dialog8 != null && dialog8.isShowing()) {
                    activity8.dialog.dismiss();
                }
                return;
            case 8:
                LearnTypingActivity activity9 = this.activity;
                Dialog dialog9 = activity9.dialog;
                if (dialog9 != null && dialog9.isShowing()) {
                    activity9.dialog.dismiss();
                }
                return;
            case 9:
                LearnTypingActivity activity10 = this.activity;
                Dialog dialog10 = activity10.dialog;
                if (dialog10 != null && dialog10.isShowing()) {
                    activity10.dialog.dismiss();
                }
                return;
            // Values above 9 and negative values end here with the same dismiss step.
            default:
                LearnTypingActivity activity11 = this.activity;
                Dialog dialog11 = activity11.dialog;
                if (dialog11 != null && dialog11.isShowing()) {
                    activity11.dialog.dismiss();
                }
                return;
        }
    }
}
