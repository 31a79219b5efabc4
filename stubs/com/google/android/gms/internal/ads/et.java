// Stand-in for a Google Mobile Ads overlay task (R8 name et): c = the overlay host it works on.
package com.google.android.gms.internal.ads;

public final class et {
    public final Object c;

    public et(Object host) {
        this.c = host;
    }
}
