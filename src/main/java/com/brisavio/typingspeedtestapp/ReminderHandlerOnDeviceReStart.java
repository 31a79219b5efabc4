/*
 * Re-registers daily reminder alarms after the device boots, since alarms set with AlarmManager do
 * not survive a restart. onReceive accepts only the boot-completed and quick-boot actions, then
 * walks the stored reminders one row at a time. loadReminderAt copies a row into the instance
 * fields, and isValidReminder keeps only daily reminders that are on. The scheduling methods read
 * those same fields to register a repeating alarm and write the new schedule back through
 * QuizDatabaseHelper.
 */
package com.brisavio.typingspeedtestapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import app.listeners.QuizDatabaseHelper;

import java.util.Calendar;

public class ReminderHandlerOnDeviceReStart extends BroadcastReceiver {

    QuizDatabaseHelper dbHelper;
    /**
     * Hold the row currently being processed and are overwritten on each pass of the loop.
     */
    String reminderId, repeatType, isOn ,hours, minutes, dateTimeMillis;
    private int requestCode,hour,minute ;

    /**
     * Starts with no row loaded, so isValidReminder returns false until loadReminderAt finds one.
     */
    public ReminderHandlerOnDeviceReStart() {
        // Initialize variables with default values
        reminderId = null;
        repeatType = null;
        isOn = null;
        hours = null;
        minutes = null;
        dateTimeMillis = null;
        requestCode = 0;
    }

    /**
     * Any other action returns before the database is opened.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Check if the intent action is boot completed
        if (intent == null || intent.getAction() == null || !(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)
                || intent.getAction().equals("android.intent.action.QUICKBOOT_POWERON"))) {
            return;
        }

        dbHelper = new QuizDatabaseHelper(context);
        dbHelper.openWritableDatabase();

                // Rows are visited by position from 0 to count minus 1, so 3 reminders give
                // offsets 0, 1 and 2. Any exception, such as a non-numeric rDateTM, ends the whole
                // pass and leaves later rows unscheduled.
                long totalReminders = dbHelper.countReminders();

                if (totalReminders > 0) {
                    for (int reminderId1 = 0; reminderId1 < totalReminders; reminderId1++) {
                        try {

                            if (!dbHelper.isDatabaseOpen()) {
                                dbHelper.openWritableDatabase();
                            }

                            // Load reminder information
                            loadReminderAt(reminderId1);

                            // Process reminder if valid
                            if (isValidReminder()) {
                                long res = Long.parseLong(dateTimeMillis); // Stored trigger time in millis

                                // Move reminders whose time has passed to the next day
                                if (res <= System.currentTimeMillis()) {
                                    scheduleNextDayReminder(context);
                                } else {
                                    scheduleReminder(context, res);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
    }

    /**
     * Reads one row by position with LIMIT 1 OFFSET. Title, description and request code are read
     * but not kept. Fields are set only when a row exists, and read errors are printed.
     */
    private void loadReminderAt(int index) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String query = "SELECT * FROM reminderT LIMIT 1 OFFSET " + index;
        try (Cursor cursor = db.rawQuery(query, null)) {
            if (cursor.moveToFirst()) {
                reminderId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                cursor.getString(cursor.getColumnIndexOrThrow("rTitle"));
                cursor.getString(cursor.getColumnIndexOrThrow("rDesc"));
                hours = cursor.getString(cursor.getColumnIndexOrThrow("rHours"));
                minutes = cursor.getString(cursor.getColumnIndexOrThrow("rMinutes"));
                dateTimeMillis = cursor.getString(cursor.getColumnIndexOrThrow("rDateTM"));
                cursor.getString(cursor.getColumnIndexOrThrow("requestC"));
                repeatType = cursor.getString(cursor.getColumnIndexOrThrow("rType"));
                isOn = cursor.getString(cursor.getColumnIndexOrThrow("isOn"));
            }
        } catch (Exception e) {
                e.printStackTrace();
        }
    }

    /**
     * A reminder counts only when rType is exactly "daily" and isOn equals the exact ON label
     * text.
     */
    private boolean isValidReminder() {

        return reminderId != null && repeatType != null  && repeatType.equals("daily")
                && isOn != null && isOn.equals("This reminder is: ON");
    }

    /**
     * A null hours or minutes value leaves the current time's value in that field.
     */
    private void scheduleNextDayReminder(Context context) {
        Calendar calendar = Calendar.getInstance();
        if(hours!=null){
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hours));
        }
        if(minutes!=null){
            calendar.set(Calendar.MINUTE, Integer.parseInt(minutes));
        }
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The day is added after setting the time, only when that time today has passed, e.g.
        // stored hours "7" and minutes "30" give 07:30:00 tomorrow once 07:30 today is gone.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DATE, 1); // Schedule for the next day
        }

        long triggerTime = calendar.getTimeInMillis();
        scheduleReminder(context, triggerTime);
    }

    /**
     * FLAG_UPDATE_CURRENT reuses any PendingIntent with the same request code and action, so
     * rescheduling replaces an alarm rather than adding one, and setRepeating repeats it every
     * INTERVAL_DAY. Afterwards the hour, minute, request code and trigger time are written back to
     * the row. A reminderId that is not an integer throws NumberFormatException, which onReceive
     * catches.
     */
    private void scheduleReminder(Context context, long triggerTime) {
        Intent intent = new Intent(context, ReminderNotificationHandler.class);
        intent.setAction("com.brisavio.typingspeedtestapp.ACTION_TO_SEND_NOTIFICATION");
        intent.putExtra("reminderId", reminderId);
        // The request code is the reminder's id, as when the reminder was set; it is stored as requestC.
        requestCode=Integer.parseInt(reminderId);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Integer.parseInt(reminderId), intent, flags);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // Daily, as TypingReminderActivity sets it (a repeating alarm needs no exact-alarm access).
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, AlarmManager.INTERVAL_DAY, pendingIntent);

            if(hours!=null) {
                hour=Integer.parseInt(hours);
            }
            if(minutes!=null) {
                minute=Integer.parseInt(minutes);
            }
          dbHelper.updateReminderSchedule(reminderId, hour,minute,requestCode,triggerTime);
    }
}
