/*
 * Shows the app's how-to-use help screen and, unless a pro flag is stored, a native ad below it.
 * attachBaseContext runs first and rescales fonts from stored preferences. onCreate then picks one
 * of five themes and matching system bar colours, wires the toolbar buttons, and either loads the
 * ad right away or initializes the AppLovin SDK so its listener can take over. loadNativeAd
 * creates the ad loader and a Handler. onDestroy releases them, along with the remove-ads dialog
 * that onOptionsItemSelected may have opened.
 */
package com.brisavio.typingspeedtestapp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import androidx.activity.EdgeToEdge;

import app.storage.AppPrefs;

import app.listeners.ActivityInsetsHandler;
import app.listeners.HowToUseClickListener;
import app.listeners.HowToUseClickListener2;
import app.listeners.HowToUseSdkInitListener;
import app.listeners.NativeAdLoadListener;

import app.task.TaskRunnable;

import base.ActivityRef;

import java.util.Objects;

import androidx.core.view.WindowInsetsControllerCompat;

import decor.DecorViewWrapper;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

public class HowToUseActivity extends ActivityRef {

    /**
     * Index 0, passed both as a listener code and as the position of the first options-menu item.
     */
    public static final int DEFAULT_VALUE = 0;
    public Toolbar toolbar;
    /**
     * Created in loadNativeAd and released and nulled in onDestroy.
     */
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * Built anew on each tap of the remove-ads item; onDestroy dismisses it if it is still on
     * screen.
     */
    public Dialog removeAdsDialog;
    public FrameLayout adContainer;
    /**
     * Destroyed through nativeAdLoader in onDestroy before the loader itself is destroyed.
     */
    public MaxAd nativeAd;
    public AppPrefs settings;
    public boolean adRequested = false;
    /**
     * Holds the delayed ad-view task; onDestroy clears its queue so the task cannot run after the
     * activity is gone.
     */
    public Handler handler;

