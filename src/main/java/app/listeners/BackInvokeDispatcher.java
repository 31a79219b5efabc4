/*
 * Routes a system back gesture to the back handling of one of fourteen screens. The kind chosen at
 * construction picks the branch, and target is cast to that screen's activity class, so the pair
 * must match or the cast throws ClassCastException when back is invoked. Kinds 0 to 12 each map to
 * one screen, and any other value falls through to word practice. Most branches call a static
 * helper on the activity, while the main-screen and settings branches act inline.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.window.OnBackInvokedCallback;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brisavio.typingspeedtestapp.CharPractActivity;
import com.brisavio.typingspeedtestapp.ComputerQuizActivity;
import com.brisavio.typingspeedtestapp.ComputerQuizResultActivity;
import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.LanguageActivity;
import com.brisavio.typingspeedtestapp.LearnTypingActivity;
import com.brisavio.typingspeedtestapp.MainActivity;
import com.brisavio.typingspeedtestapp.QuizSolutionsActivity;
import com.brisavio.typingspeedtestapp.SentencePractActivity;
import com.brisavio.typingspeedtestapp.SettingsActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;
import com.brisavio.typingspeedtestapp.TypingResultActivity;
import com.brisavio.typingspeedtestapp.UpdateActivity;
import com.brisavio.typingspeedtestapp.WordPractActivity;

import base.ActivityRef;

public final class BackInvokeDispatcher implements OnBackInvokedCallback {
    /**
     * Selects the branch in onBackInvoked and stays fixed for the life of the callback.
     */
    public final int kind;
    public final ActivityRef target;

    public BackInvokeDispatcher(ActivityRef target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBackInvoked() {
        switch (kind) {
            case 0:
                CharPractActivity.requestFinish((CharPractActivity) target);
                break;
            case 1:
                ComputerQuizActivity.confirmSubmitTest((ComputerQuizActivity) target);
                break;
            case 2:
                ComputerQuizResultActivity.showAdThenFinish((ComputerQuizResultActivity) target);
                break;
            case 3:
                GiveTestActivity.handleBackPressed((GiveTestActivity) target);
                break;
            case 4:
                LanguageActivity.navigateToMain((LanguageActivity) target);
                break;
            case 5:
                LearnTypingActivity.confirmExit((LearnTypingActivity) target);
                break;
            case 6:
                // Looks up the start-side drawer; when there is none it counts as closed, and back
                // goes to the promo path.
                View drawer = ((MainActivity) target).drawerLayout.findDrawerWithGravity(GravityCompat.START);
                boolean isOpen = drawer != null ? DrawerLayout.isDrawerOpen(drawer) : false;
                // An open drawer consumes the gesture: the drawer is closed, the drawerOpen flag
                // is cleared, and the screen stays.
                if (isOpen) {
                    ((MainActivity) target).drawerLayout.closeDrawers();
                    ((MainActivity) target).drawerOpen = false;
                } else {
                    MainActivity.showFullScreenPromo((MainActivity) target);
                }
                break;
            case 7:
                QuizSolutionsActivity.showInterstitialOrFinish((QuizSolutionsActivity) target);
                break;
            case 8:
                SentencePractActivity.finishPractice((SentencePractActivity) target);
                break;
            case 9: {
                SettingsActivity activity = (SettingsActivity) target;
                // The navigating flag skips a second launch if this branch is entered again while
                // the flag is set; it is cleared as soon as startActivity returns.
                if (!activity.navigating) {
                    activity.navigating = true;
                    Intent intent = new Intent(activity, MainActivity.class);
                    // CLEAR_TOP closes every activity above an existing main screen in the task,
                    // settings included, so back from settings does not stack another main screen
                    // on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.navigating = false;
                }
            }

            break;
            case 10:
                SubscriptionActivity.finishAndReturn((SubscriptionActivity) target);
                break;
            case 11:
                TypingResultActivity.handleFinishClick((TypingResultActivity) target);
                break;
            case 12:
                UpdateActivity.handleUpdateRequirement((UpdateActivity) target);
                break;
            // Any kind outside 0 to 12 lands here, so target must then be a WordPractActivity.
            default:
                WordPractActivity.confirmFinishSession((WordPractActivity) target);
                break;
        }
    }
}
