/*
 * Handles two buttons on the quiz result screen: kind 0 shows the interstitial ad when it is ready
 * and otherwise finishes the activity. Any other kind opens QuizSolutionsActivity for the quiz
 * named in the title view, gated on pro mode and network access.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.brisavio.typingspeedtestapp.ComputerQuizResultActivity;
import com.brisavio.typingspeedtestapp.QuizSolutionsActivity;

public final class ResultClickListener implements View.OnClickListener {
    public final int kind;
    public final ComputerQuizResultActivity activity;
    public ResultClickListener(ComputerQuizResultActivity computerQuizResultActivity, int type) {
        kind = type;
        activity = computerQuizResultActivity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {
                    activity.interstitialAd.showAd();
                } else {
                    activity.finish();
                }
                break;
            }

            default: {
                // Either pro flag skips every check; when neither is set, the solutions open if
                // the network is connected or getStoreIDS() exceeds 20, and otherwise a
                // no-internet dialog is shown.
                if (!(activity.prefs.getIAProMode()) && !(activity.prefs.getSProMode())) {
                    if (activity.isNetworkConnected()) {
                        final String title = activity.titleView.getText().toString();
                        final Intent catIntent = new Intent(activity, QuizSolutionsActivity.class);
                        // The title view text is passed as the quizSetTable extra, so the
                        // solutions screen receives whatever that view shows.
                        catIntent.putExtra("quizSetTable", title);
                        activity.startActivity(catIntent);
                    } else if (activity.prefs.getStoreIDS() > 20) {
                        final String title = activity.titleView.getText().toString();
                        final Intent catIntent = new Intent(activity, QuizSolutionsActivity.class);
                        catIntent.putExtra("quizSetTable", title);
                        activity.startActivity(catIntent);
                    } else {
                        // Each offline click that reaches this branch calls incrementStoreIDS
                        // before showing the dialog; once getStoreIDS() returns 21 or more,
                        // offline clicks open the solutions instead.
                        activity.prefs.incrementStoreIDS();
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("No Internet connection!");
                        builder.setMessage("Please Turn On the internet of your Mobile to use this app smoothly without any problem.");
                        builder.setPositiveButton("OK", new DialogButtonListener(3, activity));
                        // Back presses and outside touches do not close it; OK is handled by
                        // DialogButtonListener kind 3, and a failing show is printed and ignored.
                        builder.setCancelable(false);
                        activity.exitDialog = builder.create();

                        try {
                            activity.exitDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    final String title = activity.titleView.getText().toString();
                    final Intent catIntent = new Intent(activity, QuizSolutionsActivity.class);
                    catIntent.putExtra("quizSetTable", title);
                    activity.startActivity(catIntent);
                }
            }

        }
    }
}
