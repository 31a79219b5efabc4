// Stand-in for the measurement trigger URI registrar: registers its queued URIs one at a time on its worker
// thread; registrationInProgress / registrationAttempt track the one being registered. A registered URI is
// saved (saveRegistered); a failed one goes back to the head of the queue (onRegistrationFailed).
package app.measurement;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsLog;

public final class TriggerUriScheduler {
    public final ArrayDeque<TriggerUriEntry> pending = new ArrayDeque<>();
    public final List<TriggerUriEntry> registered = new ArrayList<>();
    public boolean registrationInProgress;
    public int registrationAttempt = 1;

    private final AnalyticsLog logger;
    private final Thread workerThread;

    public TriggerUriScheduler(AnalyticsLog logger, Thread workerThread) {
        this.logger = logger;
        this.workerThread = workerThread;
    }

    public AnalyticsLog getLogger() {
        return logger;
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** Takes the next queued URI, if any, as the one being registered. */
    public void registerNextTrigger() {
        if (registrationInProgress || pending.isEmpty()) {
            return;
        }
        TriggerUriEntry next = pending.poll();
        registrationInProgress = true;
        logger.verbose.log(next.uri, "Registering trigger URI");
    }

    public void saveRegistered(TriggerUriEntry entry) {
        registered.add(entry);
    }

    public void onRegistrationFailed(TriggerUriEntry entry, Throwable error) {
        checkOnWorkerThread();
        registrationInProgress = false;
        registrationAttempt++;
        pending.addFirst(entry);
        logger.warning.log(error, "registerTrigger failed");
    }
}
