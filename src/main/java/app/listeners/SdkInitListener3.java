/*
 * Callback for AppLovin SDK initialization that tells the stored CompTheoryActivity to load its
 * native ad once the SDK reports that it is ready.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.typingspeedtestapp.CompTheoryActivity;

public final class SdkInitListener3 implements AppLovinSdk.SdkInitializationListener {
    public final CompTheoryActivity activity;

    public SdkInitListener3(CompTheoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        int value = CompTheoryActivity.defaultValue;
        activity.loadNativeAd();
    }
}
