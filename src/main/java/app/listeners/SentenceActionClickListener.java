/*
 * Handles button clicks in the dialogs of the sentence practice screen. kind selects the action: 0
 * closes the result dialog, 1 closes the exit and pause dialogs and opens the screen for adding
 * custom words, and any other value switches the settings back to the default words. The shared
 * DialogHost supplies the activity and two checkboxes, and each action works on the activity's
 * public dialog fields and settings.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.brisavio.typingspeedtestapp.AddOwnWordsActivity;
import com.brisavio.typingspeedtestapp.SentencePractActivity;

public final class SentenceActionClickListener implements View.OnClickListener {

    /**
     * Its holder must be a SentencePractActivity. Its panel and checkBox must be CheckBoxes for
     * the default branch.
     */
    public final DialogHost state;
    public final int kind;

    public SentenceActionClickListener(DialogHost state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {

                DialogHost passageClickListener = state;
                if (((SentencePractActivity) passageClickListener.holder).resultDialog != null && ((SentencePractActivity) passageClickListener.holder).resultDialog.isShowing()){
                    ((SentencePractActivity) passageClickListener.holder).resultDialog.dismiss();
                }

                break;
            }
            case 1: {

                DialogHost passageClickListener = state;
                // The exit and pause dialogs are both closed so neither is left over the practice
                // screen when the next activity opens.
                if (((SentencePractActivity) passageClickListener.holder).exitDialog!=null && ((SentencePractActivity) passageClickListener.holder).exitDialog.isShowing()){
                    ((SentencePractActivity) passageClickListener.holder).exitDialog.dismiss();
                }

                if (((SentencePractActivity) passageClickListener.holder).pauseDialog!=null && ((SentencePractActivity) passageClickListener.holder).pauseDialog.isShowing()){
                    ((SentencePractActivity) passageClickListener.holder).pauseDialog.dismiss();
                }

                Intent intent = new Intent(((SentencePractActivity) passageClickListener.holder), AddOwnWordsActivity.class);
                // Tells the opened activity which screen launched it.
                intent.putExtra("cameFromWhichAct","SentenceAct");
                ((SentencePractActivity) passageClickListener.holder).startActivity(intent);
                break;
            }
            default: {

                DialogHost passageClickListener = state;
                if (((SentencePractActivity) passageClickListener.holder).exitDialog!=null && ((SentencePractActivity) passageClickListener.holder).exitDialog.isShowing()){
                    ((SentencePractActivity) passageClickListener.holder).exitDialog.dismiss();
                }

                ((SentencePractActivity) passageClickListener.holder).settings.setOwnWMode(false);
                ((CheckBox)passageClickListener.panel).setChecked(false);
                ((SentencePractActivity) passageClickListener.holder).settings.setDefaultPW(true);
                ((CheckBox)passageClickListener.checkBox).setChecked(true);

                break;
            }
        }
    }
}
