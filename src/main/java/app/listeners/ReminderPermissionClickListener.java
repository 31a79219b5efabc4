/*
 * Reacts to the buttons of the notification-permission dialog on ReminderActivity3, which is
 * reached through the handler's activityRef. Kind 0 closes the dialog and sends the user to this
 * app's system settings page. Any other kind closes it and explains in a toast that reminders need
 * the permission.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brisavio.typingspeedtestapp.ReminderActivity3;

public final class ReminderPermissionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PermissionResultHandler owner;

    public ReminderPermissionClickListener(PermissionResultHandler host, int i) {
        this.kind = i;
        this.owner = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                Dialog dialog2 = ((ReminderActivity3) this.owner.activityRef).permissionDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    ((ReminderActivity3) this.owner.activityRef).permissionDialog.dismiss();
                }
                // The package: URI built from getPackageName points the settings screen at this
                // app. When the user returns, Android hands the result back to the activity with
                // request code 6544.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + ((ReminderActivity3) this.owner.activityRef).getPackageName()));
                ((ReminderActivity3) this.owner.activityRef).startActivityForResult(intent, 6544);
                return;
            default:
                ReminderActivity3 reminderActivity3 = (ReminderActivity3) this.owner.activityRef;
                Dialog dialog3 = reminderActivity3.permissionDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    reminderActivity3.permissionDialog.dismiss();
                }
                // No toast is shown when activityRef.get() returns null or the destroyed flag is
                // set, so an activity that is gone is not asked to display one.
                if (reminderActivity3.activityRef.get() == null || reminderActivity3.destroyed) {
                    return;
                }
                reminderActivity3.showToast("You must grant the notification permissions to set reminder");
                return;
        }
    }
}
