/*
 * Runs one timed typing test on GiveTestActivity, with the constructor index choosing which of six
 * sets of activity fields it updates. On each tick, onTick saves the remaining milliseconds, shows
 * them as mm:ss in timerText and marks that mode as running. On finish it shows "Time Up!", locks
 * firstInput, cancels the timer field for that index, and clears the mode flag and
 * dialogShownFlag. Then, if the activity is still alive, it calls finishTest, or for a special
 * level with a loaded interstitial it shows the ad instead. The activity's fields are the only
 * shared state and are read and written directly.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.brisavio.typingspeedtestapp.GiveTestActivity;

import java.util.Locale;

public final class GiveTestCountDownTimer extends CountDownTimer {
    public final GiveTestActivity activity;

    /**
     * Index to fields: 0 is firstTimer, firstModeActive, oneMinuteMillis; 1 is secondTimer,
     * isRunning, twoMinutesMillis; 2 is breakTimer, started, fiveMinutesMillis; 3 is fourthTimer,
     * fourthModeActive, tenMinutesMillis; 4 is fifthTimer, fifthModeActive, fifteenMinutesMillis;
     * any other value is finishTimer, isStarted, twentyMinutesMillis.
     */
    public final int index;

    public GiveTestCountDownTimer(GiveTestActivity giveTestActivity, long millisInFuture, int index) {
        // The 1000 ms interval makes onTick fire about once a second, which matches the
        // whole-second mm:ss display.
        super(millisInFuture, 1000L);
        this.index = index;
        this.activity = giveTestActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // Every branch locks input and clears its running flag and dialogShownFlag before the
        // liveness check. The test is stopped even when the activity is gone and nothing else runs.
        switch (this.index) {
            case 0:
                this.activity.timerText.setText("Time Up!");
                this.activity.firstInput.setEnabled(false);
                // Cancels whatever timer is held in firstTimer, which need not be this object.
                // This step and the two before it run outside the try, so a null timerText,
                // firstInput or firstTimer throws out of onFinish.
                this.activity.firstTimer.cancel();
                this.activity.firstModeActive = false;
                this.activity.dialogShownFlag = false;
                try {
                    // When the reference is empty or destroyed is set, the method returns with the
                    // test already stopped but with neither finishTest nor an ad.
                    if (this.activity.activityRef.get() == null || this.activity.destroyed) {
                        return;
                    }
                    // Outside a special level the test is finished at once; the ad branch below is
                    // only tried for special levels.
                    if (!this.activity.isSpecialLevel()) {
                        this.activity.finishTest();
                        return;
                    }
                    MaxInterstitialAd maxInterstitialAd = this.activity.interstitialAd;
                    // Checking null before isReady avoids a NullPointerException when no ad was
                    // created. When showAd runs, finishTest is not called here, so ending the test
                    // falls to whatever handles the ad.
                    if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                        this.activity.interstitialAd.showAd();
                        return;
                    } else {
                        this.activity.finishTest();
                        return;
                    }
                } catch (Exception e) {
                    // Any failure in the checks, the ad or finishTest is printed and dropped; the
                    // input stays locked either way.
                    e.printStackTrace();
                    return;
                }
            // Same sequence as index 0, using secondTimer and isRunning.
            case 1:
                this.activity.timerText.setText("Time Up!");
                this.activity.firstInput.setEnabled(false);
                this.activity.secondTimer.cancel();
                this.activity.isRunning = false;
                this.activity.dialogShownFlag = false;
                try {
                    if (this.activity.activityRef.get() == null || this.activity.destroyed) {
                        return;
                    }
                    if (!this.activity.isSpecialLevel()) {
                        this.activity.finishTest();
                        return;
                    }
                    MaxInterstitialAd maxInterstitialAd2 = this.activity.interstitialAd;
                    if (maxInterstitialAd2 != null && maxInterstitialAd2.isReady()) {
                        this.activity.interstitialAd.showAd();
                        return;
                    } else {
                        this.activity.finishTest();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Same sequence as index 0, using breakTimer and started.
            case 2:
                this.activity.timerText.setText("Time Up!");
                this.activity.firstInput.setEnabled(false);
                this.activity.breakTimer.cancel();
                this.activity.started = false;
                this.activity.dialogShownFlag = false;
                try {
                    if (this.activity.activityRef.get() == null || this.activity.destroyed) {
                        return;
                    }
                    if (!this.activity.isSpecialLevel()) {
                        this.activity.finishTest();
                        return;
                    }
                    MaxInterstitialAd maxInterstitialAd3 = this.activity.interstitialAd;
                    if (maxInterstitialAd3 != null && maxInterstitialAd3.isReady()) {
                        this.activity.interstitialAd.showAd();
                        return;
                    } else {
                        this.activity.finishTest();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Same sequence as index 0, using fourthTimer and fourthModeActive.
            case 3:
                this.activity.timerText.setText("Time Up!");
                this.activity.firstInput.setEnabled(false);
                this.activity.fourthTimer.cancel();
                this.activity.fourthModeActive = false;
                this.activity.dialogShownFlag = false;
                try {
                    if (this.activity.activityRef.get() == null || this.activity.destroyed) {
                        return;
                    }
                    if (!this.activity.isSpecialLevel()) {
                        this.activity.finishTest();
                        return;
                    }
                    MaxInterstitialAd maxInterstitialAd4 = this.activity.interstitialAd;
                    if (maxInterstitialAd4 != null && maxInterstitialAd4.isReady()) {
                        this.activity.interstitialAd.showAd();
                        return;
                    } else {
                        this.activity.finishTest();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Same sequence as index 0, using fifthTimer and fifthModeActive.
            case 4:
                this.activity.timerText.setText("Time Up!");
                this.activity.firstInput.setEnabled(false);
                this.activity.fifthTimer.cancel();
                this.activity.fifthModeActive = false;
                this.activity.dialogShownFlag = false;
                try {
                    if (this.activity.activityRef.get() == null || this.activity.destroyed) {
                        return;
                    }
                    if (!this.activity.isSpecialLevel()) {
                        this.activity.finishTest();
                        return;
                    }
                    MaxInterstitialAd maxInterstitialAd5 = this.activity.interstitialAd;
                    if (maxInterstitialAd5 != null && maxInterstitialAd5.isReady()) {
                        this.activity.interstitialAd.showAd();
                        return;
                    } else {
                        this.activity.finishTest();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Every index other than 0 to 4 lands here, using finishTimer and isStarted.
            default:
                this.activity.timerText.setText("Time Up!");
                this.activity.firstInput.setEnabled(false);
                this.activity.finishTimer.cancel();
                this.activity.isStarted = false;
                this.activity.dialogShownFlag = false;
                try {
                    if (this.activity.activityRef.get() == null || this.activity.destroyed) {
                        return;
                    }
                    if (!this.activity.isSpecialLevel()) {
                        this.activity.finishTest();
                        return;
                    }
                    MaxInterstitialAd maxInterstitialAd6 = this.activity.interstitialAd;
                    if (maxInterstitialAd6 != null && maxInterstitialAd6.isReady()) {
                        this.activity.interstitialAd.showAd();
                        return;
                    } else {
                        this.activity.finishTest();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        // Each branch overwrites its own millis field on the activity on every tick, so the last
        // stored value is the time left at the latest tick.
        switch (this.index) {
            case 0:
                this.activity.oneMinuteMillis = millisUntilFinished;
                // Integer division rounds down to whole seconds: 125,400 ms gives 125 s, then 125
                // / 60 = 2 and 125 % 60 = 5, shown as "02:05". With 999 ms left it shows "00:00".
                int minutes = ((int) (millisUntilFinished / 1000)) / 60;
                int seconds = ((int) (millisUntilFinished / 1000)) % 60;
                // The default locale is passed to the formatter, so the digits follow the device
                // settings.
                this.activity.timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds)));
                // Set again on every tick, so the flag reads true while counting until onFinish
                // sets it back to false.
                this.activity.firstModeActive = true;
                return;
            // Index 1: same formatting, stored in twoMinutesMillis, with isRunning set.
            case 1:
                this.activity.twoMinutesMillis = millisUntilFinished;
                int minutes2 = ((int) (millisUntilFinished / 1000)) / 60;
                int seconds2 = ((int) (millisUntilFinished / 1000)) % 60;
                this.activity.timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(minutes2), Integer.valueOf(seconds2)));
                this.activity.isRunning = true;
                return;
            // Index 2: stored in fiveMinutesMillis, with started set.
            case 2:
                this.activity.fiveMinutesMillis = millisUntilFinished;
                int minutes3 = ((int) (millisUntilFinished / 1000)) / 60;
                int seconds3 = ((int) (millisUntilFinished / 1000)) % 60;
                this.activity.timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(minutes3), Integer.valueOf(seconds3)));
                this.activity.started = true;
                return;
            // Index 3: stored in tenMinutesMillis, with fourthModeActive set.
            case 3:
                this.activity.tenMinutesMillis = millisUntilFinished;
                int minutes4 = ((int) (millisUntilFinished / 1000)) / 60;
                int seconds4 = ((int) (millisUntilFinished / 1000)) % 60;
                this.activity.timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(minutes4), Integer.valueOf(seconds4)));
                this.activity.fourthModeActive = true;
                return;
            // Index 4: stored in fifteenMinutesMillis, with fifthModeActive set.
            case 4:
                this.activity.fifteenMinutesMillis = millisUntilFinished;
                int minutes5 = ((int) (millisUntilFinished / 1000)) / 60;
                int seconds5 = ((int) (millisUntilFinished / 1000)) % 60;
                this.activity.timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(minutes5), Integer.valueOf(seconds5)));
                this.activity.fifthModeActive = true;
                return;
            // Any other index: stored in twentyMinutesMillis, with isStarted set.
            default:
                this.activity.twentyMinutesMillis = millisUntilFinished;
                int minutes6 = ((int) (millisUntilFinished / 1000)) / 60;
                int seconds6 = ((int) (millisUntilFinished / 1000)) % 60;
                this.activity.timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(minutes6), Integer.valueOf(seconds6)));
                this.activity.isStarted = true;
                return;
        }
    }
}
