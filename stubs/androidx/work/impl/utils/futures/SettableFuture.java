// Stand-in for the WorkManager SettableFuture: a = the value once set (a futures.FailureResult for a
// failure); j sets a value, k a failure; only the first one counts.
package androidx.work.impl.utils.futures;

import futures.FailureResult;

public final class SettableFuture {
    public volatile Object a;

    public synchronized boolean j(Object value) {
        if (a != null) {
            return false;
        }
        a = value;
        return true;
    }

    public synchronized boolean k(Throwable failure) {
        return j(new FailureResult(failure));
    }
}
