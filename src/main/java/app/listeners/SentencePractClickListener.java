package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.brisavio.typingspeedtestapp.SentencePractActivity;

/**
 * Ends a sentence-practice session from a dialog button. The index picks which countdown to cancel
 * and whether the ad path and the dialogShowing reset apply. Cases 0–12 do both. Cases 13–28 and
 * default only cancel, dismiss and finish.
 */
public final class SentencePractClickListener implements DialogInterface.OnClickListener {
    /**
     * Index to timer map: 0, 9, 13, 17, 25 use oneMinuteTimer; 4, 10, 18, 24, 26 use
     * twoMinutesTimer; 5, 11, 19, 27 use fiveMinutesTimer; 6, 12, 20, 28 use tenMinutesTimer; 1,
     * 7, 14, 21 and default use fifteenMinutesTimer; 2, 8, 15, 22 use twentyMinutesTimer; 3, 16,
     * 23 use the stopwatch.
     */
    public final int index;
    public final SentencePractActivity activity;

    public SentencePractClickListener(SentencePractActivity sentencePractActivity, int i) {
        this.index = i;
        this.activity = sentencePractActivity;
    }

    /**
     * The button argument is ignored, so every button this listener is attached to does the same
     * thing. Only the index fixed at construction matters.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        SentencePractActivity sentencePractActivity = this.activity;
        // Any index above 28, or below 0, lands in default and cancels fifteenMinutesTimer.
        switch (this.index) {
            case 0:
                // The countdown is cancelled before the dialog goes and practice ends, so no
                // further tick or finish callback runs for this session.
                sentencePractActivity.oneMinuteTimer.cancel();
                Dialog dialog = sentencePractActivity.activeDialog;
                // activeDialog may be null or already hidden; dismiss is only called when it is
                // both set and showing.
                if (dialog != null && dialog.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                // Cleared before finishing or showing an ad, so the flag is false whichever path
                // follows.
                sentencePractActivity.dialogShowing = false;
                // When no interstitial is due, practice finishes straight away below.
                if (sentencePractActivity.shouldShowInterstitial()) {
                    MaxInterstitialAd maxInterstitialAd = sentencePractActivity.interstitialAd;
                    // A missing or not-yet-loaded ad falls back to finishing at once, so a due ad
                    // never blocks the end of practice.
                    if (maxInterstitialAd == null || !maxInterstitialAd.isReady()) {
                        sentencePractActivity.finishPractice();
                        return;
                    }
                    // On this path finishPractice is not called here. Whatever handles the ad
                    // closing has to end the practice.
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.finishPractice();
                return;
            case 1:
                sentencePractActivity.fifteenMinutesTimer.cancel();
                Dialog dialog2 = sentencePractActivity.activeDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.dialogShowing = false;
                if (sentencePractActivity.shouldShowInterstitial()) {
                    MaxInterstitialAd maxInterstitialAd2 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd2 == null || !maxInterstitialAd2.isReady()) {
                        sentencePractActivity.finishPractice();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.finishPractice();
                return;
            case 2:
                sentencePractActivity.twentyMinutesTimer.cancel();
                Dialog dialog3 = sentencePractActivity.activeDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.dialogShowing = false;
                if (sentencePractActivity.shouldShowInterstitial()) {
                    MaxInterstitialAd maxInterstitialAd3 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd3 == null || !maxInterstitialAd3.isReady()) {
                        sentencePractActivity.finishPractice();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.finishPractice();
                return;
            // Stopwatch mode. It clears stopwatchActive and stops the stopwatch instead of
            // cancelling a countdown, and it otherwise follows cases 0–12.
            case 3:
                // Cleared before stop() so stopwatchActive already reads false while the stopwatch
                // is being stopped.
                sentencePractActivity.stopwatchActive = false;
                sentencePractActivity.stopwatch.stop();
                Dialog dialog4 = sentencePractActivity.activeDialog;
                if (dialog4 != null && dialog4.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.dialogShowing = false;
                if (sentencePractActivity.shouldShowInterstitial()) {
                    MaxInterstitialAd maxInterstitialAd4 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd4 == null || !maxInterstitialAd4.isReady()) {
                        sentencePractActivity.finishPractice();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.finishPractice();
                return;
            case 4:
                sentencePractActivity.twoMinutesTimer.cancel();
                Dialog dialog5 = sentencePractActivity.activeDialog;
                if (dialog5 != null && dialog5.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.dialogShowing = false;
                if (sentencePractActivity.shouldShowInterstitial()) {
                    MaxInterstitialAd maxInterstitialAd5 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd5 == null || !maxInterstitialAd5.isReady()) {
                        sentencePractActivity.finishPractice();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.finishPractice();
                return;
            case 5:
                sentencePractActivity.fiveMinutesTimer.cancel();
                Dialog dialog6 = sentencePractActivity.activeDialog;
                if (dialog6 != null && dialog6.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.dialogShowing = false;
                if (sentencePractActivity.shouldShowInterstitial()) {
                    MaxInterstitialAd maxInterstitialAd6 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd6 == null || !maxInterstitialAd6.isReady()) {
                        sentencePractActivity.finishPractice();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.finishPractice();
                return;
            case 6:
                sentencePractActivity.tenMinutesTimer.cancel();
                Dialog dialog7 = sentencePractActivity.activeDialog;
                if (dialog7 != null && dialog7.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.dialogShowing = false;
                if (sentencePractActivity.shouldShowInterstitial()) {
                    MaxInterstitialAd maxInterstitialAd7 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd7 == null || !maxInterstitialAd7.isReady()) {
                        sentencePractActivity.finishPractice();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.finishPractice();
                return;
            case 7:
                sentencePractActivity.fifteenMinutesTimer.cancel();
                Dialog dialog8 = sentencePractActivity.activeDialog;
                if (dialog8 != null && dialog8.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.dialogShowing = false;
                if (sentencePractActivity.shouldShowInterstitial()) {
                    MaxInterstitialAd maxInterstitialAd8 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd8 == null || !maxInterstitialAd8.isReady()) {
                        sentencePractActivity.finishPractice();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.finishPractice();
                return;
            case 8:
                sentencePractActivity.twentyMinutesTimer.cancel();
                Dialog dialog9 = sentencePractActivity.activeDialog;
                if (dialog9 != null && dialog9.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.dialogShowing = false;
                if (sentencePractActivity.shouldShowInterstitial()) {
                    MaxInterstitialAd maxInterstitialAd9 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd9 == null || !maxInterstitialAd9.isReady()) {
                        sentencePractActivity.finishPractice();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.finishPractice();
                return;
            case 9:
                sentencePractActivity.oneMinuteTimer.cancel();
                Dialog dialog10 = sentencePractActivity.activeDialog;
                if (dialog10 != null && dialog10.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.dialogShowing = false;
                if (sentencePractActivity.shouldShowInterstitial()) {
                    MaxInterstitialAd maxInterstitialAd10 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd10 == null || !maxInterstitialAd10.isReady()) {
                        sentencePractActivity.finishPractice();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.finishPractice();
                return;
            case 10:
                sentencePractActivity.twoMinutesTimer.cancel();
                Dialog dialog11 = sentencePractActivity.activeDialog;
                if (dialog11 != null && dialog11.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.dialogShowing = false;
                if (sentencePractActivity.shouldShowInterstitial()) {
                    MaxInterstitialAd maxInterstitialAd11 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd11 == null || !maxInterstitialAd11.isReady()) {
                        sentencePractActivity.finishPractice();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.finishPractice();
                return;
            case 11:
                sentencePractActivity.fiveMinutesTimer.cancel();
                Dialog dialog12 = sentencePractActivity.activeDialog;
                if (dialog12 != null && dialog12.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.dialogShowing = false;
                if (sentencePractActivity.shouldShowInterstitial()) {
                    MaxInterstitialAd maxInterstitialAd12 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd12 == null || !maxInterstitialAd12.isReady()) {
                        sentencePractActivity.finishPractice();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.finishPractice();
                return;
            case 12:
                sentencePractActivity.tenMinutesTimer.cancel();
                Dialog dialog13 = sentencePractActivity.activeDialog;
                if (dialog13 != null && dialog13.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.dialogShowing = false;
                if (sentencePractActivity.shouldShowInterstitial()) {
                    MaxInterstitialAd maxInterstitialAd13 = sentencePractActivity.interstitialAd;
                    if (maxInterstitialAd13 == null || !maxInterstitialAd13.isReady()) {
                        sentencePractActivity.finishPractice();
                        return;
                    }
                    sentencePractActivity.interstitialAd.showAd();
                    return;
                }
                sentencePractActivity.finishPractice();
                return;
            // From here on no interstitial is considered and dialogShowing is left as it was. Each
            // case only cancels its timer, dismisses the dialog and finishes.
            case 13:
                sentencePractActivity.oneMinuteTimer.cancel();
                Dialog dialog14 = sentencePractActivity.activeDialog;
                if (dialog14 != null && dialog14.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.finishPractice();
                return;
            case 14:
                sentencePractActivity.fifteenMinutesTimer.cancel();
                Dialog dialog15 = sentencePractActivity.activeDialog;
                if (dialog15 != null && dialog15.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.finishPractice();
                return;
            case 15:
                sentencePractActivity.twentyMinutesTimer.cancel();
                Dialog dialog16 = sentencePractActivity.activeDialog;
                if (dialog16 != null && dialog16.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.finishPractice();
                return;
            // Stopwatch variant without the ad path. It resets stopwatchRunning and
            // stopwatchStarted, not stopwatchActive as case 3 does.
            case 16:
                sentencePractActivity.stopwatch.stop();
                sentencePractActivity.stopwatchRunning = false;
                sentencePractActivity.stopwatchStarted = false;
                Dialog dialog17 = sentencePractActivity.activeDialog;
                if (dialog17 != null && dialog17.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.finishPractice();
                return;
            case 17:
                sentencePractActivity.oneMinuteTimer.cancel();
                Dialog dialog18 = sentencePractActivity.activeDialog;
                if (dialog18 != null && dialog18.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.finishPractice();
                return;
            case 18:
                sentencePractActivity.twoMinutesTimer.cancel();
                Dialog dialog19 = sentencePractActivity.activeDialog;
                if (dialog19 != null && dialog19.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.finishPractice();
                return;
            case 19:
                sentencePractActivity.fiveMinutesTimer.cancel();
                Dialog dialog20 = sentencePractActivity.activeDialog;
                if (dialog20 != null && dialog20.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.finishPractice();
                return;
            case 20:
                sentencePractActivity.tenMinutesTimer.cancel();
                Dialog dialog21 = sentencePractActivity.activeDialog;
                if (dialog21 != null && dialog21.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.finishPractice();
                return;
            case 21:
                sentencePractActivity.fifteenMinutesTimer.cancel();
                Dialog dialog22 = sentencePractActivity.activeDialog;
                if (dialog22 != null && dialog22.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.finishPractice();
                return;
            case 22:
                sentencePractActivity.twentyMinutesTimer.cancel();
                Dialog dialog23 = sentencePractActivity.activeDialog;
                if (dialog23 != null && dialog23.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.finishPractice();
                return;
            // Same as case 16 with the two flag writes swapped; the order has no effect on the
            // result.
            case 23:
                sentencePractActivity.stopwatch.stop();
                sentencePractActivity.stopwatchStarted = false;
                sentencePractActivity.stopwatchRunning = false;
                Dialog dialog24 = sentencePractActivity.activeDialog;
                if (dialog24 != null && dialog24.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.finishPractice();
                return;
            case 24:
                sentencePractActivity.twoMinutesTimer.cancel();
                Dialog dialog25 = sentencePractActivity.activeDialog;
                if (dialog25 != null && dialog25.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.finishPractice();
                return;
            case 25:
                sentencePractActivity.oneMinuteTimer.cancel();
                Dialog dialog26 = sentencePractActivity.activeDialog;
                if (dialog26 != null && dialog26.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.finishPractice();
                return;
            case 26:
                sentencePractActivity.twoMinutesTimer.cancel();
                Dialog dialog27 = sentencePractActivity.activeDialog;
                if (dialog27 != null && dialog27.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.finishPractice();
                return;
            case 27:
                sentencePractActivity.fiveMinutesTimer.cancel();
                Dialog dialog28 = sentencePractActivity.activeDialog;
                if (dialog28 != null && dialog28.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.finishPractice();
                return;
            case 28:
                sentencePractActivity.tenMinutesTimer.cancel();
                Dialog dialog29 = sentencePractActivity.activeDialog;
                if (dialog29 != null && dialog29.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.finishPractice();
                return;
            // Catches index 29 and any unexpected value.
            default:
                sentencePractActivity.fifteenMinutesTimer.cancel();
                Dialog dialog30 = sentencePractActivity.activeDialog;
                if (dialog30 != null && dialog30.isShowing()) {
                    sentencePractActivity.activeDialog.dismiss();
                }
                sentencePractActivity.finishPractice();
                return;
        }
    }
}
