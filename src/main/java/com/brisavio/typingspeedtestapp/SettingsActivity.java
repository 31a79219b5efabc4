/*
 * Shows the settings screen and keeps every choice on it in one AppPrefs store: theme, typing
 * font, speed, text size, orientation and the pair of boxes tied to getHideSoftK.
 * attachBaseContext sets the font scale from the stored text size before any view exists. onCreate
 * then applies the stored theme and bar colours, binds each checkbox under all its field names,
 * checks the stored option, and only after that attaches the listeners that react to changes.
 * onActivityResult saves ringtone URIs returned by a picker, the options menu opens help screens,
 * a remove-ads dialog and share or store links, and onDestroy removes the back callbacks and
 * closes open dialogs.
 */
package com.brisavio.typingspeedtestapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import app.listeners.BackPressedCallback;

import androidx.activity.EdgeToEdge;

import app.storage.AppPrefs;

import app.listeners.ActivityInsetsHandler;
import app.listeners.SettingsToggleListener;
import app.listeners.SettingsClickListener;
import app.listeners.SettingsCheckedChangeListener;
import app.listeners.SettingsClickListener2;
import app.listeners.BackInvokeDispatcher;
import app.listeners.QuizDatabaseHelper;
import app.listeners.BackInvokedCompat;

import base.ActivityRef;

import java.util.Objects;
import java.util.WeakHashMap;

import np.NPFog;

import androidx.core.view.WindowInsetsControllerCompat;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

import decor.DecorViewWrapper;

/**
 * Widgets and flags are public fields, and each listener built in onCreate is given this activity
 * together with a mode number.
 */
public class SettingsActivity extends ActivityRef {
    public AlertDialog activeDialog;
    /**
     * Once the remove-ads menu item is used, both fields point to the same Dialog object, so a
     * check on either one sees the same window.
     */
    public Dialog removeAdsDialog, subscriptionDialog;
    public TextView upgradeLink;
    public View adContainer;
    /**
     * All three names are always assigned together to one AppPrefs instance, so reads and writes
     * through any of them use the same object.
     */
    public AppPrefs prefs, appPrefs, settings;
    public static final int DEFAULT_VALUE = 0;
    public boolean pendingRemoveAds = false, isCustomFontEnabled = false;
    public CheckBox checkBoxThemeDefault, checkBoxThemePeach, checkBoxThemeMint, checkBoxThemeNight, checkBoxThemeCool,
            checkBoxFontCustom, checkBoxFontDefault,
            checkBoxSpeedMedium, checkBoxSpeedFast, checkBoxSpeedSlow,
            checkBoxTextLarge, checkBoxTextMedium, checkBoxTextSmall,
            checkBoxLandscape, checkBoxPortrait,
            checkBoxSoundOff, checkBoxSoundOn;
    // The listeners reach the boxes above under these names (assigned together in onCreate).
    public CheckBox nightCheck, ppCheck, pmCheck, coolCheck, defaultCheck, firstToggle, secondToggle, thirdToggle,
            alternateModeCheckBox, defaultModeCheckBox, hardLCheck, mediumLCheck, easyLCheck, lFontCheck, mdFontCheck, smFontCheck,
            landscapeCheck, portraitCheck, disableKeyboardCheckBox, primarySwitch, mobileKeyboardCheckBox, secondarySwitch;
    public boolean navigating, keyboardDisableConfirmed;
    public BackPressedCallback onBackPressedCallback;
    public BackInvokeDispatcher predictiveBackCallback;

