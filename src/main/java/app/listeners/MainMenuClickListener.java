/*
 * Routes the main-menu buttons and the rating and share prompts of MainActivity to their action,
 * picked by the action number fixed at construction. Numbers 0 to 4 open a practice screen or the
 * test, each behind the same premium, ad-skip and result-count gate; 5 and 8 open the theory and
 * quiz screens with no gate. Number 6 turns the star rating held by the activity into either a
 * store visit or a feedback dialog. 7 closes the rating dialog, 9 shares a store link, and any
 * other value closes the share dialog. All state lives on the activity and its appPrefs, which
 * this listener reads and writes on each click.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.storage.AppPrefs;

import com.brisavio.typingspeedtestapp.CharPractActivity;
import com.brisavio.typingspeedtestapp.CompTheoryActivity;
import com.brisavio.typingspeedtestapp.ComputerQuizActivity;
import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.MainActivity;
import com.brisavio.typingspeedtestapp.SentencePractActivity;
import com.brisavio.typingspeedtestapp.WordPractActivity;

public final class MainMenuClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 9 have their own case, and anything else,
     * negatives included, dismisses the share dialog.
     */
    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        int option = this.action;
        MainActivity context = this.activity;

        // Each practice entry opens its screen directly in three cases: the user is premium or
        // ad-free, the activity reports that an ad can be skipped, or more than 20 typing results
        // are counted. Otherwise the click only shows an interstitial, and no screen is started
        // from here.
        switch (option) {
            // Word and number practice share WordPractActivity; only the wordsOrNumbers extra,
            // "words" here and "numbers" in case 4, tells them apart.
            case 0: // Word Practice
                // The gates are tried in order, so a premium or ad-free user never reaches
                // canSkipAd or the result count.
                if (context.appPrefs.isPremium() || context.appPrefs.isAdFree()) {
                    Intent intent = new Intent(context, WordPractActivity.class);
                    intent.putExtra("wordsOrNumbers", "words");
                    context.startActivity(intent);
                } else if (context.canSkipAd()) {
                    Intent intent2 = new Intent(context, WordPractActivity.class);
                    intent2.putExtra("wordsOrNumbers", "words");
                    context.startActivity(intent2);
                } else if (context.appPrefs.getStoreNoOfResult() > 20) {
                    Intent intent3 = new Intent(context, WordPractActivity.class);
                    intent3.putExtra("wordsOrNumbers", "words");
                    context.startActivity(intent3);
                } else {
                    // The ad counter is updated before showInterstitialAd is called, on every
                    // gated click that is not let through.
                    context.appPrefs.updateAdCounter();
                    context.showInterstitialAd();
                }
                break;
            // Character and sentence practice use the same three gates as word practice but pass
            // no extra.
            case 1: // Character Practice
                if (context.appPrefs.isPremium() || context.appPrefs.isAdFree()) {
                    context.startActivity(new Intent(context, CharPractActivity.class));
                } else if (context.canSkipAd()) {
                    context.startActivity(new Intent(context, CharPractActivity.class));
                } else if (context.appPrefs.getStoreNoOfResult() > 20) {
                    context.startActivity(new Intent(context, CharPractActivity.class));
                } else {
                    context.appPrefs.updateAdCounter();
                    context.showInterstitialAd();
                }
                break;
            case 2: // Sentence Practice
                if (context.appPrefs.isPremium() || context.appPrefs.isAdFree()) {
                    context.startActivity(new Intent(context, SentencePractActivity.class));
                } else if (context.canSkipAd()) {
                    context.startActivity(new Intent(context, SentencePractActivity.class));
                } else if (context.appPrefs.getStoreNoOfResult() > 20) {
                    context.startActivity(new Intent(context, SentencePractActivity.class));
                } else {
                    context.appPrefs.updateAdCounter();
                    context.showInterstitialAd();
                }
                break;
            // All three passing branches write the same nine mode flags before starting
            // GiveTestActivity, so the flags match whichever gate let the user in.
            case 3: // Attend Test
                if (context.appPrefs.isPremium() || context.appPrefs.isAdFree()) {
                    // The test always starts from a fixed set of options. Exam mode, plain text,
                    // hidden results and manual scroll are on; practice mode, highlighting, instant
                    // results, auto scroll and learning mode are off. These are written to
                    // appPrefs, so they replace whatever the user chose for practice.
                    AppPrefs appPrefs = context.appPrefs;
                    Boolean valueOf = Boolean.FALSE;
                    appPrefs.setPrcMode(valueOf);
                    AppPrefs appPrefs2 = context.appPrefs;
                    Boolean valueOf2 = Boolean.TRUE;
                    appPrefs2.setExmMode(valueOf2);
                    context.appPrefs.setHighlightMode(valueOf);
                    context.appPrefs.setNotHighlightMode(valueOf2);
                    context.appPrefs.setInstantRMode(valueOf);
                    context.appPrefs.setHideRMode(valueOf2);
                    context.appPrefs.setAScrMode(valueOf);
                    context.appPrefs.setMnlScrMode(valueOf2);
                    context.appPrefs.setLrnMode(valueOf);
                    context.startActivity(new Intent(context, GiveTestActivity.class));
                } else if (context.canSkipAd()) {
                    // Only this branch sets exam mode twice, here and two lines below; the other
                    // two test branches set it once.
                    context.appPrefs.setExmMode(Boolean.TRUE);
                    context.appPrefs.setPrcMode(Boolean.FALSE);
                    context.appPrefs.setExmMode(Boolean.TRUE);
                    context.appPrefs.setHighlightMode(Boolean.FALSE);
                    context.appPrefs.setNotHighlightMode(Boolean.TRUE);
                    context.appPrefs.setInstantRMode(Boolean.FALSE);
                    context.appPrefs.setHideRMode(Boolean.TRUE);
                    context.appPrefs.setAScrMode(Boolean.FALSE);
                    context.appPrefs.setMnlScrMode(Boolean.TRUE);
                    context.appPrefs.setLrnMode(Boolean.FALSE);
                    context.startActivity(new Intent(context, GiveTestActivity.class));
                } else if (context.appPrefs.getStoreNoOfResult() > 20) {
                    context.appPrefs.setPrcMode(Boolean.FALSE);
                    context.appPrefs.setExmMode(Boolean.TRUE);
                    context.appPrefs.setHighlightMode(Boolean.FALSE);
                    context.appPrefs.setNotHighlightMode(Boolean.TRUE);
                    context.appPrefs.setInstantRMode(Boolean.FALSE);
                    context.appPrefs.setHideRMode(Boolean.TRUE);
                    context.appPrefs.setAScrMode(Boolean.FALSE);
                    context.appPrefs.setMnlScrMode(Boolean.TRUE);
                    context.appPrefs.setLrnMode(Boolean.FALSE);
                    context.startActivity(new Intent(context, GiveTestActivity.class));
                } else {
                    context.appPrefs.updateAdCounter();
                    context.showInterstitialAd();
                }
                break;
            case 4: // Number Practice
                // Number practice goes through the same gates; only the extra value differs from
                // case 0.
                if (context.appPrefs.isPremium() || context.appPrefs.isAdFree()) {
                    Intent intent4 = new Intent(context, WordPractActivity.class);
                    intent4.putExtra("wordsOrNumbers", "numbers");
                    context.startActivity(intent4);
                } else if (context.canSkipAd()) {
                    Intent intent5 = new Intent(context, WordPractActivity.class);
                    intent5.putExtra("wordsOrNumbers", "numbers");
                    context.startActivity(intent5);
                } else if (context.appPrefs.getStoreNoOfResult() > 20) {
                    Intent intent6 = new Intent(context, WordPractActivity.class);
                    intent6.putExtra("wordsOrNumbers", "numbers");
                    context.startActivity(intent6);
                } else {
                    context.appPrefs.updateAdCounter();
                    context.showInterstitialAd();
                }
                break;
            // The theory screen opens with no ad gate, for every user, and so does the quiz in
            // case 8.
            case 5: // Learn Computer Theory
                int theoryFlag = MainActivity.defaultFlag;
                context.startActivity(new Intent(context, CompTheoryActivity.class));
                break;
            case 6: // Rate the app, or ask for feedback on a low rating
                // A starRating of 0, or any value outside 1 to 3 such as 4, 5 or a negative, sends
                // the user to the store listing; 1, 2 or 3 opens the feedback dialog instead.
                if (context.starRating == 0) {
                    try {
                        if (context.ratingDialog.isShowing()) {
                            context.ratingDialog.dismiss();
                        }
                        // The app is marked rated and the prompt handled before the store is
                        // opened. Both stay recorded even if startActivity throws, for instance
                        // when no app can handle the link.
                        context.appPrefs.markAppRated();
                        context.appPrefs.markPromptHandled();
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.example.keyboardcoach")));
                    } catch (Exception e7) {
                        // On failure the rating dialog is still closed, after a null check.
                        e7.printStackTrace();
                        if (context.ratingDialog != null && context.ratingDialog.isShowing()) {
                            context.ratingDialog.dismiss();
                        }
                    }
                } else if (context.starRating != 1 && context.starRating != 2 && context.starRating != 3) {
                    try {
                        if (context.ratingDialog.isShowing()) {
                            context.ratingDialog.dismiss();
                        }
                        context.appPrefs.markAppRated();
                        context.appPrefs.markPromptHandled();
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.example.keyboardcoach")));
                    } catch (Exception e8) {
                        e8.printStackTrace();
                        if (context.ratingDialog != null && context.ratingDialog.isShowing()) {
                            context.ratingDialog.dismiss();
                        }
                    }
                } else {
                    // For a rating of 1 to 3 the rating dialog is left as is and neither mark is
                    // written; the new dialog goes to feedbackDialog. With starRating 2 the title
                    // reads "Why 2 star only?" after its leading spaces.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("        Why " + context.starRating + " star only?");
                    builder.setMessage("Are you unsatisfied with this app? Can you send us your feedback why you want to rate this app " + context.starRating + " star only? Tell us what you not like in this app so that we will try to improve that portion in near future.");
                    // Send feedback is handled by ConfirmDialogClickListener with index 2, and
                    // Cancel by MainDialogClickListener with index 0.
                    builder.setPositiveButton("Send feedback", new ConfirmDialogClickListener(2, context));
                    builder.setNeutralButton("Cancel", new MainDialogClickListener(context, 0));
                    context.feedbackDialog = builder.create();
                    try {
                        // The dialog is shown only while activityRef still yields the activity and
                        // isDestroyed is false, so no window is opened for a screen that is gone;
                        // a thrown exception is only printed.
                        if (((MainActivity) context.activityRef.get()) != null && !context.isDestroyed) {
                            context.feedbackDialog.show();
                        }
                    } catch (Exception e9) {
                        e9.printStackTrace();
                    }
                }
                break;
            // Closing the rating dialog marks the prompt handled, but not the app rated.
            case 7: // Dismiss the rating dialog
                if (context.ratingDialog != null && context.ratingDialog.isShowing()) {
                    context.ratingDialog.dismiss();
                }
                context.appPrefs.markPromptHandled();
                break;
            case 8: // Computer Quiz
                int quizFlag = MainActivity.defaultFlag;
                context.startActivity(new Intent(context, ComputerQuizActivity.class));
                break;
            // The chooser lists apps that accept plain text; the message carries the store link,
            // and the subject goes in EXTRA_SUBJECT.
            case 9: // Share the app
                int shareFlag = MainActivity.defaultFlag;
                try {
                    Intent intent7 = new Intent(Intent.ACTION_SEND);
                    intent7.setType("text/plain");
                    intent7.putExtra(Intent.EXTRA_TEXT, "Install this awesome Typing Test App to boost your typing speed. I am using this App. This App is very useful and simple to use. install it from Google Play Store here⇒ https://play.google.com/store/apps/details?id=com.example.keyboardcoach");
                    intent7.putExtra(Intent.EXTRA_SUBJECT, "Typing test App for Govt Exams");
                    context.startActivity(Intent.createChooser(intent7, "Share via"));
                    // The prompt is marked handled and the share dialog closed only after the
                    // chooser starts. If startActivity throws, neither happens and the error is
                    // only printed.
                    context.appPrefs.markPromptHandled();
                    if (context.shareDialog != null && context.shareDialog.isShowing()) {
                        context.shareDialog.dismiss();
                    }
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
                break;
            // Closing the share dialog marks the prompt handled as well, just as sharing does.
            default: // Dismiss the share dialog
                if (context.shareDialog != null && context.shareDialog.isShowing()) {
                    context.shareDialog.dismiss();
                }
                context.appPrefs.markPromptHandled();
                break;
        }
    }
}
