// Stand-in for the Play Billing immutable-list factory (R8 name z7.d_2): b = the empty list, m(n, array) = a
// list of the array's first n elements.
package z7;

import collections.FixedList;

public final class d_2 {
    public static final FixedList b = new FixedList(new Object[0], 0);

    private d_2() {
    }

    public static FixedList m(int count, Object[] elements) {
        return count == 0 ? b : new FixedList(elements, count);
    }
}
