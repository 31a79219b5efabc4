/*
 * Ends a sentence practice session from a dialog button. The kind value picks which of the
 * SentencePractActivity's timers to stop. The activity's alert dialog is then dismissed, and the
 * result is either handed over to an interstitial ad or saved through saveResult. The activity is
 * reached through the owner's target on every call, so that target must be a
 * SentencePractActivity, and only kind 0 also resets the practice completion flags.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.SentencePractActivity;

public final class StopPracticeListener implements DialogInterface.OnClickListener {
    /**
     * 0 stops timer, and 1 to 5 cancel practiceTimer, sentenceTimer, hintTimer, finishTimer and
     * breakTimer in that order. Any other value, negative ones included, cancels idleTimer.
     */
    public final int kind;
    public final ScreenClickListener2 owner;

    public StopPracticeListener(ScreenClickListener2 activity, int type) {
        kind = type;
        owner = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0 -> {
                // owner.target must be a SentencePractActivity, otherwise the cast throws.
                SentencePractActivity activity = (SentencePractActivity) owner.target;
                // Uses stop rather than cancel, and clears isPracticeDone and completed2, which no
                // other kind changes.
                activity.timer.stop();
                activity.isPracticeDone = false;
                activity.completed2 = false;
                // The dialog is dismissed before either the ad or the save, so it is closed
                // whichever path follows.
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                // When an ad is due and an interstitial is ready, the ad is shown and saveResult is
                // not called from here. In every other case the result is saved at once.
                if (activity.isPremiumUser()) {
                    // isReady is only called after the null check, so a missing ad object falls
                    // back to saveResult instead of throwing.
                    if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {
                        activity.interstitialAd.showAd();
                    } else {
                        activity.saveResult();
                    }
                } else {
                    activity.saveResult();
                }
            }
            case 1 -> {
                SentencePractActivity activity = (SentencePractActivity) owner.target;
                // Each remaining branch repeats kind 0's dismiss, ad and save steps. They differ
                // only in which timer is cancelled, and they leave the completion flags alone.
                activity.practiceTimer.cancel();
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                if (activity.isPremiumUser()) {
                    if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {
                        activity.interstitialAd.showAd();
                    } else {
                        activity.saveResult();
                    }
                } else {
                    activity.saveResult();
                }
            }
            case 2 -> {
                SentencePractActivity activity = (SentencePractActivity) owner.target;
                activity.sentenceTimer.cancel();
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                if (activity.isPremiumUser()) {
                    if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {
                        activity.interstitialAd.showAd();
                    } else {
                        activity.saveResult();
                    }
                } else {
                    activity.saveResult();
                }
            }
            case 3 -> {
                SentencePractActivity activity = (SentencePractActivity) owner.target;
                activity.hintTimer.cancel();
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                if (activity.isPremiumUser()) {
                    if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {
                        activity.interstitialAd.showAd();
                    } else {
                        activity.saveResult();
                    }
                } else {
                    activity.saveResult();
                }
            }
            case 4 -> {
                SentencePractActivity activity = (SentencePractActivity) owner.target;
                activity.finishTimer.cancel();
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                if (activity.isPremiumUser()) {
                    if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {
                        activity.interstitialAd.showAd();
                    } else {
                        activity.saveResult();
                    }
                } else {
                    activity.saveResult();
                }
            }
            case 5 -> {
                SentencePractActivity activity = (SentencePractActivity) owner.target;
                activity.breakTimer.cancel();
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                if (activity.isPremiumUser()) {
                    if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {
                        activity.interstitialAd.showAd();
                    } else {
                        activity.saveResult();
                    }
                } else {
                    activity.saveResult();
                }
            }
            // Reached for kind 6 and any value outside 0 to 5.
            default -> {
                SentencePractActivity activity = (SentencePractActivity) owner.target;
                activity.idleTimer.cancel();
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                if (activity.isPremiumUser()) {
                    if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {
                        activity.interstitialAd.showAd();
                    } else {
                        activity.saveResult();
                    }
                } else {
                    activity.saveResult();
                }
            }
        }
    }
}
