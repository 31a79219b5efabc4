/*
 * Opens the stored URL, launched from the main activity, in whichever app handles an ACTION_VIEW
 * intent for it. Before launching, it clears the activity's suppressAd flag. Any exception from
 * parsing or starting the activity is caught and printed, so a failed launch leaves the user on
 * the same screen.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brisavio.typingspeedtestapp.MainActivity;

/**
 * Open Url Listener
 */
public final class OpenUrlListener implements View.OnClickListener {

    /**
     * Mode 0 and every other value run identical steps, so mode does not change the outcome.
     */
    public final int mode;
    public final MainActivity activity;
    public final String url;

    public OpenUrlListener(MainActivity activity, String url, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {

            case 0: {
                try {

                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    // Cleared before startActivity, so it is already false even when the launch
                    // then throws.
                    activity.suppressAd = false;
                    activity.startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }

            default: {
                try {

                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    activity.suppressAd = false;
                    activity.startActivity(intent);


                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }

        }
    }
}
