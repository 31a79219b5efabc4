// Stand-in for the AppLovin MAX native ad loader. No ad ever loads: each loadAd() reports a load failure to
// the listener on the main looper.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView nativeAdView) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError() {});
            }
        });
    }

    /** Releases a loaded ad; none is ever loaded here. */
    public void destroy(MaxAd ad) {
    }

    /** Destroys the loader: its listener is dropped, so no call reaches it after this. */
    public void destroy() {
        listener = null;
    }
}
