// Stand-in for a timed request of the ads SDK (R8 name b5.g_2): h records how each attempt ended
// (t = failed with a message, r = answered), with the time it took.
package b5;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public final Timings h = new Timings();

    /** The outcomes recorded so far, one line each. */
    public static final class Timings {
        public final List<String> entries = new ArrayList<>();

        public synchronized void t(int code, long elapsedMillis, Object request, Object response, String message) {
            entries.add("failed " + code + " after " + elapsedMillis + " ms: " + message);
        }

        public synchronized void r(int code, long elapsedMillis) {
            entries.add("answered " + code + " after " + elapsedMillis + " ms");
        }
    }
}
