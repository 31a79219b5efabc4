package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.brisavio.typingspeedtestapp.AddOwnWordsActivity;
import com.brisavio.typingspeedtestapp.SentencePractActivity;

/**
 * Click handler for SentencePractActivity dialogs. state.owner must be a SentencePractActivity,
 * and kind picks the action.
 */
public final class SentenceActionClickListener implements View.OnClickListener {

    public final DialogHost state;
    public final int kind;

    public SentenceActionClickListener(DialogHost state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // kind 0 only closes the result dialog.
            case 0: {

                DialogHost passageClickListener = state;
                if (((SentencePractActivity) passageClickListener.owner).resultDialog != null && ((SentencePractActivity) passageClickListener.owner).resultDialog.isShowing()){
                    ((SentencePractActivity) passageClickListener.owner).resultDialog.dismiss();
                }

                break;
            }
            // Both dialogs are closed before leaving so neither is still showing on return.
            case 1: {

                DialogHost passageClickListener = state;
                if (((SentencePractActivity) passageClickListener.owner).exitDialog!=null && ((SentencePractActivity) passageClickListener.owner).exitDialog.isShowing()){
                    ((SentencePractActivity) passageClickListener.owner).exitDialog.dismiss();
                }

                if (((SentencePractActivity) passageClickListener.owner).pauseDialog!=null && ((SentencePractActivity) passageClickListener.owner).pauseDialog.isShowing()){
                    ((SentencePractActivity) passageClickListener.owner).pauseDialog.dismiss();
                }

                Intent intent = new Intent(((SentencePractActivity) passageClickListener.owner), AddOwnWordsActivity.class);
                // Tells AddOwnWordsActivity which screen opened it.
                intent.putExtra("cameFromWhichAct","SentenceAct");
                ((SentencePractActivity) passageClickListener.owner).startActivity(intent);
                break;
            }
            // Switches from the panel option to the checkbox option. Each preference is written
            // next to its view so the two stay in step; panel and checkBox must be CheckBoxes.
            default: {

                DialogHost passageClickListener = state;
                if (((SentencePractActivity) passageClickListener.owner).exitDialog!=null && ((SentencePractActivity) passageClickListener.owner).exitDialog.isShowing()){
                    ((SentencePractActivity) passageClickListener.owner).exitDialog.dismiss();
                }

                ((SentencePractActivity) passageClickListener.owner).settings.setOwnWMode(false);
                ((CheckBox)passageClickListener.panel).setChecked(false);
                ((SentencePractActivity) passageClickListener.owner).settings.setDefaultPW(true);
                ((CheckBox)passageClickListener.checkBox).setChecked(true);

                break;
            }
        }
    }
}
