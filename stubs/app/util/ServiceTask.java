// Stand-in for the measurement SDK's queued-work task: service = the AnalyticsService whose queue it drains.
package app.util;

public final class ServiceTask {
    public final Object service;

    public ServiceTask(Object service) {
        this.service = service;
    }
}
