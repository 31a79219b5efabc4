// Stand-in for a measurement SDK setting: get(key) = its value (the default; no server sends others here).
package analytics;

public final class Flag {
    public final String name;
    private final Object defaultValue;

    public Flag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get(Object key) {
        return defaultValue;
    }
}
