/*
 * Waits for the AppLovin SDK to finish initialising, then asks the result activity to load an
 * interstitial ad.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.typingspeedtestapp.TypingResultActivity;

public final class ResultSdkInitListener implements AppLovinSdk.SdkInitializationListener {

    public final TypingResultActivity activity;

    public ResultSdkInitListener(TypingResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration sdkConfig) {
        var act = this.activity;
        // The ad load is skipped whenever isAdAllowed() returns false.
        if (act.isAdAllowed()) {
            act.loadInterstitialAd();
        }
    }
}
