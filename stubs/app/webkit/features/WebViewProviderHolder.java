// Stand-in for the androidx.webkit holder of the WebView APK's support-library provider. The JVM host has
// no WebView APK, so the provider reports no features and WebView runs in the app's process.
package app.webkit.features;

public final class WebViewProviderHolder {
    public static final WebViewProviderHolder FACTORY = new WebViewProviderHolder();

    private final Statics statics = new Statics();

    private WebViewProviderHolder() {
    }

    public boolean hasFeature(String internalName) {
        return false;
    }

    public Statics getStatics() {
        return statics;
    }

    /** The provider's process-wide settings. */
    public static final class Statics {
        public boolean isMultiProcessEnabled() {
            return false;
        }
    }
}
