/*
 * Handles a confirm click during the typing test. The kind picks which of the activity's six
 * timers to cancel: 0 first, 1 second, 2 break, 3 fourth, 4 fifth, and any other value finish.
 * After that, the shared confirmDialog2 is dismissed if it is showing, and the test is closed. On
 * a special level the interstitial ad is shown instead when it exists and is ready; otherwise, and
 * on every other level, finishTest is called directly. The six branches run this same sequence and
 * differ only in the timer they cancel.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.GiveTestActivity;

public final class GiveTestDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    /**
     * Only its target field is read, and it must hold the GiveTestActivity or each branch's cast
     * fails.
     */
    public final ScreenClickListener2 target;

    public GiveTestDialogListener(ScreenClickListener2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                GiveTestActivity act = ((GiveTestActivity) target.target);
                // The timer is cancelled before anything else, so it is stopped whichever of the
                // two exits below is taken. The timer field must be non-null at this point.
                act.firstTimer.cancel();
                Dialog d2 = act.confirmDialog2;
                // Both checks are needed: dismiss is skipped when the dialog was never created or
                // has already closed.
                if (d2 != null) {
                    if (d2.isShowing()) {
                        act.confirmDialog2.dismiss();
                    }
                }

                // On the ad path finishTest is not called in this method. A missing ad or one that
                // is not ready falls back to finishTest, so the test still ends.
                if (act.isSpecialLevel()) {
                    if (act.interstitialAd != null && act.interstitialAd.isReady()) {
                        act.interstitialAd.showAd();
                    } else {
                        act.finishTest();
                    }
                } else {
                    act.finishTest();
                }
                break;
            case 1:
                GiveTestActivity act2 = ((GiveTestActivity) target.target);
                // Same sequence as kind 0, with secondTimer cancelled instead.
                act2.secondTimer.cancel();
                Dialog d22 = act2.confirmDialog2;
                if (d22 != null) {
                    if (d22.isShowing()) {
                        act2.confirmDialog2.dismiss();
                    }
                }

                if (act2.isSpecialLevel()) {
                    if (act2.interstitialAd != null && act2.interstitialAd.isReady()) {
                        act2.interstitialAd.showAd();
                    } else {
                        act2.finishTest();
                    }
                } else {
                    act2.finishTest();
                }
                break;
            case 2:
                GiveTestActivity act3 = ((GiveTestActivity) target.target);
                // Same sequence, with breakTimer cancelled.
                act3.breakTimer.cancel();
                Dialog d23 = act3.confirmDialog2;
                if (d23 != null) {
                    if (d23.isShowing()) {
                        act3.confirmDialog2.dismiss();
                    }
                }
                if (act3.isSpecialLevel()) {
                    if (act3.interstitialAd != null && act3.interstitialAd.isReady()) {
                        act3.interstitialAd.showAd();
                    } else {
                        act3.finishTest();
                    }
                } else {
                    act3.finishTest();
                }
                break;
            case 3:
                GiveTestActivity act4 = ((GiveTestActivity) target.target);
                // Same sequence, with fourthTimer cancelled.
                act4.fourthTimer.cancel();
                Dialog d24 = act4.confirmDialog2;
                if (d24 != null) {
                    if (d24.isShowing()) {
                        act4.confirmDialog2.dismiss();
                    }
                }
                if (act4.isSpecialLevel()) {
                    if (act4.interstitialAd != null && act4.interstitialAd.isReady()) {
                        act4.interstitialAd.showAd();
                    } else {
                        act4.finishTest();
                    }
                } else {
                    act4.finishTest();
                }
                break;
            case 4:
                GiveTestActivity act5 = ((GiveTestActivity) target.target);
                // Same sequence, with fifthTimer cancelled.
                act5.fifthTimer.cancel();
                Dialog d25 = act5.confirmDialog2;
                if (d25 != null) {
                    if (d25.isShowing()) {
                        act5.confirmDialog2.dismiss();
                    }
                }
                if (act5.isSpecialLevel()) {
                    if (act5.interstitialAd != null && act5.interstitialAd.isReady()) {
                        act5.interstitialAd.showAd();
                    } else {
                        act5.finishTest();
                    }
                } else {
                    act5.finishTest();
                }
                break;
            default:
                GiveTestActivity act6 = ((GiveTestActivity) target.target);
                // Any kind outside 0 to 4, including negative values, cancels finishTimer and then
                // follows the same sequence.
                act6.finishTimer.cancel();
                Dialog d26 = act6.confirmDialog2;
                if (d26 != null) {
                    if (d26.isShowing()) {
                        act6.confirmDialog2.dismiss();
                    }
                }
                if (act6.isSpecialLevel()) {
                    if (act6.interstitialAd != null && act6.interstitialAd.isReady()) {
                        act6.interstitialAd.showAd();
                    } else {
                        act6.finishTest();
                    }
                } else {
                    act6.finishTest();
                }
                break;
        }
    }
}
