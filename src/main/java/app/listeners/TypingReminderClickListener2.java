/*
 * Click handler for views on the typing reminder screen, with its behavior chosen by kind. Kind 0
 * closes the settings dialog. Kind 1 closes the remove-ads dialog and opens SubscriptionActivity.
 * Every other kind, 2 included, opens the reminder dialog once it is sure notifications may be
 * posted, and asks for that permission first when needed.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.brisavio.typingspeedtestapp.SubscriptionActivity;
import com.brisavio.typingspeedtestapp.TypingReminderActivity;

public final class TypingReminderClickListener2 implements View.OnClickListener {
    public final int kind;
    public final TypingReminderActivity activity;

    public TypingReminderClickListener2(TypingReminderActivity typingReminderActivity, int i) {
        this.kind = i;
        this.activity = typingReminderActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        TypingReminderActivity typingReminderActivity = this.activity;
        switch (i) {
            case 0:
                Dialog dialog = typingReminderActivity.settingsDialog;
                // This branch only dismisses the dialog: if the dialog is missing or already
                // hidden, the click does nothing.
                if (dialog != null && dialog.isShowing()) {
                    typingReminderActivity.settingsDialog.dismiss();
                    return;
                }
                return;
            case 1:
                Dialog dialog2 = typingReminderActivity.removeAdsDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    typingReminderActivity.removeAdsDialog.dismiss();
                }
                // The subscription screen starts whether or not the remove-ads dialog was showing.
                typingReminderActivity.startActivity(new Intent(typingReminderActivity, SubscriptionActivity.class));
                return;
            case 2:
                // From Android 13 (TIRAMISU), posting notifications needs the runtime
                // POST_NOTIFICATIONS permission. A check result of 0 is PERMISSION_GRANTED, so the
                // reminder dialog opens at once; otherwise the activity's permission request runs
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (typingReminderActivity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0) {
                        TypingReminderActivity.showReminderDialog(typingReminderActivity);
                        return;
                    } else {
                        TypingReminderActivity.requestNotificationPermission(typingReminderActivity);
                        return;
                    }
                }
                // Below Android 13 this permission is granted at install time, so the dialog opens
                // without a check.
                TypingReminderActivity.showReminderDialog(typingReminderActivity);
                return;
            // Same logic as case 2, so kind 3 or kind -1 also goes through the permission check
            // before the reminder dialog.
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (typingReminderActivity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0) {
                        TypingReminderActivity.showReminderDialog(typingReminderActivity);
                        return;
                    } else {
                        TypingReminderActivity.requestNotificationPermission(typingReminderActivity);
                        return;
                    }
                }
                TypingReminderActivity.showReminderDialog(typingReminderActivity);
                return;
        }
    }
}
