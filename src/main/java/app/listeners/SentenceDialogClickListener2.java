/*
 * Answers the two buttons of a dialog raised from the sentence practice screen's check-box
 * listener. Branch 0 closes the open dialogs and opens the subscription screen. Any other value
 * closes the alert and puts both check boxes and their settings back to the default choice.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.brisavio.typingspeedtestapp.SentencePractActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;

public final class SentenceDialogClickListener2 implements DialogInterface.OnClickListener {

    public final int branch;
    public final SentenceCheckedChangeListener holder;

    public SentenceDialogClickListener2(SentenceCheckedChangeListener holder, int branch) {
        this.branch = branch;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        switch (branch) {
            case 0 -> {
                SentenceCheckedChangeListener holder = this.holder;
                SentencePractActivity sentcts = holder.sentenceActivity;
                if (holder.sentenceActivity.alertDialog != null && holder.sentenceActivity.alertDialog.isShowing()) {
                    holder.sentenceActivity.alertDialog.dismiss();
                }
                // The pause dialog is closed as well, so neither dialog is still showing when the
                // subscription screen is started.
                if (holder.sentenceActivity.pauseDialog != null && holder.sentenceActivity.pauseDialog.isShowing()) {
                    holder.sentenceActivity.pauseDialog.dismiss();
                }
                Intent intent = new Intent(sentcts, SubscriptionActivity.class);
                // The extra tells the subscription screen that it was opened from the sentence
                // screen.
                intent.putExtra("cameFromWhichAct", "SentenceAct");
                sentcts.startActivity(intent);
            }
            default -> {
                if (holder.sentenceActivity.alertDialog != null && holder.sentenceActivity.alertDialog.isShowing()) {
                    holder.sentenceActivity.alertDialog.dismiss();
                }
                // Each box changes together with its setting: own-words mode goes off and
                // setDefaultPW goes on, so the boxes and the stored settings end in agreement.
                holder.firstBox.setChecked(false);
                holder.sentenceActivity.settings.setOwnWMode(false);
                holder.secondBox.setChecked(true);
                holder.sentenceActivity.settings.setDefaultPW(true);
            }
        }
    }
}
