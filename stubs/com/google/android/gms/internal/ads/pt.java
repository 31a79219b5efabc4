// Stand-in for a Google Mobile Ads request handler (R8 name pt): d(request) handles one.
package com.google.android.gms.internal.ads;

public interface pt {
    void d(m8_2 request);
}
