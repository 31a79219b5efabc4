// Stand-in for an ads SDK failure callback (kind 21), handed to a WebTask that never fails here.
package app.handlers;

public final class FailureHandler {
    public final int kind;

    public FailureHandler(int kind) {
        this.kind = kind;
    }
}
