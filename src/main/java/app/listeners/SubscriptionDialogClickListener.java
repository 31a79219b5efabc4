package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.brisavio.typingspeedtestapp.SubscriptionActivity;

/**
 * Button handler for the upgrade dialog. Mode 0 closes it and opens SubscriptionActivity; any
 * other mode only closes it.
 */
public final class SubscriptionDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode; // Use to distinguish between calling methods
    public final HistoryClickListener host;

    public SubscriptionDialogClickListener(HistoryClickListener host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                // Dismiss dialog if it's currently visible on the screen
                HistoryClickListener h = this.host;
                // The dialog is closed before the new screen starts, so it isn't still showing on
                // return.
                if (h.activity.dialog != null && h.activity.dialog.isShowing()) {
                    h.activity.dialog.dismiss();
                }

                // Create an Intent to transition the user to the SubscriptionActivity for upgrades
                Intent intent = new Intent(h.activity, SubscriptionActivity.class);
                h.activity.startActivity(intent); // Start the new Activity
                break;
            }
            default: {
                // Dismiss dialog if it's currently visible on the screen
                HistoryClickListener h = this.host;
                if (h.activity.dialog != null && h.activity.dialog.isShowing()) {
                    h.activity.dialog.dismiss();
                }
                break;
            }
        }
    }
}
