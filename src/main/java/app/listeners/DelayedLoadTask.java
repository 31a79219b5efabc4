/*
 * Runs one deferred step chosen by kind, reaching its screen through target, which is either the
 * screen itself or a listener that holds it. The interstitial and native ad kinds only restart a
 * load on that screen. The history kinds reload a fragment's list at its saved position, and kind
 * 27 builds the reminder list's cursor adapter. The fields are final, so each run works only from
 * what target holds at that moment.
 */
package app.listeners;

import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

import com.brisavio.typingspeedtestapp.CharPractActivity;
import com.brisavio.typingspeedtestapp.CompTheoryActivity;
import com.brisavio.typingspeedtestapp.ComputerQuizResultActivity;
import com.brisavio.typingspeedtestapp.HelpQueryActivity;
import com.brisavio.typingspeedtestapp.HowToUseActivity;
import com.brisavio.typingspeedtestapp.QuizSolutionsActivity;
import com.brisavio.typingspeedtestapp.R;
import com.brisavio.typingspeedtestapp.TypingReminderActivity;
import com.brisavio.typingspeedtestapp.TypingResultActivity;

import app.libraries.DelegatingCallbacks;
import app.webkit.features.DispatchListener;

import np.NPFog;

/**
 * The app's delayed tasks; kind picks what target holds. 18, 19 and 29 retry an interstitial load,
 * 20 to 23 and 25 a native ad load, 24, 26 and 27 fill a list after its screen is up.
 * ReminderViewBinder reads target back.
 */
public final class DelayedLoadTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedLoadTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // The casts follow kind, so a kind paired with the wrong target type throws
        // ClassCastException; any kind not listed here falls to the default, a
        // TypingResultActivity interstitial retry.
        switch (kind) {
            case 18:
                ((CharPractActivity) ((DelegatingCallbacks) target).target).interstitialAd.loadAd();
                return;
            case 19:
                ((CompTheoryActivity) ((DispatchListener) target).target).interstitialAd.loadAd();
                return;
            case 20:
                ((CompTheoryActivity) ((NativeAdLoadListener) target).activity).loadNativeAd();
                return;
            case 21:
                ((ComputerQuizResultActivity) ((NativeAdLoadListener) target).activity).loadNativeAd();
                return;
            case 22:
                ((HelpQueryActivity) ((NativeAdLoadListener) target).activity).loadNativeAd();
                return;
            case 23:
                ((HowToUseActivity) ((NativeAdLoadListener) target).activity).loadNativeAd();
                return;
            case 24: {
                QuizHistoryFragment fragment = (QuizHistoryFragment) target;
                // Passes the fragment's own lastPosition back in, so the reload uses the position
                // the fragment last recorded.
                QuizHistoryFragment.reloadHistory(fragment, fragment.lastPosition);
                return;
            }
            case 25:
                ((QuizSolutionsActivity) ((NativeAdLoadListener) target).activity).loadNativeAd();
                return;
            case 26: {
                HistoryFragment fragment = (HistoryFragment) target;
                HistoryFragment.loadHistory(fragment, fragment.position);
                return;
            }
            case 27: {
                // The first load of the reminder list; later loads go through refreshReminderList.
                TypingReminderActivity a = (TypingReminderActivity) target;
                try {
                    Cursor cursor = a.reminderDatabase.getReminderCursor();
                    // The adapter maps reminderColumns onto reminderViewIds row by row and, with
                    // FLAG_REGISTER_CONTENT_OBSERVER, listens on the cursor for content changes.
                    a.cursorAdapter = new SimpleCursorAdapter(a, R.layout.reminder_list_layout, cursor, a.reminderColumns, a.reminderViewIds, SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
                    a.reminderList.setEmptyView(a.findViewById(NPFog.d(2119628570)));
                    // The binder gets this task, not the activity, and reaches the activity back
                    // through target.
                    a.cursorAdapter.setViewBinder(new ReminderViewBinder(1, this));
                    a.reminderList.setAdapter(a.cursorAdapter);
                } catch (Exception e) {
                    // A failure anywhere in this setup is only printed, and setAdapter, the last
                    // step, is then not reached.
                    e.printStackTrace();
                }
                return;
            }
            default:
                ((TypingResultActivity) ((DelegatingCallbacks) target).target).interstitialAd.loadAd();
                return;
        }
    }
}
