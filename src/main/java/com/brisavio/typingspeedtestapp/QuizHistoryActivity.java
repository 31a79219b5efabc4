/*
 * Hosts the quiz history screen: it rescales fonts and applies a theme from stored preferences,
 * shows its layout, and conditionally loads a banner ad. The font scale is fixed in
 * attachBaseContext, before onCreate runs, and onCreate then picks the theme and system bar
 * styling in one shared priority order. After the views are bound, a delayed TaskRunnable is
 * posted and the ad path runs. onDestroy releases what loadBannerAd created: its Handler callbacks
 * and the ad view.
 */
package com.brisavio.typingspeedtestapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import base.ActivityRef;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import app.listeners.DelayedTask;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import app.storage.AppPrefs;

import app.listeners.ActivityInsetsHandler;
import app.listeners.QuizHistorySdkListener;
import app.listeners.BannerAdListener;
import app.listeners.QuizDatabaseHelper;

import app.task.TaskRunnable;

import np.NPFog;

public class QuizHistoryActivity extends ActivityRef {
    public AppPrefs settings;
    /**
     * Assigned only in loadBannerAd, so it stays null when pro mode skips ads; onDestroy checks
     * for null before clearing it.
     */
    public Handler handler;
    public MaxAdView adView;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Adds the fragment into fragmentContainer through a raw BackStackRecord. Op code 2 is the
     * androidx replace operation, and commitInternal(false) behaves like a plain commit that does
     * not allow state loss.
     */
    public static void showFragment(QuizHistoryActivity activity, Fragment fragment) {
        FragmentManager fm = activity.getSupportFragmentManager();
        BackStackRecord ft = new BackStackRecord(fm);
        ft.doAddOp(R.id.fragmentContainer, fragment, null, 2);
        ft.commitInternal(false);
    }
    public TextView titleText, subtitleText;
    public FrameLayout adContainer;
    public AlertDialog dialog;
    @Override
    public final void attachBaseContext(Context base) {
        // The copy starts from the base configuration, so only fontScale changes. The chosen value
        // replaces the system font scale instead of multiplying it: a system scale of 1.3 in small
        // mode becomes 1.05.
        Configuration overrideConfig = base.getResources().getConfiguration();
        Configuration newConfig = new Configuration(overrideConfig);
        settings = new AppPrefs(base, 1);
        // The small mode wins if both flags are set; 1.08 applies when neither is set.
        if(settings.getSmFontMode()) {
            newConfig.fontScale = 1.05f;
        } else if(settings.getLFontMode()) {
            newConfig.fontScale = 1.09f;
        } else {
            newConfig.fontScale = 1.08f;
        }
        Context context = base.createConfigurationContext(newConfig);
        super.attachBaseContext(context);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is set after super.onCreate but before setContentView, so the inflated views
        // still pick it up.
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(QuizHistoryActivity.this);
        settings = new AppPrefs(QuizHistoryActivity.this, 1);
        // Priority is night, peach, mint, cool, then default. The bar-colour branch below repeats
        // this order so the bars always match the chosen theme.
        if(settings.getNightTm()) {
            setTheme(R.style.Theme_NightModeTheme);
        } else if(settings.getPPTheme()) {
            setTheme(R.style.Theme_PastelPeachTheme);
        } else if(settings.getPMTheme()) {
            setTheme(R.style.Theme_PastelMintTheme);
        } else if(settings.getCoolTm()) {
            setTheme(R.style.Theme_CoolTheme);
        } else {
            setTheme(R.style.Theme_DefaultThem);
        }
        setContentView(NPFog.d(2119431793));
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(NPFog.d(2119628707)), new ActivityInsetsHandler(9));
        // Any exception while styling the bars is printed and swallowed, so the view binding and
        // ad setup below still run.
        try {
            final Window window = QuizHistoryActivity.this.getWindow();
            final View decorView = QuizHistoryActivity.this.getWindow().getDecorView();
            final WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, decorView);
            if(settings.getNightTm()) {
                // setLight...Bars(true) requests dark icons for light bars. The default theme uses
                // light status icons with dark navigation icons.
                windowInsetsController.setLightStatusBars(false);
                windowInsetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824777)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824783)));
            } else if(settings.getPPTheme()) {
                windowInsetsController.setLightStatusBars(true);
                windowInsetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824831)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824829)));
            } else if(settings.getPMTheme()) {
                windowInsetsController.setLightStatusBars(true);
                windowInsetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824770)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824768)));
            } else if(settings.getCoolTm()) {
                windowInsetsController.setLightStatusBars(false);
                windowInsetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824902)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824900)));
            } else {
                windowInsetsController.setLightStatusBars(false);
                windowInsetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119823960)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824898)));
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
        titleText = findViewById(NPFog.d(2119628526));
        subtitleText = findViewById(NPFog.d(2119628525));
        adContainer = findViewById(NPFog.d(2119628597));
        settings = new AppPrefs(QuizHistoryActivity.this, 1);
        adView = findViewById(NPFog.d(2119627846));
        QuizDatabaseHelper db = new QuizDatabaseHelper(QuizHistoryActivity.this);
        db.openWritableDatabase();
        // This Handler is separate from the handler field, so onDestroy's
        // removeCallbacksAndMessages does not cancel this 100 ms task.
        new Handler().postDelayed(new TaskRunnable(QuizHistoryActivity.this, false, savedInstanceState, 18), 100);
        // Either pro flag hides the banner and skips SDK initialisation entirely.
        if(settings.getIAProMode() || settings.getSProMode()) {
            adView.setVisibility(View.GONE);
        } else {
            // An already initialised SDK is reused. Otherwise initialisation runs with a listener
            // holding this activity.
            if(AppLovinSdk.getInstance(QuizHistoryActivity.this).isInitialized()) {
                loadBannerAd();
            } else {
                AppLovinSdkInitializationConfiguration sdkInitializationConfiguration = AppLovinSdkInitializationConfiguration.builder(getResources().getString(NPFog.d(2119038568)), QuizHistoryActivity.this).setMediationProvider(AppLovinMediationProvider.MAX).build();
                AppLovinSdk.getInstance(QuizHistoryActivity.this).initialize(sdkInitializationConfiguration, new QuizHistorySdkListener(QuizHistoryActivity.this));
            }
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing a showing dialog here keeps it from outliving the destroyed activity's
        // window.
        if(dialog != null)
            if(dialog.isShowing())
                dialog.dismiss();
        if(handler != null)
            handler.removeCallbacksAndMessages(null);
        if(adView != null)
            adView.destroy();
    }
    public final void loadBannerAd() {
        // A new MaxAdView is built from a string resource and stored in adView, replacing the
        // reference found in the layout; onDestroy destroys this instance.
        adView = new MaxAdView(getResources().getString(NPFog.d(2119038567)), QuizHistoryActivity.this);
        adView.setListener(new BannerAdListener(QuizHistoryActivity.this, 0));
        // Each call creates a new Handler and posts DelayedTask after 100 ms. Only the latest
        // handler is reachable from onDestroy.
        handler = new Handler();
        handler.postDelayed(new DelayedTask(23, QuizHistoryActivity.this), 100);
    }
}
