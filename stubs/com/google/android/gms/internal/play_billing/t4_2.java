// Stand-in for a Play Billing count log payload (R8 name t4_2); built with e3_2 (p()).
package com.google.android.gms.internal.play_billing;

public final class t4_2 {
    int count;

    public static e3_2 p() {
        return new e3_2(new t4_2());
    }

    public static void o(t4_2 payload, int count) {
        payload.count = count;
    }
}
