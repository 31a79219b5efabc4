// Stand-in for the measurement SDK's network component (kind = which one): counts itself in when initialized.
package analytics;

public final class NetworkComponent {
    private final AnalyticsService service;
    public final int kind;

    public NetworkComponent(AnalyticsService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    public void initialize() {
        service.initializedCount++;
    }
}
