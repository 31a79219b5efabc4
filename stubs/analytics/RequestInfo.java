// Stand-in for the measurement SDK's description of a request to its service.
package analytics;

public final class RequestInfo {
    public final boolean background;

    public RequestInfo(boolean background) {
        this.background = background;
    }
}
