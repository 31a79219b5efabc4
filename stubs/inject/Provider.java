// Stand-in for a dependency provider: get() = the value.
package inject;

public interface Provider {
    Object get();
}
