// Stand-in for the Google Mobile Ads request queue: enqueue() adds a call. No ad request is sent from here.
package adrequests;

import java.util.ArrayDeque;

import deferred.DeferredCall;

public final class AdRequester {
    public final ArrayDeque<DeferredCall> queue = new ArrayDeque<>();

    public synchronized void enqueue(DeferredCall call) {
        queue.add(call);
    }
}
