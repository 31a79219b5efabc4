/*
 * Handles a choice in a three-item reminder dialog for one of two reminder screens, with mode
 * fixed by the constructor used. Mode 0 drives ReminderActivity3: item 0 opens a time picker
 * preset two minutes ahead when exact alarms are allowed, item 1 asks for confirmation before
 * turning the reminder off, and item 2 only closes the dialog. Mode 1 drives
 * TypingReminderActivity: item 0 edits and item 1 deletes using value and label, while item 2 only
 * closes the dialog. Both reach their activity through owner's target field, so owner must be a
 * MultiItemClickListener whose target matches the mode.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.AdapterView;

import com.brisavio.typingspeedtestapp.ReminderActivity3;
import com.brisavio.typingspeedtestapp.TypingReminderActivity;

import java.util.Calendar;

import np.NPFog;

public final class ReminderDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final String label;
    public final int value;
    public final AdapterView.OnItemClickListener owner;

    /**
     * Sets mode 0. The two constructors are told apart only by argument order, with String before
     * int here.
     */
    public ReminderDialogClickListener(MultiItemClickListener itemClickListener, String label, int value) {
        this.mode = 0;
        this.owner = itemClickListener;
        this.label = label;
        this.value = value;
    }

    /**
     * Sets mode 1, the branch that uses TypingReminderActivity; swapping the argument order at a
     * call site changes which screen's handling a click gets.
     */
    public ReminderDialogClickListener(MultiItemClickListener itemClickListener, int value, String label) {
        this.mode = 1;
        this.owner = itemClickListener;
        this.value = value;
        this.label = label;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int pos) {
        // Any mode other than 0 takes the default branch, and only 0 and 1 are ever assigned.
        switch (this.mode) {
            case 0: {
                ReminderActivity3 activity = (ReminderActivity3) ((MultiItemClickListener) this.owner).target;
                // Positions other than 0, 1 and 2 fail every test and change nothing.
                if (pos == 0) {
                    boolean showing = (activity.permissionDialog != null && activity.permissionDialog.isShowing()) ? true : false;
                    if (showing) {
                        activity.permissionDialog.dismiss();
                    }
                    // When exact alarms are not allowed, the time picker is skipped and the
                    // permission dialog is shown instead.
                    if (ReminderActivity3.canScheduleExactAlarms(activity)) {
                        final String label = this.label;
                        try {
                            Calendar calender = Calendar.getInstance();
                            // The date is stored before the two-minute shift below, so at 23:59
                            // the stored day stays today while the picker starts at 00:01.
                            activity.year = calender.get(Calendar.YEAR);
                            activity.month = calender.get(Calendar.MONTH);
                            activity.dayOfMonth = calender.get(Calendar.DAY_OF_MONTH);
                            // Presets the picker to now plus two minutes; at 10:59 it opens on
                            // 11:01, with Calendar carrying the hour.
                            calender.add(Calendar.MINUTE, 2);
                            int hourOfDay = calender.get(Calendar.HOUR_OF_DAY);
                            int minute = calender.get(Calendar.MINUTE);
                            calender.get(Calendar.SECOND);
                            // The final false requests a 12-hour clock, and the chosen time goes
                            // to ReminderTimeSetListener3 together with this label.
                            TimePickerDialog timePickerDialog = new TimePickerDialog(activity, 3, new ReminderTimeSetListener3(activity, label, 0), hourOfDay, minute, false);
                            timePickerDialog.setTitle("Select the time:");
                            timePickerDialog.show();
                        } catch (Exception e) {
                            // Any exception while building or showing the picker is reported as a
                            // toast instead of being propagated.
                            String localizedMessage = e.getLocalizedMessage();
                            activity.showToast("Error: " + localizedMessage);
                        }
                        return;
                    }
                    ReminderActivity3.showPermissionDialog(activity);
                } else if (pos == 1) {
                    boolean showing = (activity.permissionDialog != null && activity.permissionDialog.isShowing()) ? true : false;
                    if (showing) {
                        activity.permissionDialog.dismiss();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("          Are you sure?");
                    builder.setMessage("Do you want to turned off this reminder?");
                    // Button texts come from resources. The positive and neutral buttons both use
                    // ReminderCancelListener, told apart by its second argument.
                    builder.setPositiveButton(activity.getResources().getString(NPFog.d(2119038082)), new ReminderCancelListener(this, 0));
                    builder.setNeutralButton(activity.getResources().getString(NPFog.d(2119037991)), new ReminderCancelListener(this, 1));
                    activity.extraDialog = builder.create();
                    // The confirmation is shown only while activityRef still returns the activity
                    // and it is not marked destroyed, since showing a dialog on a finished
                    // activity fails.
                    ReminderActivity3 camp = (ReminderActivity3) activity.activityRef.get();
                    if (camp != null && !activity.destroyed) {
                        activity.extraDialog.show();
                    }
                } else if (pos == 2) {
                    // Item 2 does nothing beyond closing the permission dialog if it is showing.
                    boolean showing = (activity.permissionDialog != null && activity.permissionDialog.isShowing()) ? true : false;
                    if (!showing) {
                        return;
                    }
                    activity.permissionDialog.dismiss();
                }
                return;
            }
            default: {
                MultiItemClickListener itemClickListener = (MultiItemClickListener) this.owner;
                if (pos == 0) {
                    boolean showing = (((TypingReminderActivity) itemClickListener.target).confirmDialog != null && ((TypingReminderActivity) itemClickListener.target).confirmDialog.isShowing()) ? true : false;
                    if (showing) {
                        ((TypingReminderActivity) itemClickListener.target).confirmDialog.dismiss();
                    }
                    // The confirm dialog is closed first so the edit date picker opens on its own.
                    TypingReminderActivity.showEditDatePicker((TypingReminderActivity) itemClickListener.target, value, label);
                } else if (pos == 1) {
                    boolean showing = (((TypingReminderActivity) itemClickListener.target).confirmDialog != null && ((TypingReminderActivity) itemClickListener.target).confirmDialog.isShowing()) ? true : false;
                    if (showing) {
                        ((TypingReminderActivity) itemClickListener.target).confirmDialog.dismiss();
                    }
                    // Passes the value and label given at construction straight to deleteReminder.
                    TypingReminderActivity.deleteReminder((TypingReminderActivity) itemClickListener.target, value, label);
                } else if (pos == 2) {
                    boolean showing = (((TypingReminderActivity) itemClickListener.target).confirmDialog != null && ((TypingReminderActivity) itemClickListener.target).confirmDialog.isShowing()) ? true : false;
                    if (!showing) {
                        return;
                    }
                    ((TypingReminderActivity) itemClickListener.target).confirmDialog.dismiss();
                }
                return;
            }
        }
    }
}
