/*
 * Shows the typing rules screen, styled and monetised from saved preferences. attachBaseContext
 * sets the font scale before anything is inflated. onCreate then applies the theme, the system bar
 * colours, the toolbar and the orientation, and either hides the banner for Pro users or starts
 * the ad SDK, which leads to loadBannerAd. The options menu opens a remove-ads dialog or hands off
 * to share or view intents. handler, adView and dialog are fields so that onDestroy can cancel the
 * delayed ad load, destroy the banner and dismiss the dialog.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import androidx.activity.EdgeToEdge;

import app.storage.AppPrefs;

import app.listeners.ActivityInsetsHandler;
import app.listeners.RulesClickListener;
import app.listeners.TypingRulesClickListener;
import app.listeners.RulesSdkInitListener;
import app.listeners.TaskRunner;
import app.listeners.BannerAdListener;

import base.ActivityRef;

import java.util.Objects;
import java.util.WeakHashMap;

import np.NPFog;

import androidx.core.view.WindowInsetsControllerCompat;

import decor.DecorViewWrapper;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

import app.dispatch.ToastActivityHolder;

public class TypingRulesActivity extends ActivityRef {
    /**
     * Used only in onCreateOptionsMenu, where it is compared with the stored getNRS150CRS value.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Reopened in attachBaseContext and twice in onCreate; later reads such as onCreateOptionsMenu
     * use whichever instance was created last.
     */
    public AppPrefs settings;
    /**
     * First bound from the layout in onCreate, then replaced by a fresh MaxAdView when
     * loadBannerAd runs; onDestroy destroys whichever instance is current at that point.
     */
    public MaxAdView adView;
    /**
     * Holds the most recent remove-ads dialog so onDestroy can dismiss it; each selection of that
     * menu item overwrites it with a new dialog.
     */
    public Dialog dialog;
    public ScrollView scrollView;
    /**
     * Created only in loadBannerAd, so it stays null for Pro users or until the banner path runs,
     * which is why onDestroy checks for null.
     */
    public Handler handler;

    @Override
    public final void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so the font scale has to be set here by wrapping
        // the base context in one built from a modified Configuration.
        Configuration configuration = base.getResources().getConfiguration();
        // Copy the configuration so the base context's own Configuration object is left unchanged.
        Configuration config = new Configuration(configuration);

        settings = new AppPrefs(base, 1);

        // Small mode is checked before large, so it wins if both flags are set; with neither set
        // the scale is 1.15, so 14sp text renders at about 16.1sp.
        if (settings.getSmFontMode()) {
            config.fontScale = 1.05f;
        } else if (settings.getLFontMode()) {
            config.fontScale = 1.25f;
        } else {
            config.fontScale = 1.15f;
        }

        Context newBase = base.createConfigurationContext(config);
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw behind the system bars; the insets listener installed below keeps the
        // views clear of them.
        EdgeToEdge.enable(this);

        settings = new AppPrefs(this, 1);

        // setTheme has to come before setContentView so the inflated views pick up the theme
        // attributes; night mode is checked first and overrides the other theme flags.
        if (settings.getNightTm()) {
            setTheme(R.style.Theme_NightModeTheme);

        } else if (settings.getPPTheme()) {
            setTheme(R.style.Theme_PastelPeachTheme);

        } else if (settings.getPMTheme()) {
            setTheme(R.style.Theme_PastelMintTheme);

        } else if (settings.getCoolTm()) {
            setTheme(R.style.Theme_CoolTheme);

        } else {
            setTheme(R.style.Theme_DefaultThem);
        }

        setContentView(NPFog.d(2119431780));

        View mainView = findViewById(NPFog.d(2119628707));
        // Ensures the view helper class is initialised
        WeakHashMap viewMap = ViewCompat.viewMap;
        // Installs the insets listener on the root view, which edge-to-edge would otherwise leave
        // under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, new ActivityInsetsHandler(22));

        TextView colorIcShowRules = findViewById(NPFog.d(2119628485));

        // Bar styling is wrapped so that any failure leaves the default bar colours and the screen
        // still finishes loading.
        try {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            DecorViewWrapper callback = new DecorViewWrapper(decorView);

            WindowInsetsControllerCompat insetsController;

            // Picks the controller subclass by API level, newest first: 35 and up, 30 and up, 26
            // and up, otherwise the legacy one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                insetsController = new BarController35(window, callback);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insetsController = new BarController30(window, callback);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                insetsController = new BarController26(window, callback);

            } else {
                insetsController = new BarControllerLegacy(window, callback);
            }

            // Follows the same order as the theme selection so the bars match the chosen theme;
            // "light" bars get dark icons, so the default theme pairs a dark-icon navigation bar
            // with a light-icon status bar.
            if (settings.getNightTm()) {
                insetsController.setLightStatusBars(false);
                insetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824777)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824783)));

            } else if (settings.getPPTheme()) {
                insetsController.setLightStatusBars(true);
                insetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824831)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824829)));

            } else if (settings.getPMTheme()) {
                insetsController.setLightStatusBars(true);
                insetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824770)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824768)));

            } else if (settings.getCoolTm()) {
                insetsController.setLightStatusBars(false);
                insetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824902)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824900)));

            } else {
                insetsController.setLightStatusBars(false);
                insetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119823960)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824898)));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Toolbar toolbar = findViewById(NPFog.d(2119627311));
        setSupportActionBar(toolbar);
        ToastActivityHolder delegate = getSupportActionBar();
        // Fails fast with a NullPointerException if the toolbar did not become the action bar,
        // before the title is hidden.
        Objects.requireNonNull(delegate);
        delegate.setDisplayShowTitleEnabled(false);

        settings = new AppPrefs(this, 1);
        adView = findViewById(NPFog.d(2119628291));
        scrollView = findViewById(NPFog.d(2119628743));

        // An orientation is requested only below API 36: unspecified when landscape mode is off,
        // forced landscape when it is on; on 36 and up nothing is requested here.
        if (!settings.getLandscapeMode()) {
            if (Build.VERSION.SDK_INT < 36) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }

        } else {
            if (Build.VERSION.SDK_INT < 36) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }

        colorIcShowRules.setOnClickListener(new TypingRulesClickListener(this, 0));
        // Resets this stored flag to false every time the screen is created.
        settings.setInsShowed(false);

        // Pro users get no banner ad
        if (settings.getSProMode() || settings.getIAProMode()) {
            // For Pro users the banner is hidden and the ad SDK is never touched.
            adView.setVisibility(View.GONE);

        } else {
            // Initialize the AppLovin SDK
            AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(this);
            boolean isSdkInitialized = appLovinSdk.isInitialized();

            // If the SDK is already initialised the banner loads at once; otherwise initialisation
            // with the MAX mediation provider is started and its completion goes to
            // RulesSdkInitListener.
            if (isSdkInitialized) {
                loadBannerAd();

            } else {
                String sdkKey = getResources().getString(NPFog.d(2119038568));
                AppLovinSdkInitializationConfiguration initializationConfiguration = AppLovinSdkInitializationConfiguration.builder(sdkKey, this)
                        .setMediationProvider("max")
                        .build();

                RulesSdkInitListener rulesSdkInitListener = new RulesSdkInitListener(this);
                AppLovinSdk.getInstance(this).initialize(initializationConfiguration, rulesSdkInitListener);
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.options_menu2, menu);

        // The first menu item is hidden for Pro users. For others it is hidden only when both
        // counters are empty: for example, getNRS150CRS of 0 with 0 stored results hides it, while
        // 0 with 3 stored results shows it.
        if (settings.getSProMode() || settings.getIAProMode()) {
            menu.getItem(0).setVisible(false);

        } else {
            int ins = settings.getNRS150CRS();

            int storeR_No = settings.getStoreNoOfResult();
            if ((ins == DEFAULT_VALUE) && (storeR_No < 1)) {
                menu.getItem(0).setVisible(false);
            }
        }

        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public final void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending post, including the delayed TaskRunner, so it
            // cannot run after the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }

        if (adView != null) {
            adView.destroy();
        }

        // Dismiss the dialog if it is still showing
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // The activity's own cleanup runs first, and the framework's destroy runs last.
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        if (item.getItemId() == R.id.op2RemoveAds) {
            // The dialog cannot be cancelled, so only its three controls close it: the subscribe
            // row uses TypingRulesClickListener mode 1, and the button and cancel text use
            // RulesClickListener modes 0 and 1.
            dialog = new Dialog(this, R.style.CenterScreenDialog);
            dialog.setContentView(NPFog.d(2119431812));
            dialog.setCancelable(false);

            LinearLayout llRelSubscribe = dialog.findViewById(NPFog.d(2119628673));
            Button dlgBtnRels = dialog.findViewById(NPFog.d(2119628514));
            TextView dlgBtnRelCancel = dialog.findViewById(NPFog.d(2119628482));

            llRelSubscribe.setOnClickListener(new TypingRulesClickListener(this, 1));
            dlgBtnRels.setOnClickListener(new RulesClickListener(this, 0));
            dlgBtnRelCancel.setOnClickListener(new RulesClickListener(this, 1));

            dialog.show();
        }

        // This is a separate if from the remove-ads check, but since the item ids differ at most
        // one branch runs.
        if (item.getItemId() == R.id.navShare) {
            try {
                String shareapp = "Install this awesome Typing Test App to boost your typing speed. I am using this App. This App is very useful and simple to use. install it from Google Play Store here⇒ https://play.google.com/store/apps/details?id=com.example.typingspeedtestapp";
                String shareSub = "Typing Test App";

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareapp);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                // The chooser lets the user pick a target; a failure such as no app handling
                // text/plain is caught and printed.
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.navRate) {
            try {
                Uri uri_rate = Uri.parse("https://play.google.com/store/apps/details?id=com.example.typingspeedtestapp");
                // ACTION_VIEW on a web URI opens the store listing in whatever app handles it; an
                // exception such as no matching activity is caught.
                startActivity(new Intent(Intent.ACTION_VIEW, uri_rate));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.navMoreApps) {
            try {
                Uri uri_moreApps = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
                startActivity(new Intent(Intent.ACTION_VIEW, uri_moreApps));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Returns true for every item, unknown ones included, so each selection counts as handled.
        return true;
    }

    /**
     * Builds a new banner from the ad unit id in string resources, replacing the layout-bound
     * adView, and attaches BannerAdListener. TaskRunner then runs 300 ms later on a Handler, which
     * the no-argument constructor binds to the calling thread's looper, so this must be called on
     * a looper thread such as the main thread.
     */
    public final void loadBannerAd() {
        String bannerAdUnitId = getResources().getString(NPFog.d(2119038567));
        adView = new MaxAdView(bannerAdUnitId, this);

        BannerAdListener bannerAdListener = new BannerAdListener(this, 2);
        adView.setListener(bannerAdListener);

        // Load the ad after a short delay
        handler = new Handler();
        handler.postDelayed(new TaskRunner(0,this), 300);
    }

}
