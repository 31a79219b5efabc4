// Stand-in for the Play Billing empty immutable list (R8 name r0_2): e = the one instance.
package com.google.android.gms.internal.play_billing;

public final class r0_2 extends c0_2 {
    public static final r0_2 e = new r0_2();

    private r0_2() {
        super(new Object[0]);
    }
}
