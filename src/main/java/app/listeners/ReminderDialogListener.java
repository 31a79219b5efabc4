/*
 * Handles choices from the reminder action dialogs shown by TypingReminderActivity2, reading the
 * reminder's request code, row id, stored time and hour and minute from the ReminderRowObserver it
 * wraps. In mode 0, item 0 opens a time picker, item 1 builds a confirmation dialog whose buttons
 * go to ReminderButtonListener, and item 2 only dismisses. Mode 1 and all other modes share one
 * flow: item 0 enqueues a one-off work request delayed to the next occurrence of the stored time,
 * records it through reminderDb and reloads the list; item 1 hands the reminder to
 * observeReminder; item 2 dismisses. Only the default mode attaches the row id to the work request
 * as input data.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import app.dispatch.TaskBuilder;
import app.dispatch.TaskInputData;
import app.dispatch.TaskSpec;
import com.brisavio.typingspeedtestapp.ReminderWorkManager;
import com.brisavio.typingspeedtestapp.TypingReminderActivity2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import np.NPFog;

public final class ReminderDialogListener implements DialogInterface.OnClickListener {
    /**
     * Takes the value 0, 1 or anything else, and selects which of the three branches in onClick
     * runs.
     */
    public final int mode;
    public final ReminderRowObserver data;

    public ReminderDialogListener(ReminderRowObserver data, int mode) {
        this.mode = mode;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ReminderRowObserver reminderData = data;
        // clickListener is cast to MultiItemClickListener and its target to
        // TypingReminderActivity2; any other runtime type throws ClassCastException.
        MultiItemClickListener holder = (MultiItemClickListener) reminderData.clickListener;
        switch (mode) {
            case 0:
                if (which == 0) {

                    // Each branch first dismisses the list dialog if it is still showing, so the
                    // next dialog does not open on top of it.
                    if (((TypingReminderActivity2) holder.target).alertDialog != null && ((TypingReminderActivity2) holder.target).alertDialog.isShowing())
                        ((TypingReminderActivity2) holder.target).alertDialog.dismiss();

                    TypingReminderActivity2 act = (TypingReminderActivity2) holder.target;
                    String remId = (String) reminderData.requestCode;
                    String remName = (String) reminderData.rowId;

                    Calendar calendar = Calendar.getInstance();
                    // Sets the picker one minute ahead of now: at 14:59 it opens at 15:00, because
                    // Calendar.add rolls the hour forward. The final false argument shows the
                    // picker in 12-hour format.
                    calendar.add(Calendar.MINUTE, 1);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    TimePickerDialog timePickerDialog = new TimePickerDialog(act, 3, new ReminderTimeSetListener2(act, remId, remName), hour, minute, false);
                    timePickerDialog.show();

                    ((TypingReminderActivity2) holder.target).permissionAsked = true;

                } else if (which == 1) {

                    if (((TypingReminderActivity2) holder.target).alertDialog != null && ((TypingReminderActivity2) holder.target).alertDialog.isShowing())
                        ((TypingReminderActivity2) holder.target).alertDialog.dismiss();

                    TypingReminderActivity2 act = (TypingReminderActivity2) holder.target;

                    AlertDialog.Builder builder = new AlertDialog.Builder(act);

                    builder.setTitle("          Are you sure?");
                    builder.setMessage("Do you want to turned off this reminder?");

                    builder.setPositiveButton(((TypingReminderActivity2) holder.target).getResources().getString(NPFog.d(2119038082)),
                            new ReminderButtonListener(this, 0)
                    );
                    builder.setNeutralButton(((TypingReminderActivity2) holder.target).getResources().getString(NPFog.d(2119037991)),
                            new ReminderButtonListener(this, 1)
                    );
                    ((TypingReminderActivity2) holder.target).confirmDialog = builder.create();


                    // The confirmation is shown only while activityRef still returns an object and
                    // the activity is not flagged as destroyed.
                    if (((TypingReminderActivity2) holder.target).activityRef.get() != null && !((TypingReminderActivity2) holder.target).isDestroyed)
                        ((TypingReminderActivity2) holder.target).confirmDialog.show();
                } else if (which == 2) {
                    if (((TypingReminderActivity2) holder.target).alertDialog != null && ((TypingReminderActivity2) holder.target).alertDialog.isShowing())
                        ((TypingReminderActivity2) holder.target).alertDialog.dismiss();
                }
                break;
            case 1:
                // nextTime is formatted as hh:mm a, for example 07:30 PM in an English locale, and
                // is stored together with its millis through scheduleReminderOn.
                Calendar calendar = (Calendar) reminderData.nextTime;
                String remId = (String) reminderData.requestCode;
                if (which == 0) {
                    if (((TypingReminderActivity2) holder.target).alertDialog != null && ((TypingReminderActivity2) holder.target).alertDialog.isShowing())
                        ((TypingReminderActivity2) holder.target).alertDialog.dismiss();

                    Locale locale = Locale.getDefault();
                    DateFormat dateFormat = new SimpleDateFormat("hh:mm a", locale);
                    Date date = new Date(calendar.getTimeInMillis());

                    Calendar now = Calendar.getInstance();
                    Calendar reminderTime = (Calendar) now.clone();
                    // The clone keeps today's date and replaces only the hour, minute and second,
                    // so the target is today at the stored hour and minute. The delay comes from
                    // these fields, not from nextTime, and the milliseconds are carried over from
                    // now.
                    reminderTime.set(Calendar.HOUR_OF_DAY, reminderData.hour);
                    reminderTime.set(Calendar.MINUTE, reminderData.minute);
                    reminderTime.set(Calendar.SECOND, 0);

                    // time until the next occurrence; roll over to tomorrow if already past
                    long delay = reminderTime.getTimeInMillis() - now.getTimeInMillis();
                    // Example: for a reminder at 07:30 when it is now 09:00, the difference is
                    // −5,400,000 ms. Adding 86,400,000 gives 81,000,000 ms, which is 22.5 hours
                    // and lands on 07:30 tomorrow.
                    if (delay < 0) delay += 24 * 60 * 60 * 1000;

                    ((TypingReminderActivity2) holder.target).workRequest = new TaskBuilder(ReminderWorkManager.class).setInitialDelay(delay).addTag(remId).build();

                    ((TypingReminderActivity2) holder.target).reminderScheduler.enqueue(remId, ((TypingReminderActivity2) holder.target).workRequest);

                    // Parses remId and discards the result. A non-numeric id throws
                    // NumberFormatException here, after the work has been enqueued but before the
                    // database and the list are updated.
                    Integer.parseInt(remId);
                    ((TypingReminderActivity2) holder.target).reminderDb.scheduleReminderOn((String) reminderData.rowId, dateFormat.format(date), reminderData.hour, reminderData.minute, calendar.getTimeInMillis());

                    ((TypingReminderActivity2) holder.target).loadReminders();
                    ((TypingReminderActivity2) holder.target).showToast("Reminder has been turned on");

                    ((TypingReminderActivity2) holder.target).permissionAsked = true;

                } else if (which == 1) {
                    if (((TypingReminderActivity2) holder.target).alertDialog != null && ((TypingReminderActivity2) holder.target).alertDialog.isShowing())
                        ((TypingReminderActivity2) holder.target).alertDialog.dismiss();
                    // Delegates to the activity's static observeReminder with the request code and
                    // the row id.
                    TypingReminderActivity2.observeReminder((TypingReminderActivity2) holder.target, remId, (String) reminderData.rowId);

                    ((TypingReminderActivity2) holder.target).permissionAsked = true;

                } else if (which == 2) {
                    if (((TypingReminderActivity2) holder.target).alertDialog != null && ((TypingReminderActivity2) holder.target).alertDialog.isShowing())
                        ((TypingReminderActivity2) holder.target).alertDialog.dismiss();
                }
                break;
            default:
                String remName = (String) reminderData.rowId;
                calendar = (Calendar) reminderData.nextTime;
                remId = (String) reminderData.requestCode;
                if (which == 0) {
                    if (((TypingReminderActivity2) holder.target).alertDialog != null && ((TypingReminderActivity2) holder.target).alertDialog.isShowing())
                        ((TypingReminderActivity2) holder.target).alertDialog.dismiss();

                    Locale locale2 = Locale.getDefault();
                    DateFormat dateFormat2 = new SimpleDateFormat("hh:mm a", locale2);
                    Date date2 = new Date(calendar.getTimeInMillis());

                    Calendar now = Calendar.getInstance();
                    Calendar reminderTime = (Calendar) now.clone();
                    reminderTime.set(Calendar.HOUR_OF_DAY, reminderData.hour);
                    reminderTime.set(Calendar.MINUTE, reminderData.minute);
                    reminderTime.set(Calendar.SECOND, 0);

                    // Uses the same next-occurrence delay as mode 1, so a time that has already
                    // passed today rolls over to tomorrow.
                    long delay = reminderTime.getTimeInMillis() - now.getTimeInMillis();
                    if (delay < 0) delay += 24 * 60 * 60 * 1000;

                    // Unlike mode 1, the work request carries input data that maps the key remId
                    // to the row id rather than the request code.
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("remId", remName);
                    TaskInputData inputData = new TaskInputData(map);
                    TaskInputData.serialize(inputData);

                    // The input is placed on the builder's spec before build, so it belongs to the
                    // request that is enqueued under remId.
                    TaskBuilder taskBuilder = new TaskBuilder(ReminderWorkManager.class);
                    ((TaskSpec) taskBuilder.spec).input = inputData;
                    ((TypingReminderActivity2) holder.target).workRequest = taskBuilder.setInitialDelay(delay).addTag(remId).build();

                    ((TypingReminderActivity2) holder.target).reminderScheduler.enqueue(remId, ((TypingReminderActivity2) holder.target).workRequest);


                    // Same parse as in mode 1: a non-numeric remId throws here, before the
                    // database update, the toast and the reload.
                    Integer.parseInt(remId);
                    ((TypingReminderActivity2) holder.target).reminderDb.scheduleReminderOn((String) reminderData.rowId, dateFormat2.format(date2), reminderData.hour, reminderData.minute, calendar.getTimeInMillis());

                    ((TypingReminderActivity2) holder.target).showToast("Reminder has been turned on");

                    ((TypingReminderActivity2) holder.target).loadReminders();

                    ((TypingReminderActivity2) holder.target).permissionAsked = true;

                } else if (which == 1) {
                    if (((TypingReminderActivity2) holder.target).alertDialog != null && ((TypingReminderActivity2) holder.target).alertDialog.isShowing())
                        ((TypingReminderActivity2) holder.target).alertDialog.dismiss();

                    TypingReminderActivity2.observeReminder((TypingReminderActivity2) holder.target, remId, remName);

                    ((TypingReminderActivity2) holder.target).permissionAsked = true;

                } else if (which == 2) {
                    // Item 2 only closes the list dialog and changes nothing else.
                    if (((TypingReminderActivity2) holder.target).alertDialog != null && ((TypingReminderActivity2) holder.target).alertDialog.isShowing())
                        ((TypingReminderActivity2) holder.target).alertDialog.dismiss();
                }
                break;
        }
    }
}
