/*
 * Shows the typing history screen. It first applies the saved font scale and theme, tints the
 * system bars to match, and then shows either a chart fragment or a list fragment in the fragment
 * container, chosen by the "isToViewGraph" intent extra. The two toggle TextViews share one
 * listener class, told apart by index, and their backgrounds mark which view is selected. Unless a
 * pro mode flag is set, a banner ad is loaded right away if the AppLovin SDK is ready, or the SDK
 * is initialized with a listener that receives this activity. onDestroy releases the dialog, the
 * handler's pending posts and the ad view.
 */
package com.brisavio.typingspeedtestapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import androidx.activity.EdgeToEdge;

import app.storage.AppPrefs;

import app.listeners.ActivityInsetsHandler;
import app.listeners.BannerAdListener;
import app.listeners.DelayedCheckRunnable;
import app.listeners.QuizDatabaseHelper;
import app.listeners.HistoryChartFragment;
import app.listeners.HistoryClickListener;
import app.listeners.SdkInitListener4;
import app.listeners.HistoryFragment;

import base.ActivityRef;

import np.NPFog;

import androidx.core.view.WindowInsetsControllerCompat;

import decor.DecorViewWrapper;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

public class TypingHistoryActivity extends ActivityRef {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Starts as the view from the layout, and loadAd replaces it with a new MaxAdView; onDestroy
     * destroys whichever instance is current at that point.
     */
    public MaxAdView adView;
    /**
     * Dismissed in onDestroy if it is still showing, so it does not outlive the activity's window.
     */
    public AlertDialog dialog;
    public TextView graphButton;
    public TextView listButton;
    public FrameLayout adContainer;
    /**
     * First built in attachBaseContext from the base context, then rebuilt in onCreate from the
     * activity; every font, theme and pro-mode check reads from it.
     */
    public AppPrefs themeHelper;
    /**
     * Created only by loadAd, so it stays null when ads are skipped, which is why onDestroy checks
     * for null.
     */
    public Handler handler;

    @Override
    public final void attachBaseContext(Context base) {
        // The configuration is copied so that only the wrapped context gets the new font scale and
        // the base configuration stays unchanged.
        Configuration baseConfig = base.getResources().getConfiguration();
        Configuration overrideConfig = new Configuration(baseConfig);
        themeHelper = new AppPrefs(base, 1);
        // The small flag is checked first, so if both flags are set the scale is 1.05; if neither
        // is set it is 1.08.
        if (themeHelper.getSmFontMode()) {
            overrideConfig.fontScale = 1.05f;
        } else if(themeHelper.getLFontMode()){
            overrideConfig.fontScale = 1.09f;
        } else {
            overrideConfig.fontScale = 1.08f;
        }
        Context wrappedContext = base.createConfigurationContext(overrideConfig);

        // Handing the wrapped context to super makes every resource this activity loads use the
        // overridden font scale.
        super.attachBaseContext(wrappedContext);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        themeHelper = new AppPrefs(this, 1);
        // The first true flag wins in the order night, peach, mint, cool. For example, night and
        // peach both set gives the night theme. The theme is set before setContentView so the
        // inflated views pick up its attributes.
        if (themeHelper.getNightTm()) {
            setTheme(R.style.Theme_NightModeTheme);
        } else if (themeHelper.getPPTheme()) {
            setTheme(R.style.Theme_PastelPeachTheme);
        } else if (themeHelper.getPMTheme()) {
            setTheme(R.style.Theme_PastelMintTheme);
        } else if (themeHelper.getCoolTm()) {
            setTheme(R.style.Theme_CoolTheme);
        } else {
            setTheme(R.style.Theme_DefaultThem);
        }
        setContentView(NPFog.d(2119431784));

        // handling edge-to-edge insets on the root view
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(NPFog.d(2119628707)), new ActivityInsetsHandler(18));

        // Any exception thrown while styling the bars is only printed, and the screen goes on with
        // whatever bar colors the theme gave.
        try {
            Window window = getWindow();
            DecorViewWrapper viewController = new DecorViewWrapper(getWindow().getDecorView());
            // pick the insets controller implementation for this API level
            int sdkInt = Build.VERSION.SDK_INT;
            WindowInsetsControllerCompat windowInsetsCompatToUse;
            // Controller by API level: 35 and above, 30 to 34, 26 to 29, and anything lower.
            if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                windowInsetsCompatToUse = new BarController35(window, viewController);
            } else if (sdkInt >= Build.VERSION_CODES.R) {
                windowInsetsCompatToUse = new BarController30(window, viewController);
            } else if (sdkInt >= Build.VERSION_CODES.O) {
                windowInsetsCompatToUse = new BarController26(window, viewController);
            } else {
                windowInsetsCompatToUse = new BarControllerLegacy(window, viewController);
            }

