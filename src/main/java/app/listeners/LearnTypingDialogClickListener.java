/*
 * Handles dialog clicks on the learn-typing screen, where every action ends by showing an
 * interstitial or by opening the results. Actions 0 and 7 go through an ad check that needs both
 * shouldShowAd and a loaded ad. The other actions close activeDialog, clear submitRequested and
 * open the results straight away. Action 7 also stops the timer and clears sessionRunning and
 * finishing first.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.brisavio.typingspeedtestapp.LearnTypingActivity;

/**
 * Values 1 to 6, 8, 9 and any other number run the same three steps. They differ only in whether
 * submitRequested is cleared before or after activeDialog is dismissed.
 */
public final class LearnTypingDialogClickListener implements DialogInterface.OnClickListener {
    public final LearnTypingActivity activity;
    public final int actionId;

    public LearnTypingDialogClickListener(LearnTypingActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (actionId) {
            case 0: {
                // Unlike the other cases, this one leaves activeDialog untouched.
                LearnTypingActivity learnTypingActivity = activity;
                learnTypingActivity.submitRequested = false;
                if (learnTypingActivity.shouldShowAd()) {
                    MaxInterstitialAd ad = learnTypingActivity.interstitialAd;
                    // The ad is shown only when it exists and reports isReady; a missing or
                    // unloaded ad falls back to openResults. When the ad is shown, openResults is
                    // not called from this method.
                    if (ad != null && ad.isReady()) {
                        learnTypingActivity.interstitialAd.showAd();
                    } else {
                        learnTypingActivity.openResults();
                    }
                } else {
                    learnTypingActivity.openResults();
                }
                break;
            }
            case 1: {
                LearnTypingActivity learnTypingActivity = activity;
                learnTypingActivity.submitRequested = false;
                Dialog dialog = learnTypingActivity.activeDialog;
                if (dialog != null && dialog.isShowing()) {
                    learnTypingActivity.activeDialog.dismiss();
                }
                learnTypingActivity.openResults();
                break;
            }
            case 2: {
                LearnTypingActivity learnTypingActivity = activity;
                Dialog dialog = learnTypingActivity.activeDialog;
                if (dialog != null && dialog.isShowing()) {
                    learnTypingActivity.activeDialog.dismiss();
                }
                learnTypingActivity.submitRequested = false;
                learnTypingActivity.openResults();
                break;
            }
            case 3: {
                LearnTypingActivity learnTypingActivity = activity;
                learnTypingActivity.submitRequested = false;
                Dialog dialog = learnTypingActivity.activeDialog;
                if (dialog != null && dialog.isShowing()) {
                    learnTypingActivity.activeDialog.dismiss();
                }
                learnTypingActivity.openResults();
                break;
            }
            case 4: {
                LearnTypingActivity learnTypingActivity = activity;
                Dialog dialog = learnTypingActivity.activeDialog;
                if (dialog != null && dialog.isShowing()) {
                    learnTypingActivity.activeDialog.dismiss();
                }
                learnTypingActivity.submitRequested = false;
                learnTypingActivity.openResults();
                break;
            }
            case 5: {
                LearnTypingActivity learnTypingActivity = activity;
                learnTypingActivity.submitRequested = false;
                Dialog dialog = learnTypingActivity.activeDialog;
                if (dialog != null && dialog.isShowing()) {
                    learnTypingActivity.activeDialog.dismiss();
                }
                learnTypingActivity.openResults();
                break;
            }
            case 6: {
                LearnTypingActivity learnTypingActivity = activity;
                Dialog dialog = learnTypingActivity.activeDialog;
                if (dialog != null && dialog.isShowing()) {
                    learnTypingActivity.activeDialog.dismiss();
                }
                learnTypingActivity.submitRequested = false;
                learnTypingActivity.openResults();
                break;
            }
            case 7: {
                LearnTypingActivity learnTypingActivity = activity;
                // Ends the running session first: the timer stops and sessionRunning becomes false
                // before any dialog or result handling.
                learnTypingActivity.timer.stop();
                learnTypingActivity.sessionRunning = false;
                Dialog dialog = learnTypingActivity.activeDialog;
                if (dialog != null && dialog.isShowing()) {
                    learnTypingActivity.activeDialog.dismiss();
                }
                learnTypingActivity.finishing = false;
                // Same ad check as case 0: a shown ad skips openResults here, and any other
                // outcome opens the results directly.
                if (learnTypingActivity.shouldShowAd()) {
                    MaxInterstitialAd ad = learnTypingActivity.interstitialAd;
                    if (ad != null && ad.isReady()) {
                        learnTypingActivity.interstitialAd.showAd();
                    } else {
                        learnTypingActivity.openResults();
                    }
                } else {
                    learnTypingActivity.openResults();
                }
                break;
            }
            case 8: {
                LearnTypingActivity learnTypingActivity = activity;
                Dialog dialog = learnTypingActivity.activeDialog;
                if (dialog != null && dialog.isShowing()) {
                    learnTypingActivity.activeDialog.dismiss();
                }
                learnTypingActivity.submitRequested = false;
                learnTypingActivity.openResults();
                break;
            }
            case 9: {
                LearnTypingActivity learnTypingActivity = activity;
                Dialog dialog = learnTypingActivity.activeDialog;
                if (dialog != null && dialog.isShowing()) {
                    learnTypingActivity.activeDialog.dismiss();
                }
                learnTypingActivity.submitRequested = false;
                learnTypingActivity.openResults();
                break;
            }
            // Any actionId outside 0 to 9 lands here and behaves like case 1.
            default: {
                LearnTypingActivity learnTypingActivity = activity;
                learnTypingActivity.submitRequested = false;
                Dialog dialog = learnTypingActivity.activeDialog;
                if (dialog != null && dialog.isShowing()) {
                    learnTypingActivity.activeDialog.dismiss();
                }
                learnTypingActivity.openResults();
                break;
            }
        }
    }
}
