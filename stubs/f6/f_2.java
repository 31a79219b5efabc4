// Stand-in for the androidx.webkit feature check (R8 name f6.f_2): k(name) = the loaded WebView reports the
// feature.
package f6;

import app.webkit.features.WebViewProviderHolder;

public final class f_2 {
    private f_2() {
    }

    public static boolean k(String feature) {
        return WebViewProviderHolder.FACTORY.hasFeature(feature);
    }
}
