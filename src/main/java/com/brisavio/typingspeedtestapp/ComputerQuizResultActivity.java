/*
 * Shows the stored outcome of one quiz. The quiz name arrives as the "quizSetTable" intent extra,
 * findIdByTestName turns it into a quizHistTable row id, and loadResult copies that row's counts
 * into string fields, which onCreate then writes into the text views. Font scale, theme and
 * system-bar styling follow AppPrefs flags. Back navigation goes through a dispatcher callback
 * and, on API 34 and up, a platform back callback as well. Non-pro users on listed counter values
 * with a network connection get a native and an interstitial ad request, and showAdThenFinish
 * either shows the interstitial or finishes. onDestroy undoes the registrations and releases the
 * ads, the dialog and the database helper.
 */
package com.brisavio.typingspeedtestapp;

import app.task.TaskRunnable;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import app.listeners.BackPressedCallback;

import app.util.Api33Calls;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import androidx.activity.EdgeToEdge;

import app.storage.AppPrefs;

import app.listeners.ResultClickListener;
import app.listeners.BackInvokeDispatcher;
import app.listeners.ComputerQuizSdkListener;
import app.listeners.QuizDatabaseHelper;
import app.listeners.NativeAdLoadListener;

import base.ActivityRef;

import java.util.Objects;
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

import app.listeners.ActivityInsetsHandler;

import app.dispatch.ToastActivityHolder;

/**
 * The result strings default to empty and are overwritten only when a matching row is read; the
 * ad, handler and callback fields stay null until their setup step runs, which onDestroy checks.
 */
public class ComputerQuizResultActivity extends ActivityRef {
    /**
     * Set from findIdByTestName, which returns an empty string rather than null when no row
     * matched.
     */
    public String resultId = null;
    public TextView titleView, scoreView;
    public String quizSetTable = "", totalQuestions = "", correctAnswers = "", wrongAnswers = "", skippedAnswers = "", marks = "";
    public AppPrefs prefs;
    public Handler handler;
    public FrameLayout adContainer;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxInterstitialAd interstitialAd;
    public boolean adRequested = false;
    public static final int defaultValue = 0;
    public MaxAd nativeAd;
    public QuizDatabaseHelper dbHelper;
    public AlertDialog exitDialog;
    public BackPressedCallback backCallback;
    public BackInvokeDispatcher predictiveBackCallback;
    public boolean finishing = false;
    public int pendingCount;

    @Override
    public final void attachBaseContext(Context base) {
        Resources resources = base.getResources();
        Configuration configuration = resources.getConfiguration();
        Configuration newConfig = new Configuration(configuration);

        // prefs is built from the base context because this method runs before onCreate.
        prefs = new AppPrefs(base, 1);
        // If both flags are set, small wins; the scale is 1.05 for small, 1.09 for large and 1.08
        // otherwise.
        if (prefs.getSmFontMode()) {
            newConfig.fontScale = 1.05F;
        } else if (prefs.getLFontMode()) {
            newConfig.fontScale = 1.09F;
        } else {
            newConfig.fontScale = 1.08F;
        }

        // The derived context carries the chosen font scale into all later resource lookups and
        // inflation.
        Context context = base.createConfigurationContext(newConfig);
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        prefs = new AppPrefs(this, 1);
        // The first true flag wins, in the order night, peach, mint, cool, then default; the theme
        // has to be set before setContentView inflates the layout.
        if (prefs.getNightTm()) {
            setTheme(R.style.Theme_NightModeTheme);
        } else if (prefs.getPPTheme()) {
            setTheme(R.style.Theme_PastelPeachTheme);
        } else if (prefs.getPMTheme()) {
            setTheme(R.style.Theme_PastelMintTheme);
        } else if (prefs.getCoolTm()) {
            setTheme(R.style.Theme_CoolTheme);
        }  else {
            setTheme(R.style.Theme_DefaultThem);
        }

        setContentView(R.layout.activity_computer_quiz_result);


        View rootView = findViewById(R.id.main);
        // EdgeToEdge draws content under the system bars, so the root view's insets are handled by
        // this listener.
        ActivityInsetsHandler insetsHandler = new ActivityInsetsHandler(28);
        WeakHashMap viewTags = ViewCompat.viewMap;
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsHandler);

