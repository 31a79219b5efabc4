/*
 * Answers the two buttons of the reminder screen's notification-permission dialog. Mode 0 closes
 * the dialog and opens this app's details page in the system settings, asking for a result. Any
 * other mode closes the dialog and, if the activity is still alive, shows a toast saying the
 * permission is required.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.webkit.features.DispatchListener;

import com.brisavio.typingspeedtestapp.ReminderActivity3;

public final class ReminderPermissionListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Its target must be a ReminderActivity3; both branches cast it, so any other target throws
     * ClassCastException on the first press.
     */
    public final DispatchListener holder;

    public ReminderPermissionListener(DispatchListener holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                // The settings screen's result comes back to the activity's onActivityResult with
                // request code 6544, which marks it apart from the activity's other requests.
                DispatchListener listener0 = holder;

                // Dismiss the permission Dialog
                if(((ReminderActivity3)listener0.target).permissionDialog != null && ((ReminderActivity3)listener0.target).permissionDialog.isShowing()) {
                    ((ReminderActivity3)listener0.target).permissionDialog.dismiss();
                }

                // Open the app details screen in settings
                Intent settingsIntent0 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + ((ReminderActivity3)listener0.target).getPackageName()));
                ((ReminderActivity3)listener0.target).startActivityForResult(settingsIntent0, 6544);
                break;
            default:
                ReminderActivity3 reminderActivity3 = (ReminderActivity3) holder.target;
                // Dismiss the permission Dialog
                if(reminderActivity3.permissionDialog != null && reminderActivity3.permissionDialog.isShowing()) {
                    reminderActivity3.permissionDialog.dismiss();
                }

                // Show a message
                ReminderActivity3 reminderActivity3C = (ReminderActivity3) reminderActivity3.activityRef.get();
                // The toast is skipped when the activity reference no longer yields an activity or
                // when the activity is flagged destroyed.
                if (reminderActivity3C == null || reminderActivity3.destroyed) {
                    return;
                }
                reminderActivity3.showToast("You must grant the notification permissions to set reminder");
                break;
        }
    }
}
