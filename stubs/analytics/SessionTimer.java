// Stand-in for the measurement SDK's session timeout timer: cancel() stops it.
package analytics;

public final class SessionTimer {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
