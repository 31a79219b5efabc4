// Stand-in for the measurement SDK's trigger task (kind 4): run on its own thread, it gives its
// TriggerManager (target) a new observer.
package analytics;

public final class TriggerTask implements Runnable {
    public final int kind;
    public Object target;

    public TriggerTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        ((TriggerManager) target).observer = new TriggerObserver();
    }
}
