// Stand-in for a queued Google Mobile Ads call (kind 24 = load for an AdLoadHolder).
package deferred;

public final class DeferredCall {
    public final int kind;
    public final Object target;

    public DeferredCall(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
