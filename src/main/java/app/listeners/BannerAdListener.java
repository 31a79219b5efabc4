/*
 * Reacts to AppLovin MAX banner events for three screens, and the action number decides which one
 * owner is cast to: 0 for QuizHistoryActivity, 1 for TypingHistoryActivity, any other value for
 * TypingRulesActivity. Only onAdLoaded changes anything. Once a banner has loaded it gives the
 * screen's content 52 dp of bottom padding, and on the two history screens it also makes adView
 * visible. The other interface callbacks do nothing, so after a failed load the views stay as they
 * were.
 */
package app.listeners;

import android.util.TypedValue;
import android.view.View;

import base.ActivityRef;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.brisavio.typingspeedtestapp.QuizHistoryActivity;
import com.brisavio.typingspeedtestapp.TypingHistoryActivity;
import com.brisavio.typingspeedtestapp.TypingRulesActivity;

public final class BannerAdListener implements MaxAdViewAdListener {
    /**
     * Read only in onAdLoaded, where it maps 0, 1 and every other value to the three screens.
     */
    public final int action;
    /**
     * Kept as the ActivityRef base type and cast down in onAdLoaded. It must be an instance of the
     * screen its action selects, because the cast happens before any try block and a mismatch
     * throws ClassCastException.
     */
    public final ActivityRef owner;

    public BannerAdListener(ActivityRef activityRef, int action) {
        this.action = action;
        this.owner = activityRef;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        int action = this.action;
    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
        int action = this.action;
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        int action = this.action;
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        int action = this.action;
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
        int action = this.action;
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        int action = this.action;
    }

    /**
     * A failed load touches no view: adView keeps the visibility it already had, and no bottom
     * padding is added.
     */
    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
    }

    /**
     * Called by the MAX SDK after a banner loads. Each setPadding call here also sets left, top
     * and right padding to 0, replacing any padding those views had.
     */
    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        switch (this.action) {
            case 0:
                QuizHistoryActivity quizHistoryActivity = (QuizHistoryActivity) this.owner;
                try {
                    // At density 2.0 the bottom padding is 52 dp × 2 = 104 px. The int cast
                    // truncates fractions.
                    quizHistoryActivity.adView.setVisibility(View.VISIBLE);
                    quizHistoryActivity.adContainer.setPadding(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52.0f, quizHistoryActivity.getResources().getDisplayMetrics()));
                    return;
                } catch (Exception e) {
                    // Any exception, such as a null adView, is only logged. A visibility change
                    // made before the failure point stays in effect.
                    e.printStackTrace();
                    return;
                }
            // TypingHistoryActivity gets the same two steps as case 0: adView shown, then 52 dp of
            // bottom padding on adContainer.
            case 1:
                TypingHistoryActivity typingHistoryActivity = (TypingHistoryActivity) this.owner;
                try {
                    typingHistoryActivity.adView.setVisibility(View.VISIBLE);
                    typingHistoryActivity.adContainer.setPadding(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52.0f, typingHistoryActivity.getResources().getDisplayMetrics()));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                TypingRulesActivity typingRulesActivity = (TypingRulesActivity) this.owner;
                try {
                    // The rules screen has no adView step here. Only its scrollView gets the 52 dp
                    // bottom padding.
                    typingRulesActivity.scrollView.setPadding(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52.0f, typingRulesActivity.getResources().getDisplayMetrics()));
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
        }
    }

    private final void onAdPrepared(MaxAd maxAd) {
    }

    private final void onAdReleased(MaxAd maxAd) {
    }

    private final void onAdRefreshed(MaxAd maxAd) {
    }

    private final void onAdPaused(MaxAd maxAd) {
    }

    private final void onAdResumed(MaxAd maxAd) {
    }

    private final void onAdStarted(MaxAd maxAd) {
    }

    private final void onAdRenderFailed(MaxAd maxAd, MaxError maxError) {
    }

    private final void onAdPlayFailed(MaxAd maxAd, MaxError maxError) {
    }

    private final void onAdExpandFailed(MaxAd maxAd, MaxError maxError) {
    }

    private final void onAdSkipped(MaxAd maxAd) {
    }

    private final void onAdMuted(MaxAd maxAd) {
    }

    private final void onAdUnmuted(MaxAd maxAd) {
    }

    private final void onAdFocused(MaxAd maxAd) {
    }

    private final void onAdBlurred(MaxAd maxAd) {
    }

    private final void onAdCached(MaxAd maxAd) {
    }

    private final void onAdEvicted(MaxAd maxAd) {
    }

    private final void onAdTimedOut(MaxAd maxAd) {
    }

    private final void onAdStalled(MaxAd maxAd) {
    }

    private final void onAdRetryFailed(String str, MaxError maxError) {
    }

    private final void onAdFetchFailed(String str, MaxError maxError) {
    }

    private final void onAdCacheFailed(String str, MaxError maxError) {
    }
}
