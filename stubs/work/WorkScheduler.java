// Stand-in for WorkManager (R8 name q2.o_2): enqueue(name, request) runs the request's worker with its input
// once its delay has passed on the main looper (replacing work of the same unique name); cancel(name) stops
// it; queue runs small tasks (such as CancelWorkTask) on the main looper.
package work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.HashMap;
import java.util.Map;

public final class WorkScheduler {
    private static WorkScheduler instance;
    private final Context appContext;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Runnable> pending = new HashMap<>();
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
        Runnable run = new Runnable() {
            @Override
            public void run() {
                synchronized (WorkScheduler.this) {
                    if (pending.get(uniqueName) != this) {
                        return;
                    }
                    pending.remove(uniqueName);
                }
                runWorker(request);
            }
        };
        pending.put(uniqueName, run);
        main.postDelayed(run, Math.max(0L, request.spec.initialDelay));
    }

    public synchronized void cancel(String uniqueName) {
        Runnable run = pending.remove(uniqueName);
        if (run != null) {
            main.removeCallbacks(run);
        }
    }

    private void runWorker(p2.y_2 request) {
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
    }

    /** Runs tasks in order on the main looper. */
    public final class TaskQueue {
        public void enqueue(Runnable task) {
            main.post(task);
        }
    }
}
