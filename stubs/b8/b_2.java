// Stand-in for the Play Billing element check (R8 name b8.b_2): a(n, array) fails if one of the first n
// elements is null.
package b8;

public final class b_2 {
    private b_2() {
    }

    public static Object[] a(int count, Object[] elements) {
        for (int i = 0; i < count; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return elements;
    }
}
