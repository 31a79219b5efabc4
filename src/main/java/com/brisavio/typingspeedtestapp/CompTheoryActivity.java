/*
 * Hosts a ViewPager2 whose pages are linked to a TabLayout, with a window styled from saved
 * preferences and optional AppLovin native and interstitial ads. attachBaseContext picks a font
 * scale before any view exists. onCreate then applies the saved theme, styles the system bars for
 * the running API level, wires the pager to the tabs and decides which ads to request. The quiz
 * counter stored in AppPrefs drives the interstitial through isAdEligibleLevel. Together with the
 * result count and the pro flags, the native ad is decided. Handlers and ad objects created along
 * the way are kept in fields so onDestroy can cancel and release them.
 */
package com.brisavio.typingspeedtestapp;

import app.task.TaskRunnable;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.y0_2;
import androidx.viewpager2.widget.ViewPager2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.gms.internal.ads.l8_2;
import com.google.android.material.tabs.TabLayout;

import androidx.activity.EdgeToEdge;

import app.storage.AppPrefs;

import app.listeners.CompTheoryPagerAdapter;
import app.listeners.NativeAdLoadListener;
import app.listeners.PagerTabListener;
import app.listeners.SdkInitListener3;

import base.ActivityRef;

import app.click.CancelClickListener2;

import app.pager.TabPageCallback;

import java.util.ArrayList;
import java.util.WeakHashMap;

import np.NPFog;

import app.webkit.features.DispatchListener;

import androidx.core.view.WindowInsetsControllerCompat;

import decor.DecorViewWrapper;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

import app.listeners.ActivityInsetsHandler;

/**
 * Fields are shared between onCreate, loadNativeAd and onDestroy; a null ad or handler field means
 * that setup step never ran, and onDestroy checks each before using it.
 */
public class CompTheoryActivity extends ActivityRef {
    public ViewPager2 viewPager;
    public CompTheoryPagerAdapter adapter;
    public TabLayout tabLayout;
    public AppPrefs prefs;
    /**
     * Created only in loadNativeAd, so it stays null when no native ad is requested.
     */
    public Handler handler;
    public FrameLayout adContainer;
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * Only read here in onDestroy, which releases it through nativeAdLoader when it is non-null.
     */
    public MaxAd nativeAd;
    public Handler adHandler;
    public boolean adRequested= false;
    public int counter = defaultValue;
    /**
     * Created in onCreate only when isAdEligibleLevel is true, otherwise left null.
     */
    public MaxInterstitialAd interstitialAd;
    public static final int defaultValue = 0;
    @Override
    public final void attachBaseContext(Context base) {
        Resources resources = base.getResources();
        Configuration configuration = resources.getConfiguration();
        // Copying the configuration lets the font scale change without touching the base context's
        // own configuration object.
        Configuration newConfig = new Configuration(configuration);

        // prefs is needed this early because attachBaseContext runs before onCreate; onCreate
        // builds its own AppPrefs from the activity afterwards.
        prefs = new AppPrefs(base, 1);
        // If both flags are set, the small font wins; with neither set, the scale falls back to
        // 1.15, between small at 1.05 and large at 1.25.
        if (prefs.getSmFontMode()) {
            newConfig.fontScale = 1.05F;
        } else if (prefs.getLFontMode()) {
            newConfig.fontScale = 1.25F;
        } else {
            newConfig.fontScale = 1.15F;
        }
        // The activity's resources come from this derived context, so every later inflation and
        // text size uses the chosen scale.
        Context context = base.createConfigurationContext(newConfig);
        super.attachBaseContext(context);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        prefs = new AppPrefs(this, 1);
        // The first true flag wins, in the order night, peach, mint, cool, then default; setTheme
        // must run before setContentView so the inflated layout picks up the theme's attributes.
        if (prefs.getNightTm()) {
            setTheme(R.style.Theme_NightModeTheme);
        } else if (prefs.getPPTheme()) {
            setTheme(R.style.Theme_PastelPeachTheme);
        } else if (prefs.getPMTheme()) {
            setTheme(R.style.Theme_PastelMintTheme);
        } else if (prefs.getCoolTm()) {
            setTheme(R.style.Theme_CoolTheme);
        }  else {
            setTheme(R.style.Theme_DefaultThem);
        }
        setContentView(R.layout.activity_comp_theory);

        View rootView = findViewById(R.id.main);
        // EdgeToEdge lets content draw under the system bars, so the root view's insets are routed
        // to this handler.
        ActivityInsetsHandler insetsHandler = new ActivityInsetsHandler(26);
        WeakHashMap viewTags = ViewCompat.viewMap;
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsHandler);

