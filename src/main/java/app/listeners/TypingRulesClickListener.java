/*
 * Handles the two buttons on the typing rules screen: kind 0 closes the screen, and any other
 * value closes the screen's dialog, if it is showing, and opens the subscription screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.brisavio.typingspeedtestapp.SubscriptionActivity;
import com.brisavio.typingspeedtestapp.TypingRulesActivity;

public final class TypingRulesClickListener implements View.OnClickListener {

    public final TypingRulesActivity activity;
    public final int kind;

    public TypingRulesClickListener(TypingRulesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0: {
                activity.finish();
                break;
            }
            default: {

                TypingRulesActivity typingRulesActivity = this.activity;

                // The dialog is dismissed before the new screen starts so it does not stay
                // attached to this activity.
                if (typingRulesActivity.dialog != null && typingRulesActivity.dialog.isShowing()) {
                    typingRulesActivity.dialog.dismiss();
                }

                Intent intent = new Intent(typingRulesActivity, SubscriptionActivity.class);

                // The rules screen is not finished here, so it stays on the back stack behind the
                // subscription screen.
                typingRulesActivity.startActivity(intent);

                break;
            }
        }
    }
}
