// Stand-in for a Google Mobile Ads listener (R8 name wv): Z1() is told the ad host's state changed.
package com.google.android.gms.internal.ads;

public interface wv {
    void Z1();
}
