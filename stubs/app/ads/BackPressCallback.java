// Stand-in for the Google Mobile Ads process-wide services holder: instance = the one holder; exceptionReporter
// logs SDK exceptions; clock = the SDK's clock (the code only checks that it is there).
package app.ads;

import android.util.Log;

public final class BackPressCallback {
    public static final BackPressCallback instance = new BackPressCallback();

    public final ExceptionReporter exceptionReporter = new ExceptionReporter();
    public final Clock clock = new Clock();

    private BackPressCallback() {
    }

    /** Reports an exception caught inside the ads SDK. */
    public static final class ExceptionReporter {
        public void report(String where, Throwable error) {
            Log.w("Ads", "Exception in " + where, error);
        }
    }

    /** The SDK's clock. */
    public static final class Clock {
    }
}
