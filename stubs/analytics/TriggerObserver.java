// Stand-in for the measurement SDK's watcher of trigger registrations: cancel() stops it.
package analytics;

public final class TriggerObserver {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
