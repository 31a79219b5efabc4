/*
 * Handles a pick in a reminder options list shown over the activity held in holder.target: item 0
 * edits the reminder, item 1 asks before turning it off, and item 2 only closes the list. Before
 * acting, each handled branch dismisses activity.confirmDialog if it is showing. A daily reminder
 * is edited through a time picker whose result goes to ReminderTimeSetListener3. A one-time
 * reminder is handed to TypingReminderActivity.showEditDatePicker with reminderId and tag.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.TypingReminderActivity;

import java.util.Calendar;

public final class ReminderDialogClickListener3 implements DialogInterface.OnClickListener {
    /**
     * Its target field is cast to TypingReminderActivity in onClick, so it must hold that activity
     * or every click throws ClassCastException.
     */
    public final MultiItemClickListener holder;
    /**
     * Compared with equals against "daily" and "oneTime"; any other value makes item 0 do nothing
     * at all, not even dismiss the list.
     */
    public final String  frequency;
    public final int reminderId;
    public final String tag;

    public ReminderDialogClickListener3(MultiItemClickListener holder,
                                         String frequency,
                                         int reminderId,
                                         String tag) {
        this.holder = holder;
        this.frequency = frequency;
        this.reminderId = reminderId;
        this.tag = tag;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The cast runs before which is examined, so even the plain close item depends on it
        // succeeding.
        final TypingReminderActivity activity = (TypingReminderActivity) holder.target;
        // "which" is the index of the chosen list item
        if (which == 0) {
            // Edit Reminder for repeat daily
            if (frequency.equals("daily")) {
                // Handle Daily
                if (activity.confirmDialog != null && activity.confirmDialog.isShowing()) {
                    activity.confirmDialog.dismiss();
                }
                try {
                    // The selected date fields are set to today before the minutes are added;
                    // month is zero-based as Calendar returns it.
                    Calendar calendar = Calendar.getInstance();
                    activity.selectedYear = calendar.get(Calendar.YEAR);
                    activity.selectedMonth = calendar.get(Calendar.MONTH);
                    activity.selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

                    // Default time is 2 minutes from now, carried into the hour when needed
                    calendar.add(Calendar.MINUTE, 2);
                    // Hour and minute are read after adding 2 minutes, so 23:59 becomes hour 0,
                    // minute 1, while the stored day stays at the earlier date read above.
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    int seconds = calendar.get(Calendar.SECOND);

                    // Show the TimePicker dialog
                    TimePickerDialog timePickerDialog = new TimePickerDialog(activity,
                            android.R.style.Theme_Holo_Light_DarkActionBar,
                            // Set the listener for time selection
                            new ReminderTimeSetListener3(activity,
                                    tag,
                                    1),
                            hour,
                            // Current minute plus 2 minutes
                            minute,
                            // Use 24-hour format if set to true
                            false);
                    timePickerDialog.setTitle("Select the time:");
                    timePickerDialog.show();
                } catch (Exception exception) {
                    // Any exception while building or showing the picker becomes a toast with its
                    // localized message instead of propagating.
                    activity.showToast("Error: " + exception.getLocalizedMessage());
                }
                // Edit Reminder for One Time
            } else if (frequency.equals("oneTime")) {
                // Handle One Time
                if (activity.confirmDialog != null && activity.confirmDialog.isShowing()) {
                    activity.confirmDialog.dismiss();
                }
                TypingReminderActivity.showEditDatePicker(activity,
                        reminderId,
                        tag);
            }
        } else if (which == 1) {
            // Turn off reminder
            if (activity.confirmDialog != null && activity.confirmDialog.isShowing()) {
                activity.confirmDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            String titleOff = "          Are you sure?";
            builder.setTitle(titleOff);
            String msgOff = "Do you want to turned off this reminder?";
            builder.setMessage(msgOff);
            String btnOff = "Turn Off";
            // The positive button gets mode 0 and the neutral button mode 1, so
            // ReminderCancelListener2 tells the answers apart by mode, with this listener as its
            // context.
            DialogInterface.OnClickListener listener = new ReminderCancelListener2(this, 0);
            builder.setPositiveButton(btnOff, listener);
            String btnNo = "No";
            listener = new ReminderCancelListener2(this, 1);
            builder.setNeutralButton(btnNo, listener);
            // Create the builder
            activity.infoDialog = builder.create();
            // Show the dialog
            TypingReminderActivity current = activity.activityRef.get();
            // If activityRef yields null or isDestroyed is set, the method returns without
            // showing; infoDialog still keeps the created dialog.
            if (current == null || activity.isDestroyed) {
                return;
            }
            activity.infoDialog.show();
        } else if (which == 2) {
            // Do nothing and close the dialog
            if (activity.confirmDialog != null && activity.confirmDialog.isShowing()) {
                activity.confirmDialog.dismiss();
            }
        }
    }
}
