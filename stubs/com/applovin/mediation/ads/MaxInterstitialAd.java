// Stand-in for the AppLovin MAX interstitial. No ad ever loads: each loadAd() reports a load failure to the
// listener on the main looper, isReady() stays false, and showAd() reports a display failure, so callers go
// on along their own failure path.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private boolean destroyed;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdLoadFailed(adUnitId, new MaxError() {});
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
        main.post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdDisplayFailed(null, new MaxError() {});
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
