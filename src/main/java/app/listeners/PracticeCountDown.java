/*
 * Drives one practice countdown on a sentence practice activity, ticking once a second and writing
 * into the activity fields that belong to its slot. Each tick stores the remaining milliseconds in
 * the slot's field, shows them as mm:ss on the shared timer view and sets the slot's flag.
 * Finishing shows "Time up!", disables the input, cancels the slot's timer object, and clears the
 * slot's flag and isPracticeDone. It then either shows a ready interstitial ad or saves the
 * result. All slots write the same timer text view.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.brisavio.typingspeedtestapp.SentencePractActivity;

import java.util.Locale;

public final class PracticeCountDown extends CountDownTimer {
    /**
     * Picks the activity fields used: 0 uses practiceTimer with limitOneMinute and isPaused; 1
     * uses sentenceTimer with limitTwoMinutes and hasStarted; 2 uses hintTimer with
     * fiveMinutesMillis and hintShown; 3 uses finishTimer with limitMs and isFinished; 4 uses
     * breakTimer with extendedLimitMs and completed; any other value uses idleTimer with
     * durationMillis and isRestarted.
     */
    public final int slot;

    // Each slot keeps its own remaining time, running flag and timer on the activity
    public final SentencePractActivity activity;

    public PracticeCountDown(SentencePractActivity activity, long millis, int slot) {
        // The total is the given millis and the tick interval is fixed at 1000 ms, so onTick fires
        // about once a second until onFinish.
        super(millis, 1000);
        this.slot = slot;
        this.activity = activity;
    }

    @Override
    public void onTick(long millis1) {
        // Every slot runs the same steps on its own field and flag; only the targets differ.
        switch (slot) {
            case 0:
                activity.limitOneMinute = millis1;
                // Remaining time is truncated to whole seconds before splitting: 125400 ms is 125
                // s, which is 2 minutes and 5 seconds, shown as "02:05". Likewise, 59999 ms shows
                // "00:59".
                int minutes1 = (int) (millis1 / 1000) / 60;
                int seconds1 = (int) (millis1 / 1000) % 60;
                String timeTxt1 = String.format(Locale.getDefault(), "%02d:%02d", minutes1, seconds1);
                activity.timer.setText(timeTxt1);
                // The slot's flag is set on every tick, not once, so it reads true for as long as
                // this timer is counting.
                activity.isPaused = true;
                break;
            case 1:
                activity.limitTwoMinutes = millis1;
                int minutes2 = (int) (millis1 / 1000) / 60;
                int seconds2 = (int) (millis1 / 1000) % 60;
                String timeTxt2 = String.format(Locale.getDefault(), "%02d:%02d", minutes2, seconds2);
                activity.timer.setText(timeTxt2);
                activity.hasStarted = true;
                break;
            case 2:
                activity.fiveMinutesMillis = millis1;
                int minutes3 = (int) (millis1 / 1000) / 60;
                int seconds3 = (int) (millis1 / 1000) % 60;
                String timeTxt3 = String.format(Locale.getDefault(), "%02d:%02d", minutes3, seconds3);
                activity.timer.setText(timeTxt3);
                activity.hintShown = true;
                break;
            case 3:
                activity.limitMs = millis1;
                int minutes4 = (int) (millis1 / 1000) / 60;
                int seconds4 = (int) (millis1 / 1000) % 60;
                String timeTxt4 = String.format(Locale.getDefault(), "%02d:%02d", minutes4, seconds4);
                activity.timer.setText(timeTxt4);
                activity.isFinished = true;
                break;
            case 4:
                activity.extendedLimitMs = millis1;
                int minutes5 = (int) (millis1 / 1000) / 60;
                int seconds5 = (int) (millis1 / 1000) % 60;
                String timeTxt5 = String.format(Locale.getDefault(), "%02d:%02d", minutes5, seconds5);
                activity.timer.setText(timeTxt5);
                activity.completed = true;
                break;
            default:
                activity.durationMillis = millis1;
                int minutes6 = (int) (millis1 / 1000) / 60;
                int seconds6 = (int) (millis1 / 1000) % 60;
                String timeTxt6 = String.format(Locale.getDefault(), "%02d:%02d", minutes6, seconds6);
                activity.timer.setText(timeTxt6);
                activity.isRestarted = true;
                break;
        }
    }


    @Override
    public void onFinish() {
        // Every slot finishes the same way, differing only in which timer is cancelled and which
        // flag is cleared.
        switch (slot){
            case 0:
                activity.timer.setText("Time up!");
                // Input is disabled before the result step, so the field accepts no more typing
                // once time is up.
                activity.examInput.setEnabled(false); // Disable inputs
                activity.practiceTimer.cancel();
                activity.isPaused = false;
                // The slot's flag and isPracticeDone are both cleared here, undoing what the ticks
                // set.
                activity.isPracticeDone = false;
                try{
                    // Nothing is shown or saved when the activity reference is cleared or the
                    // activity is flagged destroyed.
                    if (activity.activityRef.get()!= null && !activity.destroyed){
                        // On the ad path a ready ad is shown instead of calling saveResult
                        // here. Without a loaded ad, the result is saved at once.
                        if (activity.isPremiumUser()) {
                            // When isPremiumUser() returns false, the ad check is skipped and
                            // saveResult runs directly.
                            MaxInterstitialAd ad = activity.interstitialAd;
                            if (ad != null && ad.isReady()){
                                activity.interstitialAd.showAd();
                            } else {
                                activity.saveResult();
                            }
                        } else {
                            activity.saveResult();
                        }
                    }

                } catch (Exception e) {
                    // Any exception from the ad or save step is printed and swallowed, leaving the
                    // timer text and the disabled input in place.
                    e.printStackTrace();
                }
                break;
            case 1:
                // Same finish sequence as slot 0, applied to sentenceTimer and hasStarted.
                activity.timer.setText("Time up!");
                activity.examInput.setEnabled(false); // Disable inputs
                activity.sentenceTimer.cancel();
                activity.hasStarted = false;
                activity.isPracticeDone = false;
                try{
                    if (activity.activityRef.get()!= null && !activity.destroyed){
                        if (activity.isPremiumUser()) {
                            MaxInterstitialAd ad = activity.interstitialAd;
                            if (ad != null && ad.isReady()){
                                activity.interstitialAd.showAd();
                            } else {
                                activity.saveResult();
                            }
                        } else {
                            activity.saveResult();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // Same sequence for hintTimer and hintShown.
                activity.timer.setText("Time up!");
                activity.examInput.setEnabled(false); // Disable inputs
                activity.hintTimer.cancel();
                activity.hintShown = false;
                activity.isPracticeDone = false;
                try{
                    if (activity.activityRef.get()!= null && !activity.destroyed) {
                        if (activity.isPremiumUser()) {
                            MaxInterstitialAd ad = activity.interstitialAd;
                            if (ad != null && ad.isReady()){
                                activity.interstitialAd.showAd();
                            } else {
                                activity.saveResult();
                            }
                        } else {
                            activity.saveResult();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                // Same sequence for finishTimer and isFinished.
                activity.timer.setText("Time up!");
                activity.examInput.setEnabled(false); // Disable inputs
                activity.finishTimer.cancel();
                activity.isFinished = false;
                activity.isPracticeDone = false;
                try{
                    if (activity.activityRef.get()!= null && !activity.destroyed){
                        if (activity.isPremiumUser()) {
                            MaxInterstitialAd ad = activity.interstitialAd;
                            if (ad != null && ad.isReady()){
                                activity.interstitialAd.showAd();
                            } else {
                                activity.saveResult();
                            }
                        } else {
                            activity.saveResult();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                // This code will run when the countdown is finished
                activity.timer.setText("Time up!");
                activity.examInput.setEnabled(false); // Disable inputs
                // Same sequence for breakTimer and completed.
                activity.breakTimer.cancel();
                activity.completed = false;
                activity.isPracticeDone = false;
                try{
                    if (activity.activityRef.get() != null && !activity.destroyed){
                        if (activity.isPremiumUser()) {
                            MaxInterstitialAd ad = activity.interstitialAd;
                            if (ad != null && ad.isReady()){
                                activity.interstitialAd.showAd();
                            } else {
                                activity.saveResult();
                            }
                        } else {
                            activity.saveResult();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Any slot outside 0 to 4 finishes through idleTimer and isRestarted.
                activity.timer.setText("Time up!");
                activity.examInput.setEnabled(false); // Disable inputs
                activity.idleTimer.cancel();
                activity.isRestarted = false;
                activity.isPracticeDone = false;
                try{
                    if (activity.activityRef.get() != null && !activity.destroyed){
                        if (activity.isPremiumUser()) {
                            MaxInterstitialAd ad = activity.interstitialAd;
                            if (ad != null && ad.isReady()){
                                activity.interstitialAd.showAd();
                            } else {
                                activity.saveResult();
                            }
                        } else {
                            activity.saveResult();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
