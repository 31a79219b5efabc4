/*
 * Shows a themed launch screen, then hands control to a SplashNavigationTask whose route number
 * depends on purchase state, connectivity and the count of stored typing results.
 * attachBaseContext fixes the font scale before onCreate runs. onCreate applies the theme, colours
 * the system bars and views, and loads the animated image. For online users who have not
 * purchased, it may also load an interstitial ad and opens two billing connections, then schedules
 * route 0 after 4.5 seconds. Offline or purchased users are routed at once through routes 1 to 4,
 * and onDestroy clears whichever handler holds the pending task.
 */
package com.brisavio.typingspeedtestapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.emoji2.text.g_2;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.bumptech.glide.b_2;

import androidx.activity.EdgeToEdge;

import billing.BillingConnection;

import app.storage.AppPrefs;

import app.listeners.ActivityInsetsHandler;
import app.listeners.SplashNavigationTask;
import app.listeners.SdkInitListener2;

import base.ActivityRef;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import np.NPFog;

import androidx.core.view.WindowInsetsControllerCompat;

import app.libraries.DelegatingCallbacks;

import decor.DecorViewWrapper;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

import app.dispatch.CompositeDelegate;

/**
 * Suppresses the lint check for custom splash screens, since this activity draws its own launch
 * layout.
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends ActivityRef {
    /**
     * Built twice: once from the base context in attachBaseContext and again from the activity in
     * onCreate.
     */
    public AppPrefs settings;

    /**
     * Holds only the delayed route 0, posted on the online, unpurchased path; stays null
     * otherwise.
     */
    public Handler handler1;

    /**
     * Holds the immediate routes 1 to 4; stays null on the online, unpurchased path.
     */
    public Handler handler;

    public static final int NO_VALUE = 0;
    public long lastPrivacyPreLoadClickTime  = -1;
    /**
     * Assigned only by loadInterstitialAd, so it stays null whenever the ad path is skipped.
     */
    public MaxInterstitialAd interstitialAd;

    // Creates the interstitial ad and starts loading it
    public final void loadInterstitialAd(){
        try {
            // The ad unit id comes from a string resource, and listener kind 20 routes the ad's
            // events back to this activity; each call replaces any previous ad object.
            this.interstitialAd = new MaxInterstitialAd(getResources().getString(NPFog.d(2119038560)), this);
            this.interstitialAd.setListener(new DelegatingCallbacks(20, this));
            if (this.interstitialAd != null) {
                this.interstitialAd.loadAd();
            }
        } catch (Exception e) {
            // Any failure while creating or loading the ad is only logged, so the splash carries
            // on without an ad.
            e.printStackTrace();
        }
    }

    public boolean isInterstitialAdShowed = false;
    public boolean isActivityOpen = false;
    public boolean isAdvertisementCalling = false;
    public boolean isChildActBackClicked = false;
    public String viewTypeState = null;
    public int methodToCall = -1;
    // Route 0 skips the ad when one is showing or a restored purchase asked it to (DispatchListener).
    public boolean isAdShowing = false, isAdRequested = false;
    // The restored lifetime purchase: found, its time, state and order id.
    public boolean isLaunching = false;
    public long lastTimestamp;
    public int pendingState;
    public String pendingAction;
    @Override
    public final void attachBaseContext(Context newBase) {
        // Works on a copy so that changing fontScale does not touch the configuration owned by
        // newBase.
        Configuration configuration = newBase.getResources().getConfiguration();
        Configuration configuration2 = new Configuration(configuration);
        // Preferences are read from newBase because the activity's own context is not attached yet
        // at this point.
        settings = new AppPrefs(newBase,1);
        // The scale replaces the user's system font scale rather than multiplying it. For example,
        // a device set to 1.3 still gets 1.08 when neither small nor large screen is set.
        if (settings.isSmallScreen()) {
            configuration2.fontScale = 1.06f;
        } else if (settings.isLargeScreen()) {
            configuration2.fontScale = 1.15f;
        } else {
            configuration2.fontScale =  1.08f;
        }
        // Every resource lookup made by the activity afterwards sees the modified fontScale.
        super.attachBaseContext(newBase.createConfigurationContext(configuration2));
    }

    public TextView t1;
    public TextView t2;
    public RelativeLayout l;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        settings = new AppPrefs(this,1);
        // setTheme runs before setContentView so the inflated layout picks it up. Night is tested
        // first, so it wins over any other theme flag that is also set.
        if(settings.isNightMode()) {
            setTheme(R.style.Theme_NightModeTheme);
        } else if(settings.isPastelPeachTheme()) {
            setTheme(R.style.Theme_PastelPeachTheme);
        } else if (settings.isPastelMintTheme()) {
            setTheme(R.style.Theme_PastelMintTheme);
        } else {
            if(settings.isCoolTheme()){
                setTheme(R.style.Theme_CoolTheme);
            } else {
                setTheme(R.style.Theme_DefaultThem);
            }
        }

        setContentView(NPFog.d(2119431790));

        View rootView = findViewById(NPFog.d(2119628730));
        WeakHashMap viewMap = ViewCompat.viewMap;
        // Insets handler kind 14 adjusts the root view; this goes with the edge-to-edge mode
        // enabled above.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new ActivityInsetsHandler(14));


        try {
            Window window = getWindow();
            View view = getWindow().getDecorView();
            DecorViewWrapper decorController = new DecorViewWrapper(view);
            WindowInsetsControllerCompat windowInsetsControllerCompat;
            // Picks a bar controller by API level (35+, 30+, 26+, else legacy); all are then used
            // only through WindowInsetsControllerCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                windowInsetsControllerCompat = new BarController35(window, decorController);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowInsetsControllerCompat = new BarController30(window, decorController);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                windowInsetsControllerCompat = new BarController26(window, decorController);
            } else {
                windowInsetsControllerCompat = new BarControllerLegacy(window, decorController);
            }
            // Light (dark-icon) bars are requested only for the two pastel themes; night, cool and
            // default keep light icons on coloured bars.
            if (settings.isNightMode()) {
                windowInsetsControllerCompat.setLightStatusBars(false);
                windowInsetsControllerCompat.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824777)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824776)));
            } else if(settings.isPastelPeachTheme()) {
                windowInsetsControllerCompat.setLightStatusBars(true);
                windowInsetsControllerCompat.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824831)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824830)));
            } else if (settings.isPastelMintTheme()) {
                windowInsetsControllerCompat.setLightStatusBars(true);
                windowInsetsControllerCompat.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824770)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824769)));
            } else {
                if(settings.isCoolTheme()){
                    windowInsetsControllerCompat.setLightStatusBars(false);
                    windowInsetsControllerCompat.setLightNavigationBars(false);
                    getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824902)));
                    getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824901)));
                } else {
                    windowInsetsControllerCompat.setLightStatusBars(false);
                    windowInsetsControllerCompat.setLightNavigationBars(false);
                    getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119823960)));
                    getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824899)));
                }
            }


        } catch (Exception e) {
            // A failure while styling the bars is only logged, and the screen still loads with the
            // theme's default bars.
            e.printStackTrace();
        }

        // Looked up with the same id as rootView, so l is the root layout.
        l = findViewById(NPFog.d(2119628730));
        t1 = findViewById(NPFog.d(2119627491));
        t2 = findViewById(NPFog.d(2119627420));
        WeakReference<SplashActivity> weakReference = new WeakReference<>(this);
        ImageView imageView = (ImageView) findViewById(NPFog.d(2119628769));

        // Configure UI based on currently selected theme variant
        try{
            // Here cool is tested before the pastel themes, the reverse of the order used for
            // setTheme and the bars. If cool and a pastel flag are both set, the views take cool
            // colours while the theme takes the pastel one.
            if(settings.isNightMode()) {
                l.setBackgroundColor(Color.parseColor("#2F2E2E"));
                t1.setTextColor(Color.parseColor("#ffffff"));
                t2.setTextColor(Color.parseColor("#ffffff"));
            } else {
                if(settings.isCoolTheme()){
                    l.setBackgroundColor(Color.parseColor("#263238"));
                    t1.setTextColor(Color.parseColor("#C0CED4"));
                    t2.setTextColor(Color.parseColor("#C0CED4"));
                } else if (settings.isPastelPeachTheme()) {
                    l.setBackgroundColor(Color.parseColor("#F6DAB4"));
                    t1.setTextColor(Color.parseColor("#010101"));
                    t2.setTextColor(Color.parseColor("#010101"));
                } else if (settings.isPastelMintTheme()) {
                    l.setBackgroundColor(Color.parseColor("#9CCBB7"));
                    t1.setTextColor(Color.parseColor("#27302C"));
                    t2.setTextColor(Color.parseColor("#27302C"));
                } else {
                    l.setBackgroundColor(Color.parseColor("#1D517A"));
                    t1.setTextColor(Color.parseColor("#ffffff"));
                    t2.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        try{
            // Loads the animated typing image. If that throws, the app icon is loaded instead, and
            // a failure in that fallback is not caught.
            b_2.b(this).f.c(this).l(R.drawable.keyboard_typing_gif).u(imageView);
        } catch (Exception e) {
            e.printStackTrace();
            b_2.b(this).f.c(this).l(R.drawable.typing_app_icon_432).u(imageView);
        }

        // Purchased users take the else branch: no ad, no billing connection, and the network flag
        // is stored as false whatever the real connectivity.
        if (!settings.isPurchased()) {
            long lastCheckTime = settings.prefs.getLong("LastPCT", 0L);
            // Stored as LastPCT only when the device is online.
            long lastCurrentTime = System.currentTimeMillis();
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Offline: navigate with no delay. More than 15 counted typing results picks route 1,
            // otherwise route 2.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                settings.setNetworkAvailable(false);
                if(settings.getStoreNoOfResult()>15) {
                    handler = new Handler();
                    // A zero delay still posts to the message queue, so navigation runs after
                    // onCreate returns rather than inside it.
                    handler.postDelayed(new SplashNavigationTask(this, 1), 0L);
                } else {
                    handler = new Handler();
                    handler.postDelayed(new SplashNavigationTask(this, 2), 0L);
                }
            } else {
                settings.setNetworkAvailable(true);
                SharedPreferences.Editor editor = settings.prefs.edit();
                editor.putLong("LastPCT", lastCurrentTime);
                editor.apply();


                // The ad is considered only when not subscribed, InsShowed is still false, and
                // isAdEligible accepts the current counters.
                if (!settings.isSubscribed() && !settings.prefs.getBoolean("InsShowed", false)) {
                    if(isAdEligible()) {
                        // With the SDK already initialised the ad loads at once. Otherwise
                        // initialisation starts and SdkInitListener2 is notified when it
                        // completes.
                        if (AppLovinSdk.getInstance(this).isInitialized()) {
                            loadInterstitialAd();
                        } else {
                            Resources res = getResources();
                            String keyFortypingapp = res.getString(NPFog.d(2119038568));
                            AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(keyFortypingapp,
                                            this)
                                    .setMediationProvider("max")
                                    .build();
                            AppLovinSdk.getInstance(this).initialize(initConfig, new SdkInitListener2(this));
                        }
                    }
                }
                SharedPreferences.Editor editor2 = settings.prefs.edit();
                // SetActRef is reset to false on every online, unpurchased launch.
                editor2.putBoolean("SetActRef",false);
                editor2.apply();

                // Two separate billing connections are opened: this one reports to
                // CompositeDelegate kind 7 (lifetime purchase), the next to kind 11 (subscriptions).
                g_2 billingClient = new g_2(this);
                // b() is called, the listener c is set, then a() builds the connection; f() starts
                // it with a CompositeDelegate bound to this activity and that connection.
                billingClient.b();
                billingClient.c = new ActivityInsetsHandler(15);
                BillingConnection spbc = billingClient.a();
                spbc.f(new CompositeDelegate(this, 7, spbc));

                g_2 billingClient01 = new g_2(this);
                billingClient01.b();
                billingClient01.c = new ActivityInsetsHandler(15);
                BillingConnection qpbc = billingClient01.a();
                qpbc.f(new CompositeDelegate(this, 11, qpbc));

                handler1 = new Handler();
                // Route 0 fires 4500 ms later; the ad load and both billing connections started
                // above run during that wait.
                handler1.postDelayed(new SplashNavigationTask(this, 0), 4500L);
            }
        } else {
            settings.setNetworkAvailable(false);
            if(settings.getStoreNoOfResult()>15) {
                handler = new Handler();
                // Routes 3 and 4 mirror routes 1 and 2 for purchased users, with the same
                // threshold of more than 15 results.
                handler.postDelayed(new SplashNavigationTask(this, 3), 0L);
            } else {
                handler = new Handler();
                handler.postDelayed(new SplashNavigationTask(this, 4), 0L);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending task and message on the handler. Either handler may
        // be null, because only one branch of onCreate creates it.
        if (handler1 != null) {
            handler1.removeCallbacksAndMessages(null);

        }
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    // The interstitial is only shown on these counter values
    public final boolean isAdEligible(){
        // Requires more than 4 stored results and an ad counter equal to one of the listed values.
        // For example, 5 results with counter 12 gives true, 4 results with counter 12 gives
        // false, and 5 results with counter 13 gives false.
        return settings.getStoreNoOfResult() > 4
                && (settings.getAdCounter() == 6
                || settings.getAdCounter() == 12
                || settings.getAdCounter() == 19
                || settings.getAdCounter() == 28
                || settings.getAdCounter() == 35
                || settings.getAdCounter() == 40
                || settings.getAdCounter() == 47
                || settings.getAdCounter() == 52
                || settings.getAdCounter() == 58
                || settings.getAdCounter() == 65
                || settings.getAdCounter() == 71
                || settings.getAdCounter() == 76
                || settings.getAdCounter() == 81
                || settings.getAdCounter() == 86
                || settings.getAdCounter() == 92
                || settings.getAdCounter() == 98
                || settings.getAdCounter() == 105
                || settings.getAdCounter() == 110
                || settings.getAdCounter() == 118
                || settings.getAdCounter() == 125
                || settings.getAdCounter() == 131
                || settings.getAdCounter() == 137
                || settings.getAdCounter() == 143
                || settings.getAdCounter() == 147);
}

}
