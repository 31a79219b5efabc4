/*
 * Starts loading ads on the typing history screen once the AppLovin SDK reports that it has
 * finished initializing.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.typingspeedtestapp.TypingHistoryActivity;

/**
 * Sdk Initialize Listener
 */
public final class SdkInitListener4 implements AppLovinSdk.SdkInitializationListener {

    public final TypingHistoryActivity activity;

    public SdkInitListener4(TypingHistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * The configuration argument is not read, and loadAd runs on every callback.
     */
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        activity.loadAd();
    }
}
