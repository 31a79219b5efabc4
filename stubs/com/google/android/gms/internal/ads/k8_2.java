// Stand-in for a Google Mobile Ads request listener (R8 name k8_2): f(request) gets each request.
package com.google.android.gms.internal.ads;

public interface k8_2 {
    void f(m8_2 request);
}
