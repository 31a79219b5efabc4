// Stand-in for the Google Mobile Ads page-content fetch controller: enabled, whether content is loaded and
// still valid (nothing is fetched here, so none is), and the fetcher it starts (made once, under lock).
package adfetch;

import com.google.android.gms.internal.ads.id;

public final class ContentFetcher {
    public final Object lock = new Object();
    public boolean enabled;
    public id fetcher;

    public boolean isLoaded() {
        return false;
    }

    public boolean isValid() {
        return false;
    }
}
