/*
 * Click handler that records a rating of 1 to 3 on the shared MainActivity and briefly flashes the
 * clicked button. The mode fixed at construction picks the rating: 0 gives 1, 1 gives 2, and any
 * other value gives 3. Each click replaces the activity's buttonAnimator with a new alpha
 * animation on the given button, so the activity holds only the most recent one.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.Button;

import com.brisavio.typingspeedtestapp.MainActivity;

public final class ButtonPulseListener implements View.OnClickListener {
    /**
     * Picks the rating written on click; every value other than 0 and 1 falls through to 3.
     */
    public final int mode;
    public final MainActivity activity;
    public final Button button;

    public ButtonPulseListener(MainActivity activity, Button button, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        MainActivity act = activity;
        Button btn = button;
        switch (mode) {
            case 0:
                act.starRating = 1;
                try {
                    // Alpha runs from 0.3 to 1.3. With 4 repeats in REVERSE mode there are five
                    // 100 ms legs, about 500 ms in all, and the last leg runs forward, so the
                    // animation ends at 1.3.
                    act.buttonAnimator = ObjectAnimator.ofFloat(btn, "alpha", 0.3f, 1.3f);
                    act.buttonAnimator.setDuration(100);
                    act.buttonAnimator.setRepeatCount(4);
                    act.buttonAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    act.buttonAnimator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                act.starRating = 2;
                try {
                    act.buttonAnimator = ObjectAnimator.ofFloat(btn, "alpha", 0.3f, 1.3f);
                    act.buttonAnimator.setDuration(100);
                    act.buttonAnimator.setRepeatCount(4);
                    act.buttonAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    act.buttonAnimator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                act.starRating = 3;
                try {
                    act.buttonAnimator = ObjectAnimator.ofFloat(btn, "alpha", 0.3f, 1.3f);
                    act.buttonAnimator.setDuration(100);
                    act.buttonAnimator.setRepeatCount(4);
                    act.buttonAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    act.buttonAnimator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
