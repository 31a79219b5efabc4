// Stand-in for a Google Mobile Ads signal future (R8 name nw0): holds the value it resolved to.
package com.google.android.gms.internal.ads;

public final class nw0 {
    public final Object value;

    public nw0(Object value) {
        this.value = value;
    }
}
