/*
 * Handles clicks for TypingReminderActivity2. Action 0 finishes the screen, action 1 closes
 * removeAdsDialog and opens SubscriptionActivity, and every other action only closes
 * removeAdsDialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.brisavio.typingspeedtestapp.SubscriptionActivity;
import com.brisavio.typingspeedtestapp.TypingReminderActivity2;

public final class TypingReminderClickListener4 implements View.OnClickListener {
    public final int action;
    public final TypingReminderActivity2 activity;

    public TypingReminderClickListener4(TypingReminderActivity2 typingReminderActivity2, int i) {
        this.action = i;
        this.activity = typingReminderActivity2;
    }

    @Override
    public final void onClick(View view) {
        TypingReminderActivity2 typingReminderActivity2 = this.activity;
        switch (action) {
            case 0:
                int value = TypingReminderActivity2.DEFAULT_VALUE;
                // finish here leaves removeAdsDialog alone; only actions other than 0 dismiss it.
                typingReminderActivity2.finish();
                return;
            case 1:
                Dialog dialog = typingReminderActivity2.removeAdsDialog;
                // The dialog is closed before the new screen starts, and a null or hidden dialog
                // is skipped. Either way SubscriptionActivity is still opened.
                if (dialog != null && dialog.isShowing()) {
                    typingReminderActivity2.removeAdsDialog.dismiss();
                }
                typingReminderActivity2.startActivity(new Intent(typingReminderActivity2, SubscriptionActivity.class));
                return;
            default:
                Dialog dialog2 = typingReminderActivity2.removeAdsDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    typingReminderActivity2.removeAdsDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
