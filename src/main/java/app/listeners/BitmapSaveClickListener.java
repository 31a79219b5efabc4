/*
 * Handles a click that closes the history fragment's dialog, draws a view into a bitmap and passes
 * it with a timestamp to the fragment's share routine. The caseIndex given at construction decides
 * how the fragment is reached. Case 0 takes it from a MultiItemClickListener's target field, and
 * every other value casts target directly to HistoryFragment. A failure while capturing or sharing
 * is printed and reported as a short on-screen message instead of propagating.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

public final class BitmapSaveClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Case 0 expects target to be a MultiItemClickListener, and any
     * other value expects a HistoryFragment; a mismatched target fails with ClassCastException on
     * the first click.
     */
    public final int caseIndex;

    public final Object target;

    public final View view;
    /**
     * Passed unchanged to shareResult along with the captured bitmap.
     */
    public final long timestamp;

    public BitmapSaveClickListener(Object target, View view, long timestamp, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.view = view;
        this.timestamp = timestamp;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0: {
                MultiItemClickListener target = (MultiItemClickListener) this.target;

                // Dismiss the dialog
                if (((HistoryFragment) target.target).dialog != null && ((HistoryFragment) target.target).dialog.isShowing()) {
                    ((HistoryFragment) target.target).dialog.dismiss();
                }

                // Capture the view and share the result
                try {
                    Bitmap bitmap = HistoryFragment.captureView((HistoryFragment) target.target, view);
                    HistoryFragment.shareResult((HistoryFragment) target.target, bitmap, timestamp);
                } catch (Exception e) {
                    e.printStackTrace();
                    // This branch reports through the fragment's own toast helper with an "Error:
                    // " prefix, while the default branch builds the Toast directly with "Err: ".
                    HistoryFragment.showToast((HistoryFragment) target.target, "Error: " + e.getLocalizedMessage());
                }
                break;
            }
            default: {
                HistoryFragment target = (HistoryFragment) this.target;

                if (target.dialog != null && target.dialog.isShowing()) {
                    target.dialog.dismiss();
                }

                // Capture the view and share the result
                try {
                    Bitmap bitmap = HistoryFragment.captureView(target, view);
                    HistoryFragment.shareResult(target, bitmap, timestamp);
                } catch (Exception e) {
                    e.printStackTrace();
                    // requireContext throws IllegalStateException when the fragment is no longer
                    // attached, and a throw from inside this catch block is not caught here.
                    Toast.makeText(target.requireContext(), "Err: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
