/*
 * Handles the buttons of the rating dialog on the typing result screen. Mode 0 reads the star
 * count in lastCount. A count of 1 to 3 opens a second dialog that asks for feedback. A count of 0
 * or any other value marks the app as rated and opens its store listing page. Any other mode
 * closes the rating dialog and returns to MainActivity. Both paths that leave this screen set
 * returnToMain first.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brisavio.typingspeedtestapp.MainActivity;
import com.brisavio.typingspeedtestapp.TypingResultActivity;

/**
 * Rate Dialog Button Listener
 */
public final class RatingDialogListener implements View.OnClickListener {

    public final int mode;
    public final TypingResultActivity activity;

    public RatingDialogListener(TypingResultActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {

            case 0: {
                if (activity.lastCount != 0) {
                    // Example: lastCount 2 gives the title "Why 2 star only?" with its leading
                    // spaces kept; counts such as 4, 5 or a negative value skip this branch and go
                    // to the store path.
                    if (activity.lastCount == 1 || activity.lastCount == 2 || activity.lastCount == 3) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("        Why " + activity.lastCount + " star only?");
                        builder.setMessage("Are you unsatisfied with this app? Can you send us your feedback why you want to rate this app " + activity.lastCount + " star only? Tell us what you not like in this app so that we will try to improve that portion in near future.");
                        // The two button listeners receive fixed codes 6 and 15; the new dialog is
                        // stored in alertDialog and replaces any dialog held there before.
                        builder.setPositiveButton("Send feedback", new ConfirmDialogClickListener(6, activity));
                        builder.setNeutralButton("Cancel", new DialogButtonListener(15, activity));
                        activity.alertDialog = builder.create();

                        try {
                            // Shown only while the activity reference still resolves and the
                            // activity is not destroyed, so a late click does not show a dialog on
                            // a finished screen; errors from show are printed.
                            if (activity.activityRef.get() != null && !activity.destroyed) {
                                activity.alertDialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // dialog is used here without a null check; if it is null the call throws,
                        // setStoreAlreadyRated and the store launch are skipped, and the catch
                        // checks for null before dismissing.
                        activity.returnToMain = true;
                        try {
                            if (activity.dialog.isShowing()) {
                                activity.dialog.dismiss();
                            }
                            activity.settings.setStoreAlreadyRated();
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.brisavio.typingspeedtestapp");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (activity.dialog != null && activity.dialog.isShowing()) {
                                activity.dialog.dismiss();
                            }
                        }
                    }
                } else {
                    // A lastCount of 0, meaning no stars were picked, takes the same store path as
                    // counts above 3.
                    activity.returnToMain = true;
                    try {
                        if (activity.dialog.isShowing()) {
                            activity.dialog.dismiss();
                        }
                        activity.settings.setStoreAlreadyRated();
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.brisavio.typingspeedtestapp");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (activity.dialog != null && activity.dialog.isShowing()) {
                            activity.dialog.dismiss();
                        }
                    }
                }
                break;
            }

            default: {
                if (activity.dialog != null && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }

                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity
                // in the task, this result screen included, instead of stacking a new copy on top.
                activity.returnToMain = true;
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                // Called only on this return path, after the launch request.
                activity.settings.setInsShowed(false);
                break;
            }

        }
    }
}
