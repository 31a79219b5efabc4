/*
 * Runs when the user picks a time in a reminder time picker, turning that time into a scheduled
 * alarm broadcast and a saved reminder row, then refreshing the reminder screen. Mode and target
 * together decide the flow: mode 0 adds a reminder for ReminderActivity3 with an exact one-shot
 * alarm, mode 1 reschedules an existing reminder through a ReminderDateSetListener, mode 2 adds a
 * daily repeating reminder, and any other mode adds a one-time reminder through a
 * TypingReminderDateListener. Each flow first stores the picked hour and minute on the activity,
 * then recomputes its calendar before reading the alarm time from it, and this order must stay.
 */
package app.listeners;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TimePicker;

import com.brisavio.typingspeedtestapp.ReminderActivity3;
import com.brisavio.typingspeedtestapp.ReminderNotificationHandler;
import com.brisavio.typingspeedtestapp.ReminderNotificationHandler3;
import com.brisavio.typingspeedtestapp.TypingReminderActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * Its type must match the mode: ReminderActivity3 for 0, ReminderDateSetListener for 1,
     * TypingReminderActivity for 2 and TypingReminderDateListener otherwise; a mismatch throws
     * ClassCastException in onTimeSet. The constructor takes mode before target.
     */
    public final Object target;
    public final int mode;

    public ReminderTimeSetListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        switch (mode) {
            case 0: {
                ReminderActivity3 act = (ReminderActivity3) target;
                act.hour = hour;
                act.minute = minute;

                ReminderActivity3.setAlarmCalendar(act);

                String lastRegId = act.dbHelper.getLastReminderId();
                // The new id is one past the last stored id, or 1 when there is none or it is not
                // positive: "7" gives 8, and "0" or null give 1. A non-numeric id makes parseInt
                // throw NumberFormatException, which is not caught here.
                if (lastRegId != null) {
                    if (Integer.parseInt(lastRegId) > 0) {
                        act.reserved = Integer.parseInt(lastRegId) + 1;
                    } else {
                        act.reserved = 1;
                    }
                } else {
                    act.reserved = 1;
                }

                Intent intent = new Intent(act, ReminderNotificationHandler3.class);
                intent.setAction("typingApp.ACTION_TO_SEND_NOTIFICATION");
                intent.putExtra("remId", "" + act.reserved);
                // request code derived from the alarm time
                int code = (int) (act.alarmTime.getTimeInMillis() % Integer.MAX_VALUE);
                // Two reminders at the same millisecond get the same code and so the same
                // PendingIntent, and FLAG_UPDATE_CURRENT then puts the later remId extra in place.
                act.pendingIntent = PendingIntent.getBroadcast(act, code, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                act.alarmManager = (AlarmManager) act.getSystemService(Context.ALARM_SERVICE);
                DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                // From Android 12 (S) on, setExact runs only when canScheduleExactAlarms() returns true. When it
                // returns false no alarm is scheduled, yet the save and the success toast below
                // still run.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (act.alarmManager.canScheduleExactAlarms()) {
                        act.alarmManager.setExact(AlarmManager.RTC_WAKEUP, act.alarmTime.getTimeInMillis(), act.pendingIntent);
                    }
                } else {
                    act.alarmManager.setExact(AlarmManager.RTC_WAKEUP, act.alarmTime.getTimeInMillis(), act.pendingIntent);
                }
                Date date = new Date(act.alarmTime.getTimeInMillis());
                String rTime = timeFormat.format(date);

                // The row keeps both the id (reserved) and the request code (code), which are
                // different values in this mode.
                act.dbHelper.insertReminder(act.reserved, "Reminder " + act.reserved, "Math Calculation Booster App Reminder " + act.reserved,
                        act.lastUri, rTime, act.hour, act.minute, act.alarmTime.getTimeInMillis(), code, "daily");

                act.addButton.setText("Add more reminder");
                if (act.fullScreenDialog != null && act.fullScreenDialog.isShowing())
                    act.fullScreenDialog.dismiss();

                act.loadReminderList();
                act.showToast("Reminder has been set successfully");

                act.addLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                ReminderDateSetListener listener = (ReminderDateSetListener) target;
                int day = listener.day;
                String rId = listener.label;
                TypingReminderActivity act = listener.activity;

                act.selectedHour = hour;
                act.selectedMinute = minute;

                TypingReminderActivity.updateCalendarTime(act);

                // A failed title or description lookup is only logged, leaving pendingTitle or
                // pendingDescription with the value it held before.
                try {
                    act.pendingTitle = act.reminderDatabase.getReminderTitle(rId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    act.pendingDescription = act.reminderDatabase.getReminderDesc(rId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(act, ReminderNotificationHandler.class);
                intent.setAction("com.brisavio.typingspeedtestapp.ACTION_TO_SEND_NOTIFICATION");
                intent.putExtra("reminderId", rId);
                // The request code here is the day from the date listener, and rId travels only as
                // an extra, which plays no part in matching, so another reminder scheduled with
                // the same day code has its extra replaced via FLAG_UPDATE_CURRENT.
                act.pendingAlarmIntent = PendingIntent.getBroadcast(act, day, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                act.alarmManager = (AlarmManager) act.getSystemService(Context.ALARM_SERVICE);
                // Unlike setExact in mode 0, set lets the system deliver the alarm later than the
                // requested time from API level 19 on.
                act.alarmManager.set(AlarmManager.RTC_WAKEUP, act.reminderCalendar.getTimeInMillis(), act.pendingAlarmIntent);

                DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                Date date = new Date(act.reminderCalendar.getTimeInMillis());
                Date date2 = new Date(act.reminderCalendar.getTimeInMillis());

                // The schedule text joins the two formats with ", at: ", the time part reading
                // like "07:30 PM" for hour 19, minute 30 in an English locale.
                act.reminderDatabase.scheduleReminderOn(rId, dateFormat.format(date) + ", at: " +
                        timeFormat.format(date2), act.selectedHour, act.selectedMinute, act.reminderCalendar.getTimeInMillis());

                act.addButton.setText("Add Reminder");
                if (act.settingsDialog != null && act.settingsDialog.isShowing())
                    act.settingsDialog.dismiss();

                act.refreshReminderList();
                act.showToast("Reminder has been set successfully");
                break;
            }
            case 2: {
                TypingReminderActivity act = (TypingReminderActivity) target;
                act.selectedHour = hour;
                act.selectedMinute = minute;

                TypingReminderActivity.updateCalendarTime(act);

                String lastRegId = act.reminderDatabase.getLastReminderId();
                if (lastRegId != null) {
                    if (Integer.parseInt(lastRegId) > 0) {
                        act.lastRequestCode = Integer.parseInt(lastRegId) + 1;
                    } else {
                        act.lastRequestCode = 1;
                    }
                } else {
                    act.lastRequestCode = 1;
                }

                Intent intent = new Intent(act, ReminderNotificationHandler.class);
                intent.setAction("com.brisavio.typingspeedtestapp.ACTION_TO_SEND_NOTIFICATION");
                // lastRequestCode is used for the reminderId extra, the request code and the row's
                // requestC, so a lookup by the stored id matches this PendingIntent.
                intent.putExtra("reminderId", act.lastRequestCode + "");
                act.pendingAlarmIntent = PendingIntent.getBroadcast(act, act.lastRequestCode, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                act.alarmManager = (AlarmManager) act.getSystemService(Context.ALARM_SERVICE);
                DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                // repeat the alarm every 24 hours
                act.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, act.reminderCalendar.getTimeInMillis(), 24 * 60 * 60 * 1000, act.pendingAlarmIntent);
                Date date = new Date(act.reminderCalendar.getTimeInMillis());

                // requestC is the alarm's request code (the id), which the status check, turn off,
                // remove and the boot receiver use.
                act.reminderDatabase.insertReminder(act.lastRequestCode, "Reminder for daily at: ", act.pendingTitle, act.pendingDescription,
                        timeFormat.format(date), act.selectedHour, act.selectedMinute,
                        act.reminderCalendar.getTimeInMillis(), act.lastRequestCode, "daily");

                act.addButton.setText("Add Reminder");
                if (act.settingsDialog != null && act.settingsDialog.isShowing())
                    act.settingsDialog.dismiss();

                act.refreshReminderList();
                act.showToast("Reminder has been set successfully");
                break;
            }
            default: {
                TypingReminderDateListener listener = (TypingReminderDateListener) target;
                TypingReminderActivity act = listener.activity;
                act.selectedHour = hour;
                act.selectedMinute = minute;

                TypingReminderActivity.updateCalendarTime(act);

                String lastRegId = act.reminderDatabase.getLastReminderId();
                if (lastRegId != null) {
                    if (Integer.parseInt(lastRegId) > 0) {
                        act.lastRequestCode = Integer.parseInt(lastRegId) + 1;
                    } else {
                        act.lastRequestCode = 1;
                    }
                } else {
                    act.lastRequestCode = 1;
                }

                Intent intent = new Intent(act, ReminderNotificationHandler.class);
                intent.setAction("com.brisavio.typingspeedtestapp.ACTION_TO_SEND_NOTIFICATION");
                intent.putExtra("reminderId", act.lastRequestCode + "");
                // The cast keeps only the low 32 bits of the millisecond time, so the code can be
                // negative or repeat: 4,294,967,297 ms becomes 1. This cast value, not
                // lastRequestCode, is saved as the row's requestC, so a lookup for this alarm must
                // use that stored value.
                act.pendingAlarmIntent = PendingIntent.getBroadcast(act, (int) act.reminderCalendar.getTimeInMillis(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                act.alarmManager = (AlarmManager) act.getSystemService(Context.ALARM_SERVICE);

                DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                Date date = new Date(act.reminderCalendar.getTimeInMillis());
                Date date2 = new Date(act.reminderCalendar.getTimeInMillis());
                // This alarm uses the inexact set, fires once and is saved as "oneTime".
                act.alarmManager.set(AlarmManager.RTC_WAKEUP, act.reminderCalendar.getTimeInMillis(), act.pendingAlarmIntent);

                // pendingTitle and pendingDescription are used as they stand; this mode, like mode
                // 2, does not set them, so they hold whatever earlier code last stored.
                act.reminderDatabase.insertReminder(act.lastRequestCode, "Reminder for: ", act.pendingTitle, act.pendingDescription,
                        dateFormat.format(date) + ", at: " + timeFormat.format(date2), act.selectedHour, act.selectedMinute,
                        act.reminderCalendar.getTimeInMillis(), (int) act.reminderCalendar.getTimeInMillis(), "oneTime");

                act.addButton.setText("Add Reminder");
                if (act.settingsDialog != null && act.settingsDialog.isShowing())
                    act.settingsDialog.dismiss();

                act.refreshReminderList();
                act.showToast("Reminder has been set successfully");
                break;
            }
        }
    }
}
