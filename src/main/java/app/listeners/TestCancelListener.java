/*
 * Handles the button of the dialog that ends a typing test. Each mode picks one of the activity's
 * six timers to cancel, then dismisses confirmDialog2 and ends the test. Modes 0 to 11 also clear
 * finishInProgress. On a special level with a ready interstitial ad, these modes show the ad
 * instead of calling finishTest. Modes 12 to 28 and the default call finishTest directly and leave
 * finishInProgress unchanged.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.GiveTestActivity;

/**
 * Test Finish Dialog Listener
 */
public final class TestCancelListener implements DialogInterface.OnClickListener {

    /**
     * Picks both the timer to cancel and whether the ad path applies; several modes share a timer,
     * for example firstTimer is cancelled by modes 0, 8, 12, 15 and 21.
     */
    public final int mode;
    public final GiveTestActivity activity;

    public TestCancelListener(GiveTestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The chosen timer field is cancelled without a null check, so it must be set before the
     * button can be pressed; dialog and which are not read.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {

            case 0: {
                // The timer is cancelled first, before the dialog closes and the test ends, so it
                // does not keep running through the finish.
                activity.firstTimer.cancel();
                // The null and isShowing checks make the dismiss a no-op when the dialog was never
                // created or is already closed.
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }

                // Cleared before the ad check, so it is false on both the ad path and the
                // finishTest path.
                activity.finishInProgress = false;
                // Only a special level with a loaded ad shows it; if interstitialAd is null or not
                // ready the test finishes at once, so a missing ad never holds up the finish.
                if (activity.isSpecialLevel()) {

                    if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {

                        // On this path finishTest is not called from this listener, so finishing
                        // the test is left to code outside it.
                        activity.interstitialAd.showAd();

                    } else {

                        // Fallback for a special level whose ad is null or not ready yet.
                        activity.finishTest();
                    }
                } else {
                    // Ordinary levels finish directly, as modes 12 and up always do.
                    activity.finishTest();
                }
                break;
            }

            case 1: {
                // Mode 1 follows mode 0 step by step but cancels fifthTimer; modes 6, 13, 19 and
                // 26 cancel the same timer.
                activity.fifthTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }

                activity.finishInProgress = false;
                if (activity.isSpecialLevel()) {

                    if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {

                        activity.interstitialAd.showAd();

                    } else {

                        activity.finishTest();
                    }
                } else {
                    activity.finishTest();
                }
                break;
            }

            case 2: {
                // Mode 2 cancels finishTimer, which modes 7, 14, 20 and 27 also cancel; the other
                // steps match mode 0.
                activity.finishTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }

