/*
 * Dismisses the quiz activity's submit dialog when one of its buttons is pressed. For any kind
 * other than 0 or 1, it also ends the quiz: it cancels a running countdown, clears setLoaded,
 * clears the chosen options and finishes the activity. Kind is fixed at construction, so one
 * instance always performs the same action.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.ComputerQuizActivity;

public final class DialogCloseListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ComputerQuizClickListener2 host;

    public DialogCloseListener(ComputerQuizClickListener2 activityRef, int id) {
        this.kind = id;
        this.host = activityRef;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                ComputerQuizActivity h1 = host.activity;
                if (h1.submitDialog != null && h1.submitDialog.isShowing()) {
                    h1.submitDialog.dismiss();
                }
                break;

            case 1:
                ComputerQuizActivity h = host.activity;
                if (h.submitDialog != null && h.submitDialog.isShowing()) {
                    h.submitDialog.dismiss();
                }
                break;

            default:
                ComputerQuizActivity h2 = host.activity;
                if (h2.submitDialog != null && h2.submitDialog.isShowing()) {
                    h2.submitDialog.dismiss();
                }
                // Only the first flag found true, checked in the order five, ten, fifteen, then
                // twenty minutes, has its timer cancelled. If several flags were set, the later
                // timers keep running.
                if (h2.fiveMinRunning) {
                    h2.timer5Min.cancel();
                } else {
                    if (h2.tenMinRunning) {
                        h2.timer10Min.cancel();
                    } else {
                        if (h2.fifteenMinRunning) {
                            h2.timer15Min.cancel();
                        } else {
                            if (h2.twentyMinRunning) {
                                h2.timer20Min.cancel();
                            }
                        }
                    }
                }

                h2.setLoaded = false;

                // A failure while clearing the chosen options is printed and swallowed, so finish
                // still runs after it.
                try {
                    h2.clearChosenOptions();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                h2.finish();
                break;
        }
    }
}
