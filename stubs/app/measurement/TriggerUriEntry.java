// Stand-in for a measurement trigger URI waiting to be registered.
package app.measurement;

public final class TriggerUriEntry {
    public final String uri;

    public TriggerUriEntry(String uri) {
        this.uri = uri;
    }
}
