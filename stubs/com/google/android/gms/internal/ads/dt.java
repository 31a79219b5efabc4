// Stand-in for the Google Mobile Ads app settings record (R8 name dt): e = the settings JSON, f = when it was
// last updated (ms).
package com.google.android.gms.internal.ads;

public final class dt {
    public final String e;
    public final long f;

    public dt(String json, long lastUpdateMillis) {
        this.e = json;
        this.f = lastUpdateMillis;
    }
}
