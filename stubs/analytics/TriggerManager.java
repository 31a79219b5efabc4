// Stand-in for the measurement SDK's trigger manager: host, the current observer; used on the thread that made
// it, once initialized.
package analytics;

public final class TriggerManager {
    public final Object host;
    public TriggerObserver observer;
    public boolean initialized;
    private final Thread thread = Thread.currentThread();

    public TriggerManager(Object host) {
        this.host = host;
    }

    public void checkOnThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
