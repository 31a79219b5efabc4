/*
 * Forces a daily reminder checkbox back on whenever a checked state changes, on one of two
 * reminder screens. The new isChecked value is ignored: both modes call setDailyR(true) on the
 * screen's prefs and check the box again.
 */
package app.listeners;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brisavio.typingspeedtestapp.ReminderActivity3;
import com.brisavio.typingspeedtestapp.TypingReminderActivity2;

/**
 * Reminder Checkbox Listener
 */
public final class ReminderCheckListener4 implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final base.ActivityRef owner;
    public final CheckBox checkBox;

    public ReminderCheckListener4(base.ActivityRef owner, CheckBox checkBox, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.checkBox = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {

            case 0: {
                // owner must be a ReminderActivity3 for mode 0 and a TypingReminderActivity2 for
                // any other mode, or the cast throws ClassCastException.
                ReminderActivity3 act = (ReminderActivity3) owner;

                act.prefs.setDailyR(true);
                checkBox.setChecked(true);
                break;
            }

            default: {
                TypingReminderActivity2 act = (TypingReminderActivity2) owner;

                act.prefs.setDailyR(true);
                checkBox.setChecked(true);
                break;
            }

        }
    }
}
