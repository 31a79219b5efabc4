// Stand-in for the ads SDK's signal prefetcher: queue holds the signals waiting to be used.
package app.diskcache;

import com.google.android.gms.internal.ads.cl0;

public final class SignalPrefetcher {
    public final cl0 queue = new cl0();
}
