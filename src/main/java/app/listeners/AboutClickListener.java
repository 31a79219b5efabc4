package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.brisavio.typingspeedtestapp.AboutActivity;

/**
 * Mode 0 closes the about screen. Mode 1 closes the remove-ads dialog and opens the subscription
 * screen. Any other mode only closes the dialog.
 */
public final class AboutClickListener implements View.OnClickListener {
    public final int mode;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity aboutActivity = this.activity;
        switch (mode) {
            case 0:
                aboutActivity.finish();
                break;
            case 1:
                // The same step as the dialog's panel (AboutClickListener2).
                new AboutClickListener2(aboutActivity, 1).onClick(view);
                break;
            default: {
                Dialog dialog = aboutActivity.removeAdsDialog;
                if (dialog != null && dialog.isShowing()) {
                    aboutActivity.removeAdsDialog.dismiss();
                }
                break;
            }
        }
    }
}
