package com.brisavio.typingspeedtestapp;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import app.listeners.ActivityInsetsHandler;
import app.listeners.MoreAppsClickListener;
import app.storage.AppPrefs;

import base.ActivityRef;

/**
 * The page of the developer's other apps: each of its twelve entries opens its store listing through
 * MoreAppsClickListener(0..11), in the order the entries stand in the layout.
 */
public class MoreAppsActivity extends ActivityRef {
    public static final int FLAG_NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPrefs prefs = new AppPrefs(this, 1);
        if (prefs.isNightModeTheme()) {
            setTheme(R.style.Theme_NightModeTheme);
        } else if (prefs.isPastelPeachTheme()) {
            setTheme(R.style.Theme_PastelPeachTheme);
        } else if (prefs.isPastelMintTheme()) {
            setTheme(R.style.Theme_PastelMintTheme);
        } else if (prefs.isCoolTheme()) {
            setTheme(R.style.Theme_CoolTheme);
        } else {
            setTheme(R.style.Theme_DefaultThem);
        }
        setContentView(R.layout.activity_more_apps);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.moreAppsRoot), new ActivityInsetsHandler(7));
        ViewGroup entries = (ViewGroup) findViewById(R.id.moreAppsEntries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            entries.getChildAt(i).setOnClickListener(new MoreAppsClickListener(this, i));
        }
    }
}
