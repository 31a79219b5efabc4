// Stand-in for the Google Mobile Ads page-content fetcher (R8 name id): b() starts it. Nothing is fetched here.
package com.google.android.gms.internal.ads;

public final class id {
    public boolean started;

    public void b() {
        started = true;
    }
}
