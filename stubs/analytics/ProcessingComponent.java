// Stand-in for the measurement SDK's event-processing component: counts itself in when initialized.
package analytics;

public final class ProcessingComponent {
    private final AnalyticsService service;

    public ProcessingComponent(AnalyticsService service) {
        this.service = service;
    }

    public void initialize() {
        service.initializedCount++;
    }
}
