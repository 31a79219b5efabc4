/*
 * Clears WordPractActivity's isCreated flag when a dialog is dismissed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.WordPractActivity;

public final class WordPractDismissListener implements DialogInterface.OnDismissListener {
    public final int index;
    public final WordPractActivity activity;

    public WordPractDismissListener(WordPractActivity wordPractActivity, int i) {
        this.index = i;
        this.activity = wordPractActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Both branches do the same thing, so the index passed to the constructor has no effect on
        // the result.
        switch (this.index) {
            case 0:
                this.activity.isCreated = false;
                return;
            default:
                this.activity.isCreated = false;
                return;
        }
    }
}
