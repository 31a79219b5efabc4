/*
 * Handles the "Get pro version" button of the sentence-practice upgrade dialog: it closes that
 * dialog and any pause dialog, then opens SubscriptionActivity. Both kind values run the same
 * body, and the pressed button index is not read.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.brisavio.typingspeedtestapp.SentencePractActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;

public final class SubscriptionDialogClickListener2 implements DialogInterface.OnClickListener {

    public final int kind;
    public final ActionClickListener holder;

    public SubscriptionDialogClickListener2(ActionClickListener holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.kind) {
            case 0:
            // Case 0 falls into default, so kind 1 and any other value behave exactly like 0.
            default:
                SentencePractActivity act = (SentencePractActivity) this.holder.target;
                Dialog dialog = act.alertDialog;
                if (dialog != null && dialog.isShowing()) {
                    act.alertDialog.dismiss();
                }
                // The pause dialog is closed as well, so no dialog stays over the activity when it
                // is left.
                if ((dialog = act.pauseDialog) != null && dialog.isShowing()) {
                    act.pauseDialog.dismiss();
                }
                Intent intent = new Intent(act, SubscriptionActivity.class);
                // The extra marks the sentence-practice activity as the caller for
                // SubscriptionActivity to read.
                intent.putExtra("cameFromWhichAct", "SentenceAct");
                act.startActivity(intent);
        }
    }
}
