// Stand-in for a Google Mobile Ads host: callback = the optional listener told of its changes.
package ads;

import com.google.android.gms.internal.ads.wv;

public final class AdHost {
    public wv callback;
}
