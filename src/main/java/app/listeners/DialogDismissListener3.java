/*
 * Handles a button press on a dialog for SentencePractActivity by closing the activity's
 * alertDialog, with the action code fixed at construction picking the case. Every case dismisses
 * the dialog the same way, and action codes 22 and 24 through 28 then also set the activity's
 * finishing field to false. The listener holds nothing beyond its two final fields, so one
 * instance behaves the same on every click.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.SentencePractActivity;

/**
 * One instance is bound to one activity and one action code, and the switch in onClick reads that
 * code on each click.
 */
public final class DialogDismissListener3 implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. Values 22 and 24 to 28 also reset finishing, while 0 to 21,
     * 23 and any value outside 0 to 28 only dismiss. For example, 23 only dismisses, and 24
     * dismisses and then resets finishing.
     */
    public final int action;
    /**
     * The activity whose alertDialog and finishing fields onClick reads and writes, held for as
     * long as the listener lives.
     */
    public final SentencePractActivity activity;

    /**
     * Stores both arguments without checks, so a null activity makes onClick throw on its first
     * field access.
     */
    public DialogDismissListener3(SentencePractActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Ignores both the dialog and which arguments and always acts on activity.alertDialog as read
     * at click time. If that field points at a different dialog than the one clicked, the field's
     * dialog is the one closed.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every case ends in break with no fall-through, so exactly one branch runs per click.
        switch (action) {
            case 0:
                // Both checks guard dismiss: a null field would throw, and a dialog that is not
                // showing is left alone. The && stops before isShowing when the field is null.
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 1:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 2:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 3:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 4:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 5:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 6:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 7:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 8:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 9:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 10:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 11:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 12:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 13:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 14:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 15:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 16:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 17:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 18:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 19:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 20:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 21:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 22:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                // This runs after the dismiss check whether or not a dialog was open, so finishing
                // becomes false even when alertDialog is null.
                activity.finishing = false;
                break;
            // Action 23 sits between the resetting codes 22 and 24, yet it leaves finishing
            // unchanged.
            case 23:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 24:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                activity.finishing = false;
                break;
            case 25:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                activity.finishing = false;
                break;
            case 26:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                activity.finishing = false;
                break;
            case 27:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                activity.finishing = false;
                break;
            case 28:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                activity.finishing = false;
                break;
            // Any action code outside 0 to 28, including negative values, lands here and only
            // dismisses the dialog.
            default:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
        }
    }
}
