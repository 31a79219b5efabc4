// Stand-in for the WorkManager CoroutineWorker: e = the job its work runs in, f = the future holding its
// outcome (a futures.FailureResult when it failed).
package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.futures.SettableFuture;

import jobs.TaskHolder;

public abstract class CoroutineWorker extends ListenableWorker {
    public final TaskHolder e = new TaskHolder();
    public final SettableFuture f = new SettableFuture();

    public CoroutineWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }
}
