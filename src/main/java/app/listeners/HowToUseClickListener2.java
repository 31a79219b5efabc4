/*
 * Handles taps on the how-to-use screen, choosing the action from the mode fixed at construction.
 * Mode 0 closes the screen, and mode 1 opens the typing rules screen. Every other mode closes the
 * remove-ads dialog if it is showing and opens the subscription screen.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.brisavio.typingspeedtestapp.HowToUseActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;
import com.brisavio.typingspeedtestapp.TypingRulesActivity;

public final class HowToUseClickListener2 implements View.OnClickListener {
    public final int mode;
    public final HowToUseActivity activity;

    public HowToUseClickListener2(HowToUseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HowToUseActivity howToUseActivity = activity;
        switch (mode) {
            case 0:
                howToUseActivity.finish();
                break;
            case 1:
                howToUseActivity.startActivity(new Intent(howToUseActivity, TypingRulesActivity.class));
                break;
            default:
                // The dialog is closed before the new screen starts, so it is no longer showing
                // when the user comes back here.
                Dialog dialog = howToUseActivity.removeAdsDialog;
                if (dialog != null && dialog.isShowing()) {
                    howToUseActivity.removeAdsDialog.dismiss();
                }
                howToUseActivity.startActivity(new Intent(howToUseActivity, SubscriptionActivity.class));
                break;
        }
    }
}
