// Stand-in for the androidx.webkit API 26 helper: the package of the WebView in use.
package app.webkit.features;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

public final class Api26PackageHelper {
    private Api26PackageHelper() {
    }

    public static PackageInfo getPackageInfo() {
        return WebView.getCurrentWebViewPackage();
    }
}
