/*
 * Keeps a pair of checkboxes and their matching settings flags in step when one box is toggled,
 * for three activities chosen by caseIndex. Case 0 and the default treat the two boxes as opposite
 * choices: the first flag follows isChecked, and the second is always set to the reverse, both in
 * the stored settings and on screen. Case 1 forces the second option off only when the first is
 * turned on. Turning the first off clears its own flag and leaves the second untouched.
 */
package app.listeners;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.ReminderActivity3;
import com.brisavio.typingspeedtestapp.SentencePractActivity;

public final class CheckBoxToggleListener2 implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 casts owner to GiveTestActivity, 1 casts it to ReminderActivity3, and any other value
     * casts it to SentencePractActivity. A mismatched owner fails with ClassCastException on the
     * first toggle.
     */
    public final int caseIndex;

    public final base.ActivityRef owner;
    public final CheckBox firstBox;
    public final CheckBox secondBox;

    public CheckBoxToggleListener2(base.ActivityRef owner, CheckBox firstBox, CheckBox secondBox, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (caseIndex) {
            case 0: {
                GiveTestActivity activityRef = (GiveTestActivity) owner;
                CompoundButton instantRCheckBox = firstBox;
                CompoundButton hideRCheckBox = secondBox;

                // Each settings write is followed by setChecked on the matching box, so the stored
                // mode and the visible state stay equal. setChecked notifies a box's own listener
                // only when the box's state actually changes.
                if (isChecked) {
                    activityRef.settings.setInstantRMode(true);
                    instantRCheckBox.setChecked(true);
                    activityRef.settings.setHideRMode(false);
                    hideRCheckBox.setChecked(false);
                } else {
                    activityRef.settings.setInstantRMode(false);
                    instantRCheckBox.setChecked(false);
                    activityRef.settings.setHideRMode(true);
                    hideRCheckBox.setChecked(true);
                }
                break;
            }
            case 1: {
                ReminderActivity3 activityRef = (ReminderActivity3) owner;
                CompoundButton nSoundOCheckBox = firstBox;
                CompoundButton noneOCheckBox = secondBox;

                if (isChecked) {
                    activityRef.prefs.setNSoundOR(true);
                    nSoundOCheckBox.setChecked(true);
                    activityRef.prefs.setNoneOR(false);
                    noneOCheckBox.setChecked(false);
                } else {
                    // Unchecking leaves the noneO box and flag as they were, so both options can
                    // end up off.
                    activityRef.prefs.setNSoundOR(false);
                    nSoundOCheckBox.setChecked(false);
                }
                break;
            }
            default: {
                SentencePractActivity activityRef = (SentencePractActivity) owner;
                CompoundButton instantRCheckBox = firstBox;
                CompoundButton hideRCheckBox = secondBox;

                if (isChecked) {
                    activityRef.settings.setInstantRMode(true);
                    instantRCheckBox.setChecked(true);
                    activityRef.settings.setHideRMode(false);
                    hideRCheckBox.setChecked(false);
                } else {
                    activityRef.settings.setInstantRMode(false);
                    instantRCheckBox.setChecked(false);
                    activityRef.settings.setHideRMode(true);
                    hideRCheckBox.setChecked(true);
                }
                break;
            }
        }
    }
}
