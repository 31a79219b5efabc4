/*
 * Guides the user through enabling and selecting a keyboard. onCreate applies one of five stored
 * themes with matching system bar colours, sets the toolbar, and hands clicks on four setup views
 * to KeyboardSetupClickListener, each with its own code. An options menu leads to the typing
 * rules, help, reminder and more-apps screens, or shares the app through a chooser. Unlike the
 * other screens, it does not override attachBaseContext, so text keeps the system font scale.
 */
package com.brisavio.typingspeedtestapp;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.listeners.ScreenClickListener;

import androidx.activity.EdgeToEdge;

import app.storage.AppPrefs;

import app.listeners.ActivityInsetsHandler;
import app.listeners.KeyboardSetupClickListener;

import base.ActivityRef;

import java.util.Objects;

import androidx.core.view.WindowInsetsControllerCompat;

import decor.DecorViewWrapper;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

public class KeyboardSetupActivity extends ActivityRef {

    /**
     * The four setup views are kept as fields so that they stay reachable from this activity after
     * onCreate.
     */
    public TextView selectKeyboardText;
    public ImageView keyboardIconView;
    public TextView enableKeyboardText;
    public ImageView settingsIconView;
    /**
     * Code 0, passed to the first KeyboardSetupClickListener.
     */
    public static final int DEFAULT_VALUE = 0;
    public AppPrefs settings;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        // Preferences are read before setContentView because the theme must be applied first.
        settings = new AppPrefs(this, 1);

        // Check if the night mode is enabled
        boolean isNightMode = settings.getNightTm();

        // Priority order: night, peach, mint, cool, default. setTheme has to come before
        // setContentView for the theme to reach the inflated views.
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

        setContentView(R.layout.activity_keyboard_setup);

        final View main = findViewById(R.id.main);
        // The insets listener on the root view passes system bar insets to the layout, which
        // edge-to-edge drawing now places under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(main, new ActivityInsetsHandler(3));

        // TO CHANGE STATUS BAR COLOR
        try {
            // CHANGE STATUS BAR ICON COLOR
            Window window = getWindow();
            View decorView = window.getDecorView();
            DecorViewWrapper windowInsetsControllerCompat = new DecorViewWrapper(decorView);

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

            // Bar styling follows the same priority as the theme so bar and screen colours match.
            // Passing true to setLight…Bars gives dark icons for light bars.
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
            // Errors in bar styling are printed and skipped, leaving the theme's default bar
            // colours.
            e.printStackTrace();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar has to run first, or getSupportActionBar below returns null.
        setSupportActionBar(toolbar);

        // requireNonNull throws if getSupportActionBar() returns null, stopping onCreate here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false); //Remove Title

        // Initialize views
        TextView dismissText = findViewById(R.id.dismissText);
        enableKeyboardText = findViewById(R.id.enableKeyboardText);
        selectKeyboardText = findViewById(R.id.selectKeyboardText);
        keyboardIconView = findViewById(R.id.keyboardIconView);
        settingsIconView = findViewById(R.id.settingsIconView);

        // Set click listener for the dismiss text
        dismissText.setOnClickListener(new ScreenClickListener(5, this));

        // Set click listeners for enabling the keyboard
        enableKeyboardText.setOnClickListener(new KeyboardSetupClickListener(this, DEFAULT_VALUE));

        keyboardIconView.setOnClickListener(new KeyboardSetupClickListener(this, 1));

        // Set click listeners for selecting the keyboard
        selectKeyboardText.setOnClickListener(new KeyboardSetupClickListener(this, 2));

        settingsIconView.setOnClickListener(new KeyboardSetupClickListener(this, 3));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // No items are hidden here, unlike the help screen's menu.
        getMenuInflater().inflate(R.menu.op_menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // noinspection SimplifiableIfStatement
        if (item.getItemId() == R.id.opMainTypingRules) {
            //method to open typing rules activity
            try {

                // Each launch sits in its own try/catch, so a failed start is printed and the menu
                // keeps working.
                startActivity(new Intent(KeyboardSetupActivity.this, TypingRulesActivity.class));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.opMainUsesGuide) {
            //method to open Help page activity
            try {

                startActivity(new Intent(KeyboardSetupActivity.this, HowToUseActivity.class));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.opMainReminder) {
            //method to open reminder activity
            try {

                startActivity(new Intent(KeyboardSetupActivity.this, TypingReminderActivity.class));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.opMainShare) {
            //method to share app with who using.
            try {
                // Plain-text share sent through a system chooser, with a fixed subject line.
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
        } else if (item.getItemId() == R.id.opMainMoreApps) {

            //method to open more apps activity
            try {
                // Opens the app's own more-apps screen rather than an external store page.
                startActivity(new Intent(KeyboardSetupActivity.this, MoreAppsActivity.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Every item is reported as handled, including unmatched ones.
        return true;
    }

}
