/*
 * Checkbox listener for sentence practice display options that writes each change to the
 * activity's settings and updates the boxes to match. Mode 0 handles the highlight-related option
 * and any other mode handles the scroll option. Checking turns that option's setting on and two
 * other settings off. Unchecking is reverted while the fourth box is checked, which puts the
 * setting and the first box back on. Otherwise unchecking switches the fallback setting on and
 * checks the third box, so one choice of the pair stays selected.
 */
package app.listeners;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brisavio.typingspeedtestapp.SentencePractActivity;

public final class SentenceCheckListener3 implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the highlight branch; any other value selects the scroll branch.
     */
    public final int mode;
    public final SentencePractActivity activity;
    public final CheckBox firstBox;
    public final CheckBox secondBox;
    public final CheckBox thirdBox;
    public final CheckBox fourthBox;

    public SentenceCheckListener3(SentencePractActivity activity, CheckBox firstBox, CheckBox secondBox, CheckBox thirdBox, CheckBox fourthBox, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
        this.fourthBox = fourthBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SentencePractActivity act = activity;
        CheckBox chkAuto = firstBox;
        CheckBox chkAutoHighlight = secondBox;
        CheckBox chkManual = thirdBox;
        CheckBox chkManualHighlight = fourthBox;
        switch (mode) {
            case 0:
                if (isChecked) {
                    act.settings.setNotHighlightMode(true);
                    chkAuto.setChecked(true);
                    act.settings.setAScrMode(false);
                    chkAutoHighlight.setChecked(false);
                    act.settings.setHighlightMode(false);
                    chkManual.setChecked(false);

                } else {
                    // keep this option on while the fourth box is still checked
                    if (chkManualHighlight.isChecked()) {
                        act.settings.setNotHighlightMode(true);
                        chkAuto.setChecked(true);
                    } else {
                        // Example: with the fourth box clear, unchecking the first box sets
                        // NotHighlightMode to false and HighlightMode to true, and checks the
                        // third box.
                        act.settings.setNotHighlightMode(false);
                        chkAuto.setChecked(false);
                        act.settings.setHighlightMode(true);
                        chkManual.setChecked(true);
                    }

                }
                break;
            default:
                if (isChecked) {
                    act.settings.setAScrMode(true);
                    chkAuto.setChecked(true);
                    act.settings.setNotHighlightMode(false);
                    chkAutoHighlight.setChecked(false);
                    act.settings.setMnlScrMode(false);
                    chkManual.setChecked(false);
                } else {
                    // Same guard as in mode 0: while the fourth box stays checked, the auto-scroll
                    // setting is forced back on.
                    if (chkManualHighlight.isChecked()) {
                        act.settings.setAScrMode(true);
                        chkAuto.setChecked(true);
                    } else {
                        act.settings.setAScrMode(false);
                        chkAuto.setChecked(false);
                        // Fallback when no other setting holds the choice: manual scroll is
                        // switched on and the third box is checked.
                        act.settings.setMnlScrMode(true);
                        chkManual.setChecked(true);
                    }

                }
                break;
        }
    }
}
