/*
 * Once the ad SDK reports that it is initialized, asks the quiz result screen to load its native
 * ad and then its interstitial ad.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.typingspeedtestapp.ComputerQuizResultActivity;

public final class ComputerQuizSdkListener implements AppLovinSdk.SdkInitializationListener {

    /**
     * Screen whose two ad loaders run when initialization completes.
     */
    public final ComputerQuizResultActivity activity;

    public ComputerQuizSdkListener(ComputerQuizResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(final AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // AppLovin SDK is initialized, start loading ads
        activity.loadNativeAd();

        activity.loadInterstitialAd();
    }
}
