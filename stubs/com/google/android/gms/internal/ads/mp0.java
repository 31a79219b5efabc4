// Stand-in for the Google Mobile Ads futures helper (R8 name mp0): c0(value) = a signal already resolved to it.
package com.google.android.gms.internal.ads;

public final class mp0 {
    private mp0() {
    }

    public static nw0 c0(Object value) {
        return new nw0(value);
    }
}
