/*
 * Handles a button click on one of the character-practice dialogs, where the variant given at
 * construction picks which end-of-session routine runs. Each routine stops the activity's
 * countdown timer, clears some of the activity's running flags, and then either shows an
 * interstitial ad or opens the result screen. Variants 0, 1, 4 and the default show the ad only
 * when shouldShowAd() agrees and the ad exists and is ready, and open the result screen otherwise.
 * Variants 2 and 3 never show an ad. Variants 1 to 3 also close the activity's dialog first.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.brisavio.typingspeedtestapp.CharPractActivity;

public final class CharPractDialogListener implements DialogInterface.OnClickListener {
    /**
     * Chosen by whoever builds the listener. Values 0 to 4 have their own branches, and any other
     * value takes the default branch.
     */
    public final int variant;
    public final CharPractActivity activity;

    public CharPractDialogListener(CharPractActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // When the ad is shown, this listener does not call openResultScreen itself. In that case
        // the result screen opens only through whatever code reacts to the ad.
        switch (variant) {
            case 0: {
                CharPractActivity activity = this.activity;
                // Variants 0 and 1 clear finishGuard before anything else, and the other variants
                // leave it as it is.
                activity.finishGuard = false;
                activity.countDownTimer.stop();
                activity.practiceRunning = false;
                activity.learningRunning = false;
                // The ad is checked for null before isReady() because interstitialAd may never
                // have been created.
                if (activity.shouldShowAd()) {
                    MaxInterstitialAd ad = activity.interstitialAd;
                    if (ad != null && ad.isReady()) {
                        activity.interstitialAd.showAd();
                    } else {
                        activity.openResultScreen();
                    }
                } else {
                    activity.openResultScreen();
                }
                return;
            }


            case 1: {
                CharPractActivity activity = this.activity;
                activity.countDownTimer.stop();
                activity.practiceRunning = false;
                activity.finishGuard = false;
                // The dialog is read into a local so that null is checked before isShowing().
                // Calling dismiss on a dialog that is not showing is skipped.
                Dialog resultDialog = activity.dialog;
                if (resultDialog != null && resultDialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                if (activity.shouldShowAd()) {
                    MaxInterstitialAd ad = activity.interstitialAd;
                    if (ad != null && ad.isReady()) {
                        activity.interstitialAd.showAd();
                    } else {
                        activity.openResultScreen();
                    }
                } else {
                    activity.openResultScreen();
                }
                return;
            }


            case 2: {
                CharPractActivity activity = this.activity;
                activity.countDownTimer.stop();
                activity.practiceRunning = false;
                Dialog resultDialog = activity.dialog;
                if (resultDialog != null && resultDialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                activity.openResultScreen();
                return;
            }


            case 3: {
                CharPractActivity activity = this.activity;
                // Only this variant clears busy. It leaves practiceRunning alone, clears
                // learningRunning, and never shows an ad.
                activity.busy = false;
                activity.learningRunning = false;
                activity.countDownTimer.stop();
                Dialog resultDialog = activity.dialog;
                if (resultDialog != null && resultDialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                activity.openResultScreen();
                return;
            }


            case 4: {
                CharPractActivity activity = this.activity;
                activity.countDownTimer.stop();
                activity.practiceRunning = false;
                activity.learningRunning = false;
                if (activity.shouldShowAd()) {
                    MaxInterstitialAd ad = activity.interstitialAd;
                    if (ad != null && ad.isReady()) {
                        activity.interstitialAd.showAd();
                    } else {
                        activity.openResultScreen();
                    }
                } else {
                    activity.openResultScreen();
                }
                return;
            }


            // Reads the activity field directly, not through a local copy. It clears only
            // practiceRunning and leaves learningRunning and finishGuard as they are.
            default: {
                activity.countDownTimer.stop();
                activity.practiceRunning = false;
                if (activity.shouldShowAd()) {
                    MaxInterstitialAd ad = activity.interstitialAd;
                    if (ad != null && ad.isReady()) {
                        activity.interstitialAd.showAd();
                    } else {
                        activity.openResultScreen();
                    }
                } else {
                    activity.openResultScreen();
                }
                return;
            }
        }
    }
}
