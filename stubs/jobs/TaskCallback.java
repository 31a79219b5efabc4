// Stand-in for the Kotlin JobCancellationException: why a job was cancelled (message, cause, the job).
package jobs;

import java.util.concurrent.CancellationException;

public final class TaskCallback extends CancellationException {
    public final TaskHolder job;

    public TaskCallback(String message, Throwable cause, TaskHolder job) {
        super(message);
        this.job = job;
        if (cause != null) {
            initCause(cause);
        }
    }
}
