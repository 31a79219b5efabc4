// Stand-in for a Google Mobile Ads view host: container = the AdFrameLayout its ad view goes into.
package app.dispatch;

public final class AdViewHost {
    public final Object container;

    public AdViewHost(Object container) {
        this.container = container;
    }
}
