/*
 * Shows the app's about screen, with text scale, theme and system bar colors taken from the stored
 * preferences, followed by free or pro version details. attachBaseContext runs first and builds an
 * AppPrefs to pick the font scale. onCreate builds a fresh AppPrefs, applies the theme, fills the
 * views and wires click listeners that each receive this activity. The options menu opens guide
 * screens, a remove-ads dialog, a share chooser and store pages, and onDestroy dismisses that
 * dialog if it is still showing. The two public methods at the end register a CompositeDelegate on
 * a BillingConnection obtained through g_2.
 */
package com.brisavio.typingspeedtestapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.emoji2.text.g_2;


import androidx.activity.EdgeToEdge;

import app.storage.AppPrefs;

import app.listeners.AboutClickListener;
import app.listeners.ActionClickListener;
import app.listeners.AboutClickListener2;

import app.dispatch.CompositeDelegate;

import billing.BillingConnection;

import base.ActivityRef;

import java.lang.ref.WeakReference;

import androidx.core.view.WindowInsetsControllerCompat;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

public class AboutActivity  extends ActivityRef {
    public static final int flags = 0;
    /**
     * Both names point to one AppPrefs object: attachBaseContext creates it on the base context,
     * and onCreate replaces it in both fields with one built on this activity.
     */
    public AppPrefs sharedPrefs, themeHelper;
    public Dialog removeAdsDialog;
    public boolean isDialogShowing=false;

    public AlertDialog alertDialog;
    /**
     * Starts false and becomes true in onDestroy; nothing in this class sets it back.
     */
    public boolean destroyed_bool=false;

    public WeakReference<ActivityRef> weakReference;

    public Toast toast;
    public boolean isBillingConnected=false;
    public boolean isPurchaseQueried=false;
    public boolean isPurchaseRestored=false;
    public long purchaseTime=-1L;
    public String purchaseToken=null;
    public int purchaseState=-1;

