/*
 * Routes one view click to one of several screens by kind: it starts or confirms submitting a test
 * or sentence session, opens the learn menu, forwards clicks to other listeners, reloads quiz
 * history, closes history dialogs and starts a subscription purchase. The confirm dialogs and the
 * learn menu get this object, not the activity, so their listeners reach the screen through
 * target. Two branches reduce a set of running flags to a timer index that the Submit and Continue
 * listeners both receive.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.HelpQueryActivity;
import com.brisavio.typingspeedtestapp.LanguageActivity;
import com.brisavio.typingspeedtestapp.LearnTypingActivity;
import com.brisavio.typingspeedtestapp.R;
import com.brisavio.typingspeedtestapp.SentencePractActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;

import app.util.AppHelpers;
import app.util.SectionItem;
import app.util.TestSummary;

/**
 * The app's click handler for several screens; kind picks what target holds and what a click
 * does. The dialog listeners it creates read target back.
 */
public final class ScreenClickListener2 implements View.OnClickListener {
    /**
     * Kinds 2 to 6 and 8 to 12 have their own case; any other value goes to the default
     * HistoryFragment branch.
     */
    public final int kind;
    public final Object target;

    public ScreenClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2: {
                // GiveTest start/submit button: starts the chosen test, or asks before submitting
                // the running one. The timer index follows the flag order of handleBackPressed.
                GiveTestActivity a = (GiveTestActivity) target;
                // The first true flag in this order gives 0 to 5, and none gives -1; for example,
                // with firstModeActive and isRunning false and started true, the index is 2.
                int timer = a.firstModeActive ? 0 : a.isRunning ? 1 : a.started ? 2 : a.fourthModeActive ? 3 : a.fifthModeActive ? 4 : a.isStarted ? 5 : -1;
                // With dialogShownFlag false the test starts at defaultDuration; with it true but
                // no flag set (index -1) the click does nothing.
                if (!a.dialogShownFlag) {
                    a.startTest(a.defaultDuration);
                } else if (timer >= 0) {
                    AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(a, "Test is running. Do you want to submit the test?");
                    builder.setPositiveButton("Submit", new GiveTestDialogListener(this, timer));
                    builder.setNeutralButton("Continue", new DatePickerDismissListener(this, timer));
                    a.confirmDialog2 = builder.create();
                    a.confirmDialog2.show();
                }
                return;
            }
            case 3:
                // The remove-ads dialog's panel does what its upgrade button does.
                new HelpQueryClickListener((HelpQueryActivity) target, 0).onClick(v);
                return;
            case 4:
                LanguageActivity.navigateToMain((LanguageActivity) target);
                return;
            case 5:
                // For this kind target is a LearnMenuListener rather than an activity.
                new LearnTypingClickListener2((LearnMenuListener) target, 0).onClick(v);
                return;
            case 6: {
                // The learn screen's menu; LearnMenuListener handles the item ids 1 to 8.
                LearnTypingActivity a = (LearnTypingActivity) target;
                PopupMenu popupMenu = new PopupMenu(a, v);
                popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
                // Each item gets an explicit id and an order from 1 to 8, which the menu listener
                // uses to tell the items apart.
                popupMenu.getMenu().add(Menu.NONE, 1, 1, "Keyboard Setup");
                popupMenu.getMenu().add(Menu.NONE, 2, 2, "How to Use");
                popupMenu.getMenu().add(Menu.NONE, 3, 3, "Typing Rules");
                popupMenu.getMenu().add(Menu.NONE, 4, 4, "Typing Reminder");
                popupMenu.getMenu().add(Menu.NONE, 5, 5, "Settings");
                popupMenu.getMenu().add(Menu.NONE, 6, 6, "Remove Ads");
                popupMenu.getMenu().add(Menu.NONE, 7, 7, "Best Keyboard for Typing");
                popupMenu.getMenu().add(Menu.NONE, 8, 8, "More Apps");
                popupMenu.setOnMenuItemClickListener(new LearnMenuListener(this));
                popupMenu.show();
                return;
            }
            case 8: {
                // Tapping the empty quiz history text loads the list again.
                QuizHistoryFragment fragment = (QuizHistoryFragment) target;
                // Loads the list again at the position the fragment last kept.
                QuizHistoryFragment.reloadHistory(fragment, fragment.lastPosition);
                return;
            }
            case 9: {
                // Here target is the list's MultiItemClickListener, and its own target is the quiz
                // history fragment.
                Dialog dialog = ((QuizHistoryFragment) ((MultiItemClickListener) target).target).dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            }
            case 10: {
                // SentencePract start/submit button: starts a session, or asks before saving the
                // running one. The timer index follows the flag order of finishPractice.
                SentencePractActivity a = (SentencePractActivity) target;
                // While isPracticeDone is false, a click starts a session with the chosen duration
                // label.
                if (!a.isPracticeDone) {
                    a.startSession(a.durationLabel);
                    return;
                }
                // The first true flag gives 1 to 6, and none gives 0, so this dialog always opens;
                // for example, with isPaused and hasStarted false and hintShown true, the index is
                // 3.
                int timer = a.isPaused ? 1 : a.hasStarted ? 2 : a.hintShown ? 3 : a.isFinished ? 4 : a.completed ? 5 : a.isRestarted ? 6 : 0;
                AlertDialog.Builder builder = AppHelpers.createSentenceDialog(a, "Test is running. Do you want to submit the test?");
                builder.setPositiveButton("Submit", new StopPracticeListener(this, timer));
                builder.setNeutralButton("Continue", new SentenceDialogListener(this, timer));
                a.alertDialog = builder.create();
                a.alertDialog.show();
                return;
            }
            case 11: {
                // A subscription row: buy that plan with its first offer.
                RecordViewHolder holder = (RecordViewHolder) target;
                SubscriptionActivity a = (SubscriptionActivity) holder.adapter.extra;
                TestSummary product = (TestSummary) holder.adapter.items.get(holder.getAdapterPosition());
                // Needs the product to have at least one section, because the first one is passed
                // as the offer.
                a.connectionClient.launchBillingFlow(a, product, (SectionItem) product.sections.get(0));
                return;
            }
            case 12: {
                // Same as kind 9, but for the typing history fragment.
                Dialog dialog = ((HistoryFragment) ((MultiItemClickListener) target).target).dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            }
            default: {
                // For this branch target is the fragment itself, not a click listener that holds
                // it.
                HistoryFragment fragment = (HistoryFragment) target;
                if (fragment.dialog != null && fragment.dialog.isShowing()) {
                    fragment.dialog.dismiss();
                }
                return;
            }
        }
    }
}
