// Stand-in for the WorkManager ListenableWorker: the context and input data a worker runs with, and the
// Result it returns.
package androidx.work;

import android.content.Context;

import app.dispatch.TaskInputData;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters parameters;

    public ListenableWorker(Context appContext, WorkerParameters parameters) {
        this.appContext = appContext;
        this.parameters = parameters;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final TaskInputData getInputData() {
        return parameters.input;
    }

    /** The outcome of a worker's run. */
    public static final class Result {
        private Result() {
        }

        public static Result success() {
            return new Result();
        }
    }
}
