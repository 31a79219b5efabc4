/*
 * Asks the user to confirm deleting a saved test result. If a detail dialog is open it is closed,
 * and then a Yes/No AlertDialog is built. The dialog is stored on the fragment and shown. The Yes
 * button passes resultId and appliedColor to a DeleteResultListener with the same variant number.
 * The variant also decides how owner is reached: in variants 0 and 1, owner is a
 * MultiItemClickListener whose target is the fragment; in the default branch, owner is a
 * HistoryFragment itself.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

public final class ResultDeleteClickListener implements View.OnClickListener {
    public final int variant;
    /**
     * Its runtime type must match the variant, or the cast in onClick throws ClassCastException.
     */
    public final Object owner;
    public final long resultId;
    public final int appliedColor;

    public ResultDeleteClickListener(Object owner, long resultId, int appliedColor, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.resultId = resultId;
        this.appliedColor = appliedColor;
    }

    @Override
    public final void onClick(View v) {
        switch (variant) {
            case 0: {
                MultiItemClickListener outer = (MultiItemClickListener) owner;
                QuizHistoryFragment activity = (QuizHistoryFragment) outer.target;
                Dialog dialog = activity.dialog;
                // The open dialog is closed first so that the confirmation does not stack on top
                // of it. If the dialog is null or already hidden, this step is skipped.
                if (dialog != null && dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                // requireContext() throws if the fragment is not attached to a context at click
                // time.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.requireContext());
                builder.setTitle("              Delete?");
                builder.setMessage("Do you want to delete this test result");
                builder.setPositiveButton("Yes Delete", new DeleteResultListener(this, resultId, appliedColor, 0));
                // Each branch passes its own code to DialogButtonListener: 7, 13 or 14.
                builder.setNeutralButton("No", new DialogButtonListener(7, this));
                // Kept on the fragment so the new dialog replaces any earlier confirmation
                // reference.
                activity.alertDialog = builder.create();
                activity.alertDialog.show();
                return;
            }


            case 1: {
                MultiItemClickListener outer = (MultiItemClickListener) owner;
                HistoryFragment activity = (HistoryFragment) outer.target;
                Dialog dialog = activity.dialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.requireContext());
                builder.setTitle("              Delete?");
                builder.setMessage("Do you want to delete this test result");
                builder.setPositiveButton("Yes Delete", new DeleteResultListener(this, resultId, appliedColor, 1));
                builder.setNeutralButton("No", new DialogButtonListener(13, this));
                activity.alertDialog = builder.create();
                activity.alertDialog.show();
                return;
            }


            default: {
                HistoryFragment activity = (HistoryFragment) owner;
                Dialog dialog = activity.dialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.requireContext());
                // The default branch sets no title, unlike the two branches above.
                builder.setMessage("Do you want to delete this test result");
                builder.setPositiveButton("Yes Delete", new DeleteResultListener(this, resultId, appliedColor, 2));
                builder.setNeutralButton("No", new DialogButtonListener(14, this));
                activity.alertDialog = builder.create();
                activity.alertDialog.show();
                return;
            }
        }
    }
}
