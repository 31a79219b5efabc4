package app.listeners;

import android.view.View;

/**
 * Kinds 0 and 2 run the primary action. Kind 1 and every other value run the secondary action.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final editing.EditTracker tracker;

    public ViewClickListener(editing.EditTracker tracker, int kind) {
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                tracker.primaryAction();
                break;
            case 1:
                tracker.secondaryAction();
                break;
            case 2:
                tracker.primaryAction();
                break;
            default:
                tracker.secondaryAction();
                break;
        }
    }

}
