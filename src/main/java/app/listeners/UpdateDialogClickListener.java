package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brisavio.typingspeedtestapp.MainActivity;
import com.brisavio.typingspeedtestapp.UpdateActivity;

/**
 * Mode 0 returns to MainActivity. Any other mode brings MainActivity forward and then opens the
 * store listing for the package id.
 */
public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final UpdateActivity activity;

    public UpdateDialogClickListener(UpdateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0 -> {
                // Dismiss the alert dialog
                if (activity.updateDialog != null && activity.updateDialog.isShowing()) {
                    activity.updateDialog.dismiss();
                }
                // Go back to the main screen and finish this activity
                if (!activity.redirecting) {
                    activity.redirecting = true;
                    Intent o3 = new Intent(activity, MainActivity.class);
                    // REORDER_TO_FRONT brings an existing MainActivity instance forward instead of
                    // stacking a new one.
                    o3.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    activity.startActivity(o3);
                    activity.redirecting = false;
                    activity.finish();
                }
            }
            default -> {
                // Proceed to Download the Update on button performed
                // Dismiss the alert dialog
                if (activity.updateDialog != null && activity.updateDialog.isShowing()) {
                    activity.updateDialog.dismiss();
                }
                // The package id is appended to the details URL to form the listing address.
                String id1 = "com.example.typingspeedtestapp";
                try {
                    // Proceed to Download the Update
                    // open in Google Play Store
                    Intent o2 = new Intent(activity, MainActivity.class);
                    // MainActivity is placed first, so it lies beneath the store page once this
                    // activity finishes.
                    o2.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    activity.startActivity(o2);
                    String s1 = "https://play.google.com/store/apps/details?id=";
                    Uri uri = Uri.parse(s1 + id1);
                    Intent launchGooglePlay = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(launchGooglePlay);
                    // Finish the activity (dismiss the original)
                    activity.finish();
                } catch (Exception e) {
                    // On failure the MainActivity step is skipped, and the listing is opened
                    // directly.
                    e.printStackTrace();
                    // Proceed to Download the Update
                    // open in Google Play Store
                    String s1 = "https://play.google.com/store/apps/details?id=";
                    Uri uri = Uri.parse(s1 + id1);
                    Intent launchGooglePlay = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        activity.startActivity(launchGooglePlay);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Finish the activity (dismiss the original)
                    activity.finish();
                }
            }
        }
    }
}
