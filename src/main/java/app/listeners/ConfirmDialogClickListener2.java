package app.listeners;

import android.content.DialogInterface;

/**
 * Branch 0 closes confirmDialog and then calls saveQuizResult; any other value only closes confirmDialog.
 */
public final class ConfirmDialogClickListener2 implements DialogInterface.OnClickListener {

    public final int branch;
    public final ComputerQuizClickListener2 holder;

    public ConfirmDialogClickListener2(ComputerQuizClickListener2 holder, int branch) {
        this.branch = branch;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        switch (branch) {
            case 0 -> {
                ComputerQuizClickListener2 holder = this.holder;
                if (holder.activity.confirmDialog != null && holder.activity.confirmDialog.isShowing()) {
                    holder.activity.confirmDialog.dismiss();
                }
                // Dismissed first so the dialog is not left open over whatever saveQuizResult does.
                holder.activity.saveQuizResult();
            }
            default -> {
                if (holder.activity.confirmDialog != null && holder.activity.confirmDialog.isShowing()) {
                    holder.activity.confirmDialog.dismiss();
                }
            }
        }
    }
}
