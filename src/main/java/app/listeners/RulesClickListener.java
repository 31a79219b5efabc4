/*
 * Handles clicks for the dialog held by TypingRulesActivity: every kind closes that dialog if it
 * exists and is showing, and kind 0 then opens SubscriptionActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.brisavio.typingspeedtestapp.SubscriptionActivity;
import com.brisavio.typingspeedtestapp.TypingRulesActivity;

public final class RulesClickListener implements View.OnClickListener {
    /**
     * 0 closes the dialog and opens the subscription screen; any other value only closes the
     * dialog.
     */
    public final int kind;
    public final TypingRulesActivity activity;

    public RulesClickListener(TypingRulesActivity typingRulesActivity, int kind) {
        this.kind = kind;
        this.activity = typingRulesActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                TypingRulesActivity act = activity;
                if (act.dialog != null) {
                    if (act.dialog.isShowing())
                        act.dialog.dismiss();
                }
                // The dialog is dismissed before startActivity, so it is already closed when the
                // user comes back to the rules screen.
                act.startActivity(new Intent(act, SubscriptionActivity.class));
                break;
            }
            default: {
                TypingRulesActivity act = activity;
                if (act.dialog != null) {
                    if (act.dialog.isShowing())
                        act.dialog.dismiss();
                }
                break;
            }
        }
    }
}
