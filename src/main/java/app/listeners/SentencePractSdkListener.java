/*
 * After the ad SDK finishes initializing, asks the sentence-practice screen to load its
 * interstitial ad; unlike the quiz result listener, it loads no native ad.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.typingspeedtestapp.SentencePractActivity;

public final class SentencePractSdkListener implements AppLovinSdk.SdkInitializationListener {


    public final SentencePractActivity activity;

    public SentencePractSdkListener(SentencePractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        activity.loadInterstitialAd();
    }
}
