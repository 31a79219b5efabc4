/*
 * Acts as one callback object for four interfaces, and each method picks its behaviour from the
 * screenIndex fixed at construction. Method d does the main work. For indices 0 to 14, 16 and 18
 * to 23, and through its default branch for every other index, it applies the same inset-derived
 * padding to the view and hands the insets back. Method a forwards its argument to one of three
 * target methods for indices 26 to 28, and calls target.b() for any other index. Method b only
 * tells index 15 apart from the rest, and c has an empty body.
 */
package app.listeners;

import android.view.View;

import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.HelpQueryActivity;
import com.brisavio.typingspeedtestapp.HowToUseActivity;
import com.brisavio.typingspeedtestapp.KeyboardSetupActivity;
import com.brisavio.typingspeedtestapp.LanguageActivity;
import com.brisavio.typingspeedtestapp.LearnTypingActivity;
import com.brisavio.typingspeedtestapp.MainActivity;
import com.brisavio.typingspeedtestapp.MoreAppsActivity;
import com.brisavio.typingspeedtestapp.OwnWordsActivity;
import com.brisavio.typingspeedtestapp.QuizHistoryActivity;
import com.brisavio.typingspeedtestapp.QuizSolutionsActivity;
import com.brisavio.typingspeedtestapp.ReminderActivity3;
import com.brisavio.typingspeedtestapp.SentencePractActivity;
import com.brisavio.typingspeedtestapp.SettingsActivity;
import com.brisavio.typingspeedtestapp.SplashActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;
import com.brisavio.typingspeedtestapp.TypingHistoryActivity;
import com.brisavio.typingspeedtestapp.TypingReminderActivity;
import com.brisavio.typingspeedtestapp.TypingReminderActivity2;
import com.brisavio.typingspeedtestapp.TypingResultActivity;
import com.brisavio.typingspeedtestapp.TypingRulesActivity;
import com.brisavio.typingspeedtestapp.UpdateActivity;
import com.brisavio.typingspeedtestapp.WordPractActivity;

import java.util.List;

public final class ActivityInsetsHandler implements s0.n_2, d3.m_2, g9.a_2, h2.n_2 {
    /**
     * Final and set only by the constructor, so one instance takes the same branch in every method
     * for its whole life. No range check is made: any int is accepted, and values without a case
     * fall to each switch's default.
     */
    public final int screenIndex;

    /**
     * Stores the index as given; for example, new ActivityInsetsHandler(27) makes a call the
     * target's g method and sends d through its default branch.
     */
    public ActivityInsetsHandler(int screenIndex) {
        this.screenIndex = screenIndex;
    }

    /**
     * Routes by screenIndex: 26 calls target.d, 27 target.g and 28 target.f, each passing argument
     * along. Any other index, such as 0 or 15, calls the no-argument target.b instead, so argument
     * is not passed on there.
     */
    @Override
    public void a(h2.l_2 target, h2.o_2 argument) {
        switch (screenIndex) {
            case 26: {
                target.d(argument);
                return;
            }
            case 27: {
                target.g(argument);
                return;
            }
            case 28: {
                target.f(argument);
                return;
            }
            default: {
                target.b();
                return;
            }
        }
    }

    @Override
    public void b(d3.f_2 billingResult, List list) {
        // Index 15 takes the first branch and every other index, including 14 and 16, takes the
        // default.
        switch (screenIndex) {
            case 15: {
                int i = SplashActivity.NO_VALUE;
                return;
            }
            default: {
                int i = SubscriptionActivity.DEFAULT_INDEX;
                return;
            }
        }
    }

    /**
     * Receives the event and performs no action for any screenIndex.
     */
    @Override
    public void c(g9.b_2 event) {
    }

