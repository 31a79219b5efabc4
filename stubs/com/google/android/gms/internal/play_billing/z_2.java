// Stand-in for the Play Billing immutable list iterator (R8 name z_2).
package com.google.android.gms.internal.play_billing;

import java.util.List;

import collections.FixedListIterator;

public final class z_2 extends FixedListIterator {
    public z_2(List<Object> list, int position) {
        super(list, position);
    }
}
