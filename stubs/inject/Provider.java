// Stand-in for a Firebase dependency provider, the kind a scheduled service (scheduling.ScheduledService) is built from.
package inject;

public interface Provider {
}
