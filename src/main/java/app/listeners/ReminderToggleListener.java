/*
 * Keeps two reminder options in activity.prefs and two CheckBoxes in step when a box is toggled.
 * Mode 0 drives the first option and any other mode drives the second. Checking an option writes
 * true for it and false for the other, and unchecking writes false only for its own option.
 */
package app.listeners;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brisavio.typingspeedtestapp.TypingReminderActivity2;

public final class ReminderToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final TypingReminderActivity2 activity;
    public final CheckBox firstBox;
    public final CheckBox secondBox;

    public ReminderToggleListener(TypingReminderActivity2 activity, CheckBox firstBox, CheckBox secondBox, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
                // Checking one option clears the other
                if (isChecked) {
                    activity.prefs.setFirstReminderOption(true);
                    // setChecked on a box that is already in the requested state changes nothing
                    // and notifies no listener.
                    firstBox.setChecked(true);
                    activity.prefs.setSecondReminderOption(false);
                    secondBox.setChecked(false);
                } else {
                    activity.prefs.setFirstReminderOption(false);
                    firstBox.setChecked(false);
                }
                break;
            default:
                // This branch writes the second option but checks firstBox and clears secondBox.
                // Which on-screen box shows which option therefore depends on the order in which
                // the caller passed the boxes.
                if (isChecked) {
                    activity.prefs.setSecondReminderOption(true);
                    firstBox.setChecked(true);
                    activity.prefs.setFirstReminderOption(false);
                    secondBox.setChecked(false);
                } else {
                    activity.prefs.setSecondReminderOption(false);
                    firstBox.setChecked(false);
                }
                break;
        }
    }
}
