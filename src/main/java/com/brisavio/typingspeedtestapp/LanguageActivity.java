/*
 * Lets the user choose between English and Hindi, then hands off to the main screen.
 * attachBaseContext rescales fonts from stored preferences, and onCreate applies the stored theme
 * and bar colours. It then ticks a checkbox from the saved language flag and registers back
 * handlers; on API 34 and above it adds a second, predictive-back callback. navigateToMain stores
 * the chosen language, starts MainActivity and finishes this screen, and the isNavigating field
 * guards it against running twice. onDestroy unregisters both back callbacks.
 */
package com.brisavio.typingspeedtestapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

import app.listeners.BackPressedCallback;

import app.util.Api33Calls;
import app.listeners.ScreenClickListener2;

import androidx.activity.EdgeToEdge;

import app.storage.AppPrefs;

import app.listeners.ActivityInsetsHandler;
import app.listeners.BackInvokeDispatcher;
import app.listeners.LanguageCheckListener;

import base.ActivityRef;

import androidx.core.view.WindowInsetsControllerCompat;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

public class LanguageActivity extends ActivityRef {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Read by navigateToMain to decide which language flags to store.
     */
    public CheckBox englishCheckBox;
    public CheckBox hindiCheckBox;
    public AppPrefs settings;
    /**
     * Registered with the back dispatcher in onCreate and unregistered in onDestroy.
     */
    public BackPressedCallback backPressedCallback;
    /**
     * Set only on API 34 and above; onDestroy checks for null before unregistering it.
     */
    public BackInvokeDispatcher predictiveBackCallback;
    /**
     * Set for the duration of navigateToMain, so a second call while it runs returns at once.
     */
    public boolean isNavigating = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        // get the current configuration in order to update it
        Configuration configuration = newBase.getResources().getConfiguration();
        // The configuration is copied so the change applies only to the context this activity is
        // given.
        Configuration oldConfig = new Configuration(configuration);

        // Built from newBase because attachBaseContext runs before onCreate.
        settings = new AppPrefs(newBase, 1);

        // update the font scale of the configuration
        if (settings.getSmFontMode()) {
            // The scales differ from the help screen's: 1.05 small, 1.2 large, 1.09 default. Small
            // wins if both flags are set.
            oldConfig.fontScale = 1.05f;
        }  else if (settings.getLFontMode()) {
            oldConfig.fontScale = 1.2f;

        } else {
            // Default
            oldConfig.fontScale = 1.09f;
        }
        // The wrapped context makes every resource lookup in this activity use the scaled font.
        super.attachBaseContext(newBase.createConfigurationContext(oldConfig));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        settings = new AppPrefs(this, 1);

        // Check if the night mode is enabled
        boolean isNightMode = settings.getNightTm();

        // Themes are tested in the order night, peach, mint, cool, default, and must be set before
        // setContentView.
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

        setContentView(R.layout.activity_language);

        final View main = findViewById(R.id.main);
        // The insets listener on the root view passes system bar insets to the edge-to-edge
        // layout.
        ViewCompat.setOnApplyWindowInsetsListener(main, new ActivityInsetsHandler(4));

