/*
 * Dismisses one of two dialogs on the host quiz activity when a dialog button is clicked: kind 0
 * closes optionsDialog, and any other kind closes warningDialog. A dialog is dismissed only if it
 * exists and is still showing, so a click that arrives after it has gone does nothing.
 * handler.host must be a ComputerQuizActivity, or the cast throws ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.ComputerQuizActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final QuizMenuClickHandler handler;

    public DialogClickListener(QuizMenuClickHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                Dialog optionsDialog = ((ComputerQuizActivity) handler.host).optionsDialog;
                if (optionsDialog == null) {
                    break;
                }
                if (!optionsDialog.isShowing()) {
                    break;
                }
                ((ComputerQuizActivity) handler.host).optionsDialog.dismiss();
                break;
            default:
                Dialog warningDialog = ((ComputerQuizActivity) handler.host).warningDialog;
                if (warningDialog == null) {
                    break;
                }
                if (!warningDialog.isShowing()) {
                    break;
                }
                ((ComputerQuizActivity) handler.host).warningDialog.dismiss();
                break;
        }
    }

}
