package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.brisavio.typingspeedtestapp.TypingReminderActivity2;

/**
 * Buttons of the notification permission dialog. Mode 0 opens this app's settings page; any other
 * mode shows a hint toast.
 */
public final class ReminderPermissionClickListener3 implements DialogInterface.OnClickListener {
    public final int mode;
    public final PermissionResultHandler host;

    public ReminderPermissionClickListener3(PermissionResultHandler host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                // Dismiss dialog if it's currently visible on the screen
                TypingReminderActivity2 h = (TypingReminderActivity2) this.host.activityRef;
                if (h.alertDialog != null && h.alertDialog.isShowing()) {
                    h.alertDialog.dismiss();
                }

                // "Go to Settings" button logic to redirect the user to App Info settings
                Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + h.getPackageName()));
                // The result returns to onActivityResult with request code 6544, which that
                // handler must match.
                h.startActivityForResult(appSettingsIntent, 6544);
                break;
            }
            default: {
                // Dismiss dialog if it's currently visible on the screen
                TypingReminderActivity2 h = (TypingReminderActivity2) this.host.activityRef;
                if (h.alertDialog != null && h.alertDialog.isShowing()) {
                    h.alertDialog.dismiss();
                }

                // Show the hint only while the activity reference is alive and the flag is unset
                if (h.activityRef.get() != null && !h.isDestroyed) {
                    h.showToast("You must grant the notification permissions to set reminder");
                }

                break;
            }
        }
    }
}
