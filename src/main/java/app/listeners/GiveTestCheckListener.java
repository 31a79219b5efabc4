/*
 * Keeps pairs of display-mode settings and their checkboxes consistent when one of the checkboxes
 * changes. Each branch writes a setting and then sets the checkbox that mirrors it, so the stored
 * settings and the UI change together. Calling setChecked on another box whose state changes fires
 * that box's own listener, if it has one, so one tap can set off further updates.
 */
package app.listeners;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brisavio.typingspeedtestapp.GiveTestActivity;

public final class GiveTestCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The four boxes are passed in by the caller. Which setting each box mirrors depends on the
     * variant: variant 0 pairs firstCheckBox with NotHighlightMode, while the default pairs it
     * with HighlightMode.
     */
    public final CheckBox secondCheckBox;
    public final int variant;
    public final GiveTestActivity activity;
    public final CheckBox firstCheckBox;
    public final CheckBox thirdCheckBox;
    public final CheckBox fourthCheckBox;

    public GiveTestCheckListener(GiveTestActivity activity, CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, CheckBox fourthCheckBox, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (variant) {
            case 0: {
                CheckBox secondCheckBox = this.secondCheckBox;
                CheckBox firstCheckBox = this.firstCheckBox;
                CheckBox thirdCheckBox = this.thirdCheckBox;
                GiveTestActivity activity = this.activity;
                // When checked, NotHighlight mode is turned on, and AScr and Highlight mode are
                // turned off along with their boxes. fourthCheckBox is never changed in this
                // branch.
                if (isChecked) {
                    activity.settings.setNotHighlightMode(true);
                    firstCheckBox.setChecked(true);
                    activity.settings.setAScrMode(false);
                    secondCheckBox.setChecked(false);
                    activity.settings.setHighlightMode(false);
                    thirdCheckBox.setChecked(false);
                } else if (fourthCheckBox.isChecked()) {
                    activity.settings.setNotHighlightMode(true);
                    firstCheckBox.setChecked(true);
                } else {
                    activity.settings.setNotHighlightMode(false);
                    firstCheckBox.setChecked(false);
                    activity.settings.setHighlightMode(true);
                    thirdCheckBox.setChecked(true);
                }
                return;
            }


            default: {
                // When checked, Highlight and AScr mode are turned on, and NotHighlight and MnlScr
                // mode are turned off. When unchecked, only Highlight is turned off and
                // NotHighlight is turned on.
                if (isChecked) {
                    activity.settings.setHighlightMode(true);
                    firstCheckBox.setChecked(true);
                    activity.settings.setAScrMode(true);
                    secondCheckBox.setChecked(true);
                    activity.settings.setNotHighlightMode(false);
                    thirdCheckBox.setChecked(false);
                    activity.settings.setMnlScrMode(false);
                    fourthCheckBox.setChecked(false);
                } else {
                    activity.settings.setHighlightMode(false);
                    firstCheckBox.setChecked(false);
                    activity.settings.setNotHighlightMode(true);
                    thirdCheckBox.setChecked(true);
                }
                return;
            }
        }
    }
}
