/*
 * Applies one of three preset typing modes on the sentence practice screen when its button is
 * tapped, chosen by the activity's modeKey. Each preset writes a set of flags to the activity's
 * settings and mirrors them on the checkboxes, checking, unchecking, enabling or disabling each
 * one, and shows or hides panels. Whatever the key, the pause dialog is then closed and
 * dialogShown is cleared; a key other than the three known ones changes no settings.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.brisavio.typingspeedtestapp.SentencePractActivity;

public final class SentenceModeClickListener implements View.OnClickListener {
    /**
     * Each box mirrors one setting: first to Lrn, second to Prc, third to Exm, fourth to AScr,
     * fifth to InstantR, sixth to HideR, seventh to Highlight, eighth to NotHighlight, ninth to
     * MnlScr, tenth to LBack, and examBox to FBack.
     */
    public final CheckBox firstBox, secondBox, thirdBox, fourthBox, fifthBox, sixthBox, seventhBox, eighthBox, ninthBox, tenthBox, examBox;
    public final SentencePractActivity activity;
    public final LinearLayout optionsPanel;

    public SentenceModeClickListener(SentencePractActivity sentencePractActivity0, CheckBox checkBox0, CheckBox checkBox1,
                                     CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5,
                                     CheckBox checkBox6, CheckBox checkBox7, CheckBox checkBox8, CheckBox checkBox9,
                                     LinearLayout linearLayout0, CheckBox checkBox10) {
        activity = sentencePractActivity0;
        firstBox = checkBox0;
        secondBox = checkBox1;
        thirdBox = checkBox2;
        fourthBox = checkBox3;
        fifthBox = checkBox4;
        sixthBox = checkBox5;
        seventhBox = checkBox6;
        eighthBox = checkBox7;
        ninthBox = checkBox8;
        tenthBox = checkBox9;
        optionsPanel = linearLayout0;
        examBox = checkBox10;
    }

    @Override
    public final void onClick(View view) {
        // modeKey must not be null, since equals is called on it. Every preset sets exactly one of
        // AScr and MnlScr, one of Highlight and NotHighlight, and one of InstantR and HideR.
        if(activity.modeKey.equals("learning_mode")) {
            activity.settings.setLrnMode(true);
            firstBox.setChecked(true);

            activity.settings.setPrcMode(false);
            secondBox.setChecked(false);

            activity.settings.setExmMode(false);
            thirdBox.setChecked(false);

            activity.settings.setAScrMode(true);
            fourthBox.setChecked(true);
            fourthBox.setEnabled(true);

            activity.settings.setInstantRMode(false);
            fifthBox.setChecked(false);
            fifthBox.setEnabled(false);

            activity.settings.setHideRMode(true);
            sixthBox.setChecked(true);

            activity.settings.setHighlightMode(true);
            seventhBox.setChecked(true);
            seventhBox.setEnabled(true);

            // In learning mode the NotHighlight, MnlScr and InstantR boxes are unchecked and
            // disabled. LBack and FBack are not written, and the options panel is removed from the
            // layout with GONE.
            eighthBox.setEnabled(false);
            activity.settings.setNotHighlightMode(false);
            eighthBox.setChecked(false);

            ninthBox.setEnabled(false);
            ninthBox.setChecked(false);
            activity.settings.setMnlScrMode(false);

            tenthBox.setEnabled(true);
            optionsPanel.setVisibility(View.GONE);
        }
        else if(activity.modeKey.equals("exam_mode")) {
            // Exam mode is the only preset that writes the back flags: LBack off with its box
            // disabled, and FBack on with examBox enabled.
            optionsPanel.setVisibility(View.VISIBLE);

            thirdBox.setChecked(true);
            activity.settings.setExmMode(true);

            firstBox.setChecked(false);

            activity.settings.setLrnMode(false);

            secondBox.setChecked(false);

            activity.settings.setPrcMode(false);

            activity.settings.setAScrMode(false);
            fourthBox.setChecked(false);
            fourthBox.setEnabled(false);

            activity.settings.setMnlScrMode(true);
            ninthBox.setChecked(true);
            ninthBox.setEnabled(true);

            activity.settings.setHighlightMode(false);
            seventhBox.setChecked(false);
            seventhBox.setEnabled(false);

            activity.settings.setNotHighlightMode(true);
            eighthBox.setChecked(true);
            eighthBox.setEnabled(true);

            activity.settings.setHideRMode(true);
            sixthBox.setChecked(true);
            sixthBox.setEnabled(true);

            activity.settings.setInstantRMode(false);
            fifthBox.setChecked(false);
            fifthBox.setEnabled(false);

            activity.settings.setLBackMode(false);
            tenthBox.setChecked(false);
            tenthBox.setEnabled(false);

            activity.settings.setFBackMode(true);
            examBox.setChecked(true);
            examBox.setEnabled(true);
        }
        else if(activity.modeKey.equals("practice_mode")) {
            // Practice mode makes the activity's bottomLayout visible and enables the fourth to
            // tenth boxes. Like learning mode, it does not change LBack or FBack.
            activity.bottomLayout.setVisibility(View.VISIBLE);

            activity.settings.setPrcMode(true);

            secondBox.setChecked(true);
            activity.settings.setLrnMode(false);

            firstBox.setChecked(false);
            activity.settings.setExmMode(false);

            thirdBox.setChecked(false);
            activity.settings.setAScrMode(true);

            fourthBox.setChecked(true);
            fourthBox.setEnabled(true);
            activity.settings.setMnlScrMode(false);

            ninthBox.setChecked(false);
            ninthBox.setEnabled(true);
            activity.settings.setInstantRMode(true);

            fifthBox.setChecked(true);
            fifthBox.setEnabled(true);
            activity.settings.setHideRMode(false);

            sixthBox.setChecked(false);
            sixthBox.setEnabled(true);
            activity.settings.setHighlightMode(true);

            seventhBox.setChecked(true);
            seventhBox.setEnabled(true);
            activity.settings.setNotHighlightMode(false);

            eighthBox.setChecked(false);
            eighthBox.setEnabled(true);

            tenthBox.setEnabled(true);
            optionsPanel.setVisibility(View.VISIBLE);
        }

        // Dismiss the dialog
        if(activity.pauseDialog != null && activity.pauseDialog.isShowing()) {
            activity.pauseDialog.dismiss();
        }

        // This runs even when modeKey matched no preset, so the activity's dialogShown flag reads
        // false after every tap.
        activity.dialogShown = false;
    }
}
