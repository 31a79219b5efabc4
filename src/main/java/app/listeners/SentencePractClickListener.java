/*
 * Works directly on SentencePractActivity's public fields. It stops one countdown or the
 * chronometer, hides alertDialog when it is showing, and ends the practice by calling saveResult,
 * or in cases 0 to 12 sometimes by showing the interstitial in its place. In those cases the ad is
 * shown only when isPremiumUser returns true and interstitialAd exists and reports ready;
 * otherwise they also fall back to saveResult. Nothing here is caught, so a null timer field
 * throws before the dialog is hidden or the result saved. The dialog's own button argument is
 * never read.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.brisavio.typingspeedtestapp.SentencePractActivity;

/**
 * Ends a sentence-practice session from a dialog button. The index picks which countdown to cancel
 * and whether the ad path and the finishing reset apply. Cases 0–12 do both. Cases 13–28 and
 * default only cancel, dismiss and finish.
 */
public final class SentencePractClickListener implements DialogInterface.OnClickListener {
    /**
     * Index to timer map: 0, 9, 13, 17, 25 use practiceTimer; 4, 10, 18, 24, 26 use
     * sentenceTimer; 5, 11, 19, 27 use hintTimer; 6, 12, 20, 28 use finishTimer; 1,
     * 7, 14, 21 and default use breakTimer; 2, 8, 15, 22 use idleTimer; 3, 16,
     * 23 use the chronometer, timer.
     */
    public final int index;
    /**
     * The activity whose timers, dialog and flags are changed; every branch reaches its state
     * through this reference.
     */
    public final SentencePractActivity activity;

