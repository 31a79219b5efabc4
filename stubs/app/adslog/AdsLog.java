// Stand-in for the Google Mobile Ads logging helper (the code also names it adlog.AdLog).
package app.adslog;

import android.util.Log;

public final class AdsLog {
    private AdsLog() {
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
