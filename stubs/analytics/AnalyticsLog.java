// Stand-in for the measurement SDK's logger: one Level per priority (error .. verbose), each writing to the
// Android log.
package analytics;

import android.util.Log;

public final class AnalyticsLog {
    public final Level error = new Level(Log.ERROR);
    public final Level warning = new Level(Log.WARN);
    public final Level info = new Level(Log.INFO);
    public final Level debug = new Level(Log.DEBUG);
    public final Level verbose = new Level(Log.VERBOSE);

    /** Messages of one priority; a value is written after the message. */
    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void log(Object value, String message) {
            log(message + ": " + value);
        }

        public void logValue(Object value, String message) {
            log(value, message);
        }

        public void logValues(Object first, Object second, String message) {
            log(message + ": " + first + ", " + second);
        }
    }
}
