// Stand-in for a Kotlin flow collector handed to a data store's collect.
package callbacks;

public interface BackPressCallback {
}
