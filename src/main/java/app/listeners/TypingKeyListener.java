/*
 * Filters hardware key events in the typing screens, with the variant selecting the screen.
 * Returning true consumes the event, and returning false lets the text field handle it normally.
 * Variant 0 blocks Enter in the learning screen and shows a toast. The other variant enforces the
 * backspace settings stored in the sentence activity's preferences, blocks Enter mid-word, and
 * counts the backspaces it lets through.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.brisavio.typingspeedtestapp.LearnTypingActivity;
import com.brisavio.typingspeedtestapp.SentencePractActivity;

public final class TypingKeyListener implements View.OnKeyListener {
    public final int variant;
    public final base.ActivityRef host;

    public TypingKeyListener(base.ActivityRef host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (variant) {
            case 0:
                // Only the key-down of Enter is consumed. The matching key-up returns false.
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_ENTER) {
                    LearnTypingActivity activity = (LearnTypingActivity) host;
                    (activity.toast = Toast.makeText(
                            activity, "Tap space key instead of the enter key", Toast.LENGTH_SHORT)).show();
                    return true;
                }
                return false;

            default: {
                SentencePractActivity activity = (SentencePractActivity) host;
                // While noBackMode is set, this handler consumes every backspace event. The locked
                // dialog is built only on backspace key-down.
                if (activity.settings.prefs.getBoolean("noBackMode", false)) {
                    boolean keyDown = event.getAction() == KeyEvent.ACTION_DOWN;
                    if (keyDown && keyCode == KeyEvent.KEYCODE_DEL) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("Backspace is locked");
                        String msg = "You have locked the backspace before starting the test, so you are not allowed to use the backspace. To use backspace you need to tick the checkbox \"Full allowed\" or \"Limited allowed\" ";
                        builder.setMessage(msg);
                        builder.setNeutralButton("ALLOW", new SentenceDialogClickListener(this, 0));
                        builder.setPositiveButton("OK", new SentenceDialogClickListener(this, 1));
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }
                    // Both key-down and key-up of DEL are consumed here, so no backspace reaches
                    // the field.
                    if (keyCode == KeyEvent.KEYCODE_DEL)
                        return true;
                }
                boolean emptyInput = activity.examInput.getText().toString().equals("");
                // lastIndexOf returns -1 when there is no space, so the sum is 0. Examples: for
                // "hello ", 5+1 equals the length 6, so the test is true; for "hello", 0 does not
                // equal 5, so it is false. Empty text also passes, since 0 equals 0.
                if (emptyInput || activity.examInput.getText().toString().lastIndexOf(" ") + 1 == activity.examInput.getText().toString().length()) {
                    // While lBackMode is set, backspace is blocked when the text is empty or ends
                    // with a space. In that case Enter is not consumed by this method.
                    if (activity.settings.prefs.getBoolean("lBackMode", false) && keyCode == KeyEvent.KEYCODE_DEL)
                        return true;
                } else if (event.getAction() == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_ENTER) {
                    activity.showToast("Tap space key instead of the enter key");
                    return true;
                } else if (event.getAction() == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_DEL) {
                    // Counted only for DEL key-downs that are not consumed above. The event still
                    // returns false, so the deletion goes through.
                    activity.backspaceCount++;
                }
                return false;
            }
        }
    }
}
