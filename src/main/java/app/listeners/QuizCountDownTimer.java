/*
 * Drives one of four quiz countdowns on ComputerQuizActivity, ticking once per second. The mode
 * picks which set of activity fields the timer writes: 0 the fifteen-minute ones, 1 the five, 2
 * the ten, and any other value the twenty. Each tick stores the remaining milliseconds, shows them
 * as mm:ss and marks that countdown as running. Finishing shows Time Up!, resets the fields to the
 * full duration and asks the activity to save the quiz result.
 */
package app.listeners;

import android.content.res.Resources;
import android.os.CountDownTimer;
import android.view.View;

import com.brisavio.typingspeedtestapp.ComputerQuizActivity;
import com.brisavio.typingspeedtestapp.R;

import java.util.Locale;

/** Quiz countdown: ticks show the mm:ss readout; finish shows Time Up and hands over to the activity. */
public final class QuizCountDownTimer extends CountDownTimer {

    /**
     * Picks the field set used in both onTick and onFinish; any value other than 0, 1 or 2 uses
     * the twenty-minute fields.
     */
    public final int mode;
    public final ComputerQuizActivity activity;

    public QuizCountDownTimer(ComputerQuizActivity activity, long startTimeInMilli, int mode) {
        // startTimeInMilli sets the total, while the mode alone decides which activity fields are
        // updated.
        super(startTimeInMilli, 1000);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onTick(long l) {
        switch (mode) {
            case 0: {
                ComputerQuizActivity a = activity;
                // Remaining time is stored on every tick, so the activity field holds the last
                // value seen before a cancel.
                a.fifteenMinuteMillis = l;
                // Whole seconds are truncated and then split. For example, l = 754321 gives 754 s,
                // so minutes is 12 and seconds is 34, shown as 12:34.
                int minutes = (int) (l / 1000) / 60;
                int seconds = (int) (l / 1000) % 60;
                String timerToDisplay =
                        String.format(
                                Locale.getDefault(), "%02d:%02d",
                                minutes, seconds
                        );
                a.timerText.setText(timerToDisplay);
                // Set again on every tick; within this class it is cleared only in onFinish.
                a.fifteenMinRunning = true;
                break;
            }
            case 1: {
                ComputerQuizActivity a = activity;
                // Same steps as mode 0, on the five-minute fields.
                a.fiveMinuteMillis = l;
                int minutes = (int) (l / 1000) / 60;
                int seconds = (int) (l / 1000) % 60;
                String timerToDisplay =
                        String.format(
                                Locale.getDefault(), "%02d:%02d",
                                minutes, seconds
                        );
                a.timerText.setText(timerToDisplay);
                a.fiveMinRunning = true;
                break;
            }
            case 2: {
                ComputerQuizActivity a = activity;
                // Same steps, on the ten-minute fields.
                a.tenMinuteMillis = l;
                int minutes = (int) (l / 1000) / 60;
                int seconds = (int) (l / 1000) % 60;
                String timerToDisplay =
                        String.format(
                                Locale.getDefault(), "%02d:%02d",
                                minutes, seconds
                        );
                a.timerText.setText(timerToDisplay);
                a.tenMinRunning = true;
                break;
            }
            default: {
                ComputerQuizActivity a = activity;
                // Same steps, on the twenty-minute fields; any mode other than 0, 1 or 2 lands
                // here.
                a.twentyMinuteMillis = l;
                int minutes = (int) (l / 1000) / 60;
                int seconds = (int) (l / 1000) % 60;
                String timerToDisplay =
                        String.format(
                                Locale.getDefault(), "%02d:%02d",
                                minutes, seconds
                        );
                a.timerText.setText(timerToDisplay);
                a.twentyMinRunning = true;
                break;
            }
        }
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0: {
                ComputerQuizActivity a = activity;
                // Replaces the readout text and swaps in the red circle background, resolved with
                // the activity's theme; text size 16 is in scaled pixels.
                a.timerText.setText("Time Up!");
                View timerView = a.timerText;
                Resources resources = a.getResources();
                Resources.Theme theme = a.getTheme();
                timerView.setBackground(resources.getDrawable(R.drawable.circle_bg_red, theme));
                a.timerText.setTextSize(16);
                // Cancels the timer held in timer15Min before resetting the state that onTick
                // wrote.
                a.timer15Min.cancel();
                a.fifteenMinRunning = false;
                // Resets to the full duration: 900000 ms is 900 s, which the tick format would
                // show as 15:00.
                a.fifteenMinuteMillis = 900000L;
                try {
                    // Saves only when activityRef still yields an object and activityDestroyed is
                    // false; any exception from the save is printed and swallowed.
                    if (a.activityRef.get() != null && !a.activityDestroyed) {
                        a.saveQuizResult();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                ComputerQuizActivity a = activity;
                a.timerText.setText("Time Up!");
                View timerView = a.timerText;
                Resources resources = a.getResources();
                Resources.Theme theme = a.getTheme();
                timerView.setBackground(resources.getDrawable(R.drawable.circle_bg_red, theme));
                a.timerText.setTextSize(16);
                a.timer5Min.cancel();
                a.fiveMinRunning = false;
                // 300000 ms is the full five minutes, shown as 05:00 by the tick format.
                a.fiveMinuteMillis = 300000L;
                try {
                    if (a.activityRef.get() != null && !a.activityDestroyed) {
                        a.saveQuizResult();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                ComputerQuizActivity a = activity;
                a.timerText.setText("Time Up!");
                View timerView = a.timerText;
                Resources resources = a.getResources();
                Resources.Theme theme = a.getTheme();
                timerView.setBackground(resources.getDrawable(R.drawable.circle_bg_red, theme));
                a.timerText.setTextSize(16);
                a.timer10Min.cancel();
                a.tenMinRunning = false;
                // 600000 ms is the full ten minutes, the 10:00 readout.
                a.tenMinuteMillis = 600000L;
                try {
                    if (a.activityRef.get() != null && !a.activityDestroyed) {
                        a.saveQuizResult();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                ComputerQuizActivity a = activity;
                a.timerText.setText("Time Up!");
                View timerView = a.timerText;
                Resources resources = a.getResources();
                Resources.Theme theme = a.getTheme();
                timerView.setBackground(resources.getDrawable(R.drawable.circle_bg_red, theme));
                a.timerText.setTextSize(16);
                a.timer20Min.cancel();
                a.twentyMinRunning = false;
                // 1200000 ms is the full twenty minutes, the 20:00 readout.
                a.twentyMinuteMillis = 1200000L;
                try {
                    if (a.activityRef.get() != null && !a.activityDestroyed) {
                        a.saveQuizResult();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
