/*
 * One click handler for several views of the typing-reminder screen: action 0 closes the screen,
 * action 1 runs the same step as TypingReminderClickListener2 with its mode 1, and any other
 * action only closes the remove-ads dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.brisavio.typingspeedtestapp.TypingReminderActivity;

public final class TypingReminderClickListener implements View.OnClickListener {
    public final int action;
    public final TypingReminderActivity activity;

    public TypingReminderClickListener(TypingReminderActivity typingReminderActivity, int i) {
        this.action = i;
        this.activity = typingReminderActivity;
    }

    @Override
    public final void onClick(View view) {
        TypingReminderActivity typingReminderActivity = this.activity;
        switch (this.action) {
            case 0:
                typingReminderActivity.finish();
                return;
            case 1:
                // The same step as the dialog's panel (TypingReminderClickListener2).
                new TypingReminderClickListener2(typingReminderActivity, 1).onClick(view);
                return;
            default:
                Dialog dialog2 = typingReminderActivity.removeAdsDialog;
                // Checked for null and for showing first, so a click before the dialog exists or
                // after it has closed does nothing.
                if (dialog2 != null && dialog2.isShowing()) {
                    typingReminderActivity.removeAdsDialog.dismiss();
                }
        }
    }
}
