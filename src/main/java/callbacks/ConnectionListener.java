package callbacks;

/**
 * Marker type SubscriptionActivity implements; it declares nothing.
 */
public interface ConnectionListener {
}
