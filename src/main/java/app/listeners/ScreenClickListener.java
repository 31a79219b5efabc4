/*
 * Routes one view click to one of several screens by kind: 2 and the default ask before submitting
 * a running character or word practice session, 3 opens the test mode menu, 4 and 9 close a
 * confirm dialog, 5 finishes the keyboard setup screen, and 6 starts the purchase of a lifetime
 * product row. Each case casts target to the type its kind expects, so a caller must pair each
 * kind with a matching target.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.PopupMenu;

import com.brisavio.typingspeedtestapp.CharPractActivity;
import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.KeyboardSetupActivity;
import com.brisavio.typingspeedtestapp.R;
import com.brisavio.typingspeedtestapp.SentencePractActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;
import com.brisavio.typingspeedtestapp.WordPractActivity;

import app.util.TestSummary;

/**
 * The app's click handler for several screens; kind picks what target holds and what a click
 * does.
 */
public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Kinds 2 to 6 and 9 have their own case; every other value, such as 0, 1 or 7, falls to the
     * word practice branch.
     */
    public final int kind;
    /**
     * Cast again on each click; a target of the wrong type for its kind throws ClassCastException
     * there.
     */
    public final Object target;

    public ScreenClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2: {
                // CharPract submit button: asks before finishing the running session.
                CharPractActivity a = (CharPractActivity) target;
                // While busy is false no session has begun, so the click only shows a hint.
                if (!a.busy) {
                    a.showToast("Start typing to begin the session");
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(a);
                builder.setMessage((a.learningRunning ? "Learning" : "Practice") + " Session is running. Do you want to submit the Session?");
                // The submit listener's mode carries which session is running: 4 for learning, 5
                // for practice.
                builder.setPositiveButton("Submit", new CharPractDialogListener(a, a.learningRunning ? 4 : 5));
                builder.setNeutralButton("Continue", new CharPractDialogClickListener(a, 3));
                // Kept in a.dialog, replacing any earlier reference, so the activity can reach the
                // open dialog.
                a.dialog = builder.create();
                a.dialog.show();
                return;
            }
            case 3: {
                // GiveTest mode label: the practice/exam mode menu.
                GiveTestActivity a = (GiveTestActivity) target;
                PopupMenu popupMenu = new PopupMenu(a, v);
                // The two added items get no ids, so ModeMenuListener in mode 2 has to tell them
                // apart by something other than an id.
                popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
                popupMenu.getMenu().add("Practice Mode");
                popupMenu.getMenu().add("Exam Mode");
                popupMenu.setOnMenuItemClickListener(new ModeMenuListener(a, 2));
                popupMenu.show();
                return;
            }
            case 4: {
                // Here target is a DialogHost, and the activity is its owner.
                GiveTestActivity a = (GiveTestActivity) ((DialogHost) target).owner;
                // The null and isShowing checks make a click with no dialog open do nothing.
                if (a.confirmDialog != null && a.confirmDialog.isShowing()) {
                    a.confirmDialog.dismiss();
                }
                return;
            }
            case 5:
                ((KeyboardSetupActivity) target).finish();
                return;
            case 6: {
                // The lifetime product row: buy it.
                TestItemHolder holder = (TestItemHolder) target;
                SubscriptionActivity a = (SubscriptionActivity) holder.adapter.extra;
                // The product comes from the adapter's list at the row's current position.
                TestSummary product = (TestSummary) holder.adapter.items.get(holder.getAdapterPosition());
                // Passes no offer, whereas a subscription row hands over its first offer.
                a.connectionClient.launchBillingFlow(a, product, null);
                return;
            }
            case 9: {
                SentencePractActivity a = (SentencePractActivity) ((DialogHost) target).owner;
                if (a.confirmDialog != null && a.confirmDialog.isShowing()) {
                    a.confirmDialog.dismiss();
                }
                return;
            }
            default: {
                // WordPract submit button: asks before finishing the running session.
                WordPractActivity a = (WordPractActivity) target;
                // sessionActive plays the part busy plays for character practice.
                if (!a.sessionActive) {
                    a.showToast("Start typing to begin the session");
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(a);
                builder.setMessage((a.learningRunning ? "Learning" : "Practice") + " Session is running. Do you want to submit the Session?");
                // Submit gets mode 5 for learning or 0 for practice; Continue gets 1 or 2 in the
                // same order.
                builder.setPositiveButton("Submit", new WordPractDialogClickListener(a, a.learningRunning ? 5 : 0));
                builder.setNeutralButton("Continue", new WordPractDialogCancelListener(a, a.learningRunning ? 1 : 2));
                a.dialog = builder.create();
                a.dialog.show();
                return;
            }
        }
    }
}
