/*
 * Handles a click in the reminder action dialog for one reminder. The same class serves two
 * reminder screens: kind 0 drives ReminderActivity3, and any other kind drives
 * TypingReminderActivity. The button index chooses the action: 0 schedules the alarm and marks the
 * stored reminder on, 1 cancels and deletes it, and 2 only closes the dialog. Each listener
 * instance is created for a single reminder, and all the values it needs are captured in its final
 * fields before the dialog is shown.
 */
package app.listeners;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.AdapterView;

import com.brisavio.typingspeedtestapp.ReminderActivity3;
import com.brisavio.typingspeedtestapp.ReminderNotificationHandler;
import com.brisavio.typingspeedtestapp.ReminderNotificationHandler3;
import com.brisavio.typingspeedtestapp.TypingReminderActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ReminderDialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Selects the target screen: 0 means ReminderActivity3, and every other value means
     * TypingReminderActivity.
     */
    public final int kind;
    public final String reminderId;
    /**
     * Request code for the PendingIntent. Turning a reminder on and later deleting it must use the
     * same code, or the cancel lookup will not find the scheduled alarm.
     */
    public final int requestCode;
    public final int hours;
    public final int minutes;
    /**
     * Trigger time of the alarm. The same instant is also formatted for display and stored as
     * epoch milliseconds.
     */
    public final Calendar calendar;
    /**
     * Expected to be a MultiItemClickListener; its target is cast to the activity that matches
     * kind.
     */
    public final AdapterView.OnItemClickListener holder;





    public ReminderDialogClickListener2(AdapterView.OnItemClickListener holder, Calendar calendar, String reminderId, int requestCode, int hours, int minutes, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.calendar = calendar;
        this.reminderId = reminderId;
        this.requestCode = requestCode;
        this.hours = hours;
        this.minutes = minutes;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each branch reads and writes public fields on the target activity, so the cast in each
        // branch must match the activity that created this listener.
        switch (kind) {
            case 0: {

                ReminderActivity3 reminderActivity3 = (ReminderActivity3) ((MultiItemClickListener) holder).target;
                final int requestCode = this.requestCode;
                final String reminderId = this.reminderId;

                // which is the index the dialog passes in; values other than 0, 1 and 2 do
                // nothing.
                if (which == 0) {
                    // Without exact-alarm permission nothing is scheduled or stored, and the user
                    // is shown the permission dialog instead.
                    if (ReminderActivity3.canScheduleExactAlarms(reminderActivity3)) {

                        if (reminderActivity3.permissionDialog != null && reminderActivity3.permissionDialog.isShowing()) {
                            reminderActivity3.permissionDialog.dismiss();
                        }

                        // The 12-hour pattern turns 14:05 into "02:05 PM" under an English locale,
                        // and that text is stored as the display time.
                        final SimpleDateFormat dateAtionFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                        final Date date = new Date(this.calendar.getTimeInMillis());
                        final Intent intent = new Intent(reminderActivity3, ReminderNotificationHandler3.class);

                        intent.setAction("typingApp.ACTION_TO_SEND_NOTIFICATION");
                        // Concatenating with "" turns a null id into the text "null" rather than a
                        // null extra.
                        intent.putExtra("remId", "" + reminderId);

                        final int currentapiVersion = Build.VERSION.SDK_INT;

                        // PendingIntents match on request code, action and component.
                        // FLAG_UPDATE_CURRENT therefore reuses any existing intent for this
                        // reminder and replaces its extras instead of creating a second one.
                        reminderActivity3.pendingIntent = PendingIntent.getBroadcast(
                                reminderActivity3, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        reminderActivity3.alarmManager = (AlarmManager) reminderActivity3.getSystemService(Context.ALARM_SERVICE);


                        // On API 31 and above the alarm is set only when canScheduleExactAlarms() returns true; the
                        // row below is updated either way.
                        if (currentapiVersion >= Build.VERSION_CODES.S) {
                            if (reminderActivity3.alarmManager.canScheduleExactAlarms()) {
                                // This is a one-shot exact alarm; nothing here repeats it after it
                                // fires.
                                reminderActivity3.alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                                        calendar.getTimeInMillis(), reminderActivity3.pendingIntent);
                            }
                        } else {
                            reminderActivity3.alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                                    calendar.getTimeInMillis(), reminderActivity3.pendingIntent);
                        }

                        long millisecond = calendar.getTimeInMillis();

                        ContentValues values = new ContentValues();
                        values.put("rDateT", dateAtionFormat.format(date));
                        values.put("rHours", hours);
                        values.put("rMinutes", minutes);
                        values.put("rDateTM", millisecond);
                        values.put("isOn", QuizDatabaseHelper.REMINDER_ON);
                        // Updates the row whose _id equals reminderId. The time is written both as
                        // display text and as epoch milliseconds.
                        reminderActivity3.dbHelper.database.update("reminderT", values, "_id =?", new String[]{reminderId});
                        reminderActivity3.loadReminderList();
                        reminderActivity3.showToast("Reminder has been turned on");
                    } else {
                        ReminderActivity3.showPermissionDialog(reminderActivity3);
                    }

                }
                else if (which == 1) {

                    if (reminderActivity3.permissionDialog != null && reminderActivity3.permissionDialog.isShowing()) {
                        reminderActivity3.permissionDialog.dismiss();
                    }

                    try {
                        final Intent intent = new Intent(reminderActivity3, ReminderNotificationHandler3.class);
                        intent.setAction("typingApp.ACTION_TO_SEND_NOTIFICATION");
                        // FLAG_NO_CREATE returns null when no matching intent exists, so this
                        // finds the scheduled alarm without creating one. Extras do not affect the
                        // match, so the intent only needs the same action, component and request
                        // code.
                        reminderActivity3.pendingIntent = PendingIntent.getBroadcast
                                (reminderActivity3, requestCode, intent,
                                        PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
                        AlarmManager alarmManager = (AlarmManager) reminderActivity3.
                                getSystemService(Context.ALARM_SERVICE);

                        // A null result means no alarm is pending. The database row is still
                        // deleted below.
                        if (reminderActivity3.pendingIntent != null) {
                            alarmManager.cancel(reminderActivity3.pendingIntent);
                            reminderActivity3.pendingIntent.cancel();
                        }
                        boolean isSuccess = reminderActivity3.dbHelper.deleteReminder(reminderId);
                        if (isSuccess) {
                            reminderActivity3.showToast("The selected reminder is deleted successfully");
                            reminderActivity3.loadReminderList();
                        } else {
                            reminderActivity3.showToast("Something went wrong. Please try again later");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        reminderActivity3.showToast("Error: " + e.getLocalizedMessage());
                    }
                }
                else if (which == 2) {
                    if (reminderActivity3.permissionDialog != null && reminderActivity3.permissionDialog.isShowing()) {
                        reminderActivity3.permissionDialog.dismiss();
                    }
                }

                break;
            }
            default: {

                // This screen uses a different intent action and extra key ("reminderId") from
                // kind 0, and it does not check exact-alarm permission.
                TypingReminderActivity typingReminderActivity = (TypingReminderActivity) ((MultiItemClickListener) holder).target;


                if (which == 0) {
                    if (typingReminderActivity.confirmDialog != null && typingReminderActivity.confirmDialog.isShowing()) {
                        typingReminderActivity.confirmDialog.dismiss();
                    }

                    final SimpleDateFormat dateAtionFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    final Date date = new Date(this.calendar.getTimeInMillis());
                    final Intent intent = new Intent(typingReminderActivity, ReminderNotificationHandler.class);

                    intent.setAction("com.brisavio.typingspeedtestapp.ACTION_TO_SEND_NOTIFICATION");
                    intent.putExtra("reminderId", "" + reminderId);
                    typingReminderActivity.pendingAlarmIntent = PendingIntent.getBroadcast(
                            typingReminderActivity, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    typingReminderActivity.alarmManager = (AlarmManager) typingReminderActivity.getSystemService(Context.ALARM_SERVICE);

                    // Unlike kind 0, this alarm repeats every day at the chosen time until it is
                    // cancelled.
                    typingReminderActivity.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                            AlarmManager.INTERVAL_DAY, typingReminderActivity.pendingAlarmIntent);

                    typingReminderActivity.reminderDatabase.rescheduleReminderOn(this.reminderId, "" + dateAtionFormat.format(date), this.hours, this.minutes, calendar.getTimeInMillis());
                    typingReminderActivity.refreshReminderList();
                    typingReminderActivity.showToast("Reminder has been turned on");

                } else if (which == 1) {
                    if (typingReminderActivity.confirmDialog != null && typingReminderActivity.confirmDialog.isShowing()) {
                        typingReminderActivity.confirmDialog.dismiss();
                    }
                    // Cancelling the alarm and removing the row are delegated to the activity,
                    // which gets the same request code used when the alarm was scheduled.
                    TypingReminderActivity.deleteReminder(typingReminderActivity, requestCode, reminderId);
                } else if (which == 2) {

                    if (typingReminderActivity.confirmDialog != null && typingReminderActivity.confirmDialog.isShowing()) {
                        typingReminderActivity.confirmDialog.dismiss();
                    }
                }

                break;
            }
        }
    }
}
