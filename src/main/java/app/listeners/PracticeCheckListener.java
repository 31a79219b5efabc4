/*
 * Keeps a group of display-mode checkboxes and their settings in step when one checkbox changes.
 * Modes 0 and 1 cast owner to SentencePractActivity and any other mode casts it to
 * GiveTestActivity, so the owner passed in must match the mode. Each branch writes a setting and
 * then ticks or clears the box paired with it. Which box pairs with which setting depends on the
 * order of the five boxes passed to the constructor. fifthBox is only read, never changed.
 */
package app.listeners;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.SentencePractActivity;

import base.ActivityRef;

public final class PracticeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Declared as ActivityRef but cast to a concrete activity in onCheckedChanged; a mismatched
     * owner throws ClassCastException on the first change.
     */
    public final ActivityRef owner;
    /**
     * Box roles differ by mode. In mode 0 the first to fourth boxes mirror HighlightMode,
     * AScrMode, NotHighlightMode and MnlScrMode. In the other modes they mirror MnlScrMode,
     * NotHighlightMode, HighlightMode and AScrMode.
     */
    public final CheckBox firstBox;
    public final CheckBox secondBox;
    public final CheckBox thirdBox;
    public final CheckBox fourthBox;
    public final CheckBox fifthBox;

    public PracticeCheckListener(ActivityRef sentencePractActivity, CheckBox viewById, CheckBox viewById2, CheckBox viewById3, CheckBox viewById4, CheckBox viewById5, int i) {

        this.mode = i;
        this.owner = sentencePractActivity;
        this.firstBox = viewById;
        this.secondBox = viewById2;
        this.thirdBox = viewById3;
        this.fourthBox = viewById4;
        this.fifthBox = viewById5;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 0: {
                // Checking turns on highlighting with auto scroll and clears the opposite
                // no-highlight and manual scroll settings with their boxes.
                if (isChecked) {

                    ((com.brisavio.typingspeedtestapp.SentencePractActivity) owner).settings.setHighlightMode(true);
                    // setChecked notifies listeners only when the state really changes, so boxes
                    // already in the target state set off no further callbacks.
                    this.firstBox.setChecked(true);
                    ((com.brisavio.typingspeedtestapp.SentencePractActivity) owner).settings.setAScrMode(true);
                    this.secondBox.setChecked(true);
                    ((com.brisavio.typingspeedtestapp.SentencePractActivity) owner).settings.setNotHighlightMode(false);
                    this.thirdBox.setChecked(false);
                    ((com.brisavio.typingspeedtestapp.SentencePractActivity) owner).settings.setMnlScrMode(false);
                    this.fourthBox.setChecked(false);



                } else if (this.fifthBox.isChecked()) {
                    ((com.brisavio.typingspeedtestapp.SentencePractActivity) owner).settings.setHighlightMode(true);
                    // When the box is unchecked while fifthBox is ticked, HighlightMode is forced
                    // back on and firstBox is re-ticked, so the choice cannot be cleared in that
                    // state.
                    this.firstBox.setChecked(true);
                } else {
                    ((com.brisavio.typingspeedtestapp.SentencePractActivity) owner).settings.setHighlightMode(false);
                    // Otherwise highlighting is turned off and no-highlight is turned on, so one
                    // of the two stays selected.
                    this.firstBox.setChecked(false);
                    ((com.brisavio.typingspeedtestapp.SentencePractActivity) owner).settings.setNotHighlightMode(true);
                    this.thirdBox.setChecked(true);
                }

                break;
            }
            case 1: {
                // The mirror of mode 0: checking selects manual scroll without highlighting and
                // clears auto scroll and highlighting.
                if (isChecked) {

                    ((com.brisavio.typingspeedtestapp.SentencePractActivity) owner).settings.setMnlScrMode(true);
                    this.firstBox.setChecked(true);
                    ((com.brisavio.typingspeedtestapp.SentencePractActivity) owner).settings.setNotHighlightMode(true);
                    this.secondBox.setChecked(true);
                    ((com.brisavio.typingspeedtestapp.SentencePractActivity) owner).settings.setHighlightMode(false);
                    this.thirdBox.setChecked(false);
                    ((com.brisavio.typingspeedtestapp.SentencePractActivity) owner).settings.setAScrMode(false);
                    this.fourthBox.setChecked(false);



                } else if (this.fifthBox.isChecked())
                {

                    ((com.brisavio.typingspeedtestapp.SentencePractActivity) owner).settings.setMnlScrMode(true);
                    this.firstBox.setChecked(true);
                }
                else {

                    ((com.brisavio.typingspeedtestapp.SentencePractActivity) owner).settings.setMnlScrMode(false);
                    // Unchecking without fifthBox goes back to auto scroll with highlighting;
                    // fourthBox is set before thirdBox here.
                    this.firstBox.setChecked(false);
                    ((com.brisavio.typingspeedtestapp.SentencePractActivity) owner).settings.setAScrMode(true);
                    this.fourthBox.setChecked(true);
                    ((com.brisavio.typingspeedtestapp.SentencePractActivity) owner).settings.setHighlightMode(true);
                    this.thirdBox.setChecked(true);
                }

                break;
            }
            default: {
                // The same steps as mode 1, but the settings object comes from GiveTestActivity.
                if (isChecked) {

                    ((GiveTestActivity) owner).settings.setMnlScrMode(true);
                    this.firstBox.setChecked(true);
                    ((GiveTestActivity) owner).settings.setNotHighlightMode(true);
                    this.secondBox.setChecked(true);
                    ((GiveTestActivity) owner).settings.setHighlightMode(false);
                    this.thirdBox.setChecked(false);
                    ((GiveTestActivity) owner).settings.setAScrMode(false);
                    this.fourthBox.setChecked(false);



                } else if (this.fifthBox.isChecked())
                {

                    ((GiveTestActivity) owner).settings.setMnlScrMode(true);
                    this.firstBox.setChecked(true);
                }
                else {

                    ((GiveTestActivity) owner).settings.setMnlScrMode(false);
                    this.firstBox.setChecked(false);
                    ((GiveTestActivity) owner).settings.setAScrMode(true);
                    this.fourthBox.setChecked(true);
                    ((GiveTestActivity) owner).settings.setHighlightMode(true);
                    this.thirdBox.setChecked(true);
                }

                break;
            }
        }
    }
}
