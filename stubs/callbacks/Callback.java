// Stand-in for the measurement SDK's callback handed along when its service is set up.
package callbacks;

public interface Callback {
}
