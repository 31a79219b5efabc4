// Stand-in for the measurement SDK's service provider handed to its configuration.
package analytics;

public interface ServiceProvider {
}
