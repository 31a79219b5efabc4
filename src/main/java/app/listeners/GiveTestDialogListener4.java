/*
 * Handles dialog button presses on the test screen by closing confirmDialog2 if it is still
 * showing. Cases 0 and 2 also set the activity's finishInProgress flag back to false; case 1, case
 * 3 and any other value only close the dialog. Neither the dialog argument nor which is read, so
 * the behaviour depends only on caseIndex.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.GiveTestActivity;

public final class GiveTestDialogListener4 implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction. Values outside 0 to 3 behave exactly like cases 1 and 3.
     */
    public final int caseIndex;

    public final GiveTestActivity activity;

    public GiveTestDialogListener4(GiveTestActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (caseIndex) {
            case 0: {
                // The null and isShowing check lets this run even when the dialog was never
                // created or is already closed.
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                activity.finishInProgress = false;
                break;
            }
            case 1: {
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                break;
            }
            case 2: {
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                activity.finishInProgress = false;
                break;
            }
            case 3: {
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                break;
            }
            default: {
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                break;
            }
        }
    }
}
