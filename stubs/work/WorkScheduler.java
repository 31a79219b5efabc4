// Stand-in for WorkManager (R8 name q2.o_2): enqueue(name, request) runs the request's worker with its input
// once its delay has passed on the main looper (replacing work of the same unique name); cancel(name) stops
// it; findByRequestCode(tag) is the LiveData of the states of the work with that tag (WorkInfo =
// app.reminders.ReminderEntry); queue runs small tasks (such as CancelWorkTask) on the main looper.
package work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.reminders.ReminderEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Runs each enqueued worker once, on the main looper after its initial delay, and reports work
 * states to the LiveData given out per tag. Unlike WorkManager, it keeps nothing across process
 * restarts and does not run workers on a background executor.
 */
public final class WorkScheduler {
    private static WorkScheduler instance;
    private final Context appContext;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Work> byName = new HashMap<>();
    private final List<Work> all = new ArrayList<>();
    private final Map<String, LiveData> byTag = new HashMap<>();
    public final TaskQueue queue = new TaskQueue();

    private WorkScheduler(Context appContext) {
        this.appContext = appContext;
    }

    /** One scheduler per application. */
    public static synchronized WorkScheduler getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            instance = new WorkScheduler(app);
        }
        return instance;
    }

    public synchronized void enqueue(String uniqueName, p2.y_2 request) {
        cancel(uniqueName);
        Work work = new Work(request);
        byName.put(uniqueName, work);
        all.add(0, work);
        // The worker's doWork runs on the main thread here, whereas WorkManager calls a Worker's
        // doWork on a background thread.
        main.postDelayed(work, Math.max(0L, request.spec.initialDelay));
        changed(work);
    }

    public synchronized void cancel(String uniqueName) {
        Work work = byName.remove(uniqueName);
        // Only work still waiting is cancelled in this stub; work that is already running
        // finishes, unlike WorkManager, which also stops running work when it is cancelled.
        if (work != null && work.state == ReminderEntry.ENQUEUED) {
            main.removeCallbacks(work);
            work.state = ReminderEntry.CANCELLED;
            changed(work);
        }
    }

    /** The states of the work tagged so, newest first, kept up to date. */
    public synchronized LiveData findByRequestCode(String tag) {
        LiveData states = byTag.get(tag);
        if (states == null) {
            states = new LiveData(entries(tag));
            byTag.put(tag, states);
        }
        return states;
    }

    public LiveData getRemindersByRequestCode(String tag) {
        return findByRequestCode(tag);
    }

    private List<ReminderEntry> entries(String tag) {
        List<ReminderEntry> entries = new ArrayList<>();
        for (Work work : all) {
            if (work.request.tags.contains(tag)) {
                entries.add(new ReminderEntry(work.id, work.state));
            }
        }
        return entries;
    }

    private void changed(Work work) {
        for (String tag : work.request.tags) {
            LiveData states = byTag.get(tag);
            if (states != null) {
                List<ReminderEntry> entries = entries(tag);
                main.post(() -> states.setValue(entries));
            }
        }
    }

    private final class Work implements Runnable {
        final UUID id = UUID.randomUUID();
        final p2.y_2 request;
        int state = ReminderEntry.ENQUEUED;

        Work(p2.y_2 request) {
            this.request = request;
        }

        @Override
        public void run() {
            synchronized (WorkScheduler.this) {
                if (state != ReminderEntry.ENQUEUED) {
                    return;
                }
                state = ReminderEntry.RUNNING;
                changed(this);
            }
            Worker worker;
            try {
                worker = (Worker) request.spec.workerClass
                        .getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(appContext, new WorkerParameters(request.spec.input));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create worker " + request.spec.workerClass, e);
            }
            try {
                worker.e.j(worker.doWork());
            } catch (Throwable failure) {
                worker.e.k(failure);
            }
            synchronized (WorkScheduler.this) {
                state = worker.e.a instanceof futures.FailureResult ? ReminderEntry.FAILED : ReminderEntry.SUCCEEDED;
                changed(this);
            }
        }
    }

    /** Runs tasks in order on the main looper. */
    public final class TaskQueue {
        public void enqueue(Runnable task) {
            main.post(task);
        }
    }
}
