/*
 * Dismisses one of two dialogs held by a ComputerQuizActivity when a dialog button is pressed. The
 * QuizMenuClickHandler's own host field is cast to that activity, and the action code given at
 * construction picks optionsDialog or warningDialog; the button index passed to onClick is
 * ignored. The dialog is read at click time, so whichever instance the activity holds then is the
 * one closed.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.ComputerQuizActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Its host field must be a ComputerQuizActivity, or every branch throws ClassCastException.
     */
    public final QuizMenuClickHandler host;
    /**
     * Codes 0, 2, 4, 6, 8, 9, 11, 13, 15, 17, 19, 21, 23, 24, 26 and 28 select optionsDialog; 1,
     * 3, 5, 7, 10, 12, 14, 16, 18, 20, 22, 25, 27 and every other value select warningDialog.
     */
    public final int action;
    public DialogDismissListener(QuizMenuClickHandler holder, int wrappedAction) {
        this.action = wrappedAction;
        this.host = holder;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Dialog dl = null;
        switch (action){
            case 0: {
                dl = ((ComputerQuizActivity) host.host).optionsDialog;
                break;}
            case 1: {
                dl = ((ComputerQuizActivity) host.host).warningDialog;
                break;}
            case 2: {
                dl = ((ComputerQuizActivity) host.host).optionsDialog;
                break;}
            case 3: {
                dl = ((ComputerQuizActivity) host.host).warningDialog;
                break;}
            case 4: {
                dl = ((ComputerQuizActivity) host.host).optionsDialog;
                break;}
            case 5: {
                dl = ((ComputerQuizActivity) host.host).warningDialog;
                break;}
            case 6: {
                dl = ((ComputerQuizActivity) host.host).optionsDialog;
                break;}
            case 7: {
                dl = ((ComputerQuizActivity) host.host).warningDialog;
                break;}
            case 8: {
                dl = ((ComputerQuizActivity) host.host).optionsDialog;
                break;}
            case 9: {
                dl = ((ComputerQuizActivity) host.host).optionsDialog;
                break;}
            case 10: {
                dl = ((ComputerQuizActivity) host.host).warningDialog;
                break;}
            case 11: {
                dl = ((ComputerQuizActivity) host.host).optionsDialog;
                break;}
            case 12: {
                dl = ((ComputerQuizActivity) host.host).warningDialog;
                break;}
            case 13: {
                dl = ((ComputerQuizActivity) host.host).optionsDialog;
                break;}
            case 14: {
                dl = ((ComputerQuizActivity) host.host).warningDialog;
                break;}
            case 15: {
                dl = ((ComputerQuizActivity) host.host).optionsDialog;
                break;}
            case 16: {
                dl = ((ComputerQuizActivity) host.host).warningDialog;
                break;}
            case 17: {
                dl = ((ComputerQuizActivity) host.host).optionsDialog;
                break;}
            case 18: {
                dl = ((ComputerQuizActivity) host.host).warningDialog;
                break;}
            case 19: {
                dl = ((ComputerQuizActivity) host.host).optionsDialog;
                break;}
            case 20: {
                dl = ((ComputerQuizActivity) host.host).warningDialog;
                break;}
            case 21: {
                dl = ((ComputerQuizActivity) host.host).optionsDialog;
                break;}
            case 22: {
                dl = ((ComputerQuizActivity) host.host).warningDialog;
                break;}
            case 23: {
                dl = ((ComputerQuizActivity) host.host).optionsDialog;
                break;}
            case 24: {
                dl = ((ComputerQuizActivity) host.host).optionsDialog;
                break;}
            case 25: {
                dl = ((ComputerQuizActivity) host.host).warningDialog;
                break;}
            case 26: {
                dl = ((ComputerQuizActivity) host.host).optionsDialog;
                break;}
            case 27: {
                dl = ((ComputerQuizActivity) host.host).warningDialog;
                break;}
            case 28: {
                dl = ((ComputerQuizActivity) host.host).optionsDialog;
                break;}
            default:{
                dl = ((ComputerQuizActivity) host.host).warningDialog;
                break;}
        }
        // A null or already hidden dialog is skipped, so a repeated click, or a dialog that was
        // never created, does nothing.
        if (dl != null && dl.isShowing())
            dl.dismiss();
    }
}
