// Stand-in for the measurement SDK's app-lifecycle tracker: its host, session handler, log, stored state,
// trigger manager and utilities; backgrounded once the app went to the background. Used on the thread that
// made it.
package analytics;

import com.google.android.gms.internal.ads.q3_2;

public final class ActivityTracker {
    public final Object host;
    public final q3_2 sessionHandler;
    public boolean backgrounded;
    private final AnalyticsLog log;
    private final StateStore state;
    private final TriggerManager triggers;
    private final ServiceHelper utils;
    private final Thread thread = Thread.currentThread();

    public ActivityTracker(Object host, q3_2 sessionHandler, AnalyticsLog log, StateStore state, TriggerManager triggers, ServiceHelper utils) {
        this.host = host;
        this.sessionHandler = sessionHandler;
        this.log = log;
        this.state = state;
        this.triggers = triggers;
        this.utils = utils;
    }

    public void checkOnThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public AnalyticsLog logger() {
        return log;
    }

    public StateStore prefs() {
        return state;
    }

    public TriggerManager triggers() {
        return triggers;
    }

    public ServiceHelper utils() {
        return utils;
    }
}
