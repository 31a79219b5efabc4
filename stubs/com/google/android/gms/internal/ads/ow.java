// Stand-in for a Google Mobile Ads adapter event listener (R8 name ow): l(name, code, details, enabled) is
// told an adapter's state changed.
package com.google.android.gms.internal.ads;

public interface ow {
    void l(String name, int code, String details, boolean enabled);
}
