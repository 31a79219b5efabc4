// Stand-in for a Google Mobile Ads request listener (R8 name np0): e = the request failed, c = it was
// answered; both get the code and the time the request started.
package com.google.android.gms.internal.ads;

public interface np0 {
    void e(int code, String message, long startMillis);

    void c(int code, long startMillis);
}
