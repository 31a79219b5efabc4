// Stand-in for the ads SDK's request to write one cache entry: the manager and the entry's key.
package app.diskcache;

public final class CacheWriteTask {
    public final DiskCachingManager manager;
    public final String key;

    public CacheWriteTask(DiskCachingManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }
}
