// Stand-in for the Crashlytics custom keys waiting to be written: snapshot() = a copy of them.
package metadata;

import java.util.HashMap;
import java.util.Map;

public final class PendingEntry {
    private final Map<String, String> keys = new HashMap<>();

    public synchronized void put(String key, String value) {
        keys.put(key, value);
    }

    public synchronized Map<String, String> snapshot() {
        return new HashMap<>(keys);
    }
}
