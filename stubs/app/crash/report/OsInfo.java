// Stand-in for the Crashlytics report model's operating-system description (OsInfoEncoder writes its four fields).
package app.crash.report;

public final class OsInfo extends OsInfoBase {
    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    public OsInfo(int platform, String version, String buildVersion, boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }
}
