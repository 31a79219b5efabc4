// Stand-in for the futures library's failure value: what a future holds when it ended with an exception.
package futures;

public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
