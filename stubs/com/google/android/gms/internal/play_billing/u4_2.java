// Stand-in for the builder of v4_2 (R8 name u4_2): b = the record being built, d() readies it for a write,
// e(int) sets the event type.
package com.google.android.gms.internal.play_billing;

public final class u4_2 {
    public final v4_2 b;

    u4_2(v4_2 record) {
        this.b = record;
    }

    public void d() {
    }

    public void e(int eventType) {
        b.eventType = eventType;
    }
}
