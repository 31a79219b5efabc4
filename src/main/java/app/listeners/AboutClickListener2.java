/*
 * Handles taps on the about screen, with the action fixed by the mode given at construction. Mode
 * 0 shows a "Checking..." toast, starts the review flows that the activity's theme helper calls
 * for, and runs a DelayedTask four seconds later. Every other mode closes the remove-ads dialog if
 * it is open and opens the subscription screen.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.brisavio.typingspeedtestapp.AboutActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;

public final class AboutClickListener2 implements View.OnClickListener {
    public final int mode;
    public final AboutActivity activity;

    public AboutClickListener2(AboutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AboutActivity aboutActivity = this.activity;
        switch (mode) {
            case 0:
                int n = AboutActivity.flags;
                // The toast is stored in the activity's toast field, replacing any earlier
                // reference held there.
                aboutActivity.toast = Toast.makeText(aboutActivity, "Checking...", Toast.LENGTH_LONG);
                aboutActivity.toast.show();
                // A lifetime owner gets requestReviewFlow and a subscriber launchReviewFlow. When
                // neither holds, both flows run, launch first and then request.
                if (aboutActivity.themeHelper.shouldRequestReview()) {
                    aboutActivity.requestReviewFlow();
                } else if (aboutActivity.themeHelper.shouldLaunchReview()) {
                    aboutActivity.launchReviewFlow();
                } else {
                    aboutActivity.launchReviewFlow();
                    aboutActivity.requestReviewFlow();
                }
                // new Handler() binds to the looper of the thread handling the click. DelayedTask
                // receives code 18 and this listener and runs after 4000 ms.
                new Handler().postDelayed(new DelayedTask(18, this), 4000L);
                break;
            default:
                Dialog dialog = aboutActivity.removeAdsDialog;
                if (dialog != null && dialog.isShowing()) {
                    aboutActivity.removeAdsDialog.dismiss();
                }
                aboutActivity.startActivity(new Intent(aboutActivity, SubscriptionActivity.class));
                break;
        }
    }
}
