/*
 * Once the AppLovin SDK reports initialization, asks QuizSolutionsActivity to load its native ad.
 * The interstitial ad is also loaded, but only when isInterstitialEligible returns true.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.typingspeedtestapp.QuizSolutionsActivity;

public class QuizSdkInitListener implements AppLovinSdk.SdkInitializationListener
{
    public final QuizSolutionsActivity activity;

    public QuizSdkInitListener(QuizSolutionsActivity activity)
    {
        this.activity = activity;
    }

    final public void onSdkInitialized(AppLovinSdkConfiguration configuration)
    {
        QuizSolutionsActivity a = activity;
        a.loadNativeAd();
        if (a.isInterstitialEligible())
        {
            a.loadInterstitialAd();
        }
    }
}
