// Stand-in for the measurement SDK's precondition check: notNull fails on null.
package checks;

public final class Require {
    private Require() {
    }

    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
