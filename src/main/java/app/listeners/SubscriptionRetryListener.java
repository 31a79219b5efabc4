/*
 * Handles a button of the subscription screen's connection dialog: it closes the dialog and shows
 * a message asking the user to reconnect and tap to reload. Both modes run identical code.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.brisavio.typingspeedtestapp.SubscriptionActivity;

public final class SubscriptionRetryListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SubscriptionActivity activity;

    public SubscriptionRetryListener(SubscriptionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                SubscriptionActivity activity1 = activity;
                // Dismisses the dialog only if it exists and is still showing; the status text is
                // made visible either way, so a retry prompt always appears.
                if (activity1.connectionDialog != null && activity1.connectionDialog.isShowing()) {
                    activity1.connectionDialog.dismiss();
                }
                activity1.statusText.setText("After connecting to the internet, click here to reload this page");
                activity1.statusText.setVisibility(View.VISIBLE);
                break;
            }

            default: {
                SubscriptionActivity activity2 = activity;
                if (activity2.connectionDialog != null && activity2.connectionDialog.isShowing()) {
                    activity2.connectionDialog.dismiss();
                }
                activity2.statusText.setText("After connecting to the internet, click here to reload this page");
                activity2.statusText.setVisibility(View.VISIBLE);
            }
        }
    }
}