    @Override
    public final void attachBaseContext(Context base) {
        Configuration  override = new Configuration(base.getResources().getConfiguration());
        themeHelper = sharedPrefs=new AppPrefs(base, 1);
        if(sharedPrefs.getSmFontMode()){
            override.fontScale=1.02f;
        }else if(sharedPrefs.getLFontMode()){
            override.fontScale=1.15f;
        }else {
            override.fontScale=1.08f;
        }

        //apply override configuration
        super.attachBaseContext(base.createConfigurationContext(override));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From here on, content draws behind the system bars, which is why the root view gets an
        // insets listener below.
        EdgeToEdge.enable(this);

        themeHelper = sharedPrefs=new AppPrefs(this, 1);

        // The theme must be set before setContentView inflates the layout, or the views would take
        // their attributes from the launch theme. The checks run in a fixed order, so the first
        // matching flag wins: night, peach, mint, cool, then the default.
        if(sharedPrefs.isNightModeTheme()){
            this.setTheme(R.style.Theme_NightModeTheme);
        }else if(sharedPrefs.isPastelPeachTheme()){
            this.setTheme(R.style.Theme_PastelPeachTheme);
        } else if(sharedPrefs.isPastelMintTheme()){
            this.setTheme(R.style.Theme_PastelMintTheme);
        }else if(sharedPrefs.isCoolTheme()){
            this.setTheme(R.style.Theme_CoolTheme);
        }else {
            this.setTheme(R.style.Theme_DefaultThem);
        }

        setContentView(R.layout.activity_about);
        View viewById = findViewById(R.id.main);

        // ActivityInsetsHandler is built with 21 here and with 22 in the review methods below, so
        // the number separates those uses of the class.
        ViewCompat.setOnApplyWindowInsetsListener(viewById, new app.listeners.ActivityInsetsHandler(21));

        try{
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            decor.DecorViewWrapper insetsControllerCompat = new decor.DecorViewWrapper(decorView);
            WindowInsetsControllerCompat windowInsetsControllerCompat;

            // The bar controller is picked by API level, newest first: 35 and up, 30 and up, 26
            // and up, else the legacy class. Each one wraps the same DecorViewWrapper and is held
            // as a WindowInsetsControllerCompat, so the theme code below works with any of them.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                windowInsetsControllerCompat = new BarController35(window, insetsControllerCompat);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                windowInsetsControllerCompat = new BarController30(window, insetsControllerCompat);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                windowInsetsControllerCompat = new BarController26(window, insetsControllerCompat);
            } else {
                windowInsetsControllerCompat = new BarControllerLegacy(window, insetsControllerCompat);
            }

            // Bar flags and colors follow the same theme order as setTheme above, so the bars
            // match the content theme. The pastel themes set both light flags true, night and cool
            // set both false, and the default theme sets status false and navigation true.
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
            // A failure while styling the bars is only logged, and the toolbar, views and
            // listeners below are still set up.
            e.printStackTrace();
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.aboutToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().hide();

        TextView closeAboutBtnTv=(TextView)findViewById(R.id.cancelTextView);
        ImageView proLogoImgVw=(ImageView)findViewById(R.id.logoImageView);
        TextView versionLabel=(TextView)findViewById(R.id.versionLabelTv);
        TextView appCurrentVersion=(TextView)findViewById(R.id.versionTextView);
        TextView proUserMessageTv=(TextView)findViewById(R.id.proUserTextView);
        TextView purchaseDetailsTv=(TextView)findViewById(R.id.purchaseDetailstv);


        // Only a weak reference is kept, so this field alone does not stop the activity from being
        // garbage collected once it is destroyed.
        this.weakReference=new WeakReference<>(this);

        //lock orientation
        if(sharedPrefs.isLandscapeLocked()){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        // Either pro flag counts as paid, both here and in onCreateOptionsMenu.
        if(sharedPrefs.isProUser() || sharedPrefs.isLifetimePro()){
            purchaseDetailsTv.setVisibility(View.INVISIBLE);//view is still in layout and takes up space
        }

        if(sharedPrefs.isProUser() || sharedPrefs.isLifetimePro()){

            if(sharedPrefs.isLifetimePro()){
                appCurrentVersion.setText(getResources().getString(R.string.version_string_pro)+"(Lifetime)");
            }else {
                appCurrentVersion.setText(getResources().getString(R.string.version_string_pro));
            }

            appCurrentVersion.setText(getResources().getString(R.string.version_string_pro));
            versionLabel.setText(getResources().getString(R.string.pro_version));
            proUserMessageTv.setText("You are a Pro User. If you want to view the purchased details of your pro plan, then click here");
            proLogoImgVw.setVisibility(View.VISIBLE);

        }else{
            versionLabel.setText(getResources().getString(R.string.version_free));
            proUserMessageTv.setText("Get Pro Version");
            appCurrentVersion.setText(getResources().getString(R.string.version_string_free));
            // GONE, unlike the INVISIBLE used for the purchase details above, takes the logo out
            // of the layout for free users.
            proLogoImgVw.setVisibility(View.GONE);

        }

        // Cleared each time the screen is created, whichever version branch ran.
        sharedPrefs.setShowAboutBadge(false);

        final TextView finalProUserMessageTv = proUserMessageTv;
        // The integer passed to each listener separates uses of the same listener class.
        // AboutClickListener gets 0 for the close text here, and 1 and 2 for the remove-ads dialog
        // buttons. AboutClickListener2 gets 0 here and 1 for the dialog container.
        proUserMessageTv.setOnClickListener(new ActionClickListener(this,0,finalProUserMessageTv));


        purchaseDetailsTv.setOnClickListener(new AboutClickListener2(this,0));

        closeAboutBtnTv.setOnClickListener(new AboutClickListener(this,0));

    }

    /**
     * Item 0 of options_menu is hidden for pro users. For free users it stays only when
     * getNRS150CRS() is non-zero or getStoreNoOfResult() is at least 1. For example, a free user
     * with 0 and 0 loses the item, while one with 0 and 2 keeps it. Returning true lets the menu
     * be displayed.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater=getMenuInflater();
        inflater.inflate(R.menu.options_menu,menu);
        if(sharedPrefs.isProUser() || sharedPrefs.isLifetimePro()){
            menu.getItem(0).setVisible(false);
        }else {
            if(sharedPrefs.getNRS150CRS()!=0 || sharedPrefs.getStoreNoOfResult()>=1){
                //keep visible.
            }else {
                menu.getItem(0).setVisible(false);
            }
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        // The flag is set after the superclass teardown. The dialog is dismissed because a dialog
        // still showing when its activity is destroyed leaks its window.
        super.onDestroy();
        this.destroyed_bool=true;

        if(removeAdsDialog!=null && removeAdsDialog.isShowing()){
            removeAdsDialog.dismiss();
        }
    }

    /**
     * Each navigation branch catches exceptions, so a device with no app able to handle the intent
     * only logs a stack trace. Every path returns true, including unmatched ids, so the selection
     * is always reported as handled.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==R.id.opTypingRules){//typing rules menu
            try{
                Intent intent=new Intent(AboutActivity.this, TypingRulesActivity.class);
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(item.getItemId()==R.id.opUsesGuide){//how to use app menu
            try{
                startActivity(new Intent(AboutActivity.this, HowToUseActivity.class));
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(item.getItemId()==R.id.opRemoveAds){
            // A new dialog is built each time this item is chosen and stored in the field, so
            // onDestroy dismisses the most recent one.
            removeAdsDialog=new Dialog(AboutActivity.this, R.style.CenterScreenDialog);
            removeAdsDialog.setContentView(R.layout.remove_ads_dialog_layout);

            // Because the dialog is not cancelable, back presses and outside touches do not close
            // it; only the listeners on its own views can.
            removeAdsDialog.setCancelable(false);

            LinearLayout layoutContainer=(LinearLayout)removeAdsDialog.findViewById(R.id.layoutContainer);
            Button upgradeToProButton=(Button)removeAdsDialog.findViewById(R.id.adDialogUpgradeToProButton);
            TextView cancelTextView=(TextView) removeAdsDialog.findViewById(R.id.adDialogCancelTextView);

            //Container Listener for pro dialog
            layoutContainer.setOnClickListener(new AboutClickListener2(AboutActivity.this,1));

            //Gets dialog upgrade to Pro click listener here
            upgradeToProButton.setOnClickListener(new AboutClickListener(AboutActivity.this,1));

            //Gets dialog cancelTv click listener here
            cancelTextView.setOnClickListener(new AboutClickListener(AboutActivity.this,2));

            removeAdsDialog.show();
        }else if(item.getItemId()==R.id.navShare){

            try{
                Intent shareIntent=new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The text goes out as EXTRA_TEXT of a plain-text SEND intent, and the chooser
                // makes the user pick the receiving app each time.
                String shareBodyText="Install this awesome Typing Test App to boost your typing speed. I am using this App. This App is very useful and simple to use. install it from Google Play Store here\u21d2 https://play.google.com/store/apps/details?id=com.example.typingtestapp";
                shareIntent.putExtra(Intent.EXTRA_TEXT,shareBodyText);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Typing Test App");
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(item.getItemId()==R.id.navRate){
            try{
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.typingtestapp"));
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(item.getItemId()==R.id.navMoreApps){
            try{
                Intent setIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
                startActivity(setIntent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return true;
    }

    /**
     * Runs the same steps as launchReviewFlow below. The only difference is the tag given to
     * CompositeDelegate: 8 here and 9 there. The delegate is handed both this activity and the
     * very connection it is registered on.
     */
    public final void requestReviewFlow() {
        g_2 manager = new g_2(this);
        manager.b();
        manager.c = new app.listeners.ActivityInsetsHandler(22);
        BillingConnection task = manager.a();
        task.f(new CompositeDelegate(this, 8, task));
    }

    /**
     * Identical to requestReviewFlow except for tag 9, so any change to the shared steps has to be
     * made in both methods.
     */
    public final void launchReviewFlow() {
        g_2 manager = new g_2(this);
        manager.b();
        manager.c = new app.listeners.ActivityInsetsHandler(22);
        BillingConnection task = manager.a();
        task.f(new CompositeDelegate(this, 9, task));
    }
}
