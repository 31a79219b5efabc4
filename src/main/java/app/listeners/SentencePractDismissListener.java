/*
 * Dismiss listener for dialogs on the sentence practice screen that resets one flag on the
 * activity when a dialog closes. Kind 0 clears dialogShown. Every other kind clears finishing
 * instead, whether it is 1 to 12, negative or larger than 12.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.SentencePractActivity;

public final class SentencePractDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final SentencePractActivity activity;

    public SentencePractDismissListener(SentencePractActivity sentencePractActivity, int i) {
        this.kind = i;
        this.activity = sentencePractActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Cases 1 through 12 and the default branch all do the same thing, so kind 7 and kind 99
        // behave identically. A new kind needs its own case only if it must do something other
        // than clear finishing.
        switch (kind) {
            case 0:
                this.activity.dialogShown = false;
                return;
            case 1:
                this.activity.finishing = false;
                return;
            case 2:
                this.activity.finishing = false;
                return;
            case 3:
                this.activity.finishing = false;
                return;
            case 4:
                this.activity.finishing = false;
                return;
            case 5:
                this.activity.finishing = false;
                return;
            case 6:
                this.activity.finishing = false;
                return;
            case 7:
                this.activity.finishing = false;
                return;
            case 8:
                this.activity.finishing = false;
                return;
            case 9:
                this.activity.finishing = false;
                return;
            case 10:
                this.activity.finishing = false;
                return;
            case 11:
                this.activity.finishing = false;
                return;
            case 12:
                this.activity.finishing = false;
                return;
            default:
                this.activity.finishing = false;
                return;
        }
    }
}
