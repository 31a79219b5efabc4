/*
 * A Runnable that tidies a practice activity and then starts the given Intent from it. The kind
 * picks which practice activity class the Activity is cast to, and so which dialog and handlers
 * are cleared. The kind must match the activity's real class, or the cast throws
 * ClassCastException.
 */
package tasks;

import android.app.Activity;
import android.content.Intent;

import com.brisavio.typingspeedtestapp.CharPractActivity;
import com.brisavio.typingspeedtestapp.SentencePractActivity;
import com.brisavio.typingspeedtestapp.WordPractActivity;

/**
 * Opens the result screen of a practice: kind 10 CharPract, 11 SentencePract, 12 WordPract. The
 * progress dialog goes away and the screen's pending work is dropped before the result opens.
 */
public final class LaunchResultTask implements Runnable {
    public final Activity activity;
    public final int kind;
    public final Intent intent;

    public LaunchResultTask(Activity activity, int kind, Intent intent) {
        this.activity = activity;
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public void run() {
        // Any kind other than 10 or 11 reaches default and is cast to WordPractActivity, so kind
        // 12 and an unknown kind take the same path.
        switch (kind) {
            case 10: {
                CharPractActivity a = (CharPractActivity) activity;
                // isAdded keeps dismiss from running on a dialog that was never shown or has
                // already been removed.
                if (a.progressDialog != null && a.progressDialog.isAdded()) {
                    a.progressDialog.dismiss();
                }
                if (a.handler != null) {
                    // removeCallbacksAndMessages(null) clears every pending callback and message
                    // on the handler, so no posted tick or update runs once the result opens.
                    a.handler.removeCallbacksAndMessages(null);
                }
                break;
            }
            case 11: {
                SentencePractActivity a = (SentencePractActivity) activity;
                if (a.dialogFragment != null && a.dialogFragment.isAdded()) {
                    a.dialogFragment.dismiss();
                }
                if (a.uiHandler != null) {
                    a.uiHandler.removeCallbacksAndMessages(null);
                }
                if (a.countdownHandler != null) {
                    a.countdownHandler.removeCallbacksAndMessages(null);
                }
                break;
            }
            default: {
                WordPractActivity a = (WordPractActivity) activity;
                if (a.progressDialog != null && a.progressDialog.isAdded()) {
                    a.progressDialog.dismiss();
                }
                if (a.adHandler != null) {
                    a.adHandler.removeCallbacksAndMessages(null);
                }
                break;
            }
        }
        // Runs after the cleanup for every kind, and always from the activity passed in.
        activity.startActivity(intent);
    }
}
