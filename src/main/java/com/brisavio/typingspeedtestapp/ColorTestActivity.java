/*
 * Sets up the activity_color_test screen with edge-to-edge content, and with system bar icon flags
 * and colors taken from the theme saved in AppPrefs. Unlike the other screens, it never calls
 * setTheme, so only the status and navigation bars follow the saved theme while the content keeps
 * the theme the activity is launched with. A failure while styling the bars is caught and logged,
 * leaving them at their default look.
 */
package com.brisavio.typingspeedtestapp;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;

import app.storage.AppPrefs;

import base.ActivityRef;

import androidx.core.view.WindowInsetsControllerCompat;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

public class ColorTestActivity extends ActivityRef {
    public AppPrefs sharedPrefs;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_color_test);

        // The root view gets an ActivityInsetsHandler built with 25, a value distinct from the
        // ones the other screens pass.
        View viewById = findViewById(R.id.main);

        //SetUp Window Edge To Edge Insets
        ViewCompat.setOnApplyWindowInsetsListener(viewById, new app.listeners.ActivityInsetsHandler(25));

        // Created after setContentView but before the bar code, which is the only place in this
        // activity that reads it.
        sharedPrefs=new AppPrefs(this,1);
        //Changes the status bar icon colors
        try{
            Window window = getWindow();
            View decorView = getWindow().getDecorView();

            WindowInsetsControllerCompat windowInsetsControllerCompat;

            // API levels are tested newest first, and each branch builds its own DecorViewWrapper
            // around the decor view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) { // For Android 15+
                windowInsetsControllerCompat = new BarController35(window,new decor.DecorViewWrapper(decorView));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // For Android 11 and above
                windowInsetsControllerCompat = new BarController30(window,new decor.DecorViewWrapper(decorView));
            }  else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                windowInsetsControllerCompat = new BarController26(window,new decor.DecorViewWrapper(decorView));
            } else {
                windowInsetsControllerCompat = new BarControllerLegacy(window,new decor.DecorViewWrapper(decorView));
            }

            // The same theme order is used as on the other screens: night, peach, mint, cool, then
            // default. The pastel themes set both light flags true, and the default sets status
            // false and navigation true.
            if(sharedPrefs.isNightModeTheme()){
                windowInsetsControllerCompat.setLightStatusBars(false);
                windowInsetsControllerCompat.setLightNavigationBars(false);

                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkNightMode));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryNightMode));
            }else if(sharedPrefs.isPastelPeachTheme()){
                windowInsetsControllerCompat.setLightStatusBars(true);
                windowInsetsControllerCompat.setLightNavigationBars(true);

                getWindow().setStatusBarColor(getResources().getColor(R.color.pastel_peach_dark));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.pastel_peach_primary));
            } else if(sharedPrefs.isPastelMintTheme()){
                windowInsetsControllerCompat.setLightStatusBars(true);
                windowInsetsControllerCompat.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(R.color.pastelmintdarktheme));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.pastelminttheme));
            }else if(sharedPrefs.isCoolTheme()){
                windowInsetsControllerCompat.setLightStatusBars(false);
                windowInsetsControllerCompat.setLightNavigationBars(false);

                getWindow().setStatusBarColor(getResources().getColor(R.color.coolthemedarkcolor));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.coolthemecolor));
            }else {
                windowInsetsControllerCompat.setLightStatusBars(false);
                windowInsetsControllerCompat.setLightNavigationBars(true);

                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.colorSecondary));
            }

        }catch (Exception e){
            // Only logged, so the screen still opens with its content in place.
            e.printStackTrace();
        }

    }
}
