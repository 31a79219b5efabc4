/*
 * Reaches the QuizHistoryActivity through owner.holder.extra and closes its dialog when it is
 * showing. Mode 0 then also starts SubscriptionActivity, using that activity as the context.
 * Neither branch finishes the history screen, so it stays open underneath.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.brisavio.typingspeedtestapp.QuizHistoryActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;

/**
 * Mode 0 dismisses the dialog and opens {@link SubscriptionActivity};
 * other modes only dismiss the dialog.
 */
public final class SubscriptionDialogListener implements DialogInterface.OnClickListener {

    /**
     * Fixed at construction and compared only against 0 in onClick.
     */
    public final int mode;
    public final QuizHistoryClickListener owner;

    public SubscriptionDialogListener(QuizHistoryClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                // holder.extra is cast to QuizHistoryActivity, so any other type throws
                // ClassCastException.
                QuizHistoryClickListener rc = owner;
                // A null dialog is skipped, and the isShowing check keeps dismiss from running on
                // a dialog that is already closed.
                if (((QuizHistoryActivity) rc.holder.extra).dialog != null && ((QuizHistoryActivity) rc.holder.extra).dialog.isShowing()) {
                    ((QuizHistoryActivity) rc.holder.extra).dialog.dismiss();
                }
                // Launch subscription activity
                Intent intent = new Intent(((QuizHistoryActivity) rc.holder.extra), SubscriptionActivity.class);
                ((QuizHistoryActivity) rc.holder.extra).startActivity(intent);
                break;
            }
            // Same dismissal as mode 0, without starting an activity.
            default: {
                QuizHistoryClickListener rc = owner;
                if (((QuizHistoryActivity) rc.holder.extra).dialog != null && ((QuizHistoryActivity) rc.holder.extra).dialog.isShowing()) {
                    ((QuizHistoryActivity) rc.holder.extra).dialog.dismiss();
                }
                break;
            }
        }
    }
}
