// Stand-in for the Google Play services IObjectWrapper: an object handed across the SDK boundary.
package app.dynamic;

public final class WrappedObject {
    final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
