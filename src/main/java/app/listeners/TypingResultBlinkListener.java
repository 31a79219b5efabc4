package app.listeners;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.Button;

import com.brisavio.typingspeedtestapp.TypingResultActivity;

/**
 * The star icons of the rating dialog. Mode 0 stores 1 star, mode 1 stores 2 and any other mode 3,
 * then the rate button pulses so the user sees where to go next.
 */
public final class TypingResultBlinkListener implements View.OnClickListener {
    public final int mode;
    public final TypingResultActivity activity;
    public final Button button;

    public TypingResultBlinkListener(TypingResultActivity activity, Button button, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        TypingResultActivity act = activity;
        switch (mode) {
            case 0:
                act.lastCount = 1;
                break;
            case 1:
                act.lastCount = 2;
                break;
            default:
                act.lastCount = 3;
                break;
        }
        try {
            act.pulseAnimator = ObjectAnimator.ofFloat(button, "alpha", 0.3f, 1.3f);
            act.pulseAnimator.setDuration(100);
            act.pulseAnimator.setRepeatCount(4);
            act.pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
            act.pulseAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