                activity.finishInProgress = false;
                if (activity.isSpecialLevel()) {

                    if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {

                        activity.interstitialAd.showAd();

                    } else {

                        activity.finishTest();
                    }
                } else {
                    activity.finishTest();
                }
                break;
            }

            case 3: {
                // Mode 3 cancels secondTimer, which modes 9, 16, 22 and 23 also cancel.
                activity.secondTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }

                activity.finishInProgress = false;
                if (activity.isSpecialLevel()) {

                    if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {

                        activity.interstitialAd.showAd();

                    } else {

                        activity.finishTest();
                    }
                } else {
                    activity.finishTest();
                }
                break;
            }

            case 4: {
                // Mode 4 cancels breakTimer, which modes 10, 17, 24 and 28 also cancel.
                activity.breakTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }

                activity.finishInProgress = false;
                if (activity.isSpecialLevel()) {

                    if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {

                        activity.interstitialAd.showAd();

                    } else {

                        activity.finishTest();
                    }
                } else {
                    activity.finishTest();
                }
                break;
            }

            case 5: {
                // Mode 5 cancels fourthTimer, as do modes 11, 18 and 25 and any value outside 0 to
                // 28.
                activity.fourthTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }

                activity.finishInProgress = false;
                if (activity.isSpecialLevel()) {

                    if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {

                        activity.interstitialAd.showAd();

                    } else {

                        activity.finishTest();
                    }
                } else {
                    activity.finishTest();
                }
                break;
            }

            case 6: {
                // Modes 6 to 11 also use the ad-aware finish; mode 6 cancels fifthTimer, like mode
                // 1.
                activity.fifthTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }

                activity.finishInProgress = false;
                if (activity.isSpecialLevel()) {

                    if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {

                        activity.interstitialAd.showAd();

                    } else {

                        activity.finishTest();
                    }
                } else {
                    activity.finishTest();
                }
                break;
            }

            case 7: {
                // Mode 7 matches mode 2: it cancels finishTimer, then runs the ad-aware finish.
                activity.finishTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }

                activity.finishInProgress = false;
                if (activity.isSpecialLevel()) {

                    if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {

                        activity.interstitialAd.showAd();

                    } else {

                        activity.finishTest();
                    }
                } else {
                    activity.finishTest();
                }
                break;
            }

            case 8: {
                // Mode 8 matches mode 0 and cancels firstTimer.
                activity.firstTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }

                activity.finishInProgress = false;
                if (activity.isSpecialLevel()) {

                    if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {

                        activity.interstitialAd.showAd();

                    } else {

                        activity.finishTest();
                    }
                } else {
                    activity.finishTest();
                }
                break;
            }

            case 9: {
                // Mode 9 matches mode 3 and cancels secondTimer.
                activity.secondTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }

                activity.finishInProgress = false;
                if (activity.isSpecialLevel()) {

                    if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {

                        activity.interstitialAd.showAd();

                    } else {

                        activity.finishTest();
                    }
                } else {
                    activity.finishTest();
                }
                break;
            }

            case 10: {
                // Mode 10 matches mode 4 and cancels breakTimer.
                activity.breakTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }

                activity.finishInProgress = false;
                if (activity.isSpecialLevel()) {

                    if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {

                        activity.interstitialAd.showAd();

                    } else {

                        activity.finishTest();
                    }
                } else {
                    activity.finishTest();
                }
                break;
            }

            case 11: {
                // Mode 11 matches mode 5 and is the last mode that clears finishInProgress or can
                // show the interstitial ad.
                activity.fourthTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }

                activity.finishInProgress = false;
                if (activity.isSpecialLevel()) {

                    if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {

                        activity.interstitialAd.showAd();

                    } else {

                        activity.finishTest();
                    }
                } else {
                    activity.finishTest();
                }
                break;
            }

            case 12: {
                // From mode 12 on, no ad is considered even on a special level, and
                // finishInProgress is left as it was; only the cancelled timer differs between
                // these modes.
                activity.firstTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                // finishTest runs right after the dialog closes, and isSpecialLevel is never
                // asked.
                activity.finishTest();
                break;
            }

            case 13: {
                // Mode 13 cancels fifthTimer, then finishes directly.
                activity.fifthTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                activity.finishTest();
                break;
            }

            case 14: {
                // Mode 14 cancels finishTimer, then finishes directly.
                activity.finishTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                activity.finishTest();
                break;
            }

            case 15: {
                // Mode 15 repeats mode 12 exactly and cancels firstTimer.
                activity.firstTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                activity.finishTest();
                break;
            }

            case 16: {
                // Mode 16 cancels secondTimer, then finishes directly.
                activity.secondTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                activity.finishTest();
                break;
            }

            case 17: {
                // Mode 17 cancels breakTimer, then finishes directly.
                activity.breakTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                activity.finishTest();
                break;
            }

            case 18: {
                // Mode 18 cancels fourthTimer, then finishes directly.
                activity.fourthTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                activity.finishTest();
                break;
            }

            case 19: {
                // Mode 19 repeats mode 13 and cancels fifthTimer.
                activity.fifthTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                activity.finishTest();
                break;
            }

            case 20: {
                // Mode 20 repeats mode 14 and cancels finishTimer.
                activity.finishTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                activity.finishTest();
                break;
            }

            case 21: {
                // Mode 21 repeats modes 12 and 15 and cancels firstTimer.
                activity.firstTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                activity.finishTest();
                break;
            }

            case 22: {
                // Mode 22 cancels secondTimer, as does mode 23 directly below it.
                activity.secondTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                activity.finishTest();
                break;
            }

            case 23: {
                // Mode 23 takes the same steps as mode 22.
                activity.secondTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                activity.finishTest();
                break;
            }

            case 24: {
                // Mode 24 cancels breakTimer, like modes 17 and 28.
                activity.breakTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                activity.finishTest();
                break;
            }

            case 25: {
                // Mode 25 cancels fourthTimer, like mode 18 and the default.
                activity.fourthTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                activity.finishTest();
                break;
            }

            case 26: {
                // Mode 26 repeats mode 19 and cancels fifthTimer.
                activity.fifthTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                activity.finishTest();
                break;
            }

            case 27: {
                // Mode 27 repeats mode 20 and cancels finishTimer.
                activity.finishTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                activity.finishTest();
                break;
            }

            case 28: {
                // Mode 28 is the highest listed mode and cancels breakTimer.
                activity.breakTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                activity.finishTest();
                break;
            }

            default: {
                // Any mode above 28 or below 0 lands here; it cancels fourthTimer and then
                // finishes directly with no ad check.
                activity.fourthTimer.cancel();
                if (activity.confirmDialog2 != null && activity.confirmDialog2.isShowing()) {
                    activity.confirmDialog2.dismiss();
                }
                activity.finishTest();
                break;
            }

        }
    }
}
