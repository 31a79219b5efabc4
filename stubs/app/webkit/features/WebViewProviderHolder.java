// Stand-in for the androidx.webkit holder of the WebView APK's support-library provider. The JVM host has
// no WebView APK, so the provider reports no features and WebView runs in the app's process.
package app.webkit.features;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class WebViewProviderHolder {
    public static final WebViewProviderHolder FACTORY = new WebViewProviderHolder(new String[0], false);

    private final Set<String> features;
    private final Statics statics;

    private WebViewProviderHolder(String[] features, boolean multiProcess) {
        this.features = new HashSet<>(Arrays.asList(features));
        this.statics = new Statics(multiProcess);
    }

    public boolean hasFeature(String internalName) {
        return features.contains(internalName);
    }

    public Statics getStatics() {
        return statics;
    }

    /** The provider's process-wide settings. */
    public static final class Statics {
        private final boolean multiProcess;

        Statics(boolean multiProcess) {
            this.multiProcess = multiProcess;
        }

        public boolean isMultiProcessEnabled() {
            return multiProcess;
        }
    }
}
