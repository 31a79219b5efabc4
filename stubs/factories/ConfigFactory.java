// Stand-in for a Firebase component factory: buildConfig() builds the component.
package factories;

public interface ConfigFactory {
    Object buildConfig();
}
