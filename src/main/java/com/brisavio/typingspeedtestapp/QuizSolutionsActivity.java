/*
 * Shows one quiz set's stored questions, four options, answer and chosen option in a list, read
 * from a SQLite table chosen by the set label in the launching intent's "quizSetTable" extra.
 * attachBaseContext runs first and sets the font scale from stored preferences. onCreate then
 * applies the stored theme and bar colors, builds the cursor-backed list and registers back
 * handling. It starts ad loading, or ad SDK initialization, only when neither pro flag is set and
 * a network is connected. showInterstitialOrFinish shows a ready interstitial or closes the
 * screen, and onDestroy releases handlers, ads, the cursor and the database helper.
 */
package com.brisavio.typingspeedtestapp;

import app.task.TaskRunnable;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import app.listeners.BackPressedCallback;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import androidx.activity.EdgeToEdge;

import app.storage.AppPrefs;

import app.listeners.ActivityInsetsHandler;
import app.listeners.BackInvokeDispatcher;
import app.listeners.CursorViewBinder;
import app.listeners.QuizDatabaseHelper;
import app.listeners.BackInvokedCompat;
import app.listeners.QuizSdkInitListener;
import app.listeners.NativeAdLoadListener;

import base.ActivityRef;

import java.util.Objects;
import java.util.WeakHashMap;

import np.NPFog;

import androidx.core.view.WindowInsetsControllerCompat;

import decor.DecorViewWrapper;

import app.libraries.DelegatingCallbacks;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

import app.dispatch.ToastActivityHolder;

public class QuizSolutionsActivity extends ActivityRef {

    /**
     * Opened in onCreate and closed in onDestroy, after the adapter's cursor has been released.
     */
    public QuizDatabaseHelper dbHelper;
    public ListView listView;

    public AppPrefs appPrefs;
    /**
     * adHandler is created by loadNativeAd; onDestroy clears pending callbacks from both handlers
     * when they are non-null.
     */
    public Handler adHandler, delayHandler;
    /**
     * Guards showInterstitialOrFinish against re-entry; both of that method's branches clear it
     * again before returning.
     */
    public boolean showingAd = false;
    public int retryCount;
    public boolean adsEnabled = false;

    /**
     * Created by loadInterstitialAd and shown only when isReady reports true; destroyed in
     * onDestroy.
     */
    public MaxInterstitialAd interstitialAd;
    /**
     * Created by loadNativeAd; onDestroy uses it to release nativeAd before destroying it.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    /**
     * Hidden in onCreate when either pro flag is set, so no ad space is reserved for those users.
     */
    public FrameLayout adContainer;

    public TextView headerText;
    /**
     * Set label from the intent extra; it is both the header text and the key that selects the
     * table, and stays null when the extra is absent.
     */
    public String quizSetTable=null;

    public BackPressedCallback backCallback;
    /**
     * Passed to CursorViewBinder when the list adapter is built.
     */
    public static final int zeroValue = 0;
    public BackInvokeDispatcher backPressCompat;

    /**
     * Columns read from the chosen quiz table and handed to SimpleCursorAdapter as its "from"
     * array. CursorAdapter needs a column named "_id", so that entry must stay.
     */
    public final String[] projection = new String[]{
            "_id",
            "quizT",
            "op1T",
            "op2T",
            "op3T",
            "op4T",
            "ansT",
            "qChosenOp"
    };
    /**
     * Target views in quiz_solutions_list_items, matched to projection by index: column i is bound
     * to view i. Both arrays must keep the same length and order, e.g. "ansT" at index 6 goes to
     * R.id.ans.
     */
    public final int[] viewIds = new int[]{
            R.id.id,
            R.id.qText,
            R.id.op1,
            R.id.op2,
            R.id.op3,
            R.id.op4,
            R.id.ans,
            R.id.idChosenOp
    };


