/*
 * Updates a reminder icon from LiveData: each emitted list of ReminderEntry is checked, and the
 * image view shows the green alarm drawable for an active reminder or the plain one otherwise.
 */
package app.listeners;

import android.widget.ImageView;

import app.reminders.ReminderEntry;
import com.brisavio.typingspeedtestapp.R;

import java.util.List;

public final class  ReminderIconObserver implements androidx.lifecycle.Observer {
    /**
     * Both branches of onChanged run the same logic, so kind does not change the result.
     */
    public final int kind;
    public final ImageView imageView;

    public ReminderIconObserver(ImageView imgView, int sn) {
        kind = sn;
        imageView = imgView;
    }

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                @SuppressWarnings("unchecked")
                List<ReminderEntry> listDesired = (List<ReminderEntry>) obj;
                boolean isOn = false;
                // Only the first entry counts: state 1 or 2 gives the green icon, while a null
                // list, an empty list or any other state gives the plain icon; for example states
                // 3 then 1 give plain because the 1 is second.
                if (listDesired != null && !listDesired.isEmpty()) {
                    ReminderEntry entry = listDesired.get(0);
                    int status = entry.state;
                    if (status == 1 || status == 2) isOn = true;
                }
                if (isOn) {
                    imageView.setImageResource(R.drawable.ic_reminder_alarm_green_24);
                } else {
                    imageView.setImageResource(R.drawable.ic_reminder_alarm_24);
                }
                break;
            }

            default: {
                @SuppressWarnings("unchecked")
                List<ReminderEntry> listDesired = (List<ReminderEntry>) obj;
                boolean isOn = false;
                if (listDesired != null && !listDesired.isEmpty()) {
                    ReminderEntry entry = listDesired.get(0);
                    int status = entry.state;
                    if (status == 1 || status == 2) isOn = true;
                }
                if (isOn) {
                    imageView.setImageResource(R.drawable.ic_reminder_alarm_green_24);
                } else {
                    imageView.setImageResource(R.drawable.ic_reminder_alarm_24);
                }
            }
        }
    }
}
