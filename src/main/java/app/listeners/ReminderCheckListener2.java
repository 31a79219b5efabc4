/*
 * Checkbox listener for reminder alert options that writes each change to the activity's prefs and
 * mirrors it on the boxes. In mode 0, checking the first option turns the talking preference on
 * and the other two preferences and boxes off, while unchecking clears only the talking preference
 * and its box. In any other mode, checking turns the sound preference on and the talking and none
 * preferences off, while unchecking turns only the sound preference off.
 */
package app.listeners;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brisavio.typingspeedtestapp.ReminderActivity3;

public final class ReminderCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the talking branch; every other value selects the sound branch.
     */
    public final int mode;
    public final ReminderActivity3 activity;
    public final CheckBox firstBox;
    public final CheckBox secondBox;
    public final CheckBox thirdBox;

    public ReminderCheckListener2(ReminderActivity3 activity, CheckBox firstBox, CheckBox secondBox, CheckBox thirdBox, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ReminderActivity3 act = activity;
        CheckBox chkTalking = firstBox;
        CheckBox chkSound = secondBox;
        CheckBox chkNone = thirdBox;
        switch (mode) {
            case 0:
                if (isChecked) {
                    act.prefs.setTalkingOR(true);
                    chkTalking.setChecked(true);
                    act.prefs.setASoundOR(false);
                    chkSound.setChecked(false);
                    act.prefs.setNoneOR(false);
                    chkNone.setChecked(false);
                } else {
                    // Unchecking changes only this option and leaves the others as they were, so
                    // all three preferences can end up off.
                    act.prefs.setTalkingOR(false);
                    chkTalking.setChecked(false);
                }
                break;
            default:
                if (isChecked) {
                    act.prefs.setASoundOR(true);
                    chkTalking.setChecked(true);
                    act.prefs.setTalkingOR(false);
                    chkSound.setChecked(false);
                    act.prefs.setNoneOR(false);
                    chkNone.setChecked(false);
                } else {
                    act.prefs.setASoundOR(false);
                    chkTalking.setChecked(false);
                }
                break;
        }
    }
}
