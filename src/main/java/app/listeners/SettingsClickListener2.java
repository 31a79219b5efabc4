/*
 * Opens SubscriptionActivity from a click in SettingsActivity, first closing subscriptionDialog
 * when the listener was built with index 0.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.brisavio.typingspeedtestapp.SettingsActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;

public final class SettingsClickListener2 implements View.OnClickListener {
    public final int index;
    public final SettingsActivity activity;

    public SettingsClickListener2(SettingsActivity settingsActivity, int i) {
        this.index = i;
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            // The dialog is dismissed before the launch, so it is no longer showing when the user
            // comes back to settings.
            case 0:
                Dialog dialog = this.activity.subscriptionDialog;
                if (dialog != null && dialog.isShowing()) {
                    this.activity.subscriptionDialog.dismiss();
                }
                this.activity.startActivity(new Intent(this.activity, SubscriptionActivity.class));
                return;
            // Any other index launches the same screen without touching the dialog.
            default:
                this.activity.startActivity(new Intent(this.activity, SubscriptionActivity.class));
                return;
        }
    }
}
