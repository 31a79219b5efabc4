/*
 * Handles button clicks on CharPractActivity's dialog: every kind dismisses activity.dialog when
 * it exists and is showing, and kind 0 also clears the activity's finishGuard flag.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.CharPractActivity;

public final class CharPractDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Set at construction; 0 takes the finishGuard branch, while 1 to 3 and any other value only
     * dismiss the dialog.
     */
    public final int kind;
    public final CharPractActivity activity;
    public CharPractDialogClickListener(CharPractActivity charPractActivity, int type) {
        kind = type;
        activity = charPractActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // The null and isShowing checks let a click arrive after the dialog was cleared or
                // already closed without calling dismiss on nothing.
                if (activity.dialog != null && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                // Cleared after the dismiss, so finishGuard is false once the dialog is gone.
                activity.finishGuard = false;
                break;
            }

            case 1: {
                if (activity.dialog != null && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                break;
            }

            case 2: {
                if (activity.dialog != null && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                break;
            }

            case 3: {
                if (activity.dialog != null && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                break;
            }

            default: {
                if (activity.dialog != null && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
            }

        }
    }
}
