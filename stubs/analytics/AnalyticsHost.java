// Stand-in for the measurement SDK's main object: context, config, log, its eligibility check and trigger
// manager, its service connection and batch uploader; checkPresent / checkInitialized / checkLogReady fail
// on a part that was not made.
package analytics;

import android.content.Context;

public final class AnalyticsHost {
    public final Context context;
    public final AnalyticsConfig config;
    public final AnalyticsLog log;
    public EligibilityChecker eligibility;
    public TriggerManager triggers;
    private final RemoteConnection connection;
    private final UploadComponent uploader;

    public AnalyticsHost(Context context, AnalyticsConfig config, AnalyticsLog log, RemoteConnection connection, UploadComponent uploader) {
        this.context = context;
        this.config = config;
        this.log = log;
        this.connection = connection;
        this.uploader = uploader;
    }

    public RemoteConnection connection() {
        return connection;
    }

    public UploadComponent batchScheduler() {
        return uploader;
    }

    public static void checkPresent(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkInitialized(Object part) {
        checkPresent(part);
    }

    public static void checkLogReady(Object log) {
        checkPresent(log);
    }
}
