/*
 * Keeps four reminder alert options in ReminderActivity3 in step between the check boxes and
 * prefs, one listener per box chosen by index: 0 for nSound, 1 for talking, 2 for aSound and any
 * other for none. Checking an option writes its pref and clears the ones it excludes; unchecking
 * clears only its own.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.brisavio.typingspeedtestapp.ReminderActivity3;

public final class ReminderCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int index;
    public final ReminderActivity3 activity;

    public ReminderCheckListener(ReminderActivity3 activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        ReminderActivity3 context = this.activity;
        switch (this.index) {
            case 0:
                // nSound clears only none, so it can stay on alongside talking or aSound.
                if (checked) {
                    context.prefs.setNSoundEnabled(true);
                    // Setting a box to the state it already has fires no change; a box whose state
                    // does flip calls its own change listener, if it has one.
                    context.nSoundCheckBox.setChecked(true);
                    context.prefs.setNoneSelected(false);
                    context.noneCheckBox.setChecked(false);
                } else {
                    context.prefs.setNSoundEnabled(false);
                    context.nSoundCheckBox.setChecked(false);
                }
                break;
            case 1:
                if (checked) {
                    // Talking and aSound exclude each other. Checking talking while aSound is on
                    // turns aSound's pref and box off, and none as well.
                    context.prefs.setTalkingEnabled(true);
                    context.talkingCheckBox.setChecked(true);
                    context.prefs.setASoundEnabled(false);
                    context.aSoundCheckBox.setChecked(false);
                    context.prefs.setNoneSelected(false);
                    context.noneCheckBox.setChecked(false);
                } else {
                    context.prefs.setTalkingEnabled(false);
                    context.talkingCheckBox.setChecked(false);
                }
                break;
            case 2:
                if (checked) {
                    context.prefs.setASoundEnabled(true);
                    context.aSoundCheckBox.setChecked(true);
                    context.prefs.setTalkingEnabled(false);
                    context.talkingCheckBox.setChecked(false);
                    context.prefs.setNoneSelected(false);
                    context.noneCheckBox.setChecked(false);
                } else {
                    context.prefs.setASoundEnabled(false);
                    context.aSoundCheckBox.setChecked(false);
                }
                break;
            default: // "None" clears every other option
                // None turns all three sound options off, so afterwards only the none box and pref
                // are set.
                if (checked) {
                    context.prefs.setNoneSelected(true);
                    context.noneCheckBox.setChecked(true);
                    context.prefs.setNSoundEnabled(false);
                    context.nSoundCheckBox.setChecked(false);
                    context.prefs.setASoundEnabled(false);
                    context.aSoundCheckBox.setChecked(false);
                    context.prefs.setTalkingEnabled(false);
                    context.talkingCheckBox.setChecked(false);
                } else {
                    // Unchecking none sets nothing else on, so all four options can end up off.
                    context.prefs.setNoneSelected(false);
                    context.noneCheckBox.setChecked(false);
                }
                break;
        }
    }
}