    /**
     * The index is fixed here and picks the same branch on every later click.
     */
    public SentencePractClickListener(SentencePractActivity sentencePractActivity, int i) {
        this.index = i;
        this.activity = sentencePractActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Local alias so every branch works on the one activity reference held by this listener.
        SentencePractActivity sentencePractActivity = this.activity;
        // Any index above 28, or below 0, lands in default and cancels breakTimer.
        switch (this.index) {
            case 0:
                // The timer is stopped first, so no further tick can arrive while the dialog
                // closes and the result is saved or the ad shown.
                sentencePractActivity.practiceTimer.cancel();
                Dialog dialog = sentencePractActivity.alertDialog;
                // alertDialog may be null or already hidden; dismiss is only called when it is
                // both set and showing.
                if (dialog != null && dialog.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                // Cleared before saving or showing the ad, so both the saveResult path and the ad
                // path start with finishing false.
                sentencePractActivity.finishing = false;
                // Three outcomes: a premium user with a ready ad gets the ad only; a premium user
                // with interstitialAd null or not yet loaded gets saveResult at once; a
                // non-premium user gets saveResult at once and the ad object is never read.
                if (sentencePractActivity.isPremiumUser()) {
                    MaxInterstitialAd maxInterstitialAd = sentencePractActivity.interstitialAd;
                    // The null test comes first so isReady is never called on a missing ad.
                    if (maxInterstitialAd == null || !maxInterstitialAd.isReady()) {
                        sentencePractActivity.saveResult();
                        return;
                    }
                    // On this path saveResult is not called here. Whatever handles the ad
                    // closing has to end the practice.
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                // Non-premium path: the result is saved directly, with no ad check.
                sentencePractActivity.saveResult();
                return;
            // Same flow as case 0, but stopping breakTimer before the dialog and ad steps.
            case 1:
                sentencePractActivity.breakTimer.cancel();
                Dialog dialog2 = sentencePractActivity.alertDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.finishing = false;
                if (sentencePractActivity.isPremiumUser()) {
                    MaxInterstitialAd maxInterstitialAd2 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd2 == null || !maxInterstitialAd2.isReady()) {
                        sentencePractActivity.saveResult();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.saveResult();
                return;
            // Same flow as case 0, but stopping idleTimer.
            case 2:
                sentencePractActivity.idleTimer.cancel();
                Dialog dialog3 = sentencePractActivity.alertDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.finishing = false;
                if (sentencePractActivity.isPremiumUser()) {
                    MaxInterstitialAd maxInterstitialAd3 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd3 == null || !maxInterstitialAd3.isReady()) {
                        sentencePractActivity.saveResult();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.saveResult();
                return;
            // Stopwatch mode. It clears isShowingAd and stops the timer instead of
            // cancelling a countdown, and it otherwise follows cases 0–12.
            case 3:
                // Cleared before stop() so isShowingAd already reads false while the timer
                // is being stopped.
                sentencePractActivity.isShowingAd = false;
                sentencePractActivity.timer.stop();
                Dialog dialog4 = sentencePractActivity.alertDialog;
                if (dialog4 != null && dialog4.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                // From here case 3 matches case 0: finishing is cleared, then the premium and ad
                // checks decide between showAd and saveResult.
                sentencePractActivity.finishing = false;
                if (sentencePractActivity.isPremiumUser()) {
                    MaxInterstitialAd maxInterstitialAd4 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd4 == null || !maxInterstitialAd4.isReady()) {
                        sentencePractActivity.saveResult();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.saveResult();
                return;
            // Same flow as case 0, but stopping sentenceTimer.
            case 4:
                sentencePractActivity.sentenceTimer.cancel();
                Dialog dialog5 = sentencePractActivity.alertDialog;
                if (dialog5 != null && dialog5.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.finishing = false;
                if (sentencePractActivity.isPremiumUser()) {
                    MaxInterstitialAd maxInterstitialAd5 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd5 == null || !maxInterstitialAd5.isReady()) {
                        sentencePractActivity.saveResult();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.saveResult();
                return;
            // Same flow as case 0, but stopping hintTimer.
            case 5:
                sentencePractActivity.hintTimer.cancel();
                Dialog dialog6 = sentencePractActivity.alertDialog;
                if (dialog6 != null && dialog6.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.finishing = false;
                if (sentencePractActivity.isPremiumUser()) {
                    MaxInterstitialAd maxInterstitialAd6 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd6 == null || !maxInterstitialAd6.isReady()) {
                        sentencePractActivity.saveResult();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.saveResult();
                return;
            // Same flow as case 0, but stopping finishTimer.
            case 6:
                sentencePractActivity.finishTimer.cancel();
                Dialog dialog7 = sentencePractActivity.alertDialog;
                if (dialog7 != null && dialog7.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.finishing = false;
                if (sentencePractActivity.isPremiumUser()) {
                    MaxInterstitialAd maxInterstitialAd7 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd7 == null || !maxInterstitialAd7.isReady()) {
                        sentencePractActivity.saveResult();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.saveResult();
                return;
            // Repeats case 1 step for step: breakTimer, dialog, finishing, then ad or save.
            case 7:
                sentencePractActivity.breakTimer.cancel();
                Dialog dialog8 = sentencePractActivity.alertDialog;
                if (dialog8 != null && dialog8.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.finishing = false;
                if (sentencePractActivity.isPremiumUser()) {
                    MaxInterstitialAd maxInterstitialAd8 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd8 == null || !maxInterstitialAd8.isReady()) {
                        sentencePractActivity.saveResult();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.saveResult();
                return;
            // Repeats case 2 step for step with idleTimer.
            case 8:
                sentencePractActivity.idleTimer.cancel();
                Dialog dialog9 = sentencePractActivity.alertDialog;
                if (dialog9 != null && dialog9.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.finishing = false;
                if (sentencePractActivity.isPremiumUser()) {
                    MaxInterstitialAd maxInterstitialAd9 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd9 == null || !maxInterstitialAd9.isReady()) {
                        sentencePractActivity.saveResult();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.saveResult();
                return;
            // Repeats case 0 step for step with practiceTimer.
            case 9:
                sentencePractActivity.practiceTimer.cancel();
                Dialog dialog10 = sentencePractActivity.alertDialog;
                if (dialog10 != null && dialog10.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.finishing = false;
                if (sentencePractActivity.isPremiumUser()) {
                    MaxInterstitialAd maxInterstitialAd10 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd10 == null || !maxInterstitialAd10.isReady()) {
                        sentencePractActivity.saveResult();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.saveResult();
                return;
            // Repeats case 4 step for step with sentenceTimer.
            case 10:
                sentencePractActivity.sentenceTimer.cancel();
                Dialog dialog11 = sentencePractActivity.alertDialog;
                if (dialog11 != null && dialog11.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.finishing = false;
                if (sentencePractActivity.isPremiumUser()) {
                    MaxInterstitialAd maxInterstitialAd11 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd11 == null || !maxInterstitialAd11.isReady()) {
                        sentencePractActivity.saveResult();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.saveResult();
                return;
            // Repeats case 5 step for step with hintTimer.
            case 11:
                sentencePractActivity.hintTimer.cancel();
                Dialog dialog12 = sentencePractActivity.alertDialog;
                if (dialog12 != null && dialog12.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.finishing = false;
                if (sentencePractActivity.isPremiumUser()) {
                    MaxInterstitialAd maxInterstitialAd12 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd12 == null || !maxInterstitialAd12.isReady()) {
                        sentencePractActivity.saveResult();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.saveResult();
                return;
            // Repeats case 6 step for step with finishTimer; this is the last index that can show
            // the ad.
            case 12:
                sentencePractActivity.finishTimer.cancel();
                Dialog dialog13 = sentencePractActivity.alertDialog;
                if (dialog13 != null && dialog13.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.finishing = false;
                if (sentencePractActivity.isPremiumUser()) {
                    MaxInterstitialAd maxInterstitialAd13 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd13 == null || !maxInterstitialAd13.isReady()) {
                        sentencePractActivity.saveResult();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.saveResult();
                return;
            // From here on no interstitial is considered and finishing is left as it was. Each
            // case only cancels its timer, dismisses the dialog and finishes.
            case 13:
                // practiceTimer is stopped, then saveResult runs straight away, whatever
                // isPremiumUser would return.
                sentencePractActivity.practiceTimer.cancel();
                Dialog dialog14 = sentencePractActivity.alertDialog;
                if (dialog14 != null && dialog14.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.saveResult();
                return;
            case 14:
                // breakTimer version of case 13.
                sentencePractActivity.breakTimer.cancel();
                Dialog dialog15 = sentencePractActivity.alertDialog;
                if (dialog15 != null && dialog15.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.saveResult();
                return;
            case 15:
                // idleTimer version of case 13.
                sentencePractActivity.idleTimer.cancel();
                Dialog dialog16 = sentencePractActivity.alertDialog;
                if (dialog16 != null && dialog16.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.saveResult();
                return;
            // Stopwatch variant without the ad path. It resets isShowingAd and
            // completed2, where case 3 resets isShowingAd alone.
            case 16:
                // Unlike case 3, stop() runs before isShowingAd is cleared.
                sentencePractActivity.timer.stop();
                sentencePractActivity.isShowingAd = false;
                // completed2 is reset only here and in case 23.
                sentencePractActivity.completed2 = false;
                Dialog dialog17 = sentencePractActivity.alertDialog;
                if (dialog17 != null && dialog17.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.saveResult();
                return;
            case 17:
                // Same steps as case 13.
                sentencePractActivity.practiceTimer.cancel();
                Dialog dialog18 = sentencePractActivity.alertDialog;
                if (dialog18 != null && dialog18.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.saveResult();
                return;
            case 18:
                // sentenceTimer is stopped, then the dialog is hidden and the result saved.
                sentencePractActivity.sentenceTimer.cancel();
                Dialog dialog19 = sentencePractActivity.alertDialog;
                if (dialog19 != null && dialog19.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.saveResult();
                return;
            case 19:
                // hintTimer is stopped, then the dialog is hidden and the result saved.
                sentencePractActivity.hintTimer.cancel();
                Dialog dialog20 = sentencePractActivity.alertDialog;
                if (dialog20 != null && dialog20.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.saveResult();
                return;
            case 20:
                // finishTimer is stopped, then the dialog is hidden and the result saved.
                sentencePractActivity.finishTimer.cancel();
                Dialog dialog21 = sentencePractActivity.alertDialog;
                if (dialog21 != null && dialog21.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.saveResult();
                return;
            case 21:
                // Same steps as case 14.
                sentencePractActivity.breakTimer.cancel();
                Dialog dialog22 = sentencePractActivity.alertDialog;
                if (dialog22 != null && dialog22.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.saveResult();
                return;
            case 22:
                // Same steps as case 15.
                sentencePractActivity.idleTimer.cancel();
                Dialog dialog23 = sentencePractActivity.alertDialog;
                if (dialog23 != null && dialog23.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.saveResult();
                return;
            case 23:
                // Same resets as case 16, but completed2 is cleared before isShowingAd; both still
                // happen before the dialog closes and the result is saved.
                sentencePractActivity.timer.stop();
                sentencePractActivity.completed2 = false;
                sentencePractActivity.isShowingAd = false;
                Dialog dialog24 = sentencePractActivity.alertDialog;
                if (dialog24 != null && dialog24.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.saveResult();
                return;
            case 24:
                // Same steps as case 18.
                sentencePractActivity.sentenceTimer.cancel();
                Dialog dialog25 = sentencePractActivity.alertDialog;
                if (dialog25 != null && dialog25.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.saveResult();
                return;
            case 25:
                // Same steps as case 13.
                sentencePractActivity.practiceTimer.cancel();
                Dialog dialog26 = sentencePractActivity.alertDialog;
                if (dialog26 != null && dialog26.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.saveResult();
                return;
            case 26:
                // Same steps as case 18.
                sentencePractActivity.sentenceTimer.cancel();
                Dialog dialog27 = sentencePractActivity.alertDialog;
                if (dialog27 != null && dialog27.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.saveResult();
                return;
            case 27:
                // Same steps as case 19.
                sentencePractActivity.hintTimer.cancel();
                Dialog dialog28 = sentencePractActivity.alertDialog;
                if (dialog28 != null && dialog28.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.saveResult();
                return;
            case 28:
                // Same steps as case 20.
                sentencePractActivity.finishTimer.cancel();
                Dialog dialog29 = sentencePractActivity.alertDialog;
                if (dialog29 != null && dialog29.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.saveResult();
                return;
            default:
                // Same steps as case 14, so an index outside 0 to 28 behaves like it.
                sentencePractActivity.breakTimer.cancel();
                Dialog dialog30 = sentencePractActivity.alertDialog;
                if (dialog30 != null && dialog30.isShowing()) {
                    sentencePractActivity.alertDialog.dismiss();
                }
                sentencePractActivity.saveResult();
                return;
        }
    }
}
