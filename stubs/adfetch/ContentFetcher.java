// Stand-in for the Google Mobile Ads page-content fetch controller: enabled, whether content is loaded and
// still valid, and the fetcher it starts (made once, under lock).
package adfetch;

import com.google.android.gms.internal.ads.id;

public final class ContentFetcher {
    public final Object lock = new Object();
    public boolean enabled;
    public id fetcher;
    private Object content;
    private long expiresAtMillis;

    public boolean isLoaded() {
        return content != null;
    }

    public boolean isValid() {
        return System.currentTimeMillis() < expiresAtMillis;
    }
}
