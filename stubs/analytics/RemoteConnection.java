// Stand-in for the measurement SDK's connection to its service: usesRemoteService() = it talks to Google Play
// services; submit() queues a request (nothing is sent from here). Used on the thread that made it, once
// initialized.
package analytics;

import java.util.ArrayDeque;

public final class RemoteConnection {
    public final ArrayDeque<ConnectionTask> queue = new ArrayDeque<>();
    public boolean initialized;
    private final ServiceHelper utils;
    private final boolean remote;
    private final Thread thread = Thread.currentThread();

    public RemoteConnection(ServiceHelper utils, boolean remote) {
        this.utils = utils;
        this.remote = remote;
    }

    public void checkOnThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public boolean usesRemoteService() {
        return remote;
    }

    public ServiceHelper utils() {
        return utils;
    }

    public RequestInfo buildRequest(boolean background) {
        return new RequestInfo(background);
    }

    public void submit(ConnectionTask task) {
        queue.add(task);
    }
}
