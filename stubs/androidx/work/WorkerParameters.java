// Stand-in for the WorkManager WorkerParameters: the input data of one run.
package androidx.work;

import app.dispatch.TaskInputData;

public final class WorkerParameters {
    final TaskInputData input;

    public WorkerParameters(TaskInputData input) {
        this.input = input;
    }
}