    /**
     * Pads the view from the insets and returns the same insets object it received rather than a
     * new one.
     */
    @Override
    public s0.n1_2 d(View view, s0.n1_2 insets) {
        // Every branch, including default, pads the view the same way; the index only changes
        // which class's static field is read first.
        switch (screenIndex) {
            case 0: {
                int i = GiveTestActivity.DEFAULT_STATE;
                // Asks the insets' inner object a for inset values under the fixed argument 519,
                // giving a padding object whose four fields are read on the next line. Every case
                // passes the same argument, so every index gets the same set of insets.
                k0.c_2 padding = insets.a.f(519);
                // View.setPadding takes left, top, right and bottom, so fields a, b, c and d_3 are
                // applied in that order. They replace any padding set earlier, for instance from
                // the layout, and a later call with new insets overwrites rather than adds.
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
            case 1: {
                int i = HelpQueryActivity.DEFAULT_VALUE;
                k0.c_2 padding = insets.a.f(519);
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
            case 2: {
                int i = HowToUseActivity.DEFAULT_VALUE;
                k0.c_2 padding = insets.a.f(519);
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
            case 3: {
                int i = KeyboardSetupActivity.DEFAULT_VALUE;
                k0.c_2 padding = insets.a.f(519);
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
            case 4: {
                int i = LanguageActivity.DEFAULT_VALUE;
                k0.c_2 padding = insets.a.f(519);
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
            case 5: {
                int i = LearnTypingActivity.ZERO_VALUE;
                k0.c_2 padding = insets.a.f(519);
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
            case 6: {
                int i = MainActivity.defaultFlag;
                k0.c_2 padding = insets.a.f(519);
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
            case 7: {
                int i = MoreAppsActivity.FLAG_NONE;
                k0.c_2 padding = insets.a.f(519);
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
            case 8: {
                int i = OwnWordsActivity.FLAG_NONE;
                k0.c_2 padding = insets.a.f(519);
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
            case 9: {
                int i = QuizHistoryActivity.DEFAULT_INDEX;
                k0.c_2 padding = insets.a.f(519);
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
            case 10: {
                int i = QuizSolutionsActivity.zeroValue;
                k0.c_2 padding = insets.a.f(519);
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
            case 11: {
                int i = ReminderActivity3.DEFAULT_FLAG;
                k0.c_2 padding = insets.a.f(519);
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
            case 12: {
                int i = SentencePractActivity.INITIAL_STATE;
                k0.c_2 padding = insets.a.f(519);
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
            case 13: {
                int i = SettingsActivity.DEFAULT_VALUE;
                k0.c_2 padding = insets.a.f(519);
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
            case 14: {
                int i = SplashActivity.NO_VALUE;
                k0.c_2 padding = insets.a.f(519);
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
            case 16: {
                int i = SubscriptionActivity.DEFAULT_INDEX;
                k0.c_2 padding = insets.a.f(519);
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
            // The cases jump from 16 to 18: index 17 has no entry here and runs the default
            // branch.
            case 18: {
                int i = TypingHistoryActivity.DEFAULT_VALUE;
                k0.c_2 padding = insets.a.f(519);
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
            case 19: {
                int i = TypingReminderActivity.NO_FLAGS;
                k0.c_2 padding = insets.a.f(519);
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
            case 20: {
                int i = TypingReminderActivity2.DEFAULT_VALUE;
                k0.c_2 padding = insets.a.f(519);
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
            case 21: {
                int i = TypingResultActivity.NO_FLAG;
                k0.c_2 padding = insets.a.f(519);
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
            case 22: {
                int i = TypingRulesActivity.DEFAULT_VALUE;
                k0.c_2 padding = insets.a.f(519);
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
            case 23: {
                int i = UpdateActivity.DEFAULT_VALUE;
                k0.c_2 padding = insets.a.f(519);
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
            // Reached by 15, 17, 24 to 28 and any other unmatched value, including negatives. For
            // example, screenIndex 26, which a routes to target.d, is padded here exactly as case
            // 0 is.
            default: {
                int i = WordPractActivity.INITIAL_VALUE;
                k0.c_2 padding = insets.a.f(519);
                view.setPadding(padding.a, padding.b, padding.c, padding.d_3);
                return insets;
            }
        }
    }
}