        try {
            // Access the window's insets controller
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            DecorViewWrapper decorWrapper = new DecorViewWrapper(decorView);
            // A controller class is picked by API level: 35 and up, 30 to 34, 26 to 29, and
            // everything older.
            int sdkInt = Build.VERSION.SDK_INT;
            WindowInsetsControllerCompat windowInsetsController;
            if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                windowInsetsController = new BarController35(window, decorWrapper);
            } else if (sdkInt >= Build.VERSION_CODES.R) {
                windowInsetsController = new BarController30(window, decorWrapper);
            } else if (sdkInt >= Build.VERSION_CODES.O) {
                windowInsetsController = new BarController26(window, decorWrapper);
            } else {
                windowInsetsController = new BarControllerLegacy(window, decorWrapper);
            }

            // Set the status and navigation bar colors
            if (prefs.getNightTm()) {
                // Same flag order as the theme above. True gives dark bar icons for the light
                // pastel bars; night and cool use light icons, and the default theme uses light
                // status icons with dark navigation icons.
                windowInsetsController.setLightStatusBars(false);
                windowInsetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(R.color.statusNightColor));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824783)));
            } else if (prefs.getPPTheme()) {
                windowInsetsController.setLightStatusBars(true);
                windowInsetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(R.color.statusPPColor));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824829)));
            } else if (prefs.getPMTheme()) {
                windowInsetsController.setLightStatusBars(true);
                windowInsetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(R.color.statusPMColor));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824768)));
            } else if (prefs.getCoolTm()) {
                windowInsetsController.setLightStatusBars(false);
                windowInsetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(R.color.statusCoolColor));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824900)));
            } else {
                windowInsetsController.setLightStatusBars(false);
                windowInsetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(R.color.statusColor));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824898)));
            }
        } catch (Exception e) {
            // Styling failures are only logged, so the toolbar, data and ad setup below still run.
            e.printStackTrace();
        }

        // --- Toolbar ---
        Toolbar toolbar = findViewById(R.id.quiz_result_toolbar);
        setSupportActionBar(toolbar);

        ToastActivityHolder actionBar = getSupportActionBar();
        // Throws NullPointerException if no action bar was set up from the toolbar, so the title
        // is never hidden on a null reference.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayShowTitleEnabled(false);

        // --- Views ---
        TextView backView2 = findViewById(R.id.back_view);
        LinearLayout titleField = findViewById(R.id.title_field);
        titleView = findViewById(R.id.test_name_view);
        TextView totalQuestionsView = findViewById(R.id.total_questions_view);
        TextView correctAnswersView = findViewById(R.id.correct_ans_view);
        TextView wrongAnswersView = findViewById(R.id.wrong_ans_view);
        TextView skippedAnswersView = findViewById(R.id.question_skipped_view);
        TextView marksView = findViewById(R.id.marks_view);
        scoreView = findViewById(R.id.score_view);
        adContainer = findViewById(R.id.ad_container);

        prefs = new AppPrefs(this, 1);

        // --- DB & Data ---
        dbHelper = new QuizDatabaseHelper(this);
        // The database is opened before the two lookups below, both of which read through
        // getReadableDatabase.
        dbHelper.openWritableDatabase();

        // This extra is the quiz's test name, matched against the testN column and also shown as
        // the title.
        quizSetTable = getIntent().getStringExtra("quizSetTable");
        // The counter advances each time onCreate runs, before isAdEligibleLevel reads it further
        // down, so eligibility is judged on the updated value.
        prefs.incrementStoreNoOfQuizR();

        try {
            // This is a two-step lookup, first from name to _id and then from _id to the full row.
            // An exception from either step is logged, and the text views keep their layout
            // defaults.
            resultId = findIdByTestName(quizSetTable);
            if (resultId != null) {
                loadResult(resultId);
                // Shows the name read back from the row, which loadResult writes into
                // quizSetTable.
                titleView.setText(quizSetTable);
                totalQuestionsView.setText(totalQuestions);
                correctAnswersView.setText(correctAnswers);
                wrongAnswersView.setText(wrongAnswers);
                skippedAnswersView.setText(skippedAnswers);
                marksView.setText(marks);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // --- Click Listeners ---
        backView2.setOnClickListener(new ResultClickListener(this, 0));
        backCallback = new BackPressedCallback(this, 3);
        // This callback handles back through the activity's dispatcher; onDestroy unregisters it
        // and clears the field.
        getOnBackPressedDispatcher().addCallback(backCallback, this);

        // API 34 and up also get a platform back callback; onDestroy removes it under the same
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            predictiveBackCallback = new BackInvokeDispatcher(this, 2);
            Api33Calls.z(Api33Calls.e(this), predictiveBackCallback);
        }

        scoreView.setOnClickListener(new ResultClickListener(this, 1));

        // Either pro flag skips ads entirely. Both branches also need an eligible count and a
        // connection, so the SDK is only initialized when an ad could follow; its completion goes
        // to ComputerQuizSdkListener.
        if (!prefs.getSProMode() && !prefs.getIAProMode()) {
            if (AppLovinSdk.getInstance(this).isInitialized()) {
                if (isAdEligibleLevel() && isNetworkConnected()) {
                    // The native and interstitial loads start together, and both complete
                    // asynchronously.
                    loadNativeAd();
                    loadInterstitialAd();
                }
            } else {
                if (isAdEligibleLevel() && isNetworkConnected()) {
                    AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration
                            .builder(getResources().getString(R.string.applovin_sdk_key), this)
                            .setMediationProvider("max")
                            .build();

                    AppLovinSdk.getInstance(this).initialize(initConfig, new ComputerQuizSdkListener(this));
                }
            }
        }
    }

    /**
     * The activity is passed in explicitly. If the interstitial has loaded, it is shown and this
     * method does not finish the activity; otherwise finish runs at once. The finishing flag
     * blocks a nested call while the first one is still running and is cleared on both branches,
     * so a later call runs again.
     */
    public static void showAdThenFinish(ComputerQuizResultActivity computerQuizResultActivity) {
        if (computerQuizResultActivity.finishing) return;
        computerQuizResultActivity.finishing = true;

        if (computerQuizResultActivity.interstitialAd != null && computerQuizResultActivity.interstitialAd.isReady()) {
            computerQuizResultActivity.interstitialAd.showAd();
            computerQuizResultActivity.finishing = false; // reset after showing
        } else {
            computerQuizResultActivity.finishing = false;
            computerQuizResultActivity.finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The version check mirrors the one used when registering, so the callback is only handed
        // back when it was created; the field is then cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && predictiveBackCallback != null) {
            Api33Calls.u(Api33Calls.e(this), predictiveBackCallback);
            predictiveBackCallback = null;
        }
        if (backCallback != null) {
            backCallback.unregister();
            backCallback = null;
        }
        // Dismissing a showing dialog here keeps its window from staying attached to the destroyed
        // activity.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // The loaded native ad is released through its loader before the loader itself is
        // destroyed and dropped.
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
            nativeAd = null;
        }
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        nativeAdLoader = null;
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        // The database helper is closed last, after every ad object has been released.
        if (dbHelper != null) {
            dbHelper.close();
        }
    }
    /**
     * Replaces any earlier interstitial reference and starts an asynchronous load; isReady in
     * showAdThenFinish reports whether it has finished. Exceptions are logged, so the screen still
     * works without the ad.
     */
    public final void loadInterstitialAd() {
        try {
            interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.max_interstitial_ad_unit_id), this);
            interstitialAd.setListener(new DelegatingCallbacks(16, this));
            interstitialAd.loadAd();
        } catch (Exception e) {e.printStackTrace();}
    }
    /**
     * Reads the row whose _id equals id, passed as a bound argument, and uses only the first row
     * returned; with no match, every field keeps its previous value. The cursor is closed in
     * finally.
     */
    public final void loadResult(String id) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        String query = "select * from quizHistTable where _id=?";

        try {
            cursor = database.rawQuery(query, new String[]{"" + id}, null);
            // A count above zero means moveToFirst lands on a row before the column reads.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, and
                // that exception propagates to the catch around the call in onCreate.
                quizSetTable = cursor.getString(cursor.getColumnIndexOrThrow("testN"));
                totalQuestions = cursor.getString(cursor.getColumnIndexOrThrow("tQuestions"));
                correctAnswers = cursor.getString(cursor.getColumnIndexOrThrow("correct"));
                wrongAnswers = cursor.getString(cursor.getColumnIndexOrThrow("wrong"));
                skippedAnswers = cursor.getString(cursor.getColumnIndexOrThrow("qSkipped"));
                marks = cursor.getString(cursor.getColumnIndexOrThrow("tMarks"));
            }
        } finally {
            cursor.close();
        }
    }
    /**
     * Queries only the _id column of rows whose testN equals testName and takes the first row
     * returned. With duplicates, which row comes first is not fixed, because no ordering is given.
     * No match, or any exception, yields an empty string and never null.
     */
    public final String findIdByTestName(String testName) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        String resultId = "";
        String table = "quizHistTable";
        String columnIndex = "_id";
        String[] selectionArgs = {testName};
        String colName = "testN";
        String selection =  colName + " = ?";
        // try-with-resources closes the cursor even when the query or the column lookup throws.
        try (Cursor cursor = database.query(table, new String[]{columnIndex}, selection, selectionArgs, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int idIndex = cursor.getColumnIndexOrThrow(columnIndex);
                resultId = cursor.getString(idIndex); }
        } catch (Exception e) {e.printStackTrace();}
        return resultId;
    }
    /**
     * Returns true only for these counter values, which sit one to three apart: 12 gives true, 11
     * gives false, and anything above 49 gives false. Each comparison reads the counter from
     * AppPrefs again.
     */
    public final boolean isAdEligibleLevel() {
        return prefs.getStoreNoOfQuizR() == 2
                || prefs.getStoreNoOfQuizR() == 4
                || prefs.getStoreNoOfQuizR() == 5
                || prefs.getStoreNoOfQuizR() == 7
                || prefs.getStoreNoOfQuizR() == 10
                || prefs.getStoreNoOfQuizR() == 12
                || prefs.getStoreNoOfQuizR() == 13
                || prefs.getStoreNoOfQuizR() == 16
                || prefs.getStoreNoOfQuizR() == 18
                || prefs.getStoreNoOfQuizR() == 19
                || prefs.getStoreNoOfQuizR() == 22
                || prefs.getStoreNoOfQuizR() == 24
                || prefs.getStoreNoOfQuizR() == 26
                || prefs.getStoreNoOfQuizR() == 27
                || prefs.getStoreNoOfQuizR() == 29
                || prefs.getStoreNoOfQuizR() == 32
                || prefs.getStoreNoOfQuizR() == 34
                || prefs.getStoreNoOfQuizR() == 36
                || prefs.getStoreNoOfQuizR() == 37
                || prefs.getStoreNoOfQuizR() == 39
                || prefs.getStoreNoOfQuizR() == 41
                || prefs.getStoreNoOfQuizR() == 44
                || prefs.getStoreNoOfQuizR() == 46
                || prefs.getStoreNoOfQuizR() == 48
                || prefs.getStoreNoOfQuizR() == 49;
    }
    /**
     * Returns false when there is no active network or it is not connected; the result gates both
     * ad loading and SDK initialization in onCreate.
     */
    public final boolean isNetworkConnected () {
        ConnectivityManager cm =(ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }
    public final void loadNativeAd() {
        // Any exception is logged and swallowed, which leaves the screen without a native ad;
        // nativeAdLoader may already be assigned, and onDestroy handles that.
        try {
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.max_native_ad_unit_id), this);
            // The binder maps the small template's view IDs onto the ad's title, body, advertiser,
            // icon, media and call-to-action slots.
            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_native_ad_small_template)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setAdvertiserTextViewId(R.id.advertiser_text_view)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setMediaContentViewGroupId(R.id.media_view_container)
                    .setCallToActionButtonId(R.id.cta_button)
                    .build();
            MaxNativeAdView nativeView = new MaxNativeAdView(binder, this);
            nativeAdLoader.setNativeAdListener(new NativeAdLoadListener(this, 1));
            // new Handler() binds to the calling thread's looper. The TaskRunnable carrying the
            // prepared view runs after 100 ms, and the field lets onDestroy cancel it if the
            // activity is destroyed first.
            handler =new Handler();
            handler.postDelayed(new TaskRunnable(this, false, nativeView, 13), 100);
        }  catch (Exception e) {e.printStackTrace();}
    }
}
