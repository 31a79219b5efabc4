// Stand-in for a Play Billing log payload (R8 name r4_2): the result record and the log target; built with
// q4_2 (q()).
package com.google.android.gms.internal.play_billing;

public final class r4_2 {
    v4_2 result;
    int logTarget;

    public static q4_2 q() {
        return new q4_2(new r4_2());
    }

    public static void p(r4_2 payload, int logTarget) {
        payload.logTarget = logTarget;
    }
}
