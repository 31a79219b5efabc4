// Stand-in for the measurement service: its components (set up by the caller), how many of them initialised
// out of expectedCount, and the work queued until it is ready (processQueue runs it). Its parts run on the
// thread that made it (scheduler().checkOnThread()).
package analytics;

import android.content.Context;

import java.util.ArrayDeque;

import app.util.ServiceTask;

public final class AnalyticsService {
    public final Context context;
    public final ServiceProvider provider;
    public final int expectedCount = 5;
    public int initializedCount;
    public boolean initialized;

    public ServiceHelper helper;
    public AnalyticsDatabase database;
    public StateStore stateStore;
    public ProcessingComponent processing;
    public NetworkComponent network;
    public UploadComponent uploader;
    public ServiceTask serviceTask;

    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    private final AnalyticsConfig config;
    private final AnalyticsLog log = new AnalyticsLog();
    private final Scheduler scheduler = new Scheduler();

    public AnalyticsService(Context context, ServiceProvider provider, AnalyticsConfig config) {
        this.context = context;
        this.provider = provider;
        this.config = config;
    }

    public Scheduler scheduler() {
        return scheduler;
    }

    public AnalyticsConfig config() {
        return config;
    }

    public AnalyticsLog logger() {
        return log;
    }

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    public void processQueue() {
        if (!initialized) {
            return;
        }
        Runnable work;
        while ((work = queue.poll()) != null) {
            work.run();
        }
    }

    /** The service's thread. */
    public static final class Scheduler {
        private final Thread thread = Thread.currentThread();

        public void checkOnThread() {
            if (Thread.currentThread() != thread) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }
}
