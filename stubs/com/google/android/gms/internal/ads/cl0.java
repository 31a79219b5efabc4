// Stand-in for the Google Mobile Ads signal queue (R8 name cl0): a = the queued signals.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;
import java.util.Deque;

public final class cl0 {
    public final Deque<nw0> a = new ArrayDeque<>();
}
