// Stand-in for the Google Mobile Ads runtime singleton, reduced to the link opener it holds.
package adsruntime;

import ads.LinkOpener;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final LinkOpener linkOpener = new LinkOpener();

    private AdsRuntime() {
    }
}
