/*
 * Handles three clicks on the settings screen. Action 0 returns to the main screen with CLEAR_TOP,
 * action 1 closes the remove-ads dialog and opens the subscription screen, and any other value
 * only closes that dialog. Both dialog paths check for null and isShowing first, so a click with
 * no dialog open does nothing to it.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.brisavio.typingspeedtestapp.MainActivity;
import com.brisavio.typingspeedtestapp.SettingsActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int actionId;

    public SettingsClickListener(SettingsActivity settingsActivity, int actionId) {
        this.actionId = actionId;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        switch (actionId) {
            case 0:
                Intent intent = new Intent(settingsActivity, MainActivity.class);
                // If a MainActivity is already in the task, CLEAR_TOP finishes the activities
                // above it, settings included.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                settingsActivity.startActivity(intent);
                return;
            case 1:
                Dialog dialog = settingsActivity.removeAdsDialog;
                if (dialog != null && dialog.isShowing()) {
                    settingsActivity.removeAdsDialog.dismiss();
                }
                // Unlike the subscription launches in ConfirmDialogClickListener, this intent
                // carries no cameFromWhichAct extra.
                settingsActivity.startActivity(new Intent(settingsActivity, SubscriptionActivity.class));
                return;
            default:
                Dialog dialog2 = settingsActivity.removeAdsDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    settingsActivity.removeAdsDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