            // The light flags ask for dark bar icons, so the pastel themes set them to true. The
            // default theme keeps light status-bar icons but asks for dark navigation-bar icons.
            if (themeHelper.getNightTm()) {
                windowInsetsCompatToUse.setLightStatusBars(false);
                windowInsetsCompatToUse.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824777)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824783)));
            } else if (themeHelper.getPPTheme()) {
                windowInsetsCompatToUse.setLightStatusBars(true);
                windowInsetsCompatToUse.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824831)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824829)));
            } else if(themeHelper.getPMTheme()){
                windowInsetsCompatToUse.setLightStatusBars(true);
                windowInsetsCompatToUse.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824770)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824768)));
            } else if (themeHelper.getCoolTm()) {
                windowInsetsCompatToUse.setLightStatusBars(false);
                windowInsetsCompatToUse.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824902)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824900)));
            } else {
                windowInsetsCompatToUse.setLightStatusBars(false);
                windowInsetsCompatToUse.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119823960)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824898)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // These lookups only work after setContentView; adView here is the layout's instance until
        // loadAd replaces it.
        listButton = findViewById(NPFog.d(2119628526));
        graphButton = findViewById(NPFog.d(2119628525));
        adContainer = findViewById(NPFog.d(2119628597));
        adView = findViewById(NPFog.d(2119627846));
        QuizDatabaseHelper quiz_dataBase = new QuizDatabaseHelper(this);
        // Opens the quiz database for writing before any history fragment is requested.
        quiz_dataBase.openWritableDatabase();



        Intent intent = getIntent();
        String isToViewGraph = intent.getStringExtra("isToViewGraph");
        // Only the exact value "yes" selects the chart; any other value, or no extra at all,
        // selects the list. The chart is added only on first creation (savedInstanceState is
        // null), whereas the list branches add a fragment on every creation.
        if (isToViewGraph != null) {
            if (isToViewGraph.equals("yes")) {
                if (savedInstanceState == null){
                    if (themeHelper.getNightTm() || themeHelper.getCoolTm()) {
                        graphButton.setBackground(getResources().getDrawable(R.drawable.selected_button_bg, getTheme()));
                        listButton.setBackground(getResources().getDrawable(R.drawable.unselected_button_bg, getTheme()));
                    } else {
                        graphButton.setBackground(getResources().getDrawable(R.drawable.selected_button_bg, getTheme()));
                        listButton.setBackground(getResources().getDrawable(R.drawable.unselected_button_bg, getTheme()));
                    }
                    showFragment(new HistoryChartFragment());
                }
            } else {
                if (themeHelper.getNightTm() || themeHelper.getCoolTm()) {
                    listButton.setBackground(getResources().getDrawable(R.drawable.selected_button_bg, getTheme()));
                    graphButton.setBackground(getResources().getDrawable(R.drawable.unselected_button_bg, getTheme()));
                } else {
                    listButton.setBackground(getResources().getDrawable(R.drawable.selected_button_bg, getTheme()));
                    graphButton.setBackground(getResources().getDrawable(R.drawable.unselected_button_bg, getTheme()));
                }
                showFragment(new HistoryFragment());
            }
        } else {
            if (themeHelper.getNightTm() || themeHelper.getCoolTm()) {
                listButton.setBackground(getResources().getDrawable(R.drawable.selected_button_bg, getTheme()));
                graphButton.setBackground(getResources().getDrawable(R.drawable.unselected_button_bg, getTheme()));
            } else {
                listButton.setBackground(getResources().getDrawable(R.drawable.selected_button_bg, getTheme()));
                graphButton.setBackground(getResources().getDrawable(R.drawable.unselected_button_bg, getTheme()));
            }
            showFragment(new HistoryFragment());
        }

        // Index 0 is given to the list toggle and index 1 to the graph toggle; both listeners hold
        // this activity.
        listButton.setOnClickListener(new HistoryClickListener(this, 0));
        graphButton.setOnClickListener(new HistoryClickListener(this, 1));


        // Either pro flag hides the banner and skips the SDK entirely, so handler stays null.
        if (themeHelper.getIAProMode() || themeHelper.getSProMode()) {
            adView.setVisibility(View.GONE);
        } else {
            // If the SDK is already initialized, the ad is loaded at once; otherwise
            // initialization runs with the "max" mediation provider.
            if (AppLovinSdk.getInstance(TypingHistoryActivity.this).isInitialized()) {
                loadAd();
            } else {
                // Initialize the AppLovin SDK
                AppLovinSdkInitializationConfiguration config = AppLovinSdkInitializationConfiguration.builder(getResources().getString(NPFog.d(2119038568)), TypingHistoryActivity.this).setMediationProvider("max").build();
                // Initialization does not block here; the listener is given this activity for use
                // once it completes.
                AppLovinSdk.getInstance(TypingHistoryActivity.this).initialize(config, new SdkInitListener4(this));
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from being attached to a destroyed
        // window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Passing null removes every pending callback and message, including the delayed check
        // posted by loadAd, so none of them runs after destruction.
        if ( handler != null) handler.removeCallbacksAndMessages(null);
        if (adView != null)
            adView.destroy();
    }

    /**
     * Reads the ad unit id from resources, creates a fresh MaxAdView with a banner listener, then
     * schedules a DelayedCheckRunnable 100 ms later on a Handler bound to the calling thread's
     * looper.
     */
    public final void loadAd() {
        String ad_unit_id = getResources().getString(NPFog.d(2119038567));
        adView = new MaxAdView(ad_unit_id, TypingHistoryActivity.this);

        // Listener for MaxAdView
        adView.setListener(new BannerAdListener(this, 1));

        handler = new Handler();
        handler.postDelayed(new DelayedCheckRunnable(2, this), 100L);
    }

    /**
     * Builds a transaction on the support fragment manager that targets fragmentContainer with no
     * tag, then commits it. The commit runs asynchronously rather than inside this call.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.doAddOp(R.id.fragmentContainer, fragment, null, 2);
        transaction.commitInternal(false);
    }

}
