package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.brisavio.typingspeedtestapp.ComputerQuizActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;

/**
 * "Get pro version" button of the locked quiz-set dialogs (sets 21 to 40). Every kind closes the
 * warning dialog and opens the subscription screen.
 */
public final class ComputerQuizDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final QuizMenuClickHandler holder;

    public ComputerQuizDialogClickListener(QuizMenuClickHandler holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ComputerQuizActivity activity = (ComputerQuizActivity) holder.host;
        Dialog dialog = activity.warningDialog;
        if (dialog != null && dialog.isShowing()) {
            activity.warningDialog.dismiss();
        }
        activity.startActivity(new Intent(activity, SubscriptionActivity.class));
    }
}
