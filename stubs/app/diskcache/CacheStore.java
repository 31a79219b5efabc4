// Stand-in for the ads SDK's signal cache file: a SharedPreferences file opened on first use (ensureLoaded);
// writes go through editor under lock.
package app.diskcache;

import android.content.Context;
import android.content.SharedPreferences;

public final class CacheStore {
    public final Object lock = new Object();
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    private final Context context;
    private final String fileName;

    public CacheStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public void ensureLoaded() {
        synchronized (lock) {
            if (preferences == null) {
                preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
                editor = preferences.edit();
            }
        }
    }
}
