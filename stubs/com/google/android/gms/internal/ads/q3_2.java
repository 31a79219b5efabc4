// Stand-in for the measurement SDK's session handler (R8 name q3_2): b(time, ...) ends the session at that
// time; c = its SessionTimer.
package com.google.android.gms.internal.ads;

public final class q3_2 {
    public final Object c;
    public long sessionEndMillis = -1L;

    public q3_2(Object timer) {
        this.c = timer;
    }

    public void b(long endMillis, boolean fromBackground, boolean force) {
        sessionEndMillis = endMillis;
    }
}
