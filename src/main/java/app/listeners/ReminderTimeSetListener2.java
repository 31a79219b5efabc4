package app.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.brisavio.typingspeedtestapp.TypingReminderActivity2;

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
        TypingReminderActivity2 activity = this.activity;
        String name = this.reminderName;
        // A failure in this first database step is logged, and scheduling carries on.
        try {
            q2.o_2 rDb = q2.o_2.B(activity);
            z2.b_2 task = new z2.b_2(rDb, name, 0);
            rDb.d.s(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar calNow = Calendar.getInstance();
        Calendar calSet = (Calendar) calNow.clone();
        calSet.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calSet.set(Calendar.MINUTE, minute);
        // Milliseconds are not cleared, so the target keeps the current millisecond.
        calSet.set(Calendar.SECOND, 0);

        final long DAY_IN_MILLIS = 1000 * 60 * 60 * 24L;

        // If the chosen time has already passed today, use the same time tomorrow
        long delay = calSet.getTimeInMillis() - calNow.getTimeInMillis();
        // For example, at 18:30 picking 08:15 gives a negative delay, and adding one day yields 13
        // h 45 min.
        if (delay < 0) delay += DAY_IN_MILLIS;
        // The id is the target millis cut to an int, so it can be negative. calSet is not moved to
        // tomorrow, so the id and the stored millis keep today's date even when the delay points
        // to tomorrow.
        int id = (int) calSet.getTimeInMillis();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("remId", this.reminderId);
        p2.g_2 data = new p2.g_2(hashMap);
        p2.g_2.c(data);

        TimeUnit interval = TimeUnit.HOURS;
        p2.b0_2 builder = new p2.x_2();
        ((y2.q_2) builder.b).e = data;
        activity.reminderHelper = (p2.y_2) ((p2.x_2) ((p2.x_2) builder.i(delay))
                .b(String.valueOf(id)))
                .c();
        activity.scheduler.z(String.valueOf(id), activity.reminderHelper);
        try {
            activity.reminderDb.removeReminder(this.reminderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.pendingText = activity.reminderDb.getReminder(this.reminderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.prefs.setRemDesc(activity.pendingText);
        // 12-hour format with AM/PM in the default locale, so 20:05 shows as "08:05 PM".
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String selectedTime = format.format(new Date(calSet.getTimeInMillis()));
        activity.reminderDb.saveReminder(this.reminderId, selectedTime, hourOfDay, minute, calSet.getTimeInMillis());
        activity.loadReminders();
        activity.showToast("Reminder has been set successfully");
        activity.addButton.setText("Add more reminder");
    }
}
