/*
 * Handles the buttons of the remove-ads dialog: mode 0 closes the dialog and opens
 * SubscriptionActivity, and any other mode only closes it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.brisavio.typingspeedtestapp.HowToUseActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;

public final class HowToUseClickListener implements View.OnClickListener {

    public final int mode;
    public final HowToUseActivity activity;

    public HowToUseClickListener(HowToUseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // The dialog is closed first, and the HowToUseActivity is not finished, so it
                // stays beneath the subscription screen.
                if (activity.removeAdsDialog != null && activity.removeAdsDialog.isShowing()) {
                    activity.removeAdsDialog.dismiss();
                }
                activity.startActivity(new Intent(activity, SubscriptionActivity.class));
                break;
            default:
                // Guarded the same way, so a dialog that is missing or already hidden is left
                // alone.
                if (activity.removeAdsDialog != null && activity.removeAdsDialog.isShowing()) {
                    activity.removeAdsDialog.dismiss();
                }
                break;
        }
    }
}
