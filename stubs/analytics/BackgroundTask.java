// Stand-in for the measurement SDK's "app went to the background" task: the lifecycle handler, when it
// happened, and when the session ends.
package analytics;

import lifecycle.LifecycleHandler;

public final class BackgroundTask {
    public final LifecycleHandler handler;
    public final long timestampMillis;
    public final long sessionEndTime;

    public BackgroundTask(LifecycleHandler handler, long timestampMillis, long sessionEndTime) {
        this.handler = handler;
        this.timestampMillis = timestampMillis;
        this.sessionEndTime = sessionEndTime;
    }
}
