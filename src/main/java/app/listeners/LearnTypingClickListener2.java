/*
 * Handles the buttons of LearnTypingActivity's subscription dialog. The activity is reached
 * through the chain from LearnMenuListener to its ScreenClickListener2 owner and that owner's
 * target field.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.brisavio.typingspeedtestapp.LearnTypingActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;

/**
 * Both actions close the subscription dialog if it is showing, and action 0 then opens
 * SubscriptionActivity. owner.owner.target must hold a LearnTypingActivity, or the cast throws a
 * ClassCastException.
 */
public final class LearnTypingClickListener2 implements View.OnClickListener {
    public final int action;
    public final LearnMenuListener owner;

    public LearnTypingClickListener2(LearnMenuListener learnMenuListener, int i) {
        this.action = i;
        this.owner = learnMenuListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The activity is found by following two owner links and casting target. The same
                // walk is repeated in the default branch.
                LearnTypingActivity learnTypingActivity = (LearnTypingActivity) this.owner.owner.target;
                Dialog dialog = learnTypingActivity.subscriptionDialog;
                if (dialog != null && dialog.isShowing()) {
                    learnTypingActivity.subscriptionDialog.dismiss();
                }
                // The dialog is dismissed before SubscriptionActivity starts, so it is no longer
                // showing when the user comes back to this screen.
                learnTypingActivity.startActivity(new Intent(learnTypingActivity, SubscriptionActivity.class));
                return;
            default:
                ScreenClickListener2 parent = this.owner.owner;
                Dialog dialog2 = ((LearnTypingActivity) parent.target).subscriptionDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    ((LearnTypingActivity) parent.target).subscriptionDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
