/*
 * Runs a help query screen: a form with two text fields whose submit listener receives this
 * activity and both fields. Alongside the form it gathers device details into public fields:
 * model, manufacturer, SDK level, the home launcher's package, the notification permission state,
 * and a UTC date format. Font scale, theme and bar colours come from the preferences, as on the
 * other screens. For users without a pro flag it shows a native ad: it loads the ad at once if the
 * ad SDK is already initialised, otherwise it initialises the SDK with a listener. The ad load
 * runs after a short Handler delay, and onDestroy cancels that delay and destroys the ad, the
 * loader and the remove-ads dialog.
 */
package com.brisavio.typingspeedtestapp;

import app.task.TaskRunnable;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import app.listeners.ScreenClickListener2;

import androidx.activity.EdgeToEdge;

import app.storage.AppPrefs;

import app.listeners.HelpQueryClickListener;
import app.listeners.ActivityInsetsHandler;
import app.listeners.HelpQuerySdkInitListener;
import app.listeners.QuizMenuClickHandler;
import app.listeners.NativeAdLoadListener;

import base.ActivityRef;

import java.text.SimpleDateFormat;
import java.util.Objects;
import java.util.TimeZone;

import np.NPFog;

import androidx.core.view.WindowInsetsControllerCompat;

import decor.DecorViewWrapper;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

public class HelpQueryActivity extends ActivityRef {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Only assigned outside this file's shown code, and released through the loader in onDestroy.
     */
    public MaxAd nativeAd;
    public FrameLayout adContainer;
    public MaxNativeAdLoader nativeAdLoader;
    public boolean adShown = false;
    public AppPrefs settings;
    public Dialog removeAdsDialog;
    public String deviceModel, deviceManufacturer, queryText = "", homePackageName, notificationPermission;
    public int osVersion;
    public SimpleDateFormat formattedDate;
    /**
     * Created in loadNativeAd, so it stays null when that method never runs, which is why
     * onDestroy checks it.
     */
    public Handler handler;


