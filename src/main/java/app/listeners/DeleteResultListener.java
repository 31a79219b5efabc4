/*
 * Deletes one saved result row when a dialog button is pressed, then moves the owning fragment's
 * selection to a neighbouring row and reloads its list. The kind value picks one of three paths: a
 * quiz history fragment and its table, or a history fragment and its table, reached in two
 * different ways through the stored click listener. Each path deletes by row id, dismisses the
 * fragment's open alert dialog, picks the new position, reloads and reports success in a toast.
 * Any exception inside those steps dismisses the dialog and shows a failure toast instead.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

public final class DeleteResultListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch. With 0 and 1 the fragment is the target of the owner's
     * MultiItemClickListener; with any other value the owner itself is the HistoryFragment.
     */
    public final int kind;
    /**
     * Must be a ResultDeleteClickListener in every branch. The cast runs before the try block, so
     * a wrong type throws ClassCastException and no failure toast is shown.
     */
    public final View.OnClickListener listener;
    public final long itemId;
    /**
     * List position of the deleted row, used as the starting point for choosing the next
     * selection.
     */
    public final int position;

    public DeleteResultListener(View.OnClickListener li, long id, int pos, int type) {
        kind = type;
        listener = li;
        itemId = id;
        position = pos;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0 -> {
                ResultDeleteClickListener resultDeleteClickListener = (ResultDeleteClickListener) listener;
                long id = itemId;
                int pos = position;
                // This cast also sits outside the try, so a wrong owner or target type leaves this
                // handler uncaught.
                QuizHistoryFragment fragment = (QuizHistoryFragment) ((MultiItemClickListener) resultDeleteClickListener.owner).target;
                try {
                    fragment.quizDb.database.delete("quizHistTable", "_id = " + id, null);
                    if (fragment.alertDialog != null && fragment.alertDialog.isShowing()) {
                        fragment.alertDialog.dismiss();
                    }
                    // Select the next result, or the previous one when the last was deleted
                    int nextPosition = pos + 1;
                    if (fragment.hasHistoryRow(nextPosition)) {
                        fragment.lastPosition = nextPosition;
                    } else {
                        // Example: deleting position 3 selects 4 when hasHistoryRow(4) is true, or
                        // else 2 when hasHistoryRow(2) is true. Deleting position 0 with no row 1
                        // leaves lastPosition as it was.
                        int lastPosition = pos - 1;
                        if (lastPosition >= 0 && fragment.hasHistoryRow(lastPosition)) {
                            fragment.lastPosition = lastPosition;
                        }
                    }
                    // Reloads after the delete and the new selection, so the list is rebuilt
                    // without the removed row and is positioned at lastPosition.
                    QuizHistoryFragment.reloadHistory(fragment, fragment.lastPosition);
                    Toast.makeText(fragment.requireContext(), "The selected result deleted successfully", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (fragment.alertDialog != null && fragment.alertDialog.isShowing()) {
                        fragment.alertDialog.dismiss();
                    }
                    Toast.makeText(fragment.requireContext(), "Unable to delete. Please try again later", Toast.LENGTH_LONG).show();
                }
            }
            // Same steps as kind 0, but against the history table. The chosen row is written into
            // position rather than lastPosition, and results are reported through
            // HistoryFragment.showToast.
            case 1 -> {
                ResultDeleteClickListener resultDeleteClickListener = (ResultDeleteClickListener) listener;
                long id = itemId;
                int pos = position;
                HistoryFragment fragment = (HistoryFragment) ((MultiItemClickListener) resultDeleteClickListener.owner).target;
                try {
                    fragment.dbHelper.database.delete("historyTable", "_id = " + id, null);
                    if (fragment.alertDialog != null && fragment.alertDialog.isShowing()) {
                        fragment.alertDialog.dismiss();
                    }
                    int nextPosition = pos + 1;
                    if (fragment.hasHistoryRow(nextPosition)) {
                        fragment.position = nextPosition;
                    } else {
                        int lastPosition = pos - 1;

                        if (lastPosition >= 0 && fragment.hasHistoryRow(lastPosition)) {
                            fragment.position = lastPosition;
                        }
                    }
                    HistoryFragment.loadHistory(fragment, fragment.position);
                    HistoryFragment.showToast(fragment, "The selected result deleted successfully");
                } catch (Exception e) {
                    e.printStackTrace();
                    if (fragment.alertDialog != null && fragment.alertDialog.isShowing()) {
                        fragment.alertDialog.dismiss();
                    }
                    HistoryFragment.showToast(fragment, "Unable to delete. Please try again later");
                }
            }
            default -> {
                ResultDeleteClickListener resultDeleteClickListener = (ResultDeleteClickListener) listener;
                long id = itemId;
                int pos = position;
                // Here the owner is cast straight to HistoryFragment, with no
                // MultiItemClickListener target in between.
                HistoryFragment fragment = (HistoryFragment) resultDeleteClickListener.owner;
                try {
                    fragment.dbHelper.database.delete("historyTable", "_id = " + id, null);
                    if (fragment.alertDialog != null && fragment.alertDialog.isShowing()) {
                        fragment.alertDialog.dismiss();
                    }
                    if (fragment.hasHistoryRow(pos + 1)) {
                        fragment.position = pos + 1;
                    } else {
                        // pos is reused for the previous row, so from here on it holds the deleted
                        // position minus one.
                        pos = pos - 1;
                        if ((pos) >= 0 && fragment.hasHistoryRow(pos)) {
                            fragment.position = pos;
                        }
                    }
                    HistoryFragment.loadHistory(fragment, fragment.position);
                    HistoryFragment.showToast(fragment, "The selected result deleted successfully");
                } catch (Exception e) {
                    e.printStackTrace();
                    if (fragment.alertDialog != null && fragment.alertDialog.isShowing()) {
                        fragment.alertDialog.dismiss();
                    }
                    HistoryFragment.showToast(fragment, "Unable to delete. Please try again later");
                }
            }
        }
    }
}
