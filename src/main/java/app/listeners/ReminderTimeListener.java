/*
 * Schedules a one-off reminder at the time chosen in a time picker and records it. It works out
 * the delay until the next occurrence of that time, takes the next reminder number from the
 * database, and enqueues a delayed ReminderWorkManager task carrying that number. It then stores
 * the reminder row, closes the settings dialog and refreshes the list. All state it uses
 * (pendingText, reminderDb, workScheduler, prefs, addButton) is read from the activity.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.text.format.DateUtils;
import android.widget.TimePicker;

import com.brisavio.typingspeedtestapp.ReminderWorkManager;
import com.brisavio.typingspeedtestapp.TypingReminderActivity2;
import app.dispatch.TaskBuilder;
import app.dispatch.TaskInputData;
import app.dispatch.TaskSpec;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class ReminderTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final TypingReminderActivity2 activity;

    public ReminderTimeListener(TypingReminderActivity2 activityObj) {
        activity = activityObj;
    }

    @Override
    public final void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
        int dV = TypingReminderActivity2.DEFAULT_VALUE;
        Calendar current_date_time = Calendar.getInstance();
        // The clone keeps today's date and the current milliseconds; only hour, minute and second
        // are replaced.
        Calendar calendar = (Calendar) current_date_time.clone();
        calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
        calendar.set(Calendar.MINUTE, selectedMinute);
        calendar.set(Calendar.SECOND, 0);
        // This same millisecond value, narrowed to int, serves as the work name, the tag and the
        // stored id of this reminder.
        int reminderId = (int) calendar.getTimeInMillis();
        long diff = calendar.getTimeInMillis() - current_date_time.getTimeInMillis();
        // A time already passed today is scheduled for tomorrow
        if (diff < 0) {
            // Example: at 21:30, picking 08:00 gives about -13.5 hours, and adding one day makes
            // it 10.5 hours. Picking the current minute also lands here, because the seconds are
            // zeroed but the milliseconds are not, which puts the time slightly in the past.
            diff += (DateUtils.DAY_IN_MILLIS);
        }
        // Example: a stored last id of "7" makes pendingRequest 8, while null, "0" or a negative
        // value gives 1. A non-numeric value throws NumberFormatException before any work is
        // enqueued.
        String pending = activity.reminderDb.getLastReminderId();
        if (pending != null) {
            if (Integer.parseInt(pending) > 0) {
                int parse;
                parse = Integer.parseInt(pending) + 1;
                activity.pendingRequest = parse;
            } else {
                activity.pendingRequest = 1;
            }
        } else {
            activity.pendingRequest = 1;
        }
        HashMap<String, String> map = new HashMap<>();
        // The worker receives the reminder number under the key remId.
        map.put("remId", String.valueOf(activity.pendingRequest));
        TaskInputData inputData = new TaskInputData(map);
        TaskInputData.serialize(inputData);
        TimeUnit unit1 = TimeUnit.HOURS;
        TaskBuilder requestBuilder = new TaskBuilder(ReminderWorkManager.class);
        ((TaskSpec) requestBuilder.spec).input = inputData;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        activity.workRequest = requestBuilder.setInitialDelay(diff).addTag(String.valueOf(reminderId)).build();
        // Work is enqueued before the row is inserted, so if insertReminder throws, the scheduled
        // work has no stored row.
        activity.workScheduler.enqueue(String.valueOf(reminderId), activity.workRequest);

        SimpleDateFormat simpleData = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String date_time = simpleData.format(new Date(calendar.getTimeInMillis()));
        activity.prefs.setRemDesc(activity.pendingText);
        // Stores the number, two labels built from it, the text, the formatted time, the chosen
        // hour and minute, the target millis, the work id and the repeat label daily.
        activity.reminderDb.insertReminder(activity.pendingRequest, "Reminder " +
                activity.pendingRequest, "मैथ कैलकुलेशन बूस्टर ऐप रिमाइंडर " +
                activity.pendingRequest, activity.pendingText, date_time, selectedHour, selectedMinute,
                calendar.getTimeInMillis(), reminderId, "daily");
        activity.addButton.setText("Add more reminder");
        if (activity.settingsDialog != null && activity.settingsDialog.isShowing()) {
            activity.settingsDialog.dismiss();
        }
        // Runs after the insert, so the reloaded list includes the new reminder.
        activity.loadReminders();
        activity.showToast("Reminder has been set successfully");
    }
}
