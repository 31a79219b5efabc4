/*
 * Closes one of two dialogs held by the computer-quiz activity when a dialog button is pressed,
 * choosing which from the dialogKind given at construction. The activity is reached through
 * owner.host, which must be a ComputerQuizActivity, or each click throws ClassCastException. Kinds
 * 0, 20, 22, 24 and 27 close warningDialog; every other value, including anything outside 0 to 27,
 * closes optionsDialog. Each branch dismisses a dialog only if it exists and is showing, and the
 * button index passed to onClick plays no part.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.ComputerQuizActivity;

public final class ComputerQuizDismissListener implements
        DialogInterface.OnClickListener {
    /**
     * Chooses which dialog a click closes. It is final, so one listener always closes the same
     * dialog, and its value is not range-checked.
     */
    public final int dialogKind;
    /**
     * Supplies the host activity. It is read anew on every click, so a dialog created or replaced
     * after this listener was built is still the one closed.
     */
    public final QuizMenuClickHandler owner;

    /**
     * Keeps both arguments as given. A null owner is not caught here and fails on the first click
     * with NullPointerException.
     */
    public ComputerQuizDismissListener(
            QuizMenuClickHandler owner,
            int dialogKind) {
        this.dialogKind = dialogKind;
        this.owner = owner;
    }

    /**
     * The button index i is not consulted, so positive, negative and neutral buttons given this
     * listener all close the same dialog.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (dialogKind) {
            case 0: {
                // The null test comes first and short-circuits, so a dialog that was never created
                // is skipped instead of throwing. The isShowing test then stops an already closed
                // dialog from being dismissed again.
                boolean visible = ((ComputerQuizActivity) owner.host).warningDialog != null && ((ComputerQuizActivity) owner.host).warningDialog.isShowing();
                // After dismiss the field still refers to the dialog and only its shown state
                // changes, so a later click finds it not showing and does nothing.
                if (visible) ((ComputerQuizActivity) owner.host).warningDialog.dismiss();
                return;
            }
            // Kinds 1 through 19 all run this same body; for example, kind 7 and kind 19 both
            // close optionsDialog.
            case 1: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            case 2: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            case 3: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            case 4: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            case 5: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            case 6: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            case 7: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            case 8: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            case 9: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            case 10: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            case 11: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            case 12: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            case 13: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            case 14: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            case 15: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            case 16: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            case 17: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            case 18: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            case 19: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            // Kind 20 breaks the run of options cases and closes warningDialog, as kind 0 does.
            case 20: {
                boolean visible = ((ComputerQuizActivity) owner.host).warningDialog != null && ((ComputerQuizActivity) owner.host).warningDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).warningDialog.dismiss();
                return;
            }
            // From here the two targets alternate up to 27: 22 and 24 close warningDialog, while
            // 21, 23, 25 and 26 close optionsDialog.
            case 21: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            case 22: {
                boolean visible = ((ComputerQuizActivity) owner.host).warningDialog != null && ((ComputerQuizActivity) owner.host).warningDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).warningDialog.dismiss();
                return;
            }
            case 23: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            case 24: {
                boolean visible = ((ComputerQuizActivity) owner.host).warningDialog != null && ((ComputerQuizActivity) owner.host).warningDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).warningDialog.dismiss();
                return;
            }
            case 25: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            case 26: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
            // Kind 27 is the last explicit case and the last one that closes warningDialog.
            case 27: {
                boolean visible = ((ComputerQuizActivity) owner.host).warningDialog != null && ((ComputerQuizActivity) owner.host).warningDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).warningDialog.dismiss();
                return;
            }
            // Any kind with no case, such as 28 or -1, lands here and closes optionsDialog, so an
            // unexpected value never touches warningDialog.
            default: {
                boolean visible = ((ComputerQuizActivity) owner.host).optionsDialog != null && ((ComputerQuizActivity) owner.host).optionsDialog.isShowing();
                if (visible) ((ComputerQuizActivity) owner.host).optionsDialog.dismiss();
                return;
            }
        }
    }
}
