// Stand-in for the androidx.webkit feature table: the features the code asks about.
package app.webkit.features;

public final class FeatureRegistry {
    public static final BaseFeature STATICS_ACCESS = new ProcessAwareFeature("STATICS_ACCESS", 0, "STATICS_ACCESS");
    public static final BaseFeature MESSAGE_PAYLOAD = new ProcessAwareFeature("WEB_MESSAGE_ARRAY_BUFFER", 0, "WEB_MESSAGE_ARRAY_BUFFER");

    private FeatureRegistry() {
    }
}
