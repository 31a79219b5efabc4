/*
 * Handles the two buttons of the reminder screen's permission dialog, first closing
 * permissionDialog if it is still showing. Case 0 opens the system page where the user allows
 * exact alarm scheduling for this package, and waits for a result under request code 4952. Any
 * other case shows a toast saying the alarms and reminders permission is required.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.brisavio.typingspeedtestapp.ReminderActivity3;

public final class ReminderPermissionDialogListener implements DialogInterface.OnClickListener {
    public final int caseIndex;

    public final ReminderActivity3 activity;

    public ReminderPermissionDialogListener(ReminderActivity3 activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (caseIndex) {
            case 0: {
                if (activity.permissionDialog != null && activity.permissionDialog.isShowing()) {
                    activity.permissionDialog.dismiss();
                }

                Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                // The package: URI opens the settings page on this app's own entry rather than a
                // list of apps.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, 4952);
                break;
            }
            default: {
                if (activity.permissionDialog != null && activity.permissionDialog.isShowing()) {
                    activity.permissionDialog.dismiss();
                }

                // Skips the toast when the activity reference is empty or the activity is marked
                // destroyed, so nothing is shown for a screen that is going away.
                if ((activity.activityRef.get() == null) || activity.destroyed) return;
                activity.showToast("You must grant the alarms and reminders permissions");
                break;
            }
        }
    }
}