    /**
     * Builds a copy of the incoming configuration with a new font scale, so every resource this
     * activity loads uses that scale. The small flag is checked first and wins if both flags are
     * set. For example, small gives 1.05, large gives 1.25, and neither gives 1.15.
     */
    @Override
    public final void attachBaseContext(Context newBase){
        Configuration config = newBase.getResources().getConfiguration();
        // The copy keeps the base context's own Configuration object unchanged.
        Configuration configuration = new Configuration(config);

        // Created here because onCreate has not run yet when the base context is attached.
        appPrefs= new AppPrefs(newBase, 1);
        if(appPrefs.getSmFontMode())
            configuration.fontScale= 1.05f;
        else if(appPrefs.getLFontMode())
            configuration.fontScale= 1.25f;
        else
            configuration.fontScale= 1.15f;

        // Passing the derived context to super is what makes the scale take effect for this
        // activity's resources.
        Context context = newBase.createConfigurationContext(configuration);
        super.attachBaseContext(context);
    }

    /**
     * Builds the whole screen in order: theme, layout, insets and bars, toolbar, list data, back
     * handling, then ads.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edge-to-edge drawing is enabled before the layout is set; the root view's insets
        // listener then keeps content clear of the system bars.
        EdgeToEdge.enable(this);
        appPrefs = new AppPrefs(QuizSolutionsActivity.this, 1);
        // setTheme must run before setContentView so the layout inflates with the chosen theme.
        // The checks run in a fixed order, so night mode wins over any other flag that is also
        // set.
        if(appPrefs.getNightTm()) {
            setTheme(R.style.Theme_NightModeTheme);
        } else if(appPrefs.getPPTheme()) {
            setTheme(R.style.Theme_PastelPeachTheme);
        } else if(appPrefs.getPMTheme()) {
            setTheme(R.style.Theme_PastelMintTheme);
        } else if(appPrefs.getCoolTm()) {
            setTheme(R.style.Theme_CoolTheme);
        } else {
            setTheme(R.style.Theme_DefaultThem);
        }
        setContentView(R.layout.quiz_solutions);

        final View content = findViewById(NPFog.d(2119628707));
        ActivityInsetsHandler insetsHandler = new ActivityInsetsHandler(10);
        WeakHashMap weakHashMap = ViewCompat.viewMap;
        // Installs the insets listener on the root content view.
        ViewCompat.setOnApplyWindowInsetsListener(content, insetsHandler);

        // Picks a bar controller by API level: 35 and up, 30 and up, 26 and up, or older. The
        // colors then follow the same theme order as above. Any exception is printed, so a failure
        // in bar styling leaves the screen usable.
        try {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            DecorViewWrapper decorViewController = new DecorViewWrapper(decorView);
            WindowInsetsControllerCompat insetsControllerCompat;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                insetsControllerCompat = new BarController35(window, decorViewController);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insetsControllerCompat = new BarController30(window, decorViewController);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                insetsControllerCompat = new BarController26(window, decorViewController);
            } else {
                insetsControllerCompat = new BarControllerLegacy(window, decorViewController);
            }
            if(appPrefs.getNightTm()) {
                // Light-bar mode off gives light icons, which suit the dark night-mode bar colors;
                // the pastel and default branches turn it on for dark icons on light bars.
                insetsControllerCompat.setLightStatusBars(false);
                insetsControllerCompat.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(R.color.cydark));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.cgrey));
            } else if(appPrefs.getPPTheme()) {
                insetsControllerCompat.setLightStatusBars(true);
                insetsControllerCompat.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(R.color.cgoldenyellowdarkall));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.cgoldenyellowlight));
            } else if(appPrefs.getPMTheme()) {
                insetsControllerCompat.setLightStatusBars(true);
                insetsControllerCompat.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(R.color.cgreendarkall));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.cgreenlight));
            } else if(appPrefs.getCoolTm()) {
                insetsControllerCompat.setLightStatusBars(false);
                insetsControllerCompat.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(R.color.window_background));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824900)));
            } else {
                insetsControllerCompat.setLightStatusBars(true);
                insetsControllerCompat.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(R.color.window_background_white));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824898)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The toolbar title is hidden because headerText shows the set label. requireNonNull
        // throws if no action bar was installed.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ToastActivityHolder ab = getSupportActionBar();
        Objects.requireNonNull(ab).setDisplayShowTitleEnabled(false);

        headerText = findViewById(R.id.headerText);

        quizSetTable = getIntent().getStringExtra("quizSetTable");
        listView = findViewById(R.id.listView);
        View emptyView = findViewById(R.id.emptyTextView);
        // With no rows, or no cursor, the ListView shows emptyTextView in place of the list.
        listView.setEmptyView(emptyView);

        dbHelper = new QuizDatabaseHelper(this);
        dbHelper.openWritableDatabase();

        headerText.setText("Solutions of "+quizSetTable);

        appPrefs = new AppPrefs(QuizSolutionsActivity.this, 1);
        adContainer = findViewById(R.id.ad_view_container);

        backCallback = new BackPressedCallback(this,8);
        // Registered with this activity as lifecycle owner, and also explicitly unregistered in
        // onDestroy.
        getOnBackPressedDispatcher().addCallback(backCallback, this);

        // On API 34 and up, an extra back callback is registered through the platform back-invoked
        // dispatcher; onDestroy removes it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            backPressCompat = new BackInvokeDispatcher(this, 7);
            BackInvokedCompat.registerAltBackCallback(BackInvokedCompat.getQuizBackDispatcher(this), backPressCompat);
        }

        // Maps the label "Set Number: Set N" (N from 1 to 40) to the table "quizTableN". For
        // example, "Set Number: Set 12" queries quizTable12. The query has no selection, order or
        // limit, so it returns every row with the projection's columns. A null label or any other
        // text leaves cursor null, and the adapter then reports zero items.
        final SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        if(quizSetTable!=null){
            if(quizSetTable.equals("Set Number: Set 1")) {
                cursor = database.query("quizTable1", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 2")) {
                cursor = database.query("quizTable2", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 3")) {
                cursor = database.query("quizTable3", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 4")) {
                cursor = database.query("quizTable4", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 5")) {
                cursor = database.query("quizTable5", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 6")) {
                cursor = database.query("quizTable6", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 7")) {
                cursor = database.query("quizTable7", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 8")) {
                cursor = database.query("quizTable8", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 9")) {
                cursor = database.query("quizTable9", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 10")) {
                cursor = database.query("quizTable10", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 11")) {
                cursor = database.query("quizTable11", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 12")) {
                cursor = database.query("quizTable12", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 13")) {
                cursor = database.query("quizTable13", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 14")) {
                cursor = database.query("quizTable14", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 15")) {
                cursor = database.query("quizTable15", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 16")) {
                cursor = database.query("quizTable16", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 17")) {
                cursor = database.query("quizTable17", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 18")) {
                cursor = database.query("quizTable18", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 19")) {
                cursor = database.query("quizTable19", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 20")) {
                cursor = database.query("quizTable20", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 21")) {
                cursor = database.query("quizTable21", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 22")) {
                cursor = database.query("quizTable22", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 23")) {
                cursor = database.query("quizTable23", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 24")) {
                cursor = database.query("quizTable24", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 25")) {
                cursor = database.query("quizTable25", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 26")) {
                cursor = database.query("quizTable26", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 27")) {
                cursor = database.query("quizTable27", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 28")) {
                cursor = database.query("quizTable28", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 29")) {
                cursor = database.query("quizTable29", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 30")) {
                cursor = database.query("quizTable30", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 31")) {
                cursor = database.query("quizTable31", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 32")) {
                cursor = database.query("quizTable32", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 33")) {
                cursor = database.query("quizTable33", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 34")) {
                cursor = database.query("quizTable34", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 35")) {
                cursor = database.query("quizTable35", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 36")) {
                cursor = database.query("quizTable36", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 37")) {
                cursor = database.query("quizTable37", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 38")) {
                cursor = database.query("quizTable38", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 39")) {
                cursor = database.query("quizTable39", projection, null, null, null, null, null, null);
            } else if(quizSetTable.equals("Set Number: Set 40")) {
                cursor = database.query("quizTable40", projection, null, null, null, null, null, null);
            }
        }

        // Only a real cursor is positioned; the adapter does its own positioning per row when
        // binding.
        if (cursor != null) {
            cursor.moveToFirst();
        }

        final SimpleCursorAdapter cursorAdapter;
        // FLAG_REGISTER_CONTENT_OBSERVER makes the adapter watch the cursor for content changes. A
        // null cursor is accepted and yields an empty list.
        cursorAdapter = new SimpleCursorAdapter(
                this, R.layout.quiz_solutions_list_items,
                cursor,
                projection,
                viewIds,
                SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER
        );
        cursorAdapter.notifyDataSetChanged();
        // The view binder is consulted for each column before the adapter's default text binding.
        CursorViewBinder viewBinder = new CursorViewBinder(zeroValue);
        cursorAdapter.setViewBinder(viewBinder);
        listView.setAdapter(cursorAdapter);

        // Ads run only when neither pro flag is set. If the SDK is already initialized and a
        // network is connected, the native ad loads, and the interstitial loads only when
        // isInterstitialEligible allows it. If the SDK is not yet initialized, it is initialized
        // with a key from resources, and QuizSdkInitListener receives this activity for the
        // follow-up. With no active network, nothing loads and the container stays visible.
        if(!(appPrefs.getSProMode() || appPrefs.getIAProMode())) {
            if (AppLovinSdk.getInstance(this).isInitialized()) {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    loadNativeAd();
                    if (isInterstitialEligible()) {
                        loadInterstitialAd();
                    }
                }
            } else {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    // The builder takes the SDK key read from a string resource and selects the
                    // "max" mediation provider.
                    AppLovinSdkInitializationConfiguration init_config = AppLovinSdkInitializationConfiguration.builder(getResources().getString(NPFog.d(2119038568)), this)
                            .setMediationProvider("max")
                            .build();
                    AppLovinSdk.getInstance(this).initialize(init_config, new QuizSdkInitListener(QuizSolutionsActivity.this));
                }
            }
        } else {
            // Pro users get no ad requests, and the ad container takes no layout space.
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the menu resource, then appends four items with ids 1 to 4 in that order.
     * onOptionsItemSelected matches these ids. True is returned on both paths so the menu is
     * shown.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.blank_para_popup_menu, menu);

        try {
            menu.add(0, 1, 1, "Computer Knowledge Test");
            menu.add(0, 2, 2, "Computer Knowledge Theory");
            menu.add(0, 3, 3, "Computer Knowledge Test History");
            menu.add(0, 4, 4, "Share this App");
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Ids 1 to 3 open other activities on top of this one; id 4 builds a plain-text ACTION_SEND
     * intent and wraps it in a chooser. Any other id, such as an item from the inflated resource,
     * is consumed with no action because true is always returned.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id== 1) {
            startActivity(new Intent(QuizSolutionsActivity.this, ComputerQuizActivity.class));
        } else if(id== 2) {
            startActivity(new Intent(QuizSolutionsActivity.this, CompTheoryActivity.class));
        } else if(id== 3) {
            startActivity(new Intent(QuizSolutionsActivity.this, QuizHistoryActivity.class));
        } else if(id== 4) {
            // If no app can take the share intent, the exception is printed and the screen stays
            // open.
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String phrase = "Install this awesome Typing Test App to boost your typing speed. Install it from Google Play Store here\u21d2 https://play.google.com/store/apps/details?id=com.example.typingtest";
                shareIntent.putExtra(Intent.EXTRA_TEXT, phrase);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Typing Test App");
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    // Shows the interstitial when it is ready, otherwise closes the screen.
    public static void showInterstitialOrFinish(QuizSolutionsActivity activity) {
        if (activity.showingAd) return;

        activity.showingAd = true;
        MaxInterstitialAd ad = activity.interstitialAd;
        if (ad != null && ad.isReady()) {
            activity.interstitialAd.showAd();
            activity.showingAd = false;
        } else {
            activity.showingAd = false;
            activity.finish();
        }
    }

    /**
     * Tears down in dependency order: back callbacks, pending handler work, the native ad before
     * its loader, the interstitial, then the cursor before the database helper.
     */
    @Override
    public final void onDestroy(){
        super.onDestroy();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (backPressCompat != null) {
                // The same dispatcher lookup used at registration is used here, so the callback
                // registered on API 34 and up is removed.
                BackInvokedCompat.unregisterFirstBackCallback(BackInvokedCompat.getQuizBackDispatcher(this), backPressCompat);
                backPressCompat = null;
            }
        }

