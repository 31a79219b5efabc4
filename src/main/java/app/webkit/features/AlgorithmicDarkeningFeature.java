/*
 * Decides whether algorithmic darkening is available. isSupported needs API 33 or later. On API 29
 * and up, isEnabled returns the base result as is. Below API 29 it also needs the WebView
 * package's leading version number to be at least 105. The package comes from the platform on API
 * 26+ and from n2.e_2.b() on older releases, and a failed lookup counts as not enabled.
 */
package app.webkit.features;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends BaseFeature {
    /**
     * Anchored with \A, so only digits at the very start count: "105.0.1" yields 105 and passes,
     * while a name starting with a letter never matches.
     */
    public final Pattern versionPattern;

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
        this.versionPattern = Pattern.compile("\\A\\d+");
    }

    @Override // app.webkit.features.BaseFeature
    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    @Override // app.webkit.features.BaseFeature
    public final boolean isEnabled() {
        PackageInfo packageInfoB;
        boolean enabled = super.isEnabled();
        if (!enabled || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return enabled;
        }
        int ignored = n2.e_2.a;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            packageInfoB = WebView.getCurrentWebViewPackage();
        } else {
            try {
                packageInfoB = n2.e_2.b();
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                // lookup failed; treated as unsupported below
                packageInfoB = null;
            }
        }
        if (packageInfoB == null) {
            return false;
        }
        // leading major version number of the package must be at least 105
        Matcher matcher = this.versionPattern.matcher(packageInfoB.versionName);
        return matcher.find() && Integer.parseInt(packageInfoB.versionName.substring(matcher.start(), matcher.end())) >= 105;
    }
}