    @Override
    public final void attachBaseContext(Context newBase) {
        // get the current configuration in order to update it
        Configuration configuration = newBase.getResources().getConfiguration();
        // The base context's configuration is copied so that only this activity's context gets the
        // changed font scale.
        Configuration oldConfig = new Configuration(configuration);

        // Built from newBase because attachBaseContext runs before onCreate, when this activity
        // cannot yet serve as a context.
        settings = new AppPrefs(newBase, 1);

        // update the font scale of the configuration
        if (settings.getSmFontMode()) {
            // The small-font flag is checked first, so it wins when both font flags are set; with
            // neither flag set the scale is 1.15.
            oldConfig.fontScale = 1.05f;
        }  else if (settings.getLFontMode()) {
            oldConfig.fontScale = 1.25f;

        } else {
            // Default
            oldConfig.fontScale = 1.15f;
        }
        // Every resource this activity loads is resolved through this wrapped context, so all text
        // picks up the chosen font scale.
        super.attachBaseContext(newBase.createConfigurationContext(oldConfig));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enabled before the content is set, so the layout draws behind the system bars and needs
        // the insets listener below.
        EdgeToEdge.enable(this);
        settings = new AppPrefs(this, 1);

        // Check if the night mode is enabled
        boolean isNightMode = settings.getNightTm();

        // Themes are tested in a fixed priority: night, then peach, mint, cool, then default.
        // setTheme must run before setContentView so the inflated views take the theme's
        // attributes.
        if (isNightMode) {
            setTheme(R.style.Theme_NightModeTheme);

        }  else if (settings.getPPTheme()) {
            setTheme(R.style.Theme_PastelPeachTheme);

        }  else if (settings.getPMTheme()) {
            setTheme(R.style.Theme_PastelMintTheme);

        }  else if (settings.getCoolTm()) {
            setTheme(R.style.Theme_CoolTheme);

        }  else {
            setTheme(R.style.Theme_DefaultThem);
        }

        setContentView(R.layout.activity_how_to_use);

        final View main = findViewById(R.id.main);
        // The listener goes on the root view so that, with edge-to-edge on, the layout receives
        // the system bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(main, new ActivityInsetsHandler(2));

        // TO CHANGE STATUS BAR COLOR
        try {
            // CHANGE STATUS BAR ICON COLOR
            Window window = getWindow();
            View decorView = window.getDecorView();
            // One decor-view wrapper is shared by whichever bar controller the SDK level selects
            // below.
            DecorViewWrapper windowInsetsControllerCompat = new DecorViewWrapper(decorView);

            WindowInsetsControllerCompat insetsController;
            // Initialize insetsController based on the Android version
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {

                // Selected by API level: 35 and up, 30 to 34, 26 to 29, and anything older.
                insetsController = new BarController35(window, windowInsetsControllerCompat);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                insetsController = new BarController30(window, windowInsetsControllerCompat);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                insetsController = new BarController26(window, windowInsetsControllerCompat);

            } else {
                // Fallback for older versions
                insetsController = new BarControllerLegacy(window, windowInsetsControllerCompat);
            }

            // The same priority order as the theme keeps the bar colours in step with it.
            // setLight…Bars(true) gives dark icons for light bars; false gives light icons.
            if (isNightMode) {
                insetsController.setLightStatusBars(false);
                insetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryBG));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_nav_bg));

            } else if (settings.getPPTheme()) {
                insetsController.setLightStatusBars(true);
                insetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(R.color.grey_bg));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.grey_bg_l));

            } else if (settings.getPMTheme()) {
                insetsController.setLightStatusBars(true);
                insetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(R.color.white));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.white_500));

            } else if (settings.getCoolTm()) {
                insetsController.setLightStatusBars(false);
                insetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(R.color.cool_blue));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.cool_blue_navi));

            } else {
                // The default theme pairs light status-bar icons on the primary colour with dark
                // navigation icons on a near-white bar.
                insetsController.setLightStatusBars(false);
                insetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.white_100));

            }

        } catch (Exception e) {
            // A failure while styling the bars is only printed, so the screen still opens with the
            // theme's own bar colours.
            e.printStackTrace();
        }

        toolbar = findViewById(R.id.toolbar1);
        TextView title = findViewById(R.id.tlTitle);
        TextView setting_btn = findViewById(R.id.homeSetting_btn);
        // The toolbar must be set as the action bar before getSupportActionBar can return it for
        // the title change below.
        setSupportActionBar(toolbar);

        // requireNonNull throws if getSupportActionBar() returns null, which would abort onCreate.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false); //Remove Title

        // Initialize the back button
        TextView backButton = findViewById(R.id.backButton);

        adContainer = findViewById(R.id.adContainer);

        settings = new AppPrefs(this, 1);
        // ROTATE THE SCREEN ON LANDSCAPE MODE
        if (settings.getLandscapeMode()) {
            if (Build.VERSION.SDK_INT < 36) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (Build.VERSION.SDK_INT < 36) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }

        // Set up click listener for the back button
        backButton.setOnClickListener(new HowToUseClickListener2(this, DEFAULT_VALUE));

        // The stored flag is reset to false every time this screen is created.
        settings.setInsShowed(false);

        // Set up click listener for the setting button
        setting_btn.setOnClickListener(new HowToUseClickListener2(this, 1));

        // Show the native ad unless a pro mode is active
        if (!settings.getSProMode() && !settings.getIAProMode()) {

            // If the SDK is already initialized the ad loads now. Otherwise the SDK is initialized
            // with the key from resources and MAX mediation, and the HowToUseSdkInitListener
            // receives the completion.
            if(AppLovinSdk.getInstance(this).isInitialized()) {

                loadNativeAd();

            } else {

                String sdkKey = getResources().getString(R.string.app_lovin_sdk_key);
                AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(sdkKey, this)
                        .setMediationProvider(AppLovinMediationProvider.MAX)
                        .build();
                AppLovinSdk.getInstance(this).initialize(initConfig, new HowToUseSdkInitListener(this));

            }

        } else {

            // Pro users get no ad request, and the container is collapsed so it takes up no space.
            adContainer.setVisibility(View.GONE);

        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated first, because getItem below reads its items by position.
        getMenuInflater().inflate(R.menu.options_menu2, menu);

        // The first menu item is hidden for either pro flag. It is also hidden when getNRS150CRS()
        // is 0 and getStoreNoOfResult() is below 1, for example 0 and 0. Returning true shows the
        // menu either way.
        if (settings.getSProMode() || settings.getIAProMode()) {
            menu.getItem(DEFAULT_VALUE).setVisible(false);
        } else if (settings.getNRS150CRS() == 0 &&
                settings.getStoreNoOfResult() < 1) {
            menu.getItem(DEFAULT_VALUE).setVisible(false);
        }

        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // --- Clean up Handler ---
        if (handler != null) {
            // Passing null removes every pending callback and message, including the delayed
            // ad-view task.
            handler.removeCallbacksAndMessages(null);
        }

        if (nativeAd != null) {
            // The ad is destroyed before the loader, since this call goes through the loader.
            nativeAdLoader.destroy(nativeAd);
            nativeAd = null;
        }

        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
            nativeAdLoader = null;
        }

        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // dismissed here.
        if (removeAdsDialog != null && removeAdsDialog.isShowing()) {
            removeAdsDialog.dismiss();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // noinspection SimplifiableIfStatement
        if (item.getItemId() == R.id.op2RemoveAds) {
            // FOR REMOVE ADS
            removeAdsDialog = new Dialog(this, R.style.CenterScreenDialog);
            // The dialog cannot be cancelled, so back presses and outside taps do nothing; only
            // the background view and close listeners handle it.
            removeAdsDialog. setContentView(R.layout.activity_remove_ads);
            removeAdsDialog.setCancelable(false);
            LinearLayout onClickAnyWhere = removeAdsDialog.findViewById(R.id.removeDialog_View);
            Button openIAP_btn = removeAdsDialog.findViewById(R.id.openIAP_btn);
            TextView closeDialog = removeAdsDialog.findViewById(R.id.closeDialog);
            // Handle a click on the dialog's background view
            onClickAnyWhere.setOnClickListener(new HowToUseClickListener2(this, 2));

            // Handle button click
            openIAP_btn.setOnClickListener(new HowToUseClickListener(this, DEFAULT_VALUE));

            // Handle button click
            // button Close IAP dialog
            closeDialog.setOnClickListener(new HowToUseClickListener(this, 1));

            removeAdsDialog.show();

        } else if (item.getItemId() == R.id.navShare) {

            try {
                // Plain-text share through a system chooser. If no app can handle it,
                // startActivity throws and the catch below prints the error.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String appUrl = "https://play.google.com/store/apps/details?id=com.exampledev.typingspeedtestapp";
                String shareBody = "Install this awesome Typing Test App to boost your typing speed. I am using this App. This App is very useful and simple to use. install it from Google Play Store here\u21D2 " + appUrl;
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Typing Test App");
                startActivity(Intent.createChooser(shareIntent, "Share via"));

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (item.getItemId() == R.id.navRate) {

            try {
                String appPackageName = "com.exampledev.typingspeedtestapp";
                // A VIEW intent on the store web URL opens in whatever app handles that link.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(rateIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (item.getItemId() == R.id.navMoreApps) {

            try {
                String devName = "ExampleDev";
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=" + devName);
                Intent moreApps = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(moreApps);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Every item, matched or not, is reported as handled.
        return true;
    }

    // Method to load the native ad
    public final void loadNativeAd() {
        try {

            // The ad unit id comes from a string resource, and each call replaces the loader
            // field.
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.app_lovin_homeNativeAdId), this);
            // The binder maps each view id in the small template to the ad asset it displays.
            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_native_ad_small_template)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setAdvertiserTextViewId(R.id.advertiser_text_view)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setMediaContentViewGroupId(R.id.media_view_container)
                    .setCallToActionButtonId(R.id.cta_button)
                    .build();

            MaxNativeAdView nativeAdView = new MaxNativeAdView(binder, this);

            // Set the listener for ad loading events
            nativeAdLoader.setNativeAdListener(new NativeAdLoadListener(this, 3));

            // The no-argument constructor binds to the current thread's looper, which here is the
            // main thread, since this runs from onCreate or the SDK listener.
            handler = new Handler();

            // Post the ad view task after a short delay
            handler.postDelayed(new TaskRunnable(this, false, nativeAdView, 16), 100);

        } catch (Exception e) {
            // Any failure here is printed and no ad is shown; the screen itself is not affected.
            e.printStackTrace();
        }
    }

}
