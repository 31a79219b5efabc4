package app.listeners;

import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.MainActivity;

/**
 * Handles MainActivity's dialog buttons. The clicked button ("which") is ignored, so every button
 * of a dialog runs the same branch.
 */
public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int variant; // Identifies which branch this listener runs
    public final MainActivity mainActivity; // Holds a direct final reference to the MainActivity instance

    public MainDialogClickListener(MainActivity activity, int variant) {
        this.variant = variant;
        this.mainActivity = activity;
    }

    /**
     * Handles the user's selection from a dialog's buttons.
     *
     * @param dialog The dialog that received the click.
     * @param which  The button that was clicked (e.g., BUTTON_POSITIVE).
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Switch based on the predefined variant ID to execute the correct logic branch
        switch (variant) {
            // Both dialogs are closed before the reset. The StoreIDS reset runs even if neither
            // dialog was showing.
            case 0: {
                MainActivity activity = this.mainActivity;

                // --- CLOSE THE FIRST DIALOG ---
                if (activity.feedbackDialog != null && activity.feedbackDialog.isShowing()) {
                    activity.feedbackDialog.dismiss();
                }

                // --- CLOSE THE SECOND DIALOG ---
                if (activity.ratePromptDialog != null && activity.ratePromptDialog.isShowing()) {
                    activity.ratePromptDialog.dismiss();
                }

                // Reset the offline tap count (StoreIDS)
                activity.settings.resetStoreIDS();
                break;
            }
            // Closes only the third dialog and leaves StoreIDS untouched.
            default: {
                // Close the third dialog if it is still showing
                MainActivity activity = this.mainActivity;
                if (activity.noInternetDialog != null && activity.noInternetDialog.isShowing()) {
                    activity.noInternetDialog.dismiss();
                }
                break;
            }
        }
    }
}
