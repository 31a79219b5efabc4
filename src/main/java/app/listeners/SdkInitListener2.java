/*
 * Starts loading the splash screen's interstitial ad once the AppLovin SDK reports that
 * initialization has finished, using the SplashActivity the listener was built with.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.typingspeedtestapp.SplashActivity;

public final class SdkInitListener2 implements AppLovinSdk.SdkInitializationListener {
    public final SplashActivity activity;

    public SdkInitListener2(SplashActivity activityObj) {
        activity = activityObj;
    }

    @Override
    public final void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
        int n = SplashActivity.NO_VALUE;
        activity.loadInterstitialAd();
    }
}
