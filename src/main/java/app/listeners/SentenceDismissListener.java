/*
 * Closes the SentencePractActivity's alertDialog from a dialog button; the dialog and which
 * arguments are ignored, so that field is closed whatever dialog sent the click. Modes 0 to 4, 6
 * and 7 also clear the activity's finishing flag, while modes 5, 8 and any other value only close
 * the dialog and leave finishing as it was. A new mode has to be put with one of these two groups
 * according to the finishing behavior it needs.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.SentencePractActivity;

public final class SentenceDismissListener implements DialogInterface.OnClickListener {
    public final SentencePractActivity activity;
    /**
     * Picks the case in onClick; the cases differ only in whether finishing is reset, so a value
     * is chosen for that effect.
     */
    public final int mode;

    public SentenceDismissListener(SentencePractActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                // The null check runs before isShowing, so a click before alertDialog is assigned
                // skips the dismiss yet still resets finishing.
                if (activity.alertDialog != null)
                    if (activity.alertDialog.isShowing()) activity.alertDialog.dismiss();
                activity.finishing = false;
                break;
            }
            case 1: {
                if (activity.alertDialog != null)
                    if (activity.alertDialog.isShowing()) activity.alertDialog.dismiss();
                activity.finishing = false;
                break;
            }
            case 2: {
                if (activity.alertDialog != null)
                    if (activity.alertDialog.isShowing()) activity.alertDialog.dismiss();
                activity.finishing = false;
                break;
            }
            case 3: {
                if (activity.alertDialog != null)
                    if (activity.alertDialog.isShowing()) activity.alertDialog.dismiss();
                activity.finishing = false;
                break;
            }
            case 4: {
                if (activity.alertDialog != null)
                    if (activity.alertDialog.isShowing()) activity.alertDialog.dismiss();
                activity.finishing = false;
                break;
            }
            // Unlike cases 0 to 4, this case leaves finishing untouched.
            case 5: {
                if (activity.alertDialog != null)
                    if (activity.alertDialog.isShowing()) activity.alertDialog.dismiss();
                break;
            }
            case 6: {
                if (activity.alertDialog != null)
                    if (activity.alertDialog.isShowing()) activity.alertDialog.dismiss();
                activity.finishing = false;
                break;
            }
            case 7: {
                if (activity.alertDialog != null)
                    if (activity.alertDialog.isShowing()) activity.alertDialog.dismiss();
                activity.finishing = false;
                break;
            }
            // Case 8 and the default also leave finishing untouched.
            case 8: {
                if (activity.alertDialog != null)
                    if (activity.alertDialog.isShowing()) activity.alertDialog.dismiss();
                break;
            }
            default: {
                if (activity.alertDialog != null)
                    if (activity.alertDialog.isShowing()) activity.alertDialog.dismiss();
                break;
            }
        }
    }
}
