/*
 * Reports multi-process WebView as enabled only when the base check and f6.f_2.k("MULTI_PROCESS")
 * both pass and the provider statics say so. Without statics access it throws
 * UnsupportedOperationException instead of returning false.
 */
package app.webkit.features;

public final class MultiProcessFeature extends ProcessAwareFeature {
    public MultiProcessFeature(String str, int i, String str2) {
        super(str, i, str2);
    }

    @Override // app.webkit.features.BaseFeature
    public final boolean isEnabled() {
        if (!super.isEnabled() || !f6.f_2.k("MULTI_PROCESS")) {
            return false;
        }
        int ignored = n2.e_2.a;
        if (!FeatureRegistry.STATICS_ACCESS.isEnabled()) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        return WebViewProviderHolder.FACTORY.getStatics().isMultiProcessEnabled();
    }
}
