/*
 * Filters key events from a typing field for two screens, chosen by mode: 0 drives a test screen,
 * and any other value drives a word practice screen. For the test screen it can lock backspace
 * through the noBackMode and lBackMode preferences. While a word is being typed it turns enter
 * into a toast, and it counts backspace presses on the activity. For practice it always consumes
 * enter and counts backspace presses. Returning true consumes the event, while false lets the
 * field process it normally.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;

import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.WordPractActivity;

import base.ActivityRef;

public final class BackspaceKeyListener implements View.OnKeyListener {

    public final int mode;
    public final ActivityRef target;

    public BackspaceKeyListener(ActivityRef target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // The target is cast inside each branch, so mode 0 needs a GiveTestActivity and any other
        // mode a WordPractActivity, or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                // With noBackMode on, every backspace event is swallowed. Only a backspace press opens
                // the explanation dialog.
                if (((GiveTestActivity) target).settings.prefs.getBoolean("noBackMode", false)) {
                    // Checking ACTION_DOWN keeps the key-up of the same press from opening a
                    // second dialog.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                        AlertDialog.Builder builder = new AlertDialog.Builder((GiveTestActivity) target);
                        builder.setTitle("Backspace is locked");
                        builder.setMessage("You have locked the backspace before starting the test, so you are not allowed to use the backspace. To allow the backspace, tap on ALLOW otherwise tap on OK.");
                        builder.setNeutralButton("ALLOW", new DialogDismissListener2((GiveTestActivity) target, 16));
                        builder.setPositiveButton("OK", new DialogDismissListener2((GiveTestActivity) target, 17));
                        ((GiveTestActivity) target).confirmDialog2 = builder.create();
                        ((GiveTestActivity) target).confirmDialog2.show();
                    }
                    // With backspace locked, every backspace event is consumed
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        return true;
                    }
                }
                // True only mid-word: the text is not empty and its last character is not a space.
                // For "hello wo", lastIndexOf gives 5, plus 1 is 6, which is not the length 8. For
                // "hello ", it gives 6, equal to the length 6, so the test fails.
                if (!((GiveTestActivity) target).firstInput.getText().toString().equals("") && ((GiveTestActivity) target).firstInput.getText().toString().lastIndexOf(" ") + 1 != ((GiveTestActivity) target).firstInput.getText().toString().length()) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (!((GiveTestActivity) target).destroyed) {
                            ((GiveTestActivity) target).showToast("Tap space key instead of the enter key");
                        }
                        return true;
                    }
                    // Only the down event is counted, so one press adds 1, and returning false
                    // still lets the field delete the character.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                        ((GiveTestActivity) target).backspaceCount = ((GiveTestActivity) target).backspaceCount + 1;
                        return false;
                    }
                    return false;
                }
                // Reached only when the field is empty or ends in a space, so lBackMode consumes
                // backspace just at a word boundary. An enter key reaching this point is not
                // consumed.
                if (((GiveTestActivity) target).settings.prefs.getBoolean("lBackMode", false) && keyCode == KeyEvent.KEYCODE_DEL) {
                    return true;
                }
                return false;
            default:
                // Unlike mode 0, enter is consumed whatever the field holds, empty or mid-word.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    ((WordPractActivity) target).showToast("Tap space key");
                    return true;
                }
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    ((WordPractActivity) target).countBackSpace = ((WordPractActivity) target).countBackSpace + 1;
                    return false;
                }
                return false;
        }
    }
}
