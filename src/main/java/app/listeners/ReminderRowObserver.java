package app.listeners;

import android.app.AlertDialog;

import java.util.List;

import app.reminders.ReminderEntry;
import com.brisavio.typingspeedtestapp.TypingReminderActivity2;

/**
 * The reminder a row of TypingReminderActivity2 stands for, observing that reminder's work: type
 * (e.g. "daily"), rowId, requestCode (the work's tag), hour, minute, nextTime (Calendar of the next
 * time) and clickListener (the MultiItemClickListener of the list). On the first state it gets it
 * opens the row's menu: edit / turn off / close while the work is waiting or running
 * (ReminderDialogListener mode 0), otherwise turn on / remove / close (mode 2 for a daily reminder,
 * whose work gets the reminder id as input; mode 1 for any other type).
 */
public final class ReminderRowObserver implements androidx.lifecycle.Observer {
    public Object type;
    public Object rowId;
    public Object requestCode;
    public int hour;
    public int minute;
    public Object nextTime;
    public Object clickListener;
    public boolean shown;

    @Override
    public void onChanged(Object value) {
        // Later states of the same work (after a turn on or off) must not open the menu again.
        if (shown) {
            return;
        }
        shown = true;
        List entries = (List) value;
        boolean on = false;
        if (entries != null && !entries.isEmpty()) {
            int state = ((ReminderEntry) entries.get(0)).state;
            on = state == ReminderEntry.ENQUEUED || state == ReminderEntry.RUNNING;
        }
        TypingReminderActivity2 activity = (TypingReminderActivity2) ((MultiItemClickListener) clickListener).target;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("         -:" + type + ":-");
        if (on) {
            builder.setItems(new String[]{"          Edit reminder time", "          Turn off reminder", "                 Cancel"},
                    new ReminderDialogListener(this, 0));
        } else {
            builder.setItems(new String[]{"          Turn on reminder", "          Remove reminder", "                 Cancel"},
                    new ReminderDialogListener(this, "daily".equals(type) ? 2 : 1));
        }
        activity.alertDialog = builder.create();
        if (activity.activityRef.get() != null && !activity.isDestroyed) {
            activity.alertDialog.show();
        }
    }
}
