/*
 * Handles SettingsActivity's activeDialog, covering three toggles with two actions each. Each
 * action closes activeDialog if it is showing and unchecks one toggle: 0 and 1 firstToggle, 2 and
 * 3 secondToggle, 4 and every other value thirdToggle. Actions 0, 2 and 4 then open
 * SubscriptionActivity, while 1, 3 and the default stop after unchecking.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.brisavio.typingspeedtestapp.SettingsActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    public SettingsDialogListener(SettingsActivity settingsActivity, int i) {
        this.action = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                Dialog dialog = activity.activeDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.activeDialog.dismiss();
                }
                // If the toggle has an OnCheckedChangeListener, setChecked(false) fires it when
                // the state actually changes. That happens before SubscriptionActivity starts.
                activity.firstToggle.setChecked(false);
                activity.startActivity(new Intent(activity, SubscriptionActivity.class));
                return;
            case 1:
                SettingsActivity activity2 = this.activity;
                Dialog dialog2 = activity2.activeDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    activity2.activeDialog.dismiss();
                }
                // Action 1 unchecks the same toggle as action 0 but opens no new screen.
                activity2.firstToggle.setChecked(false);
                return;
            case 2:
                SettingsActivity activity3 = this.activity;
                Dialog dialog3 = activity3.activeDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    activity3.activeDialog.dismiss();
                }
                activity3.secondToggle.setChecked(false);
                activity3.startActivity(new Intent(activity3, SubscriptionActivity.class));
                return;
            case 3:
                SettingsActivity activity4 = this.activity;
                Dialog dialog4 = activity4.activeDialog;
                if (dialog4 != null && dialog4.isShowing()) {
                    activity4.activeDialog.dismiss();
                }
                activity4.secondToggle.setChecked(false);
                return;
            case 4:
                SettingsActivity activity5 = this.activity;
                Dialog dialog5 = activity5.activeDialog;
                if (dialog5 != null && dialog5.isShowing()) {
                    activity5.activeDialog.dismiss();
                }
                activity5.thirdToggle.setChecked(false);
                activity5.startActivity(new Intent(activity5, SubscriptionActivity.class));
                return;
            // Values 5 and up, and negative values, uncheck thirdToggle without opening
            // SubscriptionActivity. This is case 4 without the new screen.
            default:
                SettingsActivity activity6 = this.activity;
                Dialog dialog6 = activity6.activeDialog;
                if (dialog6 != null && dialog6.isShowing()) {
                    activity6.activeDialog.dismiss();
                }
                activity6.thirdToggle.setChecked(false);
                return;
        }
    }
}
