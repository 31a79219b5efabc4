// Stand-in for the builder of t4_2 (R8 name e3_2): b = the payload being built, d() readies it for a write,
// b() builds.
package com.google.android.gms.internal.play_billing;

public final class e3_2 {
    public final t4_2 b;

    e3_2(t4_2 payload) {
        this.b = payload;
    }

    public void d() {
    }

    public Object b() {
        return b;
    }
}