        try {
            // Access the window's insets controller
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            DecorViewWrapper decorWrapper = new DecorViewWrapper(decorView);
            // A controller class is picked by API level: 35 and up, 30 to 34, 26 to 29, and
            // everything older.
            int sdkInt = Build.VERSION.SDK_INT;
            WindowInsetsControllerCompat windowInsetsController;
            if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                windowInsetsController = new BarController35(window, decorWrapper);
            } else if (sdkInt >= Build.VERSION_CODES.R) {
                windowInsetsController = new BarController30(window, decorWrapper);
            } else if (sdkInt >= Build.VERSION_CODES.O) {
                windowInsetsController = new BarController26(window, decorWrapper);
            } else {
                windowInsetsController = new BarControllerLegacy(window, decorWrapper);
            }

            // Set the status and navigation bar colors
            if (prefs.getNightTm()) {
                // Flags are checked in the same order as the theme choice, so the bar styling
                // matches the theme set above. True makes the bar icons dark for the pastel
                // themes' light bars; night and cool keep light icons on both bars, and the
                // default theme pairs light status icons with dark navigation icons.
                windowInsetsController.setLightStatusBars(false);
                windowInsetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(R.color.statusNightColor));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824783)));
            } else if (prefs.getPPTheme()) {
                windowInsetsController.setLightStatusBars(true);
                windowInsetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(R.color.statusPPColor));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824829)));
            } else if (prefs.getPMTheme()) {
                windowInsetsController.setLightStatusBars(true);
                windowInsetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(R.color.statusPMColor));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824768)));
            } else if (prefs.getCoolTm()) {
                windowInsetsController.setLightStatusBars(false);
                windowInsetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(R.color.statusCoolColor));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824900)));
            } else {
                windowInsetsController.setLightStatusBars(false);
                windowInsetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(R.color.statusColor));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824898)));
            }
        } catch (Exception e) {
            // A failure here is only logged, so the rest of onCreate still runs with whatever bar
            // styling was applied before it.
            e.printStackTrace();
        }

        tabLayout = findViewById(R.id.tab_layout);
        adapter = new CompTheoryPagerAdapter(this);
        viewPager= findViewById(R.id.view_pager);
        // The adapter must be set before the tab wiring below, which throws IllegalStateException
        // if the pager has no adapter yet.
        viewPager.setAdapter(adapter);

        prefs = new AppPrefs(this, 1);
        // Starts on the first page; the tab strip is scrolled to this same index further down.
        viewPager.setCurrentItem(0);

        adContainer = findViewById(R.id.ad_container);

        // The landscape preference locks the orientation; otherwise the system chooses it.
        if (prefs.getLandscapeMode()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }


        // Only counts above 2 are advanced here, and isAdEligibleLevel just below reads the
        // counter after this call, so it sees the updated value.
        if (prefs.getStoreNoOfQuizR() > 2) {
            prefs.incrementStoreNoOfQuizR();
        }

        // The interstitial is created and loaded only on eligible counts; loading is asynchronous,
        // and its outcome reaches the DispatchListener.
        if (isAdEligibleLevel()) {

            interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.max_interstitial_ad_unit_id), this);
            interstitialAd.setListener(new DispatchListener(16, this));
            interstitialAd.loadAd();
        }

        // Attach the tabs to the pager
        TabLayout layout = tabLayout;
        ViewPager2 pager = viewPager;
        // The check on mediator.a makes a second attach throw instead of registering listeners
        // twice, and a is set only after the adapter check passes.
        l8_2 mediator = new l8_2(layout, pager, new CancelClickListener2(10));
        if (mediator.a) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        mediator.d = pager.getAdapter();
        if (mediator.d == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.a = true;
        TabPageCallback pageCallback = new TabPageCallback(layout);
        ((ArrayList) pager.c.b).add(pageCallback);
        PagerTabListener pagerTabListener = new PagerTabListener(pager, 1);
        ArrayList tabListeners = layout.selectedListeners;
        if (!tabListeners.contains(pagerTabListener)) {
            tabListeners.add(pagerTabListener);
        }
        y0_2 adapterObserver = new y0_2(2, mediator);
        ((RecyclerView.Adapter) mediator.d).registerAdapterDataObserver(adapterObserver);
        mediator.populateTabsFromPagerAdapter();
        // Moves the tab strip to the pager's current item, which is 0 from setCurrentItem above,
        // so the strip starts on the page being shown.
        layout.setScrollPosition(pager.getCurrentItem(), 0.0F, true, true, true);

        // A second listener, built from this activity, goes into the same selected-listener list
        // with the same duplicate check.
        PagerTabListener tabSelectedListener = new PagerTabListener(this, 0);
        ArrayList selectedListeners = tabLayout.selectedListeners;
        if (!selectedListeners.contains(tabSelectedListener)) {
            selectedListeners.add(tabSelectedListener);
        }

        // A native ad needs at least one stored result and neither pro flag; every other case
        // hides the ad container. If the SDK is not initialized yet, initialization starts and its
        // completion goes to SdkInitListener3 instead of loading directly.
        if (prefs.getStoreNoOfResult() > 0) {
            if (!prefs.getIAProMode() && !prefs.getSProMode()) {
                if (AppLovinSdk.getInstance(this).isInitialized()) {
                    loadNativeAd();
                } else {
                    AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration
                            .builder(getResources().getString(R.string.applovin_sdk_key), this)
                            .setMediationProvider("max")
                            .build();

                    AppLovinSdk.getInstance(this).initialize(initConfig, new SdkInitListener3(this));
                }
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }

    }
    @Override
    public final void onDestroy(){
        super.onDestroy();
        if (handler != null) {
            // Removing every pending callback keeps the delayed native-ad task from running after
            // the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        if (adHandler != null) {
            adHandler.removeCallbacksAndMessages(null);
        }
        // The loaded ad is released through the loader before the loader itself is destroyed and
        // dropped.
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
            nativeAd = null;
        }
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        nativeAdLoader = null;
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }
    /**
     * Returns true only for these exact counter values, mostly seven apart: 17 gives true, 18
     * gives false, and anything above 99 gives false. Each comparison reads the counter from
     * AppPrefs again.
     */
    public final boolean isAdEligibleLevel() {
        return prefs.getStoreNoOfQuizR() == 3
                || prefs.getStoreNoOfQuizR() == 10
                || prefs.getStoreNoOfQuizR() == 17
                || prefs.getStoreNoOfQuizR() == 24
                || prefs.getStoreNoOfQuizR() == 31
                || prefs.getStoreNoOfQuizR() == 38
                || prefs.getStoreNoOfQuizR() == 45
                || prefs.getStoreNoOfQuizR() == 51
                || prefs.getStoreNoOfQuizR() == 58
                || prefs.getStoreNoOfQuizR() == 65
                || prefs.getStoreNoOfQuizR() == 73
                || prefs.getStoreNoOfQuizR() == 81
                || prefs.getStoreNoOfQuizR() == 88
                || prefs.getStoreNoOfQuizR() == 95
                || prefs.getStoreNoOfQuizR() == 99;
    }
        public final void loadNativeAd() {
        // Any exception is logged and swallowed, which leaves the screen without a native ad;
        // nativeAdLoader may already be assigned by then, and onDestroy handles that.
        try {
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.max_native_ad_unit_id), this);
            // The binder maps the small template's view IDs onto the ad's title, body, advertiser,
            // icon, media and call-to-action slots.
            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_native_ad_small_template)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setAdvertiserTextViewId(R.id.advertiser_text_view)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setMediaContentViewGroupId(R.id.media_view_container)
                    .setCallToActionButtonId(R.id.cta_button)
                    .build();
            MaxNativeAdView nativeView = new MaxNativeAdView(binder, this);
            nativeAdLoader.setNativeAdListener(new NativeAdLoadListener(this, 0));
            // new Handler() binds to the calling thread's looper. The TaskRunnable carrying the
            // prepared view runs 100 ms later, and keeping the handler in a field lets onDestroy
            // cancel it.
            handler =new Handler();
            handler.postDelayed(new TaskRunnable(this, false, nativeView, 12), 100);
        }  catch (Exception e) {e.printStackTrace();}
    }
}
