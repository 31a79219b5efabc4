// Stand-in for an androidx.webkit API feature that the framework has from API level frameworkSdk on
// (0: only the WebView can have it).
package app.webkit.features;

import android.os.Build;

public class ProcessAwareFeature extends BaseFeature {
    public final int frameworkSdk;

    public ProcessAwareFeature(String publicName, int frameworkSdk, String internalName) {
        super(publicName, internalName);
        this.frameworkSdk = frameworkSdk;
    }

    @Override
    public boolean isSupported() {
        return frameworkSdk != 0 && Build.VERSION.SDK_INT >= frameworkSdk;
    }
}
