// Stand-in for the measurement SDK's utilities: matchesTarget(a, b) = same package; serviceVersion() = the
// installed Google Play services version (code / 1000; 0 when it is not installed).
package analytics;

import android.content.pm.PackageManager;

public final class ServiceHelper {
    private final AnalyticsService service;

    public ServiceHelper(AnalyticsService service) {
        this.service = service;
    }

    public boolean matchesTarget(String packageName, String appId) {
        return packageName != null && packageName.equals(appId);
    }

    public int serviceVersion() {
        try {
            return (int) (service.context.getPackageManager().getPackageInfo("com.google.android.gms", 0).getLongVersionCode() / 1000);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
