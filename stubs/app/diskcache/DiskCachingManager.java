// Stand-in for the ads SDK's disk cache of prefetched signals: store = the cache file; isDisabled() = caching
// is off; prepareForStorage(response) = the response as it is written.
package app.diskcache;

public final class DiskCachingManager {
    public final CacheStore store;
    private final boolean disabled;

    public DiskCachingManager(CacheStore store, boolean disabled) {
        this.store = store;
        this.disabled = disabled;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public static String prepareForStorage(String response) {
        return response;
    }
}
