// Stand-in for the androidx.webkit API feature base: isSupported() = the framework has the API,
// isEnabled() = the loaded WebView reports the feature by its internal name.
package app.webkit.features;

public abstract class BaseFeature {
    public final String publicName;
    public final String internalName;

    protected BaseFeature(String publicName, String internalName) {
        this.publicName = publicName;
        this.internalName = internalName;
    }

    public abstract boolean isSupported();

    public boolean isEnabled() {
        return WebViewProviderHolder.FACTORY.hasFeature(internalName);
    }
}
