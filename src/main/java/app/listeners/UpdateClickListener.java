/*
 * Handles the update screen's clicks: mode 0 sends the user to the app's store page and finishes
 * the screen, and any other mode makes the update button blink.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brisavio.typingspeedtestapp.MainActivity;
import com.brisavio.typingspeedtestapp.UpdateActivity;

public final class UpdateClickListener implements View.OnClickListener {
    public final UpdateActivity activity;
    public final int mode;

    public UpdateClickListener(UpdateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UpdateActivity act = activity;
        switch (mode) {
            case 0: {
                try {
                    Intent intent = new Intent(act, MainActivity.class);
                    // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing MainActivity to the front
                    // of its task rather than starting a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    act.startActivity(intent);
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app");
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                    act.startActivity(intent2);
                    act.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app");
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        act.startActivity(intent2);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    act.finish();
                }
                break;
            }
            default: {
                try {
                    act.blinkAnimator = ObjectAnimator.ofFloat(act.updateButton, "alpha", 0.3f, 1.3f);
                    act.blinkAnimator.setDuration(150);
                    // At 150 ms per run with 4 repeats in REVERSE mode, the alpha goes up, down,
                    // up, down, up over 750 ms and ends at 1.3.
                    act.blinkAnimator.setRepeatCount(4);
                    act.blinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    act.blinkAnimator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
