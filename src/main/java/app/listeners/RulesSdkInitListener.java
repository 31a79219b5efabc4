/*
 * Acts as the AppLovin SDK's initialization callback for the typing rules screen. Once the SDK
 * reports it is initialized, the screen's banner ad is loaded.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.typingspeedtestapp.TypingRulesActivity;

public final class RulesSdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final TypingRulesActivity activity;

    public RulesSdkInitListener(TypingRulesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        int i = TypingRulesActivity.DEFAULT_VALUE;
        activity.loadBannerAd();
    }
}
