/*
 * Waits for AppLovin SDK initialization to finish and then has the help-query activity load its
 * native ad.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.typingspeedtestapp.HelpQueryActivity;

public final class HelpQuerySdkInitListener implements
        AppLovinSdk.SdkInitializationListener {
    public final HelpQueryActivity activity;

    public HelpQuerySdkInitListener(HelpQueryActivity activity) {
        this.activity = activity;
    }

    /**
     * The configuration argument is not read; the native ad load starts once the SDK reports it is
     * ready.
     */
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        int i = HelpQueryActivity.DEFAULT_VALUE;
        activity.loadNativeAd();
    }
}
