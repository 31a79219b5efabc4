/*
 * Routes a view click to the edit tracker's undo or redo, according to the kind fixed at
 * construction.
 */
package app.listeners;

import android.view.View;

/**
 * Kinds 0 and 2 undo the last edit. Kind 1 and every other value redo it.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Shared with whatever else holds the tracker, so each click changes the same edit history.
     */
    public final editing.EditTracker tracker;

    public ViewClickListener(editing.EditTracker tracker, int kind) {
        this.kind = kind;
        this.tracker = tracker;
    }

    /**
     * Each click performs exactly one undo or redo call. Nothing here checks whether there is
     * anything left to undo or redo.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                tracker.undo();
                break;
            case 1:
                tracker.redo();
                break;
            case 2:
                tracker.undo();
                break;
            default:
                tracker.redo();
                break;
        }
    }

}
