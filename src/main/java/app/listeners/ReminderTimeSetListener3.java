package app.listeners;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.TimePicker;

import base.ActivityRef;

import com.brisavio.typingspeedtestapp.ReminderActivity3;
import com.brisavio.typingspeedtestapp.ReminderNotificationHandler;
import com.brisavio.typingspeedtestapp.ReminderNotificationHandler3;
import com.brisavio.typingspeedtestapp.TypingReminderActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Applies a picked reminder time. Mode 0 sets a one-time exact alarm for ReminderActivity3; any
 * other mode sets a daily repeating alarm for TypingReminderActivity. Times are stored as "hh:mm
 * a" text, e.g. 14:05 becomes "02:05 PM" in an English locale.
 */
public final class ReminderTimeSetListener3 implements TimePickerDialog.OnTimeSetListener {

    public final int mode; // Tells the listener which branch of logic to execute
    public final ActivityRef activity; // The activity that opened the time picker
    public final String reminderId; // The unique string identifier assigned to a specific reminder item

    public ReminderTimeSetListener3(ActivityRef activity, String reminderId, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.reminderId = reminderId;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        switch (this.mode) {
            case 0: {
                // Reference the parent activity instance and a local copy of the reminder ID
                String r_id = this.reminderId;
                ReminderActivity3 a = (ReminderActivity3) this.activity;

                // Save the newly selected time components from the dialog into the activity state
                a.hour = hourOfDay;
                a.minute = minute;

                // Align the alarm calendar with the selected hour and minute
                ReminderActivity3.setAlarmCalendar(a);

                // Look up the saved title for this reminder ID
                try {
                    a.dbHelper.getReminderTitle(r_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Look up the stored description for this reminder ID
                try {
                    // A lookup failure is only logged. lastUri keeps its previous value and
                    // scheduling continues.
                    a.lastUri = a.dbHelper.getReminderDesc(r_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Prepare an explicit Intent to launch the alert receiver handler class
                Intent it = new Intent(a, ReminderNotificationHandler3.class);

                // Tag the intent with a specific custom action identifier string
                it.setAction("typingApp.ACTION_TO_SEND_NOTIFICATION");

                // Load the reminder ID itself into the intent bundle so the receiver can look up data later
                it.putExtra("remId", r_id);

                // Derive the request code from the alarm trigger time
                int alarmId = (int) (a.alarmTime.getTimeInMillis() % 2147483647L);

                // Cache the current Android OS SDK version level
                int ver = Build.VERSION.SDK_INT;

                // Wrap the intent into an immutable PendingIntent that updates an existing one
                a.pendingIntent = PendingIntent.getBroadcast(a, alarmId, it, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                // Retrieve the scheduling service instance from the system services registry
                a.alarmManager = (AlarmManager) a.getSystemService(Context.ALARM_SERVICE);

                // Instantiate a 12-hour time formatter with AM/PM
                SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm a", Locale.getDefault());

                // Android 12 and higher need a permission check before setting exact alarms
                if (ver >= Build.VERSION_CODES.S) {
                    // On Android 12 and higher the alarm is set only when this check passes. When
                    // it fails, no alarm is set, but the database write, list reload and toast
                    // below still run.
                    if (a.alarmManager.canScheduleExactAlarms()) {
                        a.alarmManager.setExact(AlarmManager.RTC_WAKEUP, a.alarmTime.getTimeInMillis(), a.pendingIntent);
                    }
                } else {
                    // Schedule an exact non-repeating alarm directly
                    a.alarmManager.setExact(AlarmManager.RTC_WAKEUP, a.alarmTime.getTimeInMillis(), a.pendingIntent);
                }

                // Build a Date from the alarm time
                Date date = new Date(a.alarmTime.getTimeInMillis());

                // Format the alarm time for display
                String time = sdf2.format(date);

                // Store the schedule for this reminder in the database
                a.dbHelper.scheduleReminderOn(this.reminderId, time, a.hour, a.minute, a.alarmTime.getTimeInMillis());

                // Reset the label of the main action button
                a.addButton.setText("Add Reminder");

                // Close the full screen dialog if it is showing
                if (a.fullScreenDialog != null && a.fullScreenDialog.isShowing()) {
                    a.fullScreenDialog.dismiss();
                }

                // Reload the reminder list
                a.loadReminderList();

                // Display a confirmation message
                a.showToast("Reminder has been set successfully");

                // Change the button label for adding further reminders
                a.addButton.setText("Add more reminder");

                // The button ends as "Add more reminder"; the earlier "Add Reminder" label is
                // overwritten in the same pass.
                break;
            }
            // The reminder ID doubles as the request code, so it must be a decimal int string.
            // Otherwise Integer.parseInt throws NumberFormatException, which nothing here catches.
            // Reusing an ID yields the same PendingIntent, so setRepeating replaces that
            // reminder's earlier alarm. It then repeats every 86,400,000 ms from the first
            // trigger.
            default: {
                // Store the current reminder ID string in a local variable
                String r_id = this.reminderId;

                // Retrieve the parent activity
                TypingReminderActivity a = (TypingReminderActivity) this.activity;

                // Assign the selected hour parameter to the class-level state variable
                a.selectedHour = hourOfDay;

                // Assign the selected minute parameter to the class-level state variable
                a.selectedMinute = minute;

                // Update the reminder calendar to match the selection
                TypingReminderActivity.updateCalendarTime(a);

                // Retrieve the title mapped to this reminder ID
                try {
                    // A failure is only logged, and the previous pendingTitle is kept.
                    a.pendingTitle = a.reminderDatabase.getReminderTitle(r_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Retrieve the description mapped to this reminder ID
                try {
                    a.pendingDescription = a.reminderDatabase.getReminderDesc(r_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Initialize a new Intent object targeting the alarm broadcast receiver class
                Intent alarmIntent = new Intent(a, ReminderNotificationHandler.class);

                // Tag the intent with its action string
                alarmIntent.setAction("com.brisavio.typingspeedtestapp.ACTION_TO_SEND_NOTIFICATION");

                // Add the reminder identifier as an extra
                alarmIntent.putExtra("reminderId", r_id);

                // Wrap the intent into an immutable PendingIntent that updates an existing one
                a.pendingAlarmIntent = PendingIntent.getBroadcast(
                        a,
                        Integer.parseInt(r_id),
                        alarmIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                );

                // Grab a reference to the system alarm service
                a.alarmManager = (AlarmManager) a.getSystemService(Context.ALARM_SERVICE);

                // Build a formatter for 12-hour AM/PM time strings
                SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm a", Locale.getDefault());

                // Repeat the alarm every 24 hours on wall-clock time
                a.alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        a.reminderCalendar.getTimeInMillis(),
                        AlarmManager.INTERVAL_DAY,
                        a.pendingAlarmIntent
                );

                // Build a Date from the reminder time
                Date date = new Date(a.reminderCalendar.getTimeInMillis());

                // Format the reminder time for display
                String time = sdf2.format(date);

                // Write the updated schedule back to the database
                a.reminderDatabase.rescheduleReminderOn(
                        this.reminderId, // Reminder key
                        time,            // Formatted time string
                        a.selectedHour,  // Selected hour
                        a.selectedMinute,// Selected minute
                        a.reminderCalendar.getTimeInMillis() // Alarm time in epoch milliseconds
                );

                // Reset the label of the main action button
                a.addButton.setText("Add Reminder");

                // Close the settings dialog if it is showing
                if (a.settingsDialog != null && a.settingsDialog.isShowing()) {
                    a.settingsDialog.dismiss();
                }

                // Refresh the reminder list
                a.refreshReminderList();

                // Display a confirmation message
                a.showToast("Reminder has been set successfully");
                break;
            }
        }
    }
}
