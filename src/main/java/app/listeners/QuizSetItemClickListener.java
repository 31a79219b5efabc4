/*
 * Handles clicks on popup-menu items for four menus, chosen by kind, where listener is an
 * ActionClickListener whose target is the owning activity, except for kind 1. Kind 0 sets a quiz
 * time on a ComputerQuizActivity, writing the label to the text view, the activity field and saved
 * preferences. Kind 1 passes the click to QuizMenuClickHandler.selectQuizSet. Kind 2 and every
 * other value set a test duration for GiveTestActivity or SentencePractActivity: 1, 2, 5 and 10
 * minutes are set at once, while 15 and 20 minutes need a pro purchase or subscription and
 * otherwise open a non-cancelable upgrade dialog. Every click returns true.
 */
package app.listeners;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.util.AppHelpers;

import com.brisavio.typingspeedtestapp.ComputerQuizActivity;
import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.R;
import com.brisavio.typingspeedtestapp.SentencePractActivity;

public final class QuizSetItemClickListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * Its runtime type depends on kind: ActionClickListener for kinds 0, 2 and default,
     * QuizMenuClickHandler for kind 1; a mismatch throws ClassCastException.
     */
    public final View.OnClickListener listener;
    public final TextView textView;
    /**
     * 0 is the quiz-time menu, 1 the quiz-set menu, 2 the give-test duration menu, and any other
     * value the sentence-practice duration menu.
     */
    public final int kind;

    public QuizSetItemClickListener(View.OnClickListener listener, TextView textView, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.textView = textView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 0:
                // The activity is reached through the ActionClickListener's target, which must be
                // a ComputerQuizActivity for this kind.
                ComputerQuizActivity act = (ComputerQuizActivity) ((ActionClickListener) this.listener).target;
                var tv = this.textView;
                // The same label string goes to the text view, the activity field and preferences,
                // so all three stay equal; an unmatched item id changes none of them.
                if (menuItem.getItemId() == R.id.quizTime5) {
                    tv.setText("5 Minutes");
                    act.timeLimitLabel = "5 Minutes";
                    act.prefs.saveQuizTime("5 Minutes");
                } else if (menuItem.getItemId() == R.id.quizTime10) {
                    tv.setText("10 Minutes");
                    act.timeLimitLabel = "10 Minutes";
                    act.prefs.saveQuizTime("10 Minutes");
                } else if (menuItem.getItemId() == R.id.quizTime15) {
                    tv.setText("15 Minutes");
                    act.timeLimitLabel = "15 Minutes";
                    act.prefs.saveQuizTime("15 Minutes");
                } else if (menuItem.getItemId() == R.id.quizTime20) {
                    tv.setText("20 Minutes");
                    act.timeLimitLabel = "20 Minutes";
                    act.prefs.saveQuizTime("20 Minutes");
                }
                break;
            case 1:
                ((QuizMenuClickHandler) this.listener).selectQuizSet(this.textView, menuItem);
                break;
            case 2:
                var actionClickListener = (ActionClickListener) this.listener;
                // The upgrade dialog listeners below receive actionClickListener itself, not the
                // activity, so they can reach the activity through its target.
                var giveTestAct = (GiveTestActivity) actionClickListener.target;
                var tView = this.textView;
                if (menuItem.getItemId() == R.id.minute_1) {
                    tView.setText("1 minute");
                } else if (menuItem.getItemId() == R.id.minute_2) {
                    tView.setText("2 minutes");
                } else if (menuItem.getItemId() == R.id.minute_5) {
                    tView.setText("5 minutes");
                } else if (menuItem.getItemId() == R.id.minute_10) {
                    tView.setText("10 minutes");
                } else if (menuItem.getItemId() == R.id.minute_15) {
                    // The upgrade dialog appears only when both checks fail; with no purchase but
                    // an active subscription, the text is set to "15 minutes" directly.
                    if (!giveTestAct.settings.isProPurchased() && !giveTestAct.settings.isSubscribed()) {
                        AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(giveTestAct, "The time duration of 15 minutes is available in the Pro Version. If you want to set the time duration to 15 minutes then first you need to get the Pro Version of this app.");
                        // The trailing 0 here and 1 for the 20-minute case tell the shared
                        // listener classes which duration offer was declined or accepted.
                        builder.setPositiveButton("Get pro version", new GiveTestSubscribeListener(actionClickListener, 0));
                        builder.setNeutralButton("Cancel", new GiveTestDismissListener(actionClickListener, 0));
                        // A non-cancelable dialog cannot be closed with back or an outside tap, so
                        // one of its two buttons must be pressed.
                        builder.setCancelable(false);
                        // The dialog is kept on the activity so other code holding the activity
                        // can dismiss it later.
                        giveTestAct.confirmDialog2 = builder.create();
                        giveTestAct.confirmDialog2.show();
                    } else {
                        tView.setText("15 minutes");
                    }
                } else if (menuItem.getItemId() == R.id.minute_20) {
                    if (!giveTestAct.settings.isProPurchased() && !giveTestAct.settings.isSubscribed()) {
                        AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(giveTestAct, "The time duration of 20 minutes is available in the Pro Version. If you want to set the time duration to 20 minutes then first you need to get the Pro Version of this app.");
                        builder.setPositiveButton("Get pro version", new GiveTestSubscribeListener(actionClickListener, 1));
                        builder.setNeutralButton("Cancel", new GiveTestDismissListener(actionClickListener, 1));
                        builder.setCancelable(false);
                        giveTestAct.confirmDialog2 = builder.create();
                        giveTestAct.confirmDialog2.show();
                    } else {
                        tView.setText("20 minutes");
                    }
                }
                // The colour is reapplied after every pick, including the upsell path and
                // unmatched ids. The dark theme is checked first, so it wins over cool if both are
                // set.
                if (giveTestAct.settings.isDarkTheme()) {
                    tView.setTextColor(Color.parseColor("#FFFFFF"));
                } else if (giveTestAct.settings.getCoolTm()) {
                    tView.setTextColor(Color.parseColor("#B6C5C9"));
                } else {
                    tView.setTextColor(Color.parseColor("#000000"));
                }
                break;
            // Default covers kind 3 and any other kind value, so an unexpected kind is treated as
            // the sentence-practice menu.
            default:
                var actionClickListener1 = (ActionClickListener) this.listener;
                var sentenceAct = (SentencePractActivity) actionClickListener1.target;
                var textView1 = this.textView;
                if (menuItem.getItemId() == R.id.minute_1) {
                    textView1.setText("1 minute");
                } else if (menuItem.getItemId() == R.id.minute_2) {
                    textView1.setText("2 minutes");
                } else if (menuItem.getItemId() == R.id.minute_5) {
                    textView1.setText("5 minutes");
                } else if (menuItem.getItemId() == R.id.minute_10) {
                    textView1.setText("10 minutes");
                } else if (menuItem.getItemId() == R.id.minute_15) {
                    if (!sentenceAct.settings.isProPurchased() && !sentenceAct.settings.isSubscribed()) {
                        // Same gate as the give-test branch, but the dialog comes from the
                        // sentence helper and its cancel button is "Not Now".
                        AlertDialog.Builder builder = AppHelpers.createSentenceDialog(sentenceAct, "The time duration of 15 minutes is available in the Pro Version. If you want to set the time duration to 15 minutes then first you need to get the Pro Version of this app.");
                        builder.setPositiveButton("Get pro version", new SubscriptionDialogClickListener2(actionClickListener1, 0));
                        builder.setNeutralButton("Not Now", new SentenceDismissListener(sentenceAct, 0));
                        builder.setCancelable(false);
                        // Stored in the activity's alertDialog field, which
                        // SubscriptionDialogClickListener2 dismisses before opening the
                        // subscription screen.
                        sentenceAct.alertDialog = builder.create();
                        sentenceAct.alertDialog.show();
                    } else {
                        textView1.setText("15 minutes");
                    }
                } else if (menuItem.getItemId() == R.id.minute_20) {
                    if (!sentenceAct.settings.isProPurchased() && !sentenceAct.settings.isSubscribed()) {
                        AlertDialog.Builder builder = AppHelpers.createSentenceDialog(sentenceAct, "The time duration of 20 minutes is available in the Pro Version. If you want to set the time duration to 20 minutes then first you need to get the Pro Version of this app.");
                        builder.setPositiveButton("Get pro version", new SubscriptionDialogClickListener2(actionClickListener1, 1));
                        builder.setNeutralButton("Not Now", new SentenceDismissListener(sentenceAct, 1));
                        builder.setCancelable(false);
                        sentenceAct.alertDialog = builder.create();
                        sentenceAct.alertDialog.show();
                    } else {
                        textView1.setText("20 minutes");
                    }
                }
                // Same colour rule as the give-test branch: dark theme first, then cool, then
                // black.
                if (sentenceAct.settings.isDarkTheme()) {
                    textView1.setTextColor(Color.parseColor("#FFFFFF"));
                } else if (sentenceAct.settings.getCoolTm()) {
                    textView1.setTextColor(Color.parseColor("#B6C5C9"));
                } else {
                    textView1.setTextColor(Color.parseColor("#000000"));
                }
                break;
        }
        // Returning true marks the click as consumed for every kind and every item id, matched or
        // not.
        return true;
    }
}
