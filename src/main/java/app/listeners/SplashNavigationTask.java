/*
 * Decides where the app goes from SplashActivity when run, using the mode given at construction.
 * Mode 0 walks a chain of checks on the activity's ad flags, ad eligibility and settings (paywall
 * mode and app open count). It ends by showing an interstitial, opening SubscriptionActivity, or
 * opening MainActivity. Modes 1 to 3 and every other value clear the activity's handler and open
 * MainActivity. Each path that starts a new screen then finishes the splash activity.
 */
package app.listeners;

import android.content.Intent;

import com.brisavio.typingspeedtestapp.MainActivity;
import com.brisavio.typingspeedtestapp.SplashActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;

/**
 * Holds only the mode and the activity, and every decision reads the activity's fields and
 * settings at the moment run is called.
 */
public final class SplashNavigationTask implements Runnable {
    public final int mode;
    public final SplashActivity activity;

    public SplashNavigationTask(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // If an ad is already showing or was requested, the eligibility and paywall checks
                // are skipped and the app goes straight to MainActivity. Unlike the other modes,
                // mode 0 never clears handler.
                if (activity.isAdShowing || activity.isAdRequested) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    // Calling finish after startActivity removes the splash from the back stack,
                    // so pressing Back on the next screen does not return to it.
                    activity.finish();
                } else {
                    // Reached only when neither ad flag is set. An eligible activity tries the
                    // interstitial, and an ineligible one falls through to the paywall check
                    // below.
                    if (activity.isAdEligible()) {
                        // Showing the ad needs both a non-null object and isReady. If either
                        // fails, the app opens MainActivity at once instead of waiting for the ad.
                        if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {
                            // This branch only shows the ad and neither starts another activity
                            // nor finishes the splash.
                            activity.interstitialAd.showAd();
                        } else {
                            Intent intent = new Intent(activity, MainActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    } else {
                        // The subscription screen is shown only on selected app opens
                        if (((activity.settings.getPaywallMode() >= 2) && ((activity.settings.getAppOpenCount() < 2) || (activity.settings.getAppOpenCount() == 2) || (activity.settings.getAppOpenCount() == 4) || (activity.settings.getAppOpenCount() == 7) || (activity.settings.getAppOpenCount() == 9) || (activity.settings.getAppOpenCount() == 12) || (activity.settings.getAppOpenCount() == 14) || (activity.settings.getAppOpenCount() == 17) || (activity.settings.getAppOpenCount() == 19) || (activity.settings.getAppOpenCount() == 22) || (activity.settings.getAppOpenCount() == 24) || (activity.settings.getAppOpenCount() == 27) || (activity.settings.getAppOpenCount() == 29) || (activity.settings.getAppOpenCount() == 32) || (activity.settings.getAppOpenCount() == 35) || (activity.settings.getAppOpenCount() == 37) || (activity.settings.getAppOpenCount() == 40) || (activity.settings.getAppOpenCount() == 43) || (activity.settings.getAppOpenCount() == 46) || (activity.settings.getAppOpenCount() == 48) || (activity.settings.getAppOpenCount() == 51) || (activity.settings.getAppOpenCount() == 54) || (activity.settings.getAppOpenCount() == 57) || (activity.settings.getAppOpenCount() == 59) || (activity.settings.getAppOpenCount() == 62) || (activity.settings.getAppOpenCount() == 65) || (activity.settings.getAppOpenCount() == 69) || (activity.settings.getAppOpenCount() == 72) || (activity.settings.getAppOpenCount() == 75) || (activity.settings.getAppOpenCount() == 77) || (activity.settings.getAppOpenCount() == 80) || (activity.settings.getAppOpenCount() == 83) || (activity.settings.getAppOpenCount() == 86) || (activity.settings.getAppOpenCount() == 89) || (activity.settings.getAppOpenCount() == 93) || (activity.settings.getAppOpenCount() == 96) || (activity.settings.getAppOpenCount() == 99) || (activity.settings.getAppOpenCount() == 102) || (activity.settings.getAppOpenCount() == 105) || (activity.settings.getAppOpenCount() == 108) || (activity.settings.getAppOpenCount() == 111) || (activity.settings.getAppOpenCount() == 115) || (activity.settings.getAppOpenCount() == 118) || (activity.settings.getAppOpenCount() == 121) || (activity.settings.getAppOpenCount() == 125) || (activity.settings.getAppOpenCount() == 128) || (activity.settings.getAppOpenCount() == 131) || (activity.settings.getAppOpenCount() == 135) || (activity.settings.getAppOpenCount() == 137) || (activity.settings.getAppOpenCount() == 140) || (activity.settings.getAppOpenCount() == 142) || (activity.settings.getAppOpenCount() == 145) || (activity.settings.getAppOpenCount() == 147) || (activity.settings.getAppOpenCount() == 149)))
                                || ((activity.settings.getPaywallMode() < 2) && ((activity.settings.getAppOpenCount() == 2) || (activity.settings.getAppOpenCount() == 4) || (activity.settings.getAppOpenCount() == 7) || (activity.settings.getAppOpenCount() == 9) || (activity.settings.getAppOpenCount() == 12) || (activity.settings.getAppOpenCount() == 14) || (activity.settings.getAppOpenCount() == 17) || (activity.settings.getAppOpenCount() == 19) || (activity.settings.getAppOpenCount() == 22) || (activity.settings.getAppOpenCount() == 24) || (activity.settings.getAppOpenCount() == 27) || (activity.settings.getAppOpenCount() == 29) || (activity.settings.getAppOpenCount() == 32) || (activity.settings.getAppOpenCount() == 35) || (activity.settings.getAppOpenCount() == 37) || (activity.settings.getAppOpenCount() == 40) || (activity.settings.getAppOpenCount() == 43) || (activity.settings.getAppOpenCount() == 46) || (activity.settings.getAppOpenCount() == 48) || (activity.settings.getAppOpenCount() == 51) || (activity.settings.getAppOpenCount() == 54) || (activity.settings.getAppOpenCount() == 57) || (activity.settings.getAppOpenCount() == 59) || (activity.settings.getAppOpenCount() == 62) || (activity.settings.getAppOpenCount() == 65) || (activity.settings.getAppOpenCount() == 69) || (activity.settings.getAppOpenCount() == 72) || (activity.settings.getAppOpenCount() == 75) || (activity.settings.getAppOpenCount() == 77) || (activity.settings.getAppOpenCount() == 80) || (activity.settings.getAppOpenCount() == 83) || (activity.settings.getAppOpenCount() == 86) || (activity.settings.getAppOpenCount() == 89) || (activity.settings.getAppOpenCount() == 93) || (activity.settings.getAppOpenCount() == 96) || (activity.settings.getAppOpenCount() == 99) || (activity.settings.getAppOpenCount() == 102) || (activity.settings.getAppOpenCount() == 105) || (activity.settings.getAppOpenCount() == 108) || (activity.settings.getAppOpenCount() == 111) || (activity.settings.getAppOpenCount() == 115) || (activity.settings.getAppOpenCount() == 118) || (activity.settings.getAppOpenCount() == 121) || (activity.settings.getAppOpenCount() == 125) || (activity.settings.getAppOpenCount() == 128) || (activity.settings.getAppOpenCount() == 131) || (activity.settings.getAppOpenCount() == 135) || (activity.settings.getAppOpenCount() == 137) || (activity.settings.getAppOpenCount() == 140) || (activity.settings.getAppOpenCount() == 142) || (activity.settings.getAppOpenCount() == 145) || (activity.settings.getAppOpenCount() == 147) || (activity.settings.getAppOpenCount() == 149))))
                        {
                            // The test above matches when getAppOpenCount equals one of the listed
                            // counts, from 2 up to 149. With getPaywallMode of 2 or more, any
                            // count below 2 also matches, but below 2 it does not. A match reaches
                            // SubscriptionActivity only when getPaywallMode is above 0. Examples:
                            // paywall mode 3 with count 0 goes to subscription, mode 1 with count
                            // 0 goes to MainActivity through the outer else, mode 1 with count 7
                            // goes to subscription, mode 0 with count 7 goes to MainActivity
                            // through the branch below, and any mode with count 150 goes to
                            // MainActivity.
                            if (activity.settings.getPaywallMode() > 0) {
                                Intent intent = new Intent(activity, SubscriptionActivity.class);
                                // Tags the launch with the key cameFromWhichAct and the value
                                // fromSplash, and any code that reads it must use these exact
                                // strings.
                                intent.putExtra("cameFromWhichAct", "fromSplash");
                                activity.startActivity(intent);
                                activity.finish();
                            } else {
                                // A matching open count with a paywall mode of 0 or less lands
                                // here, so no subscription screen is shown.
                                Intent intent = new Intent(activity, MainActivity.class);
                                activity.startActivity(intent);
                                activity.finish();
                            }
                        } else {
                            // Reached when the open count does not match for the current paywall
                            // mode, for example count 3 under any mode.
                            Intent intent = new Intent(activity, MainActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }
                }
                break;
            // Modes 1 and above skip every ad flag, eligibility and paywall check.
            case 1:
                Intent intent1 = new Intent(activity, MainActivity.class);
                // Modes 1 to 3 and the default behave the same. Clearing every pending callback
                // and message on handler keeps anything still queued there from running
                // after this navigation. The null check covers a handler that was never set.
                if (activity.handler != null) {
                    activity.handler.removeCallbacksAndMessages(null);
                }
                activity.startActivity(intent1);
                activity.finish();
                break;
            case 2:
                Intent intent2 = new Intent(activity, MainActivity.class);
                if (activity.handler != null) {
                    activity.handler.removeCallbacksAndMessages(null);
                }
                activity.startActivity(intent2);
                activity.finish();
                break;
            case 3:
                Intent intent3 = new Intent(activity, MainActivity.class);
                if (activity.handler != null) {
                    activity.handler.removeCallbacksAndMessages(null);
                }
                activity.startActivity(intent3);
                activity.finish();
                break;
            // Negative modes and modes above 3 end here.
            default:
                Intent intent4 = new Intent(activity, MainActivity.class);
                if (activity.handler != null) {
                    activity.handler.removeCallbacksAndMessages(null);
                }
                activity.startActivity(intent4);
                activity.finish();
                break;
        }
    }
}
