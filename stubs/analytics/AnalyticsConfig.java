// Stand-in for the measurement SDK's configuration: appId, the service provider, whether backgrounding skips
// ending the session, and setting look-ups per package.
package analytics;

public final class AnalyticsConfig {
    public final String appId;
    public final boolean skipSessionEnd;
    public ServiceProvider provider;

    public AnalyticsConfig(String appId, boolean skipSessionEnd) {
        this.appId = appId;
        this.skipSessionEnd = skipSessionEnd;
    }

    public boolean skipsSessionEnd() {
        return skipSessionEnd;
    }

    public boolean isEnabled(String packageName, Flag flag) {
        return (Boolean) flag.get(packageName);
    }

    public long getLong(String packageName, Flag flag) {
        return (Long) flag.get(packageName);
    }
}
