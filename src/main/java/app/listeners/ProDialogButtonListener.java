/*
 * Handles the two buttons of a dialog on a sentence screen and reaches that activity through its
 * owning SentenceCheckedChangeListener. Mode 0 closes the activity's exit and pause dialogs, then
 * opens AddOwnWordsActivity with the extra "cameFromWhichAct" set to "SentenceAct". Any other mode
 * closes only the exit dialog, calls setOwnWMode(false) and setDefaultPW(true), unchecks firstBox
 * and checks secondBox.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.brisavio.typingspeedtestapp.AddOwnWordsActivity;

/**
 * Own words dialog button listener
 */
public final class ProDialogButtonListener implements View.OnClickListener {

    public final int mode;
    public final SentenceCheckedChangeListener owner;

    public ProDialogButtonListener(SentenceCheckedChangeListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {

            case 0: {
                if (owner.sentenceActivity.exitDialog != null && owner.sentenceActivity.exitDialog.isShowing()) {
                    owner.sentenceActivity.exitDialog.dismiss();
                }
                if (owner.sentenceActivity.pauseDialog != null && owner.sentenceActivity.pauseDialog.isShowing()) {
                    owner.sentenceActivity.pauseDialog.dismiss();
                }

                Intent intent = new Intent(owner.sentenceActivity, AddOwnWordsActivity.class);
                intent.putExtra("cameFromWhichAct", "SentenceAct");
                owner.sentenceActivity.startActivity(intent);
                break;
            }

            default: {
                if (owner.sentenceActivity.exitDialog != null && owner.sentenceActivity.exitDialog.isShowing()) {
                    owner.sentenceActivity.exitDialog.dismiss();
                }

                // Each setter is paired with its box, so the screen matches the settings
                // afterwards; the pause dialog is not dismissed in this branch.
                owner.sentenceActivity.settings.setOwnWMode(false);
                owner.firstBox.setChecked(false);

                owner.sentenceActivity.settings.setDefaultPW(true);
                owner.secondBox.setChecked(true);
                break;
            }

        }
    }
}
