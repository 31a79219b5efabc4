// Stand-in for the Google Play services Preconditions: checkNotNull fails on null.
package app.account;

public final class ScreenHolder {
    private ScreenHolder() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