        // TO CHANGE STATUS BAR COLOR
        try {
            // CHANGE STATUS BAR ICON COLOR
            Window window = getWindow();
            View decorView = window.getDecorView();
            decor.DecorViewWrapper windowInsetsControllerCompat = new decor.DecorViewWrapper(decorView);

            WindowInsetsControllerCompat insetsController;
            // Initialize insetsController based on the Android version
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {

                insetsController = new BarController35(window, windowInsetsControllerCompat);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                insetsController = new BarController30(window, windowInsetsControllerCompat);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                insetsController = new BarController26(window, windowInsetsControllerCompat);

            } else {
                // Fallback for older versions
                insetsController = new BarControllerLegacy(window, windowInsetsControllerCompat);
            }

            // Bar colours follow the same priority as the theme; true on setLight…Bars means dark
            // icons.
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
                insetsController.setLightStatusBars(false);
                insetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.white_100));

            }

        } catch (Exception e) {
            // Styling errors are printed and the screen carries on with the theme's bar colours.
            e.printStackTrace();
        }

        // Initialize views
        englishCheckBox = findViewById(R.id.englishCheckBox);
        hindiCheckBox = findViewById(R.id.hindiCheckBox);
        Button continueButton = findViewById(R.id.continueButton);

        settings = new AppPrefs(this, 1);

        // The saved flag is read straight from the preferences, with false as the default. So on a
        // first run, or when Hindi is not saved, English starts checked; exactly one box is ticked
        // at this point.
        if (settings.prefs.getBoolean("HindiKrd", false)) {
            hindiCheckBox.setChecked(true);
        } else {
            // If Hindi is not selected, default to English
            englishCheckBox.setChecked(true);
        }

        // Initialize the OnBackPressedCallback
        backPressedCallback = new BackPressedCallback(this, 5);
        // Passing this as the lifecycle owner ties the callback to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(backPressedCallback, this);

        // UPSIDE_DOWN_CAKE is API 34, so devices below it rely only on the dispatcher callback
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            predictiveBackCallback = new BackInvokeDispatcher(this, 4);
            Api33Calls.B(Api33Calls.g(this), predictiveBackCallback);
        }

        // Each checkbox gets its own listener code (0 for Hindi, 1 for English), so the listener
        // can tell which box changed.
        hindiCheckBox.setOnCheckedChangeListener(new LanguageCheckListener(this, DEFAULT_VALUE));

        englishCheckBox.setOnCheckedChangeListener(new LanguageCheckListener(this, 1));

        continueButton.setOnClickListener(new ScreenClickListener2(4,  this));

        // FtOpenMode is written as true on every creation; apply saves it asynchronously.
        SharedPreferences.Editor editor = settings.prefs.edit();
        editor.putBoolean("FtOpenMode", true);
        editor.apply();

    }

    public static void navigateToMain(LanguageActivity activity) {
        // Repeat taps or back presses while a navigation is in progress are ignored.
        if (activity.isNavigating) {
            return;
        }
        activity.isNavigating = true;

        // Set the boolean based on which checkbox is checked
        if (activity.englishCheckBox.isChecked() || activity.hindiCheckBox.isChecked()) {
            if (activity.englishCheckBox.isChecked()) {

                activity.settings.setEnglishTMode(true);
                activity.settings.setHindiKrd(false);
                Intent intent = new Intent(activity, MainActivity.class);
                // Every path sends the same CLEAR_TOP intent with isLangUpdated set to
                // "yesUpdated", so MainActivity can tell the language was just set.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("isLangUpdated", "yesUpdated");
                activity.startActivity(intent);

            } else if (activity.hindiCheckBox.isChecked()) {

                // Stores the Hindi flags and unticks English, so the boxes match what was saved.
                activity.hindiCheckBox.setChecked(true);
                activity.settings.setHindiKrd(true);
                activity.settings.setEnglishTMode(false);
                activity.englishCheckBox.setChecked(false);

                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("isLangUpdated", "yesUpdated");
                activity.startActivity(intent);

            } else {

                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("isLangUpdated", "yesUpdated");
                activity.startActivity(intent);

            }

            // Finish LanguageActivity after starting MainActivity
            activity.isNavigating = false;
            activity.finish();

        } else {
            // No selection made, set default to English
            activity.settings.setEnglishTMode(true);
            activity.settings.setHindiKrd(false);

            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("isLangUpdated", "yesUpdated");
            activity.startActivity(intent);

            // Finish LanguageActivity after starting MainActivity
            activity.isNavigating = false;
            activity.finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Only the API 34+ callback needs version-gated removal; it is removed and the field
        // nulled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && predictiveBackCallback != null) {
            Api33Calls.w(Api33Calls.g(this), predictiveBackCallback);
            predictiveBackCallback = null; // Clear the reference
        }

        if (backPressedCallback != null) {
            // The dispatcher callback is unregistered and its reference dropped.
            backPressedCallback.unregister();
            backPressedCallback = null; // Clear the reference
        }
    }

}