    /**
     * Runs before onCreate, so prefs is first created here from the raw base context. The scale is
     * 0.8 for small text, 1.5 for large and 1.15 otherwise, and small wins if both flags are set.
     * Both branches of the system-scale test assign the same values, so a system scale of 1.3 and
     * one of 1.1 give the same result.
     */
    @Override
    public final void attachBaseContext(Context context) {
        Resources resources = context.getResources();
        Configuration currentConfig = resources.getConfiguration();
        float actualSystemFontScale = currentConfig.fontScale;

        // Works on a copy so the incoming context's own Configuration object is left unchanged.
        Configuration customConfig = new Configuration(currentConfig);
        settings = appPrefs = prefs = new AppPrefs(context, 1);

        if (actualSystemFontScale > 1.25f || actualSystemFontScale < 1.0f) {
            if (prefs.getSmFontMode())
                customConfig.fontScale = 0.8f;
            else if (prefs.getLFontMode())
                customConfig.fontScale = 1.5f;
            else customConfig.fontScale = 1.15f;
            // The new scale takes effect only because the activity is attached to this derived
            // context instead of the one passed in.
            Context customContext = context.createConfigurationContext(customConfig);

            super.attachBaseContext(customContext);
        } else {
            if (prefs.getSmFontMode())
                customConfig.fontScale = 0.8f;
            else if (prefs.getLFontMode())
                customConfig.fontScale = 1.5f;
            else customConfig.fontScale = 1.15f;
            Context customContext = context.createConfigurationContext(customConfig);

            super.attachBaseContext(customContext);
        }
    }//attachBaseContext-method ends here

