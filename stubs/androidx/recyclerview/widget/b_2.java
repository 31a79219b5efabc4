// Stand-in for the ads-SDK timing helper that R8 left at androidx.recyclerview.widget.b_2:
// y(metrics, key, millis) records how long an ads step took. Ads are not rebuilt here, so the
// measurement is only written to the log.
package androidx.recyclerview.widget;

import android.util.Log;

public final class b_2 {
    private b_2() {
    }

    public static void y(Object metrics, String key, long millis) {
        Log.d("Ads", key + " took " + millis + " ms (" + metrics + ")");
    }
}