        if (backCallback!= null) {
            backCallback.unregister();
            backCallback = null;
        }

        if (adHandler!=null) {
            // A null token removes every pending callback and message, including a native-ad load
            // posted less than 100 ms earlier.
            adHandler.removeCallbacksAndMessages(null);
        }
        if (delayHandler!=null) {
            delayHandler.removeCallbacksAndMessages(null);
        }

        if (nativeAd != null) {
            // The loaded native ad is released through its loader before the loader itself is
            // destroyed.
            nativeAdLoader.destroy(nativeAd);
            nativeAd = null;
        }

        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        nativeAdLoader = null;

        if(interstitialAd!=null) {
            interstitialAd.destroy();
        }

        // changeCursor(null) closes the adapter's current cursor, so the database is closed only
        // after no cursor is still reading from it.
        if (listView != null && listView.getAdapter() instanceof SimpleCursorAdapter) {
            ((SimpleCursorAdapter) listView.getAdapter()).changeCursor(null);
        }
        if (dbHelper != null) {
            dbHelper.close();
        }

    }

    // Interstitials are only shown for certain stored quiz counts.
    public final boolean isInterstitialEligible() {
        return appPrefs.getStoreNoOfQuizR() == 2 || appPrefs.getStoreNoOfQuizR() == 4 || appPrefs.getStoreNoOfQuizR() == 5 || appPrefs.getStoreNoOfQuizR() == 7 || appPrefs.getStoreNoOfQuizR() == 10
                || appPrefs.getStoreNoOfQuizR() == 12 || appPrefs.getStoreNoOfQuizR() == 13 || appPrefs.getStoreNoOfQuizR() == 16 || appPrefs.getStoreNoOfQuizR() == 18
                || appPrefs.getStoreNoOfQuizR() == 19 || appPrefs.getStoreNoOfQuizR() == 22 || appPrefs.getStoreNoOfQuizR() == 24 || appPrefs.getStoreNoOfQuizR() == 26
                || appPrefs.getStoreNoOfQuizR() == 27 || appPrefs.getStoreNoOfQuizR() == 29 || appPrefs.getStoreNoOfQuizR() == 32 || appPrefs.getStoreNoOfQuizR() == 34
                || appPrefs.getStoreNoOfQuizR() == 36 || appPrefs.getStoreNoOfQuizR() == 37 || appPrefs.getStoreNoOfQuizR() == 39 || appPrefs.getStoreNoOfQuizR() == 41
                || appPrefs.getStoreNoOfQuizR() == 44 || appPrefs.getStoreNoOfQuizR() == 46 || appPrefs.getStoreNoOfQuizR() == 48 || appPrefs.getStoreNoOfQuizR() == 49;
    }

    /**
     * Creates the interstitial with an ad unit id read from resources, attaches a
     * DelegatingCallbacks listener bound to this activity, and starts loading. The ad is shown
     * later by showInterstitialOrFinish once isReady is true. Any exception is printed and leaves
     * the activity running without an interstitial.
     */
    public final void loadInterstitialAd() {
        try {
            interstitialAd = new MaxInterstitialAd(getResources().getString(NPFog.d(2119038560)), this);
            interstitialAd.setListener(new DelegatingCallbacks(18, this));
            interstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the loader with an ad unit id from resources, binds the small native template's view
     * ids, builds the ad view up front and installs NativeAdLoadListener. The actual load runs in
     * TaskRunnable, posted 100 ms later together with the view. The handler is kept in adHandler
     * so onDestroy can cancel that post if the screen closes first.
     */
    public final void loadNativeAd() {
        try {
            nativeAdLoader = new MaxNativeAdLoader(getString(NPFog.d(2119038562)), this);

            // Each id set here must exist in max_native_ad_small_template, or that asset has no
            // view to fill.
            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_native_ad_small_template)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setAdvertiserTextViewId(R.id.advertiser_text_view)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setMediaContentViewGroupId(R.id.media_view_container)
                    .setCallToActionButtonId(R.id.cta_button)
                    .build();

            MaxNativeAdView nativeAdView = new MaxNativeAdView(binder, this);
            nativeAdLoader.setNativeAdListener(new NativeAdLoadListener(QuizSolutionsActivity.this, 4));

            // new Handler() uses the looper of the calling thread, which is the main thread when
            // this runs from onCreate.
            adHandler = new Handler();
            adHandler.postDelayed(new TaskRunnable(QuizSolutionsActivity.this, false, nativeAdView, 19), 100);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
