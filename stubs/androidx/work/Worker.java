// Stand-in for the WorkManager Worker: doWork() runs once the scheduled work is due (see work.WorkScheduler);
// e holds its outcome.
package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.futures.SettableFuture;

public abstract class Worker extends ListenableWorker {
    public final SettableFuture e = new SettableFuture();

    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract Result doWork();
}