    /**
     * Request codes 865 and 825 are handled the same way except for the key: a picked ringtone URI
     * is saved as text under SRAUri or SRNUri. A cancelled result, a null intent or a missing URI
     * leaves the stored value as it was.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 865) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = null;
                if (data != null)
                    uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);

                if (uri != null) {
                    SharedPreferences.Editor editor = prefs.prefs.edit();
                    editor.putString("SRAUri", uri.toString());
                    // apply writes asynchronously, so the call returns before the value reaches
                    // disk.
                    editor.apply();
                    Ringtone ringtone = RingtoneManager.getRingtone(this, uri);
                    ringtone.getTitle(this);
                }
            }
        }
        if (requestCode == 825) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = null;
                if (data != null)
                    uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);

                if (uri != null) {
                    SharedPreferences.Editor editor = prefs.prefs.edit();
                    editor.putString("SRNUri", uri.toString());
                    editor.apply();
                    Ringtone ringtone = RingtoneManager.getRingtone(this, uri);
                    ringtone.getTitle(this);
                }
            }
        }
    }//onActivityResult-method ends here

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is drawn behind the system bars, which is why an insets listener is attached to
        // the root view just below.
        EdgeToEdge.enable(this);
        // Rebuilt from the activity itself, replacing the instance made in attachBaseContext.
        settings = appPrefs = prefs = new AppPrefs(this, 1);
        // The theme must be set before setContentView so the inflated views pick up its
        // attributes. Flags are tested in a fixed order (night, peach, mint, cool) and the first
        // true one wins, so this order must match the bar colour block and the theme checkbox
        // block below.
        if (prefs.getNightTm())
            setTheme(R.style.Theme_NightModeTheme);
        else if (prefs.getPPTheme())
            setTheme(R.style.Theme_PastelPeachTheme);
        else if (prefs.getPMTheme())
            setTheme(R.style.Theme_PastelMintTheme);
        else if (prefs.getCoolTm())
            setTheme(R.style.Theme_CoolTheme);
        else setTheme(R.style.Theme_DefaultThem);

        setContentView(NPFog.d(2119431789));

        View rootView = findViewById(NPFog.d(2119628707));
        ActivityInsetsHandler insetsHandler = new ActivityInsetsHandler(13);
        WeakHashMap viewMap = ViewCompat.viewMap;
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsHandler);

        // A bar controller is chosen by API level: 35 and up, 30 and up, 26 and up, or the legacy
        // one below that. For example, a device on API 31 gets BarController30.
        try {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            DecorViewWrapper wic = new DecorViewWrapper(decorView);
            WindowInsetsControllerCompat controller;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM)
                controller = new BarController35(window, wic);
            else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R)
                controller = new BarController30(window, wic);
            else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                controller = new BarController26(window, wic);
            else controller = new BarControllerLegacy(window, wic);

            // Passing true to setLightStatusBars or setLightNavigationBars asks for dark icons on
            // a light bar, and false asks for light icons. The default branch mixes the two, with
            // light status icons and dark navigation icons.
            if (prefs.getNightTm()) {
                controller.setLightStatusBars(false);
                controller.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824777)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824783)));
            } else if (prefs.getPPTheme()) {
                controller.setLightStatusBars(true);
                controller.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824831)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824829)));
            } else if (prefs.getPMTheme()) {
                controller.setLightStatusBars(true);
                controller.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824770)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824768)));
            } else if (prefs.getCoolTm()) {
                controller.setLightStatusBars(false);
                controller.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824902)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824900)));
            } else {
                controller.setLightStatusBars(false);
                controller.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119823960)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824898)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }//setStatusAndNavigationBarColor-Ends

        Toolbar settingsToolbar = findViewById(NPFog.d(2119627310));
        setSupportActionBar(settingsToolbar);

        // Throws NullPointerException if no action bar is present, which would end onCreate here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        settings = appPrefs = prefs = new AppPrefs(this, 1);
        new QuizDatabaseHelper(this).openWritableDatabase();

        // Each view is stored under every alias the listeners use. The aliases pair up by
        // assignment, not by meaning, so for example hardLCheck holds checkBoxSpeedMedium and
        // primarySwitch holds checkBoxSoundOn.
        defaultCheck = checkBoxThemeDefault = findViewById(NPFog.d(2119628621));
        ppCheck = firstToggle = checkBoxThemePeach = findViewById(NPFog.d(2119628048));
        pmCheck = thirdToggle = checkBoxThemeMint = findViewById(NPFog.d(2119628055));
        nightCheck = checkBoxThemeNight = findViewById(NPFog.d(2119627827));
        coolCheck = secondToggle = checkBoxThemeCool = findViewById(NPFog.d(2119628459));
        defaultModeCheckBox = checkBoxFontDefault = findViewById(NPFog.d(2119628766));
        alternateModeCheckBox = checkBoxFontCustom = findViewById(NPFog.d(2119628656));
        smFontCheck = checkBoxTextSmall = findViewById(NPFog.d(2119628205));
        mdFontCheck = checkBoxTextMedium = findViewById(NPFog.d(2119627843));
        lFontCheck = checkBoxTextLarge = findViewById(NPFog.d(2119628695));
        easyLCheck = checkBoxSpeedSlow = findViewById(NPFog.d(2119628643));
        mediumLCheck = checkBoxSpeedFast = findViewById(NPFog.d(2119627900));
        hardLCheck = checkBoxSpeedMedium = findViewById(NPFog.d(2119628582));
        portraitCheck = checkBoxPortrait = findViewById(NPFog.d(2119628047));
        landscapeCheck = checkBoxLandscape = findViewById(NPFog.d(2119628694));
        disableKeyboardCheckBox = primarySwitch = checkBoxSoundOn = findViewById(NPFog.d(2119628579));
        mobileKeyboardCheckBox = secondarySwitch = checkBoxSoundOff = findViewById(NPFog.d(2119628213));

        // Resets this flag to false every time the screen is created.
        prefs.setInsShowed(false);

        // The orientation request is made only below API 36. On 36 and later only the matching
        // checkbox is ticked.
        if (prefs.getLandscapeMode()) {
            if (android.os.Build.VERSION.SDK_INT < 36)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            checkBoxLandscape.setChecked(true);
        } else {
            if (android.os.Build.VERSION.SDK_INT < 36)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            checkBoxPortrait.setChecked(true);
        }//LandscapeLock-Ends

        TextView settingsBackLnk = findViewById(NPFog.d(2119628485));
        adContainer = findViewById(NPFog.d(2119627398));
        upgradeLink = findViewById(NPFog.d(2119628529));
        // Pro users, through either of the two pro flags, get neither the ad area nor the upgrade
        // link.
        if (prefs.getSProMode() || prefs.getIAProMode()) {
            adContainer.setVisibility(View.GONE);
            upgradeLink.setVisibility(View.GONE);
        }//if-Ends

        try {
            // getDimension already returns pixels, so the PX unit keeps the value from being
            // scaled a second time. Each size option then shows text at its own size, whatever
            // scale attachBaseContext applied.
            checkBoxTextSmall.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
            checkBoxTextMedium.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
            checkBoxTextLarge.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_26dp));
        } catch (Exception e) {
            e.printStackTrace();
        }//try-catch Ends

        // Registered with this activity as the lifecycle owner. On API 34 and up a second back
        // callback is also registered, and onDestroy removes both of them.
        onBackPressedCallback = new BackPressedCallback(this, 10);
        getOnBackPressedDispatcher().addCallback(onBackPressedCallback, this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            predictiveBackCallback = new BackInvokeDispatcher(this, 9);
            BackInvokedCompat.registerThirdBackCallback(BackInvokedCompat.getSettingsBackDispatcher(this), predictiveBackCallback);
        }//if-Ends

        upgradeLink.setOnClickListener(new SettingsClickListener2(this, 1));

        // getNotHighlightMode true selects the custom font box, and false selects the default one.
        if (prefs.getNotHighlightMode())
            checkBoxFontCustom.setChecked(true);
        else checkBoxFontDefault.setChecked(true);//setTypingFont

        // Pro users see whichever of the five stored themes is set. Other users keep night if it
        // is stored, and in every other case default is written to prefs and checked, even if a
        // different theme flag was used for the window above.
        if (prefs.getSProMode() || prefs.getIAProMode()) {
            if (prefs.getNightTm()) {
                checkBoxThemeNight.setChecked(true);
            } else if (prefs.getPPTheme()) {
                checkBoxThemePeach.setChecked(true);
            } else if (prefs.getPMTheme()) {
                checkBoxThemeMint.setChecked(true);
            } else if (prefs.getCoolTm()) {
                checkBoxThemeCool.setChecked(true);
            } else {
                checkBoxThemeDefault.setChecked(true);
            }//EndIf
        } else if (prefs.getNightTm()) {
            checkBoxThemeNight.setChecked(true);
        } else {
            prefs.setDefaultTm(true);
            checkBoxThemeDefault.setChecked(true);
        }//EndIf

        // The pairing goes by flag, not by box name: getMediumLMode ticks checkBoxSpeedFast,
        // getHardLMode ticks checkBoxSpeedMedium, and anything else ticks checkBoxSpeedSlow.
        if (prefs.getMediumLMode()) // SetSpeedMode-medium
            checkBoxSpeedFast.setChecked(true);
        else if (prefs.getHardLMode()) // SetSpeedHard
            checkBoxSpeedMedium.setChecked(true);
        else checkBoxSpeedSlow.setChecked(true);//SetSpeedEasy

        // Uses the same order as attachBaseContext, so the ticked box matches the font scale
        // actually applied.
        if (prefs.getSmFontMode())
            checkBoxTextSmall.setChecked(true);
        else if (prefs.getLFontMode())
            checkBoxTextLarge.setChecked(true);
        else checkBoxTextMedium.setChecked(true);//setTextSize

        // checkBoxSoundOn is ticked when getHideSoftK is true, and checkBoxSoundOff otherwise.
        if (prefs.getHideSoftK())
            checkBoxSoundOn.setChecked(true);
        else checkBoxSoundOff.setChecked(true);

        settingsBackLnk.setOnClickListener(new SettingsClickListener(this, 0));

        // Listeners are attached only after every box has its starting state, so restoring saved
        // choices does not fire them. Moving any setChecked call below this point would run a
        // listener at startup.
        checkBoxThemeNight.setOnCheckedChangeListener(new SettingsToggleListener(this, 3));
        checkBoxThemePeach.setOnCheckedChangeListener(new SettingsToggleListener(this, 4));
        checkBoxThemeCool.setOnCheckedChangeListener(new SettingsToggleListener(this, 5));
        checkBoxThemeMint.setOnCheckedChangeListener(new SettingsToggleListener(this, 6));
        checkBoxThemeDefault.setOnCheckedChangeListener(new SettingsToggleListener(this, 7));
        checkBoxFontCustom.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 0));
        checkBoxFontDefault.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 1));
        checkBoxSpeedMedium.setOnCheckedChangeListener(new SettingsToggleListener(this, 8));
        checkBoxSpeedFast.setOnCheckedChangeListener(new SettingsToggleListener(this, 9));
        checkBoxSpeedSlow.setOnCheckedChangeListener(new SettingsToggleListener(this, 10));
        checkBoxTextSmall.setOnCheckedChangeListener(new SettingsToggleListener(this, 11));
        checkBoxTextLarge.setOnCheckedChangeListener(new SettingsToggleListener(this, 12));
        checkBoxTextMedium.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));
        checkBoxLandscape.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
        checkBoxPortrait.setOnCheckedChangeListener(new SettingsToggleListener(this, 2));
        checkBoxSoundOn.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 2));
        checkBoxSoundOff.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 3));
    }//onCreate-method Ends

    /**
     * Item 0 is hidden for pro users. For others it is hidden only when getNRS150CRS is 0 and
     * getStoreNoOfResult is below 1. For example, 0 and 0 hide it, while 0 and 1 leave it visible.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options_menu, menu);
        if (prefs.getSProMode() || prefs.getIAProMode())
            menu.getItem(0).setVisible(false);
        else {
            if (prefs.getNRS150CRS() == 0 && prefs.getStoreNoOfResult() < 1)
                menu.getItem(0).setVisible(false);
        }
        return true;
    }//onCreateOptionsMenu-method Ends

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The predictive callback is only ever created on API 34 and up, and the null check covers
        // the case where onCreate never reached that step. It is set to null after unregistering
        // so the instance is not kept.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE && predictiveBackCallback != null) {
            BackInvokedCompat.unregisterThirdBackCallback(BackInvokedCompat.getSettingsBackDispatcher(this), predictiveBackCallback);
            predictiveBackCallback = null;
        }
        if (onBackPressedCallback != null)
            onBackPressedCallback.remove();
        onBackPressedCallback = null;

        // Open dialogs are dismissed so that no window stays attached to the destroyed activity.
        // activeDialog is not assigned anywhere in this class, so it is only closed if other code
        // sets it.
        if (activeDialog != null && activeDialog.isShowing())
            activeDialog.dismiss();

        if (removeAdsDialog != null && removeAdsDialog.isShowing())
            removeAdsDialog.dismiss();
    }//onDestroy-method Ends

    /**
     * Compares the item id against each known menu entry in turn. Every start is wrapped so that a
     * failure, such as no app to handle an intent, is printed instead of crashing the screen.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.opTypingRules)
            try {
                startActivity(new Intent(SettingsActivity.this, TypingRulesActivity.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        else if (item.getItemId() == R.id.opUsesGuide) {
            try {
                startActivity(new Intent(SettingsActivity.this, HowToUseActivity.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.opRemoveAds) {
            // Built anew on each selection and stored in both dialog fields, with the layout's two
            // buttons and close link wired to listeners by mode number.
            subscriptionDialog = removeAdsDialog = new Dialog(this, R.style.CenterScreenDialog);
            removeAdsDialog.setContentView(NPFog.d(2119431812));
            // Not cancelable, so neither back nor an outside tap closes it, and only its own
            // controls can dismiss it.
            removeAdsDialog.setCancelable(false);
            LinearLayout dialogRemoveAdsButton = removeAdsDialog.findViewById(NPFog.d(2119628673));
            Button upgradeButton = removeAdsDialog.findViewById(NPFog.d(2119628514));
            TextView close = removeAdsDialog.findViewById(NPFog.d(2119628482));
            dialogRemoveAdsButton.setOnClickListener(new SettingsClickListener2(this, 0));
            upgradeButton.setOnClickListener(new SettingsClickListener(this, 1));
            close.setOnClickListener(new SettingsClickListener(this, 2));
            removeAdsDialog.show();
        } else if (item.getItemId() == R.id.navShare) {
            // Sends plain text through the system chooser, so the user picks the target app each
            // time.
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                String shareMessage = "Install this awesome Typing Test App to boost your typing speed. I am using this App. This App is very useful and simple to use. install it from Google Play Store here\u21d2 https://play.google.com/store/apps/details?id=com.example.typingapp";
                share.putExtra(Intent.EXTRA_TEXT, shareMessage);
                share.putExtra(Intent.EXTRA_SUBJECT, "Typing Test App");
                startActivity(Intent.createChooser(share, "Share via"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.navRate) {
            // ACTION_VIEW hands the store URL to whichever app handles it, and if none does, the
            // exception is only printed.
            try {
                String rateUrl = "https://play.google.com/store/apps/details?id=com.example.typingapp";
                Uri uri = Uri.parse(rateUrl);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.navMoreApps) {
            try {
                String uriUrl = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
                Uri uri = Uri.parse(uriUrl);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns true for every item, including ids that match no branch, so no selection is
        // passed on to the superclass.
        return true;
    }//onOptionsItemSelected-method Ends
}//Class-Ends
