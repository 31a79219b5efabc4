/*
 * Handles the two buttons of the notification permission prompt on the reminder screen, which it
 * reaches through the target of a DelegatingCallbacks. Action 0 closes the prompt and opens this
 * app's page in system settings. Every other value closes the prompt and, if the activity is still
 * alive, shows a toast saying the permission is needed.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.brisavio.typingspeedtestapp.TypingReminderActivity;

import app.libraries.DelegatingCallbacks;

public final class ReminderPermissionClickListener2 implements DialogInterface.OnClickListener {
    public final DelegatingCallbacks activityHolder;
    public final int actionId;

    public ReminderPermissionClickListener2(DelegatingCallbacks delegatingCallbacks, int actionId) {
        this.actionId = actionId;
        this.activityHolder = delegatingCallbacks;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DelegatingCallbacks delegatingCallbacks = this.activityHolder;
        switch (actionId) {
            case 0:
                // target must be a TypingReminderActivity in both branches, or the cast throws
                // ClassCastException.
                Dialog dialog = ((TypingReminderActivity) delegatingCallbacks.target).confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((TypingReminderActivity) delegatingCallbacks.target).confirmDialog.dismiss();
                }
                // The package URI built from getPackageName points the system details screen at
                // this app, and request code 6544 marks the result that comes back to
                // onActivityResult.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + ((TypingReminderActivity) delegatingCallbacks.target).getPackageName()));
                ((TypingReminderActivity) delegatingCallbacks.target).startActivityForResult(intent, 6544);
                return;
            default:
                TypingReminderActivity typingReminderActivity = (TypingReminderActivity) delegatingCallbacks.target;
                Dialog dialog2 = typingReminderActivity.confirmDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    typingReminderActivity.confirmDialog.dismiss();
                }
                // The toast appears only while the activity reference still resolves and
                // isDestroyed is false; otherwise the click just closes the dialog.
                if ((TypingReminderActivity) typingReminderActivity.activityRef.get() != null && !typingReminderActivity.isDestroyed) {
                    typingReminderActivity.showToast("You must grant the notification permissions to set reminder");
                    return;
                }
                return;
        }
    }
}
