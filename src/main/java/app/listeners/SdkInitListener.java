package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.typingspeedtestapp.GiveTestActivity;

/**
 * Called once the AppLovin SDK is initialized; hands over to the activity.
 */
public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final GiveTestActivity activity;

    public SdkInitListener(GiveTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // The configuration argument is ignored. The interstitial is requested only after the SDK
        // reports it is initialized.
        activity.loadInterstitialAd();
    }
}
