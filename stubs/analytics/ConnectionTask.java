// Stand-in for a request the measurement SDK sends to its service (kind = which call).
package analytics;

public final class ConnectionTask {
    public final RemoteConnection connection;
    public final RequestInfo request;
    public final int kind;

    public ConnectionTask(RemoteConnection connection, RequestInfo request, int kind) {
        this.connection = connection;
        this.request = request;
        this.kind = kind;
    }
}
