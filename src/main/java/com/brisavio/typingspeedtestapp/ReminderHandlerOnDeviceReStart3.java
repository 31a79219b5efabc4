/*
 * Reschedules saved reminders after the device starts. onReceive reacts only to the two boot
 * actions, then walks the reminderT rows by offset and calls loadReminder for each one.
 * loadReminder copies a row into this instance's fields, and onReceive reads those fields to work
 * out the next fire time. It then arms an exact alarm that broadcasts to
 * ReminderNotificationHandler3 with the row id, and passes the new schedule to the database
 * helper. loadReminder depends on databaseHelper having been set in onReceive first, and a delayed
 * task is posted on the main thread once the loop ends.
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
import android.os.Handler;
import android.os.Looper;

import app.listeners.DelayedTask;

import app.listeners.QuizDatabaseHelper;

import java.util.Calendar;

public class ReminderHandlerOnDeviceReStart3 extends BroadcastReceiver {
    /**
     * Created in onReceive; loadReminder reads through it, so loadReminder needs a boot broadcast
     * to have been handled first.
     */
    public QuizDatabaseHelper databaseHelper;
    /**
     * These fields hold the row most recently read by loadReminder. They are not cleared between
     * rows, so when a read finds no row the previous row's values are still here.
     */
    public String reminderOn=null;
    public String reminderId=null;
    public int hours=0;
    public int minutes=0;
    /**
     * Stored requestC value, reused as the alarm's PendingIntent request code;
     * ReminderNotificationHandler3.scheduleReminder writes this column.
     */
    public int requestCode=0;
    /**
     * Stored rDateTM value in epoch milliseconds, compared with the current time to decide whether
     * the saved time can be kept.
     */
    public long reminderTime=0;
    public static final int DEFAULT_ID = 0;

    @Override
    public final void onReceive(final Context context, Intent intent) {
        if(intent != null && intent.getAction() != null)
        {
            // Any other action, or an intent without an action, is ignored.
            if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED") || intent.getAction().equals("android.intent.action.QUICKBOOT_POWERON")) {
                // Reschedule every saved reminder after the device has started
                databaseHelper = new QuizDatabaseHelper(context);
                // Opened before counting; the loop below reopens it before each row if it has been
                // closed.
                databaseHelper.openWritableDatabase();
                long cnt = databaseHelper.countReminders();
                if(cnt > 0) {
                    try {
                        // Offsets run from 0 to cnt - 1; with cnt 3, loadReminder is called for
                        // offsets 0, 1 and 2, one row per query.
                        for(int i=0; i<cnt; i++) {
                            if (!(databaseHelper.isDatabaseOpen())) {
                                databaseHelper.openWritableDatabase();
                            }
                            loadReminder(i);
                            // reminderId stays null only until a row has loaded.
                            if(reminderId!=null) {
                                // Only rows whose isOn text equals this exact label are
                                // rescheduled; any other value, including null, skips the row.
                                if (reminderOn != null && reminderOn.equals("This reminder is: ON")) {
                                    long nextNotificationTime;
                                    // A stored time still in the future is kept. Otherwise the
                                    // reminder fires at the next stored hour and minute, today if
                                    // still ahead, else tomorrow. For
                                    // example, a stored 08:30 on the 4th, booted at 22:00 on the
                                    // 5th, gives 08:30 on the 6th.
                                    if (reminderTime > System.currentTimeMillis()) {
                                        nextNotificationTime = reminderTime;
                                    } else {
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.set(Calendar.HOUR_OF_DAY, hours);
                                        calendar.set(Calendar.MINUTE, minutes);
                                        calendar.set(Calendar.SECOND, 0);
                                        calendar.set(Calendar.MILLISECOND, 0);
                                        // The comparison uses <=, so a time equal to now also
                                        // moves to tomorrow.
                                        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                                            calendar.add(Calendar.DAY_OF_YEAR, 1);
                                        }
                                        nextNotificationTime = calendar.getTimeInMillis();
                                    }

                                    // Reschedule the reminder
                                    Intent reminderIntent = new Intent(context, ReminderNotificationHandler3.class);

                                    // The action must match the intent filter of the receiver
                                    reminderIntent.setAction("typingApp.ACTION_TO_SEND_NOTIFICATION");
                                    reminderIntent.putExtra("remId", reminderId);

                                    // PendingIntents are matched on request code together with the
                                    // intent's action and component, not its extras, so reusing
                                    // the stored code with FLAG_UPDATE_CURRENT refreshes the remId
                                    // extra on a matching PendingIntent, and an alarm set with an
                                    // equal PendingIntent replaces the earlier one.
                                    int reqCode = requestCode;
                                    PendingIntent pendingIntent;
                                    int sdkInt = Build.VERSION.SDK_INT;
                                    // FLAG_IMMUTABLE supplies the mutability flag that Android 12
                                    // and later require from apps targeting that level.
                                    pendingIntent = PendingIntent.getBroadcast(context, reqCode, reminderIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                                    // From Android S, setExact is called only when
                                    // alarmManager.canScheduleExactAlarms() returns true. If it returns false, no
                                    // alarm is set, but the row is still updated below.
                                    if (sdkInt >= Build.VERSION_CODES.S) {
                                        if (alarmManager.canScheduleExactAlarms()) {
                                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextNotificationTime, pendingIntent);
                                        }
                                    } else {
                                        // Before Android S the alarm uses
                                        // setExactAndAllowWhileIdle, which can fire while the
                                        // device is in Doze; the S branch above uses setExact
                                        // instead.
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextNotificationTime, pendingIntent);
                                    }

                                    // The helper receives this row id, the stored hours and
                                    // minutes, the same request code and the computed time.
                                    databaseHelper.updateReminderSchedule(reminderId, hours, minutes, reqCode, nextNotificationTime);
                                }
                            }
                        }
                    }
                    catch(Exception e) {
                        // One try surrounds the whole loop, so an exception on one row ends the
                        // loop and later rows are not rescheduled; the delayed task below is still
                        // posted.
                        e.printStackTrace();
                    }
                }

                // Run the follow-up task on the main thread after one second
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.postDelayed(new DelayedTask(25, this), (1000));
            }

        }
    }

    /**
     * Reads the row at the given zero-based offset of reminderT into the instance fields. When no
     * row exists at that offset, nothing changes.
     */
    public final void loadReminder(int position){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();

        // Define the query to fetch an item from the table
        String query = "SELECT * FROM reminderT LIMIT 1 OFFSET " + position;

        // Execute the query
        try (Cursor cursor = db.rawQuery(query, null)) {
            if (cursor.moveToFirst()) {
                // Retrieve the data from the cursor

                reminderId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                // The rDesc and rType values are discarded; these reads only make the load throw
                // if a column is missing.
                cursor.getString(cursor.getColumnIndexOrThrow("rDesc"));
                hours = cursor.getInt(cursor.getColumnIndexOrThrow("rHours"));
                minutes = cursor.getInt(cursor.getColumnIndexOrThrow("rMinutes"));
                reminderTime = cursor.getLong(cursor.getColumnIndexOrThrow("rDateTM"));
                requestCode = cursor.getInt(cursor.getColumnIndexOrThrow("requestC"));
                cursor.getString(cursor.getColumnIndexOrThrow("rType"));
                reminderOn = cursor.getString(cursor.getColumnIndexOrThrow("isOn"));
            }
        } catch (Exception e) {
            // A failure partway through leaves the fields read so far updated and the rest holding
            // the previous row's values.
            e.printStackTrace();
        }
    }
}
