// Stand-in for the WorkManager CancelWorkRunnable (R8 name z2.b_2): cancels the work enqueued under a unique
// name (kind 0, the only kind used).
package worktasks;

import work.WorkScheduler;

public final class CancelWorkTask implements Runnable {
    private final WorkScheduler scheduler;
    private final String name;

    public CancelWorkTask(WorkScheduler scheduler, String name, int kind) {
        this.scheduler = scheduler;
        this.name = name;
    }

    @Override
    public void run() {
        scheduler.cancel(name);
    }
}
