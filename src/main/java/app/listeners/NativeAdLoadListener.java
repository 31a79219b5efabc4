package app.listeners;

import android.os.Handler;
import android.util.TypedValue;
import android.view.View;

import base.ActivityRef;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.brisavio.typingspeedtestapp.CompTheoryActivity;
import com.brisavio.typingspeedtestapp.ComputerQuizResultActivity;
import com.brisavio.typingspeedtestapp.HelpQueryActivity;
import com.brisavio.typingspeedtestapp.HowToUseActivity;
import com.brisavio.typingspeedtestapp.QuizSolutionsActivity;

/**
 * Reports native ad results to one of five screens. The variant picks the screen and the cast, so
 * a variant that doesn't match the stored activity throws ClassCastException.
 */
public final class NativeAdLoadListener extends MaxNativeAdListener {

    public final ActivityRef activity; // The activity that requested the native ad
    public final int variant;          // Selects which activity this listener serves

    // Constructor: binds the listener to the hosting activity and its variant
    public NativeAdLoadListener(ActivityRef activity, int variant) {
        super();
        this.variant = variant;
        this.activity = activity;
    }

    /**
     * Invoked when a native ad failed to load.
     *
     * @param adUnitId The ad unit ID for the native ad that failed to load.
     * @param error    The error that caused the failure to load the ad.
     */
    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        switch (this.variant) {
            case 0: {
                // Retry unless the activity's flag is already set
                CompTheoryActivity a = (CompTheoryActivity) this.activity;
                // Each failure schedules one more attempt, so retries repeat every second until a
                // load succeeds or this flag is set.
                if (!a.adRequested) {
                    // Initialize a Handler to schedule a retry in 1 second (1000ms)
                    a.handler = new Handler();
                    // Each case passes a different first argument; keep each value with its own
                    // case.
                    a.handler.postDelayed(new DelayedLoadTask(20, this), 1000L);
                }
                break;
            }
            case 1: {
                // Retry unless the activity's flag is already set
                ComputerQuizResultActivity a = (ComputerQuizResultActivity) this.activity;
                if (!a.adRequested) {
                    // Initialize a Handler to schedule a retry in 1 second (1000ms)
                    a.handler = new Handler();
                    a.handler.postDelayed(new DelayedLoadTask(21, this), 1000L);
                }
                break;
            }
            case 2: {
                // Retry unless the activity's adShown flag is already set
                HelpQueryActivity a = (HelpQueryActivity) this.activity;
                // This case checks adShown, not adRequested.
                if (!a.adShown) {
                    // Initialize a Handler to schedule a retry in 1 second (1000ms)
                    a.handler = new Handler();
                    a.handler.postDelayed(new DelayedLoadTask(22, this), 1000L);
                }
                break;
            }
            case 3: {
                // Retry unless the activity's flag is already set
                HowToUseActivity a = (HowToUseActivity) this.activity;
                if (!a.adRequested) {
                    // Schedule a retry in 1 second (1000ms)
                    a.handler = new Handler();
                    a.handler.postDelayed(new DelayedLoadTask(23, this), 1000L);
                }
                break;
            }
            default: {
                // Retry only while adsEnabled is not set
                QuizSolutionsActivity a = (QuizSolutionsActivity) this.activity;
                if (!a.adsEnabled) {
                    // Initialize a Handler to schedule a retry in 1 second (1000ms)
                    a.adHandler = new Handler();
                    a.adHandler.postDelayed(new DelayedLoadTask(25, this), 1000L);
                }
                break;
            }
        }
    }

    /**
     * Invoked when a native ad is loaded.
     *
     * @param nativeAdView The {@link MaxNativeAdView} corresponding to the loaded native ad.
     * @param ad           The native ad that was loaded.
     */
    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        switch (this.variant) {
            case 0: {
                // Use TypedValue to convert 122dp to pixels for the bottom padding of the ViewPager
                CompTheoryActivity a = (CompTheoryActivity) this.activity;
                // A failure while padding is only logged, so the ad below is still stored and
                // shown.
                try {
                    // On a 2.0 density screen 122dp is 244px. At 2.75 it is 335.5, which the cast
                    // truncates to 335.
                    int bottomPaddingInPx = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 122,
                            a.getResources().getDisplayMetrics()
                    );

                    a.viewPager.setPadding(0, 0, 0, bottomPaddingInPx);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Destroy the previous ad before storing the new one
                if (a.nativeAd != null) {
                    // Destroy must run before the field is overwritten. Once a.nativeAd holds the
                    // new ad, the old one can no longer be released.
                    a.nativeAdLoader.destroy(a.nativeAd);
                }
                a.nativeAd = ad;
                // Add the newly loaded ad view to the ad container
                if (nativeAdView != null) {
                    // Clearing first keeps a single ad view in the container. A null view leaves
                    // the container as it was.
                    a.adContainer.removeAllViews();
                    a.adContainer.addView(nativeAdView);
                }
                break;
            }
            case 1: {
                // Replace the previous ad with the newly loaded one
                ComputerQuizResultActivity a = (ComputerQuizResultActivity) this.activity;
                if (a.nativeAd != null) {
                    a.nativeAdLoader.destroy(a.nativeAd); // Clean up old ad
                }
                a.nativeAd = ad;

                // Update the UI container with the loaded ad view
                if (nativeAdView != null) {
                    a.adContainer.removeAllViews();
                    a.adContainer.addView(nativeAdView);
                }
                break;
            }
            case 2: {
                // Destroy the previous native ad before assigning the new one
                HelpQueryActivity a = (HelpQueryActivity) this.activity;
                if (a.nativeAd != null) {
                    a.nativeAdLoader.destroy(a.nativeAd);
                }
                a.nativeAd = ad;

                // Attach the loaded native ad view to the layout container
                if (nativeAdView != null) {
                    a.adContainer.removeAllViews();
                    a.adContainer.addView(nativeAdView);
                }
                break;
            }
            case 3: {
                // Make the ad container visible in the UI
                HowToUseActivity a = (HowToUseActivity) this.activity;
                // Only this case and the default one make the container visible. Cases 0 to 2
                // leave visibility unchanged.
                a.adContainer.setVisibility(View.VISIBLE);

                // Destroy the previous native ad object
                if (a.nativeAd != null) {
                    a.nativeAdLoader.destroy(a.nativeAd);
                }
                a.nativeAd = ad;

                // Add the newly loaded ad view to the container
                if (nativeAdView != null) {
                    a.adContainer.removeAllViews();
                    a.adContainer.addView(nativeAdView);
                }
                break;
            }
            default: {
                // Step 1: Show the ad container and pad the list by 122dp
                QuizSolutionsActivity a = (QuizSolutionsActivity) this.activity;
                try {
                    // Visibility is set inside the try, so it still applies if the padding lookup
                    // below throws.
                    a.adContainer.setVisibility(View.VISIBLE);

                    int bottomPaddingInPx = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 122,
                            a.getResources().getDisplayMetrics()
                    );

                    // Same 122dp padding as case 0, applied to the list instead of the pager.
                    a.listView.setPadding(0, 0, 0, bottomPaddingInPx);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Step 2: Destroy the previous native ad object
                if (a.nativeAd != null) {
                    a.nativeAdLoader.destroy(a.nativeAd);
                }

                // Step 3: Store the newly loaded ad object
                a.nativeAd = ad;

                // Step 4: Attach the loaded native ad view to the layout container for display
                if (nativeAdView != null) {
                    a.adContainer.removeAllViews();
                    a.adContainer.addView(nativeAdView);
                }
            }
        }
    }

    /**
     * Invoked when the native ad is clicked.
     *
     * @param ad The native ad that was clicked.
     */
    @Override
    public void onNativeAdClicked(MaxAd ad) {
    }

    private void discardAd(MaxAd ad) {
    }

    private void ignoreAdCollapsed(MaxAd ad) {
    }

    private void ignoreAdHidden(MaxAd ad) {
    }

    private void ignoreAdDisplay(MaxAd ad) {
    }

    private void discardOldAd(MaxAd ad) {
    }
}
