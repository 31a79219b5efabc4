/*
 * Waits for the AppLovin SDK to finish initializing, then asks the stored CharPractActivity to
 * load its interstitial ad, so this load request comes only after SDK setup.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.typingspeedtestapp.CharPractActivity;

public class CharPractSdkInitListener implements AppLovinSdk.SdkInitializationListener
{
    public final CharPractActivity activity;

    public CharPractSdkInitListener(CharPractActivity activity)
    {
        this.activity = activity;
    }

    final public void onSdkInitialized(AppLovinSdkConfiguration configuration)
    {
        activity.loadInterstitialAd();
    }
}
