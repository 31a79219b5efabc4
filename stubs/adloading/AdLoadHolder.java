// Stand-in for a Google Mobile Ads loader: requester = the AdRequester its loads are queued on.
package adloading;

public final class AdLoadHolder {
    public final Object requester;

    public AdLoadHolder(Object requester) {
        this.requester = requester;
    }
}
