/*
 * Handles SentencePractActivity's alertDialog, and the action number decides which of the
 * activity's timers to cancel. Each case cancels one timer, closes alertDialog if it is showing,
 * then calls saveResult, always in that order. Some values share a timer: idleTimer for 0 and 4,
 * hintTimer for 1 and 7, finishTimer for 2 and every other unlisted value, breakTimer for 3,
 * practiceTimer for 5, and sentenceTimer for 6.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.SentencePractActivity;

public final class SentencePractDialogListener2 implements DialogInterface.OnClickListener {
    public final int action;
    public final SentencePractActivity activity;

    public SentencePractDialogListener2(SentencePractActivity sentencePractActivity, int i) {
        this.action = i;
        this.activity = sentencePractActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                // The timer is cancelled before the dialog closes and the result is saved. If this
                // field is null, the call throws NullPointerException and the save below never
                // runs.
                activity.idleTimer.cancel();
                Dialog dialog = activity.alertDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                // saveResult runs whether or not alertDialog was showing, because the dismiss
                // check never returns early.
                activity.saveResult();
                return;
            case 1:
                SentencePractActivity activity2 = this.activity;
                activity2.hintTimer.cancel();
                Dialog dialog2 = activity2.alertDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    activity2.alertDialog.dismiss();
                }
                activity2.saveResult();
                return;
            case 2:
                SentencePractActivity activity3 = this.activity;
                activity3.finishTimer.cancel();
                Dialog dialog3 = activity3.alertDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    activity3.alertDialog.dismiss();
                }
                activity3.saveResult();
                return;
            case 3:
                SentencePractActivity activity4 = this.activity;
                activity4.breakTimer.cancel();
                Dialog dialog4 = activity4.alertDialog;
                if (dialog4 != null && dialog4.isShowing()) {
                    activity4.alertDialog.dismiss();
                }
                activity4.saveResult();
                return;
            case 4:
                SentencePractActivity activity5 = this.activity;
                activity5.idleTimer.cancel();
                Dialog dialog5 = activity5.alertDialog;
                if (dialog5 != null && dialog5.isShowing()) {
                    activity5.alertDialog.dismiss();
                }
                activity5.saveResult();
                return;
            case 5:
                SentencePractActivity activity6 = this.activity;
                // Action 5 is the only value that cancels practiceTimer.
                activity6.practiceTimer.cancel();
                Dialog dialog6 = activity6.alertDialog;
                if (dialog6 != null && dialog6.isShowing()) {
                    activity6.alertDialog.dismiss();
                }
                activity6.saveResult();
                return;
            case 6:
                SentencePractActivity activity7 = this.activity;
                // Action 6 is the only value that cancels sentenceTimer.
                activity7.sentenceTimer.cancel();
                Dialog dialog7 = activity7.alertDialog;
                if (dialog7 != null && dialog7.isShowing()) {
                    activity7.alertDialog.dismiss();
                }
                activity7.saveResult();
                return;
            case 7:
                SentencePractActivity activity8 = this.activity;
                activity8.hintTimer.cancel();
                Dialog dialog8 = activity8.alertDialog;
                if (dialog8 != null && dialog8.isShowing()) {
                    activity8.alertDialog.dismiss();
                }
                activity8.saveResult();
                return;
            // Values 8 and up, and negative values, cancel finishTimer, the same as case 2.
            default:
                SentencePractActivity activity9 = this.activity;
                activity9.finishTimer.cancel();
                Dialog dialog9 = activity9.alertDialog;
                if (dialog9 != null && dialog9.isShowing()) {
                    activity9.alertDialog.dismiss();
                }
                activity9.saveResult();
                return;
        }
    }
}
