// Stand-in for the builder of r4_2 (R8 name q4_2): b = the payload being built, d() readies it for a write,
// e(u4_2) sets the result record, b() builds.
package com.google.android.gms.internal.play_billing;

public final class q4_2 {
    public final r4_2 b;

    q4_2(r4_2 payload) {
        this.b = payload;
    }

    public void d() {
    }

    public void e(u4_2 result) {
        b.result = result.b;
    }

    public Object b() {
        return b;
    }
}
