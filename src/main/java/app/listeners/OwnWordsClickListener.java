/*
 * Handles taps on the own-words screen and its two dialogs, with actionKind picking one of six
 * responses: opening the add-words screen, opening the subscription screen, or closing a dialog or
 * the activity. Where a dialog is involved, it is dismissed only when present and showing, and
 * always before any navigation.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.brisavio.typingspeedtestapp.AddOwnWordsActivity;
import com.brisavio.typingspeedtestapp.OwnWordsActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;

public final class OwnWordsClickListener implements View.OnClickListener {
    /**
     * Values 0 through 4 select explicit cases; any other value only closes removeAdsDialog.
     */
    public final int actionKind;
    public final OwnWordsActivity activity;

    public OwnWordsClickListener(
            OwnWordsActivity activity,
            int actionKind) {
        this.actionKind = actionKind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (actionKind) {
            case 0: {
                int i = OwnWordsActivity.FLAG_NONE;
                activity.getClass();
                activity.startActivity(new Intent(activity, AddOwnWordsActivity.class));
                activity.finish();
                return;
            }
            // Dismisses proDialog before the activity finishes so the dialog is not left on a
            // closing window, then opens the subscription screen.
            case 1: {
                Dialog dialog = activity.proDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.proDialog.dismiss();
                }
                activity.startActivity(new Intent(activity, SubscriptionActivity.class));
                activity.finish();
                return;
            }
            case 2: {
                Dialog dialog = activity.proDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.proDialog.dismiss();
                }
                activity.finish();
                return;
            }
            // Closes the activity without any dialog handling, unlike case 2, which first
            // dismisses proDialog.
            case 3: {
                int i = OwnWordsActivity.FLAG_NONE;
                activity.finish();
                return;
            }
            // Unlike case 1, this opens the subscription screen without finishing, so pressing
            // back returns to the own-words screen.
            case 4: {
                Dialog dialog = activity.removeAdsDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.removeAdsDialog.dismiss();
                }
                activity.startActivity(new Intent(activity, SubscriptionActivity.class));
                return;
            }
            default: {
                Dialog dialog = activity.removeAdsDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.removeAdsDialog.dismiss();
                }
                return;
            }
        }
    }
}
