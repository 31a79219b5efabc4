package app.listeners;

import android.content.Intent;
import android.view.View;

import com.brisavio.typingspeedtestapp.HelpQueryActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;

/**
 * Mode 0 closes the remove-ads dialog and opens the subscription screen, mode 1 only closes the
 * dialog, and any other mode (the back link) closes the help screen.
 */
public final class HelpQueryClickListener implements View.OnClickListener {
    public final int mode;
    public final HelpQueryActivity activity;

    public HelpQueryClickListener(HelpQueryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                if (activity.removeAdsDialog != null && activity.removeAdsDialog.isShowing()) {
                    activity.removeAdsDialog.dismiss();
                }
                activity.startActivity(new Intent(activity, SubscriptionActivity.class));
                break;
            case 1:
                if (activity.removeAdsDialog != null && activity.removeAdsDialog.isShowing()) {
                    activity.removeAdsDialog.dismiss();
                }
                break;
            default:
                activity.finish();
                break;
        }
    }
}
