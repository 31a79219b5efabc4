// Stand-in for the Google Mobile Ads overlay: the activity it shows in.
package app.overlay;

import android.app.Activity;

public final class OverlayActivityHost {
    public final Activity activity;

    public OverlayActivityHost(Activity activity) {
        this.activity = activity;
    }
}
