// Stand-in for the Google Mobile Ads exception logger: logException(message, error).
package app.adsutil;

import android.util.Log;

public final class CancelClickListener {
    private CancelClickListener() {
    }

    public static void logException(String message, Throwable error) {
        Log.w("Ads", message + error, error);
    }
}
