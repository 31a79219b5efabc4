// Stand-in for the Google Play services ObjectWrapper.unwrap: the object a WrappedObject holds.
package app.dynamic;

public final class Unwrapper {
    private Unwrapper() {
    }

    public static Object unwrap(WrappedObject wrapped) {
        return wrapped == null ? null : wrapped.value;
    }
}
