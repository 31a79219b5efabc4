// Stand-in for the Crashlytics custom keys waiting to be written (the app sets none): snapshot() = a copy of them.
package metadata;

import java.util.HashMap;
import java.util.Map;

public final class PendingEntry {
    private final Map<String, String> keys = new HashMap<>();

    public synchronized Map<String, String> snapshot() {
        return new HashMap<>(keys);
    }
}
