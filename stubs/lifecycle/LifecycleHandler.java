// Stand-in for the measurement SDK's lifecycle callback holder: tracker = the ActivityTracker it reports to.
package lifecycle;

public final class LifecycleHandler {
    public final Object tracker;

    public LifecycleHandler(Object tracker) {
        this.tracker = tracker;
    }
}
