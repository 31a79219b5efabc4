/*
 * Each time the observed list of reminder entries changes, writes an ON or OFF status line into a
 * TextView. Both modes run the same rule.
 */
package app.listeners;

import android.widget.TextView;

import java.util.List;

import app.reminders.ReminderEntry;

public final class ReminderStatusObserver implements androidx.lifecycle.Observer {
    public final int mode;
    public final TextView statusView;

    public ReminderStatusObserver(TextView statusView, int mode) {
        this.mode = mode;
        this.statusView = statusView;
    }

    @Override
    public void onChanged(Object value) {
        switch (mode) {
            case 0: {
                List reminders = (List) value;
                TextView textView = statusView;
                // Only the first entry's state counts: 1 or 2 gives ON, and any other value, such
                // as 0 or 3, gives OFF, as does a null or empty list.
                if (reminders != null && !reminders.isEmpty()) {
                    int state = ((ReminderEntry) reminders.get(0)).state;
                    if (state == 1 || state == 2) {
                        textView.setText("This reminder is: ON");
                    } else {
                        textView.setText("This reminder is: OFF");
                    }
                } else {
                    textView.setText("This reminder is: OFF");
                }
                break;
            }

            // Same logic as mode 0; a value that is not a List, or a first element that is not a
            // ReminderEntry, throws ClassCastException.
            default: {
                List reminders = (List) value;
                TextView textView2 = statusView;
                if (reminders != null && !reminders.isEmpty()) {
                    int state = ((ReminderEntry) reminders.get(0)).state;
                    if (state == 1 || state == 2) {
                        textView2.setText("This reminder is: ON");
                    } else {
                        textView2.setText("This reminder is: OFF");
                    }
                } else {
                    textView2.setText("This reminder is: OFF");
                }
            }
        }
    }
}
