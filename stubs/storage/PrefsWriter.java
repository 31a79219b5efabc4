// Stand-in for the Firebase queue saved to SharedPreferences: queue = its entries, written under key joined
// with separator.
package storage;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class PrefsWriter {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences prefs;
    public final String key;
    public final String separator;

    public PrefsWriter(SharedPreferences prefs, String key, String separator) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
    }
}
