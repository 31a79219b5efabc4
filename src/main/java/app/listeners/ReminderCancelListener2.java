/*
 * Handles the buttons of a reminder's info dialog in TypingReminderActivity, reached through
 * state.holder.target. Mode 0 closes the dialog, cancels the reminder's alarm and marks the
 * reminder canceled in the reminder database; any other mode only closes the dialog. The reminder
 * id and time-stamp tag are read from state when the button is pressed.
 */
package app.listeners;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.brisavio.typingspeedtestapp.ReminderNotificationHandler;
import com.brisavio.typingspeedtestapp.TypingReminderActivity;

public final class ReminderCancelListener2 implements DialogInterface.OnClickListener {
    public final ReminderDialogClickListener3 state;
    public final int mode;

    public ReminderCancelListener2(ReminderDialogClickListener3 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                ReminderDialogClickListener3 listener = state;
                MultiItemClickListener hold = listener.holder;
                int reminderId = listener.reminderId;
                String timeStamp = listener.tag;

                if (((TypingReminderActivity) hold.target).infoDialog != null)
                    if (((TypingReminderActivity) hold.target).infoDialog.isShowing())
                        ((TypingReminderActivity) hold.target).infoDialog.dismiss();

                TypingReminderActivity act = (TypingReminderActivity) hold.target;
                try {
                    Intent intent = new Intent(act, ReminderNotificationHandler.class);
                    intent.setAction("com.brisavio.typingspeedtestapp.ACTION_TO_SEND_NOTIFICATION");
                    // FLAG_NO_CREATE makes getBroadcast return null rather than create anything
                    // when no match exists. Matching uses the request code, action and target
                    // class but not extras, so reminderId must equal the request code the alarm
                    // was scheduled with, as in the daily mode of ReminderTimeSetListener, where
                    // it equals the stored id.
                    act.pendingAlarmIntent = PendingIntent.getBroadcast(act, reminderId, intent,
                            PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
                    AlarmManager alarmManager = (AlarmManager) act.getSystemService(Context.ALARM_SERVICE);
                    if (act.pendingAlarmIntent != null) {
                        // Both the alarm and the PendingIntent itself are canceled, so a later
                        // lookup with FLAG_NO_CREATE returns null and reports the reminder as not
                        // running.
                        alarmManager.cancel(act.pendingAlarmIntent);
                        act.pendingAlarmIntent.cancel();
                        act.reminderDatabase.markReminderCanceled(timeStamp);
                        act.showToast("The selected reminder is canceled");
                        act.refreshReminderList();
                    } else {
                        act.showToast("Reminder is not running");
                    }
                } catch (Exception e) {
                    // If any step above throws, the row is deleted by its tag instead of being
                    // marked, and the toast reports removal or failure from deleteReminder's
                    // result.
                    if (act.reminderDatabase.deleteReminder(timeStamp)) {
                        act.showToast("The selected reminder is removed");
                        act.refreshReminderList();
                    } else {
                        act.showToast("Something went wrong. Please try again later");
                    }
                }
                break;
            }
            default: {
                ReminderDialogClickListener3 listener = state;
                if (((TypingReminderActivity) listener.holder.target).infoDialog != null)
                    if (((TypingReminderActivity) listener.holder.target).infoDialog.isShowing())
                        ((TypingReminderActivity) listener.holder.target).infoDialog.dismiss();
                break;
            }
        }
    }
}
