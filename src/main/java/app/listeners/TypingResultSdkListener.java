/*
 * Waits for the AppLovin SDK to finish initializing, then loads an interstitial ad on the typing
 * result screen. The ad is loaded only if the activity's isAdAllowed check passes at that moment.
 * The configuration passed in is not read.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.typingspeedtestapp.TypingResultActivity;

public final class TypingResultSdkListener implements AppLovinSdk.SdkInitializationListener {
    public final TypingResultActivity activity;

    public TypingResultSdkListener(TypingResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        int whatEverFlag = TypingResultActivity.NO_FLAG;

        if (activity.isAdAllowed()) activity.loadInterstitialAd();
    }
}
