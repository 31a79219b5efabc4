package app.listeners;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.brisavio.typingspeedtestapp.ReminderActivity3;
import com.brisavio.typingspeedtestapp.ReminderNotificationHandler3;

/**
 * Buttons of ReminderActivity3's "turn off this reminder?" dialog. Mode 0 cancels the alarm of the
 * chosen reminder and marks its row off; any other mode only closes the dialog.
 */
public final class ReminderCancelListener implements DialogInterface.OnClickListener {
    public final ReminderDialogClickListener state;
    public final int mode;

    public ReminderCancelListener(ReminderDialogClickListener state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ReminderActivity3 act = (ReminderActivity3) ((MultiItemClickListener) state.owner).target;
        if (act.extraDialog != null && act.extraDialog.isShowing()) {
            act.extraDialog.dismiss();
        }
        if (mode != 0) {
            return;
        }
        try {
            // Same receiver, action and request code as when the alarm was set, so FLAG_NO_CREATE
            // finds it.
            Intent intent = new Intent(act, ReminderNotificationHandler3.class);
            intent.setAction("typingApp.ACTION_TO_SEND_NOTIFICATION");
            act.pendingIntent = PendingIntent.getBroadcast(act, state.value, intent,
                    PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            if (act.pendingIntent != null) {
                AlarmManager alarmManager = (AlarmManager) act.getSystemService(Context.ALARM_SERVICE);
                alarmManager.cancel(act.pendingIntent);
                act.pendingIntent.cancel();
            }
            act.dbHelper.markReminderCanceled(state.label);
            act.showToast("The selected reminder is canceled");
            act.loadReminderList();
        } catch (Exception e) {
            e.printStackTrace();
            act.showToast("Error: " + e.getLocalizedMessage());
        }
    }
}
