/*
 * Waits for the ad SDK's initialization callback and then asks the LearnTypingActivity to load its
 * interstitial ad, so the load issued here comes only after the SDK reports ready.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.typingspeedtestapp.LearnTypingActivity;

public final class LearnTypingSdkListener implements AppLovinSdk.SdkInitializationListener {
    public final LearnTypingActivity activity;

    public LearnTypingSdkListener(LearnTypingActivity learnTypingActivity) {
        activity = learnTypingActivity;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        int zeroValue = LearnTypingActivity.ZERO_VALUE;
        activity.loadInterstitialAd();
    }
}
