// Stand-in for the Play Billing immutable list (R8 name c0_2): t(list) = a copy; b = the iterator of the
// empty list.
package com.google.android.gms.internal.play_billing;

import java.util.Collection;

import collections.FixedList;

public class c0_2 extends FixedList {
    public static final z_2 b = new z_2(new FixedList(new Object[0], 0), 0);

    c0_2(Object[] elements) {
        super(elements, elements.length);
    }

    public static c0_2 t(Collection<?> elements) {
        return new c0_2(elements.toArray());
    }
}
