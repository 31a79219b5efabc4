// Stand-in for the measurement SDK's stored state, in the "measurement_state" preferences once initialized:
// firstRunTime (0 = not recorded) and inBackground.
package analytics;

import android.content.Context;
import android.content.SharedPreferences;

public final class StateStore {
    public final LongValue firstRunTime = new LongValue("first_open_time");
    public final BooleanValue inBackground = new BooleanValue("app_backgrounded");

    private final AnalyticsService service;
    private SharedPreferences preferences;

    public StateStore(AnalyticsService service) {
        this.service = service;
    }

    /**
     * Must run before any LongValue or BooleanValue get or set, which all use the preferences set
     * here; an unset firstRunTime reads as 0, and writes go through apply(), which updates memory
     * at once and saves to disk later.
     */
    public void initialize() {
        preferences = service.context.getSharedPreferences("measurement_state", Context.MODE_PRIVATE);
        service.initializedCount++;
    }

    /** A stored long. */
    public final class LongValue {
        private final String key;

        LongValue(String key) {
            this.key = key;
        }

        public long get() {
            return preferences.getLong(key, 0L);
        }

        public void set(long value) {
            preferences.edit().putLong(key, value).apply();
        }
    }

    /** A stored boolean. */
    public final class BooleanValue {
        private final String key;

        BooleanValue(String key) {
            this.key = key;
        }

        public void setValue(boolean value) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }
}
