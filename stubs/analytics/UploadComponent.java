// Stand-in for the measurement SDK's batch uploader: counts itself in when initialized; scheduleUpload(delay)
// sets when the next upload is due. Nothing is sent from here.
package analytics;

public final class UploadComponent {
    private final AnalyticsService service;
    public long nextUploadAtMillis = -1L;

    public UploadComponent(AnalyticsService service) {
        this.service = service;
    }

    public void initialize() {
        service.initializedCount++;
    }

    public void scheduleUpload(long delayMillis) {
        nextUploadAtMillis = System.currentTimeMillis() + delayMillis;
    }
}
