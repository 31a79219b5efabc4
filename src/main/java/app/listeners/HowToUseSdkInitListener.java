/*
 * Links AppLovin SDK start-up to the help screen: when the SDK reports that it is initialized, the
 * held activity is told to load its native ad.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.typingspeedtestapp.HowToUseActivity;

public final class HowToUseSdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final HowToUseActivity activity;

    public HowToUseSdkInitListener(HowToUseActivity howToUseActivity) {
        this.activity = howToUseActivity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        int defaultValue = HowToUseActivity.DEFAULT_VALUE;
        this.activity.loadNativeAd();
    }
}
