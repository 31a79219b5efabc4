// Stand-in for a Kotlin Job: cancelWith(cause) cancels it (once); cancellationMessage() = the text of a
// cancellation without a reason of its own.
package jobs;

public final class TaskHolder {
    public TaskCallback cancellation;

    public String cancellationMessage() {
        return "Job was cancelled";
    }

    public synchronized void cancelWith(TaskCallback cause) {
        if (cancellation == null) {
            cancellation = cause;
        }
    }

}
