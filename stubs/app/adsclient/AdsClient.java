// Stand-in for the Google Mobile Ads client state: instance = the one client; flags = its settings.
package app.adsclient;

public final class AdsClient {
    public static final AdsClient instance = new AdsClient();

    public final Flags flags = new Flags();

    private AdsClient() {
    }

    /** Client settings; no ad server sends any here. */
    public static final class Flags {
        public boolean useEmptyAppSettings;
    }
}
