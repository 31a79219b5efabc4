/*
 * Called when the AppLovin SDK reports that it has initialised, and then calls loadInterstitialAd
 * on WordPractActivity. The configuration argument is not read.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.typingspeedtestapp.WordPractActivity;

public final class WordPractSdkListener implements AppLovinSdk.SdkInitializationListener {
    public final WordPractActivity activity;

    public WordPractSdkListener(WordPractActivity wordPractActivity) {
        this.activity = wordPractActivity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        int initialValue = WordPractActivity.INITIAL_VALUE;
        this.activity.loadInterstitialAd();
    }
}
