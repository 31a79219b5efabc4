/*
 * Schedules a one-shot typing reminder at the time the user picks, and records it. The method
 * first queues a cancel task under the reminder name, then computes the delay until the next time
 * that clock time comes round. It builds a work request tagged with an id taken from the target
 * time and enqueues it under that same id. It then reads the reminder's description into the
 * activity and preferences, writes the formatted time and the schedule to the reminder database,
 * and refreshes the list.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.brisavio.typingspeedtestapp.ReminderWorkManager;
import com.brisavio.typingspeedtestapp.TypingReminderActivity2;

import app.dispatch.TaskBuilder;
import app.dispatch.TaskInputData;
import app.dispatch.TaskSpec;

import work.WorkScheduler;
import worktasks.CancelWorkTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class ReminderTimeSetListener2 implements TimePickerDialog.OnTimeSetListener {

    public final TypingReminderActivity2 activity;
    public final String reminderName;
    public final String reminderId;


    public ReminderTimeSetListener2(TypingReminderActivity2 activity, String reminderName, String reminderId) {
        this.activity = activity;
        this.reminderName = reminderName;
        this.reminderId = reminderId;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String name = this.reminderName;
        try {
            WorkScheduler rDb = WorkScheduler.getInstance(activity);
            // The task is built with the reminder name and put on the scheduler's queue before the
            // new work is enqueued. Any failure is printed and does not stop the scheduling.
            CancelWorkTask task = new CancelWorkTask(rDb, name, 0);
            rDb.queue.enqueue(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar calNow = Calendar.getInstance();
        // The clone keeps today's date and time zone, and only the hour, minute and second are
        // replaced. Milliseconds are not reset.
        Calendar calSet = (Calendar) calNow.clone();
        calSet.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calSet.set(Calendar.MINUTE, minute);
        calSet.set(Calendar.SECOND, 0);

        final long DAY_IN_MILLIS = 1000 * 60 * 60 * 24L;

        // If the chosen time has already passed today, use the same time tomorrow
        long delay = calSet.getTimeInMillis() - calNow.getTimeInMillis();
        // Example: at 14:30, picking 09:00 gives a delay of about -5.5 hours. Adding 86,400,000 ms
        // gives about 18.5 hours, which is 09:00 tomorrow. Note that calSet itself still holds
        // today's date.
        if (delay < 0) delay += DAY_IN_MILLIS;
        // The cast keeps only the low 32 bits of the millisecond time, so the id can be negative.
        // Two reminders set for the same minute and second can get the same id.
        int id = (int) calSet.getTimeInMillis();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("remId", this.reminderId);
        TaskInputData data = new TaskInputData(hashMap);
        TaskInputData.serialize(data);

        TimeUnit interval = TimeUnit.HOURS;
        TaskBuilder builder = new TaskBuilder(ReminderWorkManager.class);
        ((TaskSpec) builder.spec).input = data;
        // The request is stored on the activity and then enqueued under the id string, which also
        // serves as its tag.
        activity.workRequest = builder.setInitialDelay(delay)
                .addTag(String.valueOf(id))
                .build();
        activity.scheduler.enqueue(String.valueOf(id), activity.workRequest);
        try {
            activity.reminderDb.getReminderTitle(this.reminderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // If this read fails, pendingText keeps its earlier value, and that value is what gets
            // written to prefs next.
            activity.pendingText = activity.reminderDb.getReminderDesc(this.reminderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.prefs.setRemDesc(activity.pendingText);
        // The "hh:mm a" format gives a 12-hour time in the device locale. For example, 21:05
        // becomes "09:05 PM".
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String selectedTime = format.format(new Date(calSet.getTimeInMillis()));
        activity.reminderDb.scheduleReminderOn(this.reminderId, selectedTime, hourOfDay, minute, calSet.getTimeInMillis());
        // The row's requestC is the tag of its new work, which the list's status and turn off read.
        activity.reminderDb.updateReminderSchedule(this.reminderId, hourOfDay, minute, id, calSet.getTimeInMillis());
        // Reloaded after both database writes, so the list shows the new time and id.
        activity.loadReminders();
        activity.showToast("Reminder has been set successfully");
        activity.addButton.setText("Add more reminder");
    }
}