    @Override
    public final void attachBaseContext(Context baseContext) {
        Configuration configuration = baseContext.getResources().getConfiguration();
        Configuration overrideConfiguration = new Configuration(configuration);
        // Here small gives 1.05, large gives 1.25, and anything else gives 1.15, with the small
        // check taking priority.
        settings = new AppPrefs (baseContext, 1);
        if (settings.getSmFontMode())
            overrideConfiguration.fontScale = 1.05f;
        else if (settings.getLFontMode())
            overrideConfiguration.fontScale = 1.25f;
        else
            overrideConfiguration.fontScale = 1.15f;
        super.attachBaseContext(baseContext.createConfigurationContext(overrideConfiguration));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        // The theme is applied before setContentView, and the first true flag in the order night,
        // peach, mint, cool decides it.
        settings = new AppPrefs (this, 1);
        //// theme
        if (settings.getNightTm()) {
            this.setTheme(R.style.Theme_NightModeTheme);
        } else if (settings.getPPTheme()) {
            this.setTheme(R.style.Theme_PastelPeachTheme);
        } else if (settings.getPMTheme()) {
            this.setTheme(R.style.Theme_PastelMintTheme);
        } else if (settings.getCoolTm()) {
            this.setTheme(R.style.Theme_CoolTheme);
        } else {
            this.setTheme(R.style.Theme_DefaultThem);
        }

        setContentView(NPFog.d(2119431801));

        View main = findViewById(NPFog.d(2119628707));
        ViewCompat.setOnApplyWindowInsetsListener(main, new ActivityInsetsHandler(1));

        try {
            //// mobile inset color
            final Window w = getWindow();
            final View rootView= getWindow().getDecorView();
            final DecorViewWrapper decorViewWrapper = new DecorViewWrapper(rootView);
            // The controller is chosen by SDK level in the same bands as the other screens: 35+,
            // 30–34, 26–29 and older.
            final int sdkInt = Build.VERSION.SDK_INT;
            final WindowInsetsControllerCompat windowInsetsController;
            if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                windowInsetsController = new BarController35(w, decorViewWrapper);
            } else if (sdkInt >= Build.VERSION_CODES.R) {
                windowInsetsController = new BarController30(w, decorViewWrapper);
            } else if (sdkInt >= Build.VERSION_CODES.O) {
                windowInsetsController = new BarController26(w, decorViewWrapper);
            } else {
                windowInsetsController = new BarControllerLegacy(w, decorViewWrapper);
            }
            // A true light flag requests dark icons. Failures anywhere in this block are printed
            // and leave the theme's default bars.
            if (settings.getNightTm()){
                windowInsetsController.setLightStatusBars(false);
                windowInsetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824777)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824783)));
            }else if (settings.getPPTheme()){
                windowInsetsController.setLightStatusBars(true);
                windowInsetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824831)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824829)));
            }else if (settings.getPMTheme()){
                windowInsetsController.setLightStatusBars(true);
                windowInsetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824770)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824768)));
            }else if (settings.getCoolTm()){
                windowInsetsController.setLightStatusBars(false);
                windowInsetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824902)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824900)));
            }else{
                windowInsetsController.setLightStatusBars(false);
                windowInsetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119823960)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824898)));
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        this.setSupportActionBar((Toolbar) findViewById(NPFog.d(2119628576)));
        Objects.requireNonNull(this.getSupportActionBar()).setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(NPFog.d(2119628485))).setOnClickListener(new HelpQueryClickListener(this, 2));
        EditText radioGroupET = (EditText) findViewById(NPFog.d(2119628553));
        EditText extraET = (EditText) findViewById(NPFog.d(2119628558));
        Button submitButton = (Button) findViewById(NPFog.d(2119628442));
        adContainer = (FrameLayout)findViewById(NPFog.d(2119627847));
        // landscape mode
        settings = new AppPrefs (this, 1);
        if (settings.getLandscapeMode()) {
            if (Build.VERSION.SDK_INT < 36) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (Build.VERSION.SDK_INT < 36) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
        // Clears the stored InsShowed flag each time this screen is created.
        settings.setInsShowed(false);
        try {
            //set date format
            formattedDate = new SimpleDateFormat("dd-MM-yyyy, hh:mm a");
            formattedDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        } catch (Exception ex) {
            ex.printStackTrace();
            formattedDate = new SimpleDateFormat();
            formattedDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        try {
            //get device model
            deviceModel = Build.MODEL;
            //get device manufacturer
            deviceManufacturer = Build.MANUFACTURER;
            //get os version
            osVersion = Build.VERSION.SDK_INT;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            //get home package name
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // Resolves the default home screen activity. If nothing resolves, the null result
            // throws inside the try and homePackageName stays null.
            ResolveInfo resolveInfo = getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            homePackageName = resolveInfo.activityInfo.packageName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            //check notification permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int noti = checkSelfPermission("android.permission.POST_NOTIFICATIONS");
                if (noti == PackageManager.PERMISSION_GRANTED) {
                    notificationPermission = "granted";
                } else {
                    notificationPermission = "not granted";
                }
            } else {
                notificationPermission = "not required";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        submitButton.setOnClickListener(new QuizMenuClickHandler(this, extraET, radioGroupET, 1));
        //// ads
        if (settings.getIAProMode() || settings.getSProMode()) {
            adContainer.setVisibility(View.GONE);
        } else {
            // An SDK that is already initialised, for example by an earlier screen, lets the ad
            // load at once. Otherwise initialisation starts here, with the SDK key read from a
            // string resource and a listener that receives this activity.
            if (AppLovinSdk.getInstance( this ).isInitialized()) {
                loadNativeAd();
            } else {
                AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(getResources().getString(NPFog.d(2119038568)), this)
                        .setMediationProvider( "max" )
                        .build();
                AppLovinSdk.getInstance( this ).initialize(initConfig, new HelpQuerySdkInitListener(this));
            }
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.options_menu, menu);
        // Pro users never see the inflated menu's first item. Other users see it only when
        // getNRS150CRS() is non-zero or at least one stored result exists.
        if (settings.getSProMode() || settings.getIAProMode()) {
            menu.getItem(0).setVisible(false);
        } else {
            if (settings.getNRS150CRS() == 0 && settings.getStoreNoOfResult() < 1) {
                menu.getItem(0).setVisible(false);
            }
        }
        return true;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismiss the dialog if it's showing
        if (removeAdsDialog != null && removeAdsDialog.isShowing()) {
            removeAdsDialog.dismiss();
        }

        if (handler != null) {
            // Passing null removes every pending callback, including the delayed ad-loading task,
            // so it cannot run after the activity is gone.
            handler.removeCallbacksAndMessages(null); // cancel pending Runnable
        }

        // Destroy the ad
        if (nativeAd != null) {
            // The ad is released through its loader before the loader itself is destroyed. Nulling
            // both references stops the destroyed objects from being reused.
            nativeAdLoader.destroy(nativeAd);
            nativeAd = null; // null to clear the variable from memory
        }

        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        nativeAdLoader = null;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.opTypingRules) {
            try {
                Intent intent = new Intent(this, TypingRulesActivity.class);
                startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (item.getItemId() == R.id.opUsesGuide) {
            try {
                Intent intent = new Intent(this, HowToUseActivity.class);
                startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (item.getItemId() == R.id.opRemoveAds) {
            // Kept in a field so onDestroy can dismiss it. It is not cancelable, so the back key
            // does not close it; only its own views do, through their listeners.
            removeAdsDialog = new Dialog(this, R.style.CenterScreenDialog);
            removeAdsDialog.setContentView(NPFog.d(2119431812));
            removeAdsDialog.setCancelable(false);
            LinearLayout adsLayoutLock = (LinearLayout) removeAdsDialog.findViewById(NPFog.d(2119628673));
            Button proButton = (Button) removeAdsDialog.findViewById(NPFog.d(2119628514));
            TextView cancelTextButton = (TextView) removeAdsDialog.findViewById(NPFog.d(2119628482));
            adsLayoutLock.setOnClickListener(new ScreenClickListener2(3, this));
            proButton.setOnClickListener(new HelpQueryClickListener(this, 0));
            cancelTextButton.setOnClickListener(new HelpQueryClickListener(this, 1));
            removeAdsDialog.show();
        } else if (item.getItemId() == R.id.navShare) {
            try {
                // Plain-text share sent through a chooser, so the user picks the target app each
                // time.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String txt = "Install this awesome Typing Test App to boost your typing speed. I am using this App. This App is very useful and simple to use. install it from Google Play Store here\u21D2 https://play.google.com/store/apps/details?id=com.example.typingapp";
                intent.putExtra(Intent.EXTRA_TEXT, txt);
                String txt2 = "Typing Test App";
                intent.putExtra(Intent.EXTRA_SUBJECT, txt2);
                startActivity(Intent.createChooser(intent, "Share via"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (item.getItemId() == R.id.navRate) {
            try {
                String packName = "https://play.google.com/store/apps/details?id=com.example.typingapp";
                Uri uri = Uri.parse(packName);
                // A view intent on a web address. If no app can handle it, the exception is caught
                // and printed, and nothing else happens.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (item.getItemId() == R.id.navMoreApps) {
            try {
                String packName = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
                Uri uri = Uri.parse(packName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return true;
    }

    // native ads load method
    public final void loadNativeAd() {
        try {
            // The loader is built with the ad unit id from a string resource. Each call creates a
            // new loader and handler, replacing the references held in the fields.
            nativeAdLoader = new MaxNativeAdLoader( getString(NPFog.d(2119038562)), this );
            //// Create a NativeAdView
            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_native_ad_small_template)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setAdvertiserTextViewId(R.id.advertiser_text_view)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setMediaContentViewGroupId(R.id.media_view_container) // Media content (image or video) view, if your ad template has one
                    .setCallToActionButtonId(R.id.cta_button)
                    .build();
            // The binder maps the small template's view ids, so the ad view is inflated with those
            // slots ready to fill.
            MaxNativeAdView nativeAdView = new MaxNativeAdView( binder, this );
            //// Set listener on the ad loader
            nativeAdLoader.setNativeAdListener(new NativeAdLoadListener(this, 2));
            // Load the ad
            handler = new Handler();
            handler.postDelayed(new TaskRunnable(this, false, nativeAdView, 15), 100);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
