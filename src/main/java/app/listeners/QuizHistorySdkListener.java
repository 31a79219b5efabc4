/*
 * Called when the AppLovin SDK finishes initialising, and then calls loadBannerAd on
 * QuizHistoryActivity. The configuration passed in is not read.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.typingspeedtestapp.QuizHistoryActivity;

public final class QuizHistorySdkListener implements AppLovinSdk.SdkInitializationListener {
    public final QuizHistoryActivity activity;

    public QuizHistorySdkListener(QuizHistoryActivity quizHistoryActivity) {
        this.activity = quizHistoryActivity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        int index = QuizHistoryActivity.DEFAULT_INDEX;
        this.activity.loadBannerAd();
    }
}
