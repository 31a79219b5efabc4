/*
 * Runs a single-word or single-number typing drill. On creation it applies the saved font scale,
 * theme and system bar colors, then loads a random paragraph for the stored difficulty into
 * randomText. It draws one word from that paragraph, or a random number, into practiceTxt as the
 * prompt. The public static helpers take the activity as a parameter and read typedText and
 * originalText. They update the shared counters countWord, countResults and givenWord, along with
 * the stat views. openResults saves a history row and, after a 400 ms delay, opens
 * TypingResultActivity with those counters as extras. The lifecycle callbacks cancel any toast,
 * dialog or pending launch, and onDestroy also releases the back callbacks and the interstitial
 * ad.
 */
package com.brisavio.typingspeedtestapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.BackPressedCallback;

import tasks.LaunchResultTask;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import androidx.activity.EdgeToEdge;

import app.util.AppHelpers;

import app.storage.AppPrefs;

import app.listeners.ActivityInsetsHandler;
import app.listeners.BackspaceKeyListener;
import app.listeners.ProgressDialogFragment;
import app.listeners.PracticeModeMenuListener;
import app.listeners.ScreenClickListener;
import app.listeners.WordPractDialogClickListener;
import app.listeners.TypingTextWatcher;
import app.listeners.WordPractDialogCancelListener;
import app.listeners.WordPractDismissListener;
import app.listeners.WordPractSdkListener;
import app.listeners.BackInvokeDispatcher;
import app.listeners.QuizDatabaseHelper;
import app.listeners.BackInvokedCompat;

import base.ActivityRef;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.WeakHashMap;

import np.NPFog;

import app.webkit.features.DispatchListener;

import androidx.core.view.WindowInsetsControllerCompat;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

public class WordPractActivity extends ActivityRef {

    // 定数
    public static final int INITIAL_VALUE = 0;

    // ===== UI フィールド =====
    public Chronometer chronometer;
    /**
     * The same object as submitButton. It gets ScreenClickListener in onCreate, and its text size
     * follows the font mode.
     */
    public Button practStartBtn;
    public TextView practModeLabelTxt;
    /**
     * correct and wrong hold plain integers and total holds the typed word count. accuracy holds
     * "N %" text in practice mode and wpm holds whole numbers. openResults reads all of these
     * texts back as result extras.
     */
    public TextView wpm, wrong, total, accuracy, correct;
    /**
     * randomText holds the chosen paragraph and practiceTxt the prompt word or number. typedText
     * and originalText are the word lists that the stat helpers split and compare last word
     * against last word, and typingText is the field the user types into.
     */
    public EditText practiceTxt, randomText, typedText, typingText, originalText;
    /**
     * Tapping this layout opens the practice mode menu through PracticeModeMenuListener, which
     * also receives the two arrow labels.
     */
    public LinearLayout upDown;
    /**
     * The last toast made by showToast, kept so that onPause, onStop and onDestroy can cancel it.
     */
    public Toast mToast;
    // The listeners reach the views above under these names (assigned together in onCreate).
    public Chronometer timer;
    /**
     * Each alias is assigned in the same statement as its original field. If a view is later
     * replaced through one name, the other name keeps pointing at the old view.
     */
    public Button submitButton;
    public TextView modeLabel, wpmView, accuracyView;
    public EditText promptField, typingInput;

    // ===== 状態フィールド =====
    public boolean timerRunning = false, isCreated = false, sessionActive = false, learningRunning = false;
    /**
     * The chronometer base copied in practModeWpm, on the SystemClock.elapsedRealtime clock in
     * milliseconds.
     */
    public long starTm = 0;
    /**
     * Elapsed minutes written by practModeWpm and sent as the "timeTaken" extra. It stays 0.0 if
     * practModeWpm never ran in Practice Mode.
     */
    public double timeInMinut = 0.0;
    /**
     * Read from the "wordsOrNumbers" intent extra in onCreate, so it can become null. "numbers"
     * selects number prompts, and the value is passed back on the result intent.
     */
    public String practType = "";
    /**
     * countResults counts correct words. countWord is reassigned to the typed token count, not
     * incremented. countBackSpace starts at INITIAL_VALUE and is sent as "noOfBackS".
     */
    public int countResults = 0, countWord = 0, countBackSpace = INITIAL_VALUE;
    /**
     * Every scored word is appended after a space. Wrong words are wrapped in a font tag, so the
     * text is HTML-like markup and is sent as the "typed" extra.
     */
    public String givenWord = "";
    /**
     * Created in openResults. onDestroy and the failure path of openResults dismiss it only while
     * it is attached.
     */
    public ProgressDialogFragment progressDialog;

    // ===== ヘルパーフィールド =====
    public AppPrefs storeIds;
    /**
     * Opened for writing in onCreate. openResults uses it to insert a history row, count the rows
     * and trim one.
     */
    public QuizDatabaseHelper dbHelper;
    /**
     * Created in onCreate. openResults reads it before it shows the progress dialog.
     */
    public WeakReference<WordPractActivity> mActivity;
    public boolean isDestroyed = false; // set once the activity is destroyed, blocks the progress dialog
    public Handler resultHandler;  // launchResultTask 遅延ナビゲーション制御

    // ===== ダイアログ =====
    public AlertDialog dialog;
    /**
     * When set, its pending callbacks and messages are all removed in onDestroy.
     */
    public Handler adHandler;
    /**
     * Created by loadInterstitialAd, then destroyed and cleared in onDestroy.
     */
    public MaxInterstitialAd interstitialAd;
    public int retryAttempt;

    // ===== OnBackPressedCallback（リソース管理用） =====
    public BackPressedCallback backCallback;
    /**
     * Only assigned on API 34 and above, so it stays null on older devices. onDestroy checks both
     * the API level and null before it unregisters.
     */
    public BackInvokeDispatcher newBackCallback;

    // ============================================================
    //  ライフサイクル
    // ============================================================

    /**
     * Attaches the base context, applying the user's font scale preference to the
     * resource configuration before delegating to the superclass.
     */
    @Override
    public final void attachBaseContext(Context context) {
        // Only a copy of the current configuration is edited, and the scaled copy becomes the base
        // context for every resource lookup in this activity. The system font scale is replaced by
        // one of three fixed values. Small font mode is checked first, so with both flags set the
        // scale is 1.05; with neither set it is 1.09.
        Configuration configuration = context.getResources().getConfiguration();
        Configuration configuration2 = new Configuration(configuration);
        // storeIds is first assigned here because attachBaseContext runs before onCreate. onCreate
        // later replaces it twice with fresh AppPrefs instances.
        AppPrefs prefs = new AppPrefs(context, 1);
        this.storeIds = prefs;
        if (prefs.getSmFontMode()) {
            configuration2.fontScale = 1.05f;
        } else if (this.storeIds.getLFontMode()) {
            configuration2.fontScale = 1.2f;
        } else {
            configuration2.fontScale = 1.09f;
        }

        super.attachBaseContext(context.createConfigurationContext(configuration2));
    }

    /**
     * Called when the activity is first created.
     * Initializes views, loads preferences, sets up listeners, and loads the interstitial ad.
     *
     * @param savedInstanceState saved instance state (if any)
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        AppPrefs prefs = new AppPrefs(this, 1);
        this.storeIds = prefs;
        // Night is checked first, so it wins when several theme flags are set, and the bar colors
        // below test the flags in the same order so theme and bars match. The theme has to be set
        // before setContentView so the layout inflates with its attributes.
        if (prefs.getNightTm()) {
            setTheme(R.style.Theme_NightModeTheme);
        } else if (this.storeIds.getPPTheme()) {
            setTheme(R.style.Theme_PastelPeachTheme);
        } else if (this.storeIds.getPMTheme()) {
            setTheme(R.style.Theme_PastelMintTheme);
        } else if (this.storeIds.getCoolTm()) {
            setTheme(R.style.Theme_CoolTheme);
        } else {
            setTheme(R.style.Theme_DefaultThem);
        }
        setContentView(NPFog.d(2119431782));
        View mainView = findViewById(NPFog.d(2119628707));
        ActivityInsetsHandler insetsHandler = new ActivityInsetsHandler(24);
        // ensures the view helper class is initialised before the listener is set
        WeakHashMap viewMap = ViewCompat.viewMap;
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsHandler);
        // The bar controller depends on the API level: 35 and above, 30 to 34, 26 to 29, and below
        // 26, each wrapping the same window and decor view. An exception here is printed, the
        // remaining bar calls are skipped, and creation goes on.
        try {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            decor.DecorViewWrapper keyboardController = new decor.DecorViewWrapper(decorView);
            int sdkInt = Build.VERSION.SDK_INT;
            WindowInsetsControllerCompat insetsController;
            if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                insetsController = new BarController35(window, keyboardController);
            } else if (sdkInt >= Build.VERSION_CODES.R) {
                insetsController = new BarController30(window, keyboardController);
            } else if (sdkInt >= Build.VERSION_CODES.O) {
                insetsController = new BarController26(window, keyboardController);
            } else {
                insetsController = new BarControllerLegacy(window, keyboardController);
            }
            // setLightStatusBars(true) asks for dark bar icons to suit a light bar color. The
            // default branch mixes light status icons with dark navigation icons.
            if (this.storeIds.getNightTm()) {
                insetsController.setLightStatusBars(false);
                insetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824777)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824783)));
            } else if (this.storeIds.getPPTheme()) {
                insetsController.setLightStatusBars(true);
                insetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824831)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824829)));
            } else if (this.storeIds.getPMTheme()) {
                insetsController.setLightStatusBars(true);
                insetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824770)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824768)));
            } else if (this.storeIds.getCoolTm()) {
                insetsController.setLightStatusBars(false);
                insetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824902)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824900)));
            } else {
                insetsController.setLightStatusBars(false);
                insetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119823960)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824898)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The database is opened for writing here, if it is not already open, so openResults can
        // later insert, count and delete history rows.
        QuizDatabaseHelper db = new QuizDatabaseHelper(this);
        this.dbHelper = db;
        if (!db.isDatabaseOpen()) {
            this.dbHelper.openWritableDatabase();
        }
        // Each view is stored under two field names in one assignment, so both names refer to the
        // same object.
        this.timer = this.chronometer = (Chronometer) findViewById(NPFog.d(2119627285));
        this.upDown = (LinearLayout) findViewById(NPFog.d(2119628644));
        this.modeLabel = this.practModeLabelTxt = (TextView) findViewById(NPFog.d(2119627408));
        this.submitButton = this.practStartBtn = (Button) findViewById(NPFog.d(2119628438));
        // These ids are used again in the second round of lookups below. Those lookups return the
        // views used for font sizing and for the mode menu listener.
        int statLabelId = NPFog.d(2119627273);
        TextView statLabelLookup = (TextView) findViewById(statLabelId);
        int upLabelId = NPFog.d(2119627279);
        TextView upLabelLookup = (TextView) findViewById(upLabelId);
        int downLabelId = NPFog.d(2119627274);
        TextView downLabelLookup = (TextView) findViewById(downLabelId);
        this.randomText = (EditText) findViewById(NPFog.d(2119627509));
        this.promptField = this.practiceTxt = (EditText) findViewById(NPFog.d(2119627508));
        this.typedText = (EditText) findViewById(NPFog.d(2119627415));
        this.typingInput = this.typingText = (EditText) findViewById(NPFog.d(2119628554));
        this.wpmView = this.wpm = (TextView) findViewById(NPFog.d(2119627517));
        this.wrong = (TextView) findViewById(NPFog.d(2119627518));
        this.total = (TextView) findViewById(NPFog.d(2119627516));
        this.accuracyView = this.accuracy = (TextView) findViewById(NPFog.d(2119627458));
        this.correct = (TextView) findViewById(NPFog.d(2119627459));
        this.originalText = (EditText) findViewById(NPFog.d(2119627514));
        TextView headerLabel = (TextView) findViewById(NPFog.d(2119628758));
        TextView statLabel = (TextView) findViewById(statLabelId);
        TextView secondStatLabel = (TextView) findViewById(NPFog.d(2119627272));
        TextView thirdStatLabel = (TextView) findViewById(NPFog.d(2119627275));
        TextView upLabel = (TextView) findViewById(upLabelId);
        TextView downLabel = (TextView) findViewById(downLabelId);
        TextView bottomLabel = (TextView) findViewById(NPFog.d(2119627266));
        TextView bottomValue = (TextView) findViewById(NPFog.d(2119627268));
        // IME_FLAG_NO_EXTRACT_UI stops the keyboard from opening a full-screen editor in
        // landscape, which keeps the prompt and the stats visible while typing.
        this.typingText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        // 前回のクリックデータを削除
        AppPrefs resetPrefs = new AppPrefs(this, 1);
        // storeIds now keeps this third AppPrefs instance for the rest of the activity's life, and
        // the reset runs on every creation, including after a rotation.
        this.storeIds = resetPrefs;
        resetPrefs.resetStoreIDS();

        // 「画面を回転させます」オプション初期化
        if (this.storeIds.getLandscapeMode()) {
            // An orientation is requested only below API level 36; on 36 and above neither branch
            // calls setRequestedOrientation.
            if (Build.VERSION.SDK_INT < 36) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (Build.VERSION.SDK_INT < 36) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }

        // A stored result count of 6 or more sets this hint. At 5 or fewer the layout's own hint
        // stays.
        if (this.storeIds.getStoreNoOfResult() > 5) { // hint is shown once more than five results are stored
            this.typingText.setHint("Type here");
        }

        // Activity reference
        this.mActivity = new WeakReference<>(this);
        // The extra can be missing, which leaves practType null. pickRandomWord then takes its
        // word branch.
        this.practType = getIntent().getStringExtra("wordsOrNumbers");

        // キーボード非表示
        if (this.storeIds.getHideSoftK()) {
            // With this option on, focusing the field does not bring up the on-screen keyboard,
            // but key events from other input still reach it.
            this.typingText.setShowSoftInputOnFocus(false);
        } else {
            this.typingText.setShowSoftInputOnFocus(true);
        }

        // The callback is added with this activity as lifecycle owner, and onDestroy also calls
        // unregister on it directly.
        backCallback = new BackPressedCallback(this, 14);
        getOnBackPressedDispatcher().addCallback(backCallback, this);

        // On API 34 and above a second back callback is registered on the dispatcher returned by
        // getWordBackDispatcher. onDestroy unregisters it through the same getter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            newBackCallback = new BackInvokeDispatcher(this, 13);
            BackInvokedCompat.registerSeventhBackCallback(
                    BackInvokedCompat.getWordBackDispatcher(WordPractActivity.this),
                    newBackCallback
            );
        }



        // Difficulty picks the paragraph pool: 48 medium, 37 hard or 48 easy resources. Medium is
        // checked before hard, so medium wins if both flags are set. Indexes 0 to 46 map to their
        // own resource, and any other value falls to the last else; for example an index of 47
        // selects medium_paragraph_47. The paragraph must be in randomText before pickRandomWord
        // runs, because pickRandomWord splits it into candidate words.
        if (this.storeIds.getMediumLMode()) {
            int paNum = AppHelpers.randomIndex(48);
            if (paNum == 0) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_0, randomText);
            }
            else if (paNum == 1) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_1, randomText);
            }
            else if (paNum == 2) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_2, randomText);
            }
            else if (paNum == 3) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_3, randomText);
            }
            else if (paNum == 4) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_4, randomText);
            }
            else if (paNum == 5) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_5, randomText);
            }
            else if (paNum == 6) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_6, randomText);
            }
            else if (paNum == 7) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_7, randomText);
            }
            else if (paNum == 8) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_8, randomText);
            }
            else if (paNum == 9) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_9, randomText);
            }
            else if (paNum == 10) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_10, randomText);
            }
            else if (paNum == 11) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_11, randomText);
            }
            else if (paNum == 12) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_12, randomText);
            }
            else if (paNum == 13) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_13, randomText);
            }
            else if (paNum == 14) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_14, randomText);
            }
            else if (paNum == 15) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_15, randomText);
            }
            else if (paNum == 16) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_16, randomText);
            }
            else if (paNum == 17) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_17, randomText);
            }
            else if (paNum == 18) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_18, randomText);
            }
            else if (paNum == 19) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_19, randomText);
            }
            else if (paNum == 20) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_20, randomText);
            }
            else if (paNum == 21) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_21, randomText);
            }
            else if (paNum == 22) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_22, randomText);
            }
            else if (paNum == 23) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_23, randomText);
            }
            else if (paNum == 24) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_24, randomText);
            }
            else if (paNum == 25) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_25, randomText);
            }
            else if (paNum == 26) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_26, randomText);
            }
            else if (paNum == 27) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_27, randomText);
            }
            else if (paNum == 28) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_28, randomText);
            }
            else if (paNum == 29) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_29, randomText);
            }
            else if (paNum == 30) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_30, randomText);
            }
            else if (paNum == 31) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_31, randomText);
            }
            else if (paNum == 32) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_32, randomText);
            }
            else if (paNum == 33) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_33, randomText);
            }
            else if (paNum == 34) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_34, randomText);
            }
            else if (paNum == 35) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_35, randomText);
            }
            else if (paNum == 36) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_36, randomText);
            }
            else if (paNum == 37) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_37, randomText);
            }
            else if (paNum == 38) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_38, randomText);
            }
            else if (paNum == 39) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_39, randomText);
            }
            else if (paNum == 40) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_40, randomText);
            }
            else if (paNum == 41) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_41, randomText);
            }
            else if (paNum == 42) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_42, randomText);
            }
            else if (paNum == 43) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_43, randomText);
            }
            else if (paNum == 44) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_44, randomText);
            }
            else if (paNum == 45) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_45, randomText);
            }
            else if (paNum == 46) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_46, randomText);
            }
            else {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.medium_paragraph_47, randomText);
            }
        }

        else if (this.storeIds.getHardLMode()) {
            // Indexes 0 to 35 map directly to their own resource, and every other value selects
            // hard_paragraph_36.
            int paNum = AppHelpers.randomIndex(37);
            if (paNum == 0) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_0, randomText);
            }
            else if (paNum == 1) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_1, randomText);
            }
            else if (paNum == 2) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_2, randomText);
            }
            else if (paNum == 3) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_3, randomText);
            }
            else if (paNum == 4) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_4, randomText);
            }
            else if (paNum == 5) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_5, randomText);
            }
            else if (paNum == 6) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_6, randomText);
            }
            else if (paNum == 7) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_7, randomText);
            }
            else if (paNum == 8) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_8, randomText);
            }
            else if (paNum == 9) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_9, randomText);
            }
            else if (paNum == 10) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_10, randomText);
            }
            else if (paNum == 11) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_11, randomText);
            }
            else if (paNum == 12) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_12, randomText);
            }
            else if (paNum == 13) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_13, randomText);
            }
            else if (paNum == 14) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_14, randomText);
            }
            else if (paNum == 15) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_15, randomText);
            }
            else if (paNum == 16) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_16, randomText);
            }
            else if (paNum == 17) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_17, randomText);
            }
            else if (paNum == 18) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_18, randomText);
            }
            else if (paNum == 19) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_19, randomText);
            }
            else if (paNum == 20) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_20, randomText);
            }
            else if (paNum == 21) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_21, randomText);
            }
            else if (paNum == 22) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_22, randomText);
            }
            else if (paNum == 23) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_23, randomText);
            }
            else if (paNum == 24) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_24, randomText);
            }
            else if (paNum == 25) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_25, randomText);
            }
            else if (paNum == 26) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_26, randomText);
            }
            else if (paNum == 27) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_27, randomText);
            }
            else if (paNum == 28) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_28, randomText);
            }
            else if (paNum == 29) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_29, randomText);
            }
            else if (paNum == 30) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_30, randomText);
            }
            else if (paNum == 31) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_31, randomText);
            }
            else if (paNum == 32) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_32, randomText);
            }
            else if (paNum == 33) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_33, randomText);
            }
            else if (paNum == 34) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_34, randomText);
            }
            else if (paNum == 35) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_35, randomText);
            }
            else {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.hard_paragraph_36, randomText);
            }
        }

        else {
            // Easy is the fallback when neither medium nor hard mode is set. It uses the same
            // 48-way mapping as medium, with any unmatched index going to easy_paragraph_47.
            int paNum = AppHelpers.randomIndex(48);
            if (paNum == 0) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_0, randomText);
            }
            else if (paNum == 1) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_1, randomText);
            }
            else if (paNum == 2) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_2, randomText);
            }
            else if (paNum == 3) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_3, randomText);
            }
            else if (paNum == 4) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_4, randomText);
            }
            else if (paNum == 5) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_5, randomText);
            }
            else if (paNum == 6) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_6, randomText);
            }
            else if (paNum == 7) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_7, randomText);
            }
            else if (paNum == 8) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_8, randomText);
            }
            else if (paNum == 9) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_9, randomText);
            }
            else if (paNum == 10) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_10, randomText);
            }
            else if (paNum == 11) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_11, randomText);
            }
            else if (paNum == 12) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_12, randomText);
            }
            else if (paNum == 13) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_13, randomText);
            }
            else if (paNum == 14) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_14, randomText);
            }
            else if (paNum == 15) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_15, randomText);
            }
            else if (paNum == 16) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_16, randomText);
            }
            else if (paNum == 17) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_17, randomText);
            }
            else if (paNum == 18) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_18, randomText);
            }
            else if (paNum == 19) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_19, randomText);
            }
            else if (paNum == 20) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_20, randomText);
            }
            else if (paNum == 21) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_21, randomText);
            }
            else if (paNum == 22) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_22, randomText);
            }
            else if (paNum == 23) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_23, randomText);
            }
            else if (paNum == 24) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_24, randomText);
            }
            else if (paNum == 25) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_25, randomText);
            }
            else if (paNum == 26) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_26, randomText);
            }
            else if (paNum == 27) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_27, randomText);
            }
            else if (paNum == 28) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_28, randomText);
            }
            else if (paNum == 29) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_29, randomText);
            }
            else if (paNum == 30) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_30, randomText);
            }
            else if (paNum == 31) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_31, randomText);
            }
            else if (paNum == 32) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_32, randomText);
            }
            else if (paNum == 33) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_33, randomText);
            }
            else if (paNum == 34) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_34, randomText);
            }
            else if (paNum == 35) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_35, randomText);
            }
            else if (paNum == 36) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_36, randomText);
            }
            else if (paNum == 37) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_37, randomText);
            }
            else if (paNum == 38) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_38, randomText);
            }
            else if (paNum == 39) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_39, randomText);
            }
            else if (paNum == 40) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_40, randomText);
            }
            else if (paNum == 41) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_41, randomText);
            }
            else if (paNum == 42) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_42, randomText);
            }
            else if (paNum == 43) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_43, randomText);
            }
            else if (paNum == 44) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_44, randomText);
            }
            else if (paNum == 45) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_45, randomText);
            }
            else if (paNum == 46) {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_46, randomText);
            }
            else {
                AppHelpers.setWordPractText(WordPractActivity.this, R.string.easy_paragraph_47, randomText);
            }
        }



        // 最初のランダムワードを選択
        pickRandomWord();

        // COMPLEX_UNIT_PX is passed because getDimension already returns pixels. The default SP
        // unit of setTextSize would scale those pixels a second time. An exception anywhere in the
        // sizing is printed, and the views sized before it keep their new size.
        try {
            // Small mode is checked before large, the same order as in attachBaseContext. In each
            // branch the chronometer gets the largest size: 23, 27 or 25 by resource name.
            if (this.storeIds.getSmFontMode()) {
                statLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                secondStatLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                thirdStatLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                upLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                downLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                this.total.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                this.correct.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                this.wrong.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                this.accuracy.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                this.wpm.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                headerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                this.practModeLabelTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                this.practStartBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                this.chronometer.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_23dp));
                this.typingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                bottomLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                bottomValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
            } else if (this.storeIds.getLFontMode()) {
                statLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                secondStatLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                thirdStatLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                upLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                downLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                this.total.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                this.correct.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                this.wrong.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                this.accuracy.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                this.wpm.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                headerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                this.practModeLabelTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                this.practStartBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                this.chronometer.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_27dp));
                this.typingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                bottomLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                bottomValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
            } else {
                statLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                secondStatLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                thirdStatLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                upLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                downLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                this.total.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                this.correct.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                this.wrong.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                this.accuracy.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                this.wpm.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                headerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                this.practModeLabelTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                this.practStartBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                this.chronometer.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_25dp));
                this.typingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                bottomLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                bottomValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        if (this.storeIds.getHighlightMode()) {
            // Yellow is applied only when highlight mode is on; otherwise the prompt keeps the
            // color from the layout and theme.
            this.practiceTxt.setTextColor(Color.YELLOW);
        }

        AppHelpers.enableScrolling(this.typedText);
        AppHelpers.enableScrolling(this.originalText);

        this.upDown.setOnClickListener(new PracticeModeMenuListener(this, upLabel, downLabel, 2));
        // The key listener and the text watcher are attached after pickRandomWord, so by the time
        // they are added practiceTxt already holds a prompt.
        this.practStartBtn.setOnClickListener(new ScreenClickListener(10, this));
        this.typingText.setOnKeyListener(new BackspaceKeyListener(this, 1));
        this.typingText.addTextChangedListener(new TypingTextWatcher(this, 3));
        // The shown-interstitial flag is cleared on every creation, so each run of this screen
        // starts with it false.
        storeIds.setInsShowed(false);

        // Ads are skipped if either pro flag is set. Otherwise, if the SDK is already initialized
        // the ad loads at once on a bonus level. If it is not initialized, initialization starts
        // only on a bonus level and its completion goes to WordPractSdkListener. For example, a
        // stored count of 23 triggers one of these paths and 24 triggers neither.
        if (!this.storeIds.getSProMode() && !this.storeIds.getIAProMode()) { // checking whether user is pro or not
            if (AppLovinSdk.getInstance(this).isInitialized()) {
                if (isBonusLevel()){
                    // Create the interstitial ad object
                    loadInterstitialAd();
                }
            } else {
                if (isBonusLevel()) {
                    AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(getResources().getString(NPFog.d(2119038568)), this)
                            .setMediationProvider("max")
                            .build();
                    AppLovinSdk.getInstance(this).initialize(initConfig, new WordPractSdkListener(this));
                }
            }
        }
    }

    /**
     * Releases all resources held by this activity: removes back‑press callbacks,
     * destroys the interstitial ad, clears handler callbacks, dismisses progress dialogs,
     * and calls the superclass method.
     */
    @Override
    public final void onDestroy() {
        // Teardown runs in this order: back callbacks, then the ad handler and the ad, then
        // isDestroyed, then the dialogs, with super last. Setting isDestroyed before the progress
        // dialog check means a later openResults call will not show a new dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && newBackCallback != null) {
            BackInvokedCompat.unregisterQuaternaryBackCallback(
                    BackInvokedCompat.getWordBackDispatcher(WordPractActivity.this),
                    newBackCallback);
            newBackCallback = null;
        }

        // ===== OnBackPressedCallback リソース解放 =====
        if (backCallback != null) {
            backCallback.unregister();
            backCallback = null;
        }
        // ===== リソース解放 =====
        if (adHandler != null) {
            // Passing null removes every pending runnable and message on this handler, not one in
            // particular.
            adHandler.removeCallbacksAndMessages(null);
        }

        // AppLovin interstitial ad
        // Set the interstitial ad to null
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }

        // openResults reads this flag before it creates a progress dialog.
        isDestroyed = true;

        if (this.progressDialog != null) { // Dismiss Animation Dialog
            // dismiss is called only while the fragment is attached to a fragment manager.
            if (this.progressDialog.isAdded()) {
                this.progressDialog.dismiss();
            }
        }

        // 他のリソースを解放
        if (mToast != null) {
            // Only the toast last stored by showToast is cancelled.
            mToast.cancel();
        }
        if (dialog != null && dialog.isShowing()) {
            // isShowing is checked so that a dialog already closed by a button is not dismissed
            // again.
            dialog.dismiss();
        }
        if (resultHandler != null) {
            // This drops a result launch still waiting out its 400 ms delay, so
            // TypingResultActivity is not started from a destroyed screen.
            resultHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Cancels pending toasts/dialogs and removes any scheduled result‑launch callbacks
     * to avoid memory leaks when the activity loses focus.
     */
    @Override
    public final void onPause() {
        // Dismissing the dialog also runs its dismiss listener. Removing the handler callbacks
        // cancels a result launch still in its 400 ms delay, so leaving the screen in that window
        // means this openResults call never opens the result screen.
        super.onPause();
        if (mToast != null) {
            mToast.cancel();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // 保留中の launchResultTask をキャンセル
        if (resultHandler != null) {
            resultHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Cancels the toast, dismisses the dialog and removes any scheduled result‑launch
     * callbacks when this activity is stopped.
     */
    @Override
    public final void onStop() {
        // This repeats the cleanup from onPause. Each step is checked for null or isShowing, and a
        // second removal finds nothing pending, so running both in a row has no further effect.
        super.onStop();
        if (mToast != null) {
            mToast.cancel();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (resultHandler != null) {
            resultHandler.removeCallbacksAndMessages(null);
        }
    }

    // ===== ヘルパーメソッド =====
    public final void loadInterstitialAd() {
        // A new ad object replaces the field on each call, with a listener that holds this
        // activity. Any exception is printed and the activity goes on; onDestroy destroys whatever
        // object the field holds at that point.
        try {
            interstitialAd = new MaxInterstitialAd(getResources().getString(NPFog.d(2119038560)), WordPractActivity.this);
            interstitialAd.setListener(new DispatchListener(25, WordPractActivity.this));

            // Load the first ad
            interstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The toast is kept in mToast so that lifecycle callbacks can cancel it. Each call replaces
     * the reference with the newest toast.
     */
    public final void showToast(String message) {
        mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * With practType "numbers" the prompt is a random integer whose bound grows with difficulty:
     * 10000 for medium, 1000000 for hard, 1000 otherwise, each passed to randomIndex. Any other
     * value, including null, picks a word from randomText. Medium is checked before hard.
     */
    public final void pickRandomWord() {
        if (practType != null) {
            if (practType.equals("numbers")) {
                if (this.storeIds.getMediumLMode()) {
                    int randomNumber = AppHelpers.randomIndex(10000);
                    // Concatenating with "" gives the number's decimal text with no padding, so 42
                    // shows as "42", not "0042".
                    practiceTxt.setText("" + randomNumber);
                }
                else if (this.storeIds.getHardLMode()) {
                    int randomNumber = AppHelpers.randomIndex(1000000);
                    practiceTxt.setText("" + randomNumber);
                }
                else {
                    int randomNumber = AppHelpers.randomIndex(1000);
                    practiceTxt.setText("" + randomNumber);
                }
                // The return keeps number mode from reaching the word split below.
                return;
            }
            // Commas, periods, semicolons, colons and double quotes are removed, and a doubled
            // single quote is removed while a lone apostrophe stays. Newlines then become spaces,
            // and the text is split on single spaces. For example, "Hi, there.\nGo" becomes "Hi
            // there Go", which gives three candidates.
            String wordsStringNew = randomText.getText().toString();
            String wordsString_2 = wordsStringNew.replaceAll(",", "");
            String words_2 = wordsString_2.replace(".", "");
            String words_3 = words_2.replace(";","");
            String words_7 = words_3.replace("''","");
            String words_8 = words_7.replace(":","");
            String words_9 = words_8.replace("\"","");
            String words_4 = words_9.replace("\n", " ");
            String[] words_array = words_4.split(" ");
            int wordsCount = words_array.length;

            Random randomGenerator = new Random();
            // A new Random is made on each call, and nextInt(wordsCount) returns an index from 0
            // to wordsCount minus 1, so every token in the array can be chosen.
            int ag = randomGenerator.nextInt(wordsCount);
            practiceTxt.setText(words_array[ag]);
        } else {
            // A null practType takes exactly the same stripping and random pick as word mode, so
            // an intent without the extra behaves like word practice.
            String wordsStringNew = randomText.getText().toString();
            String wordsString_2 = wordsStringNew.replaceAll(",", "");
            String words_2 = wordsString_2.replace(".", "");
            String words_3 = words_2.replace(";","");
            String words_7 = words_3.replace("''","");
            String words_8 = words_7.replace(":","");
            String words_9 = words_8.replace("\"","");
            String words_4 = words_9.replace("\n", " ");
            String[] words_array = words_4.split(" ");
            int wordsCount = words_array.length;

            Random randomGenerator = new Random();
            int ag = randomGenerator.nextInt(wordsCount);
            practiceTxt.setText(words_array[ag]);
        }
    }

    // shows the Progress Dialog, stores the results and opens the result screen
    public final void openResults() {
        // There are two stages, each in its own try: first the progress dialog, then the result
        // intent, the history row and the delayed launch. A failure in the first stage does not
        // stop the second.
        try {
            // ProgressDialog
            WordPractActivity dActivity = (WordPractActivity) this.mActivity.get();
            // mActivity refers to this activity, which is still reachable while this method runs,
            // so dActivity is non-null here. isDestroyed is the check that blocks the dialog after
            // onDestroy.
            if (dActivity != null) {
                if (!isDestroyed) {
                    progressDialog = ProgressDialogFragment.newInstance();
                    progressDialog.show(getSupportFragmentManager(),"progress dialog");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Intent i1 = new Intent(WordPractActivity.this, TypingResultActivity.class);
            // The mode label text picks the branch: exactly "Learning Mode" takes this path, and
            // any other text takes the practice path.
            if (practModeLabelTxt.getText().toString().equals("Learning Mode")) {
                String learningCorrectCount = correct.getText().toString();
                String learningWrongCount = wrong.getText().toString();
                String learningTotalCount = total.getText().toString();
                String learningWpm = wpm.getText().toString();
                // Accuracy is derived from the displayed counter texts. Example: "7" correct of
                // "9" total gives 77, and a total of "0" gives 0. A text that is not a number throws
                // here, and the outer catch then skips the history row and the result screen.
                int learningAccuracy = Integer.parseInt(learningTotalCount) != 0 ? Integer.parseInt(learningCorrectCount) * 100 / Integer.parseInt(learningTotalCount) : 0;

                // Learning results send "n/a" for accuracy and wpm and set isLearningActivity. The
                // history row below still stores the computed accuracy with a " %" suffix and the
                // current wpm text.
                i1.putExtra("original", originalText.getText().toString());
                i1.putExtra("typed", givenWord);
                i1.putExtra("total", learningTotalCount);
                i1.putExtra("correct", learningCorrectCount);
                i1.putExtra("wrongWord", learningWrongCount);
                i1.putExtra("accuracy","n/a");
                i1.putExtra("wpm","n/a");
                i1.putExtra("isLearningActivity", "yesLearningA");
                i1.putExtra("wordsOrNumbers", practType);

                try {
                    Calendar c1 = Calendar.getInstance();
                    // The stamp is the day, the short month name and the year, then a 12-hour time
                    // with an AM/PM marker, formatted in the device's default locale.
                    SimpleDateFormat dateformat1 = new SimpleDateFormat("dd MMM, yyyy , hh:mm aaa", Locale.getDefault());
                    String datetime1 = dateformat1.format(c1.getTime());
                    dbHelper.insertHistory(learningTotalCount, learningCorrectCount, learningWrongCount, learningAccuracy + " %", learningWpm, datetime1);
                    // History is capped after each insert: a count above 365 removes one row
                    // through deleteFirstHistory, so 366 goes back to 365. Any database error is
                    // printed, and the result screen still launches.
                    long historyCount = dbHelper.countHistory();
                    if (historyCount > 365){
                        dbHelper.deleteFirstHistory();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Practice results also pass elapsed minutes as text, for example "1.5" for ninety
                // seconds, and the backspace count, both from the fields rather than from views.
                String learningWpm = wpm.getText().toString();
                String learningCorrectCount = correct.getText().toString();
                String learningWrongCount = wrong.getText().toString();
                // This is the "N %" text that practModeStatAccr writes. It goes into the history
                // row unchanged, while the learning branch builds its own suffix.
                String learningAccuracy = accuracy.getText().toString();
                String learningTotalCount = total.getText().toString();
                String learningTimeInMtue = String.valueOf(timeInMinut);
                String learningNoOfBckSpc = String.valueOf(countBackSpace);
                i1.putExtra("original", originalText.getText().toString());
                i1.putExtra("typed", givenWord);
                i1.putExtra("total", learningTotalCount);
                i1.putExtra("correct", learningCorrectCount);
                i1.putExtra("wrongWord", learningWrongCount);
                i1.putExtra("accuracy", learningAccuracy);
                i1.putExtra("wpm", learningWpm);
                i1.putExtra("wordsOrNumbers", practType);
                i1.putExtra("timeTaken", learningTimeInMtue);
                i1.putExtra("noOfBackS", learningNoOfBckSpc);
                try {
                    Calendar c1 = Calendar.getInstance();
                    SimpleDateFormat dateformat1 = new SimpleDateFormat("dd MMM, yyyy , hh:mm aaa", Locale.getDefault());
                    String datetime1 = dateformat1.format(c1.getTime());
                    // Unlike the learning branch, accuracy is stored exactly as displayed here,
                    // without being recomputed.
                    dbHelper.insertHistory(learningTotalCount, learningCorrectCount, learningWrongCount, learningAccuracy, learningWpm, datetime1);
                    long historyCount = dbHelper.countHistory();
                    if (historyCount > 365){
                        dbHelper.deleteFirstHistory();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // ProgressDialogの後にTypingResultActivityを起動（ユーザーに結果計算を見せる）
            resultHandler = new Handler();
            // A new Handler replaces resultHandler on each call and posts to the looper of the
            // calling thread. onPause, onStop and onDestroy remove its callbacks, which cancels
            // the launch during the 400 ms wait.
            resultHandler.postDelayed(new LaunchResultTask(this,12,i1), 400);
        } catch (Exception e) {
            e.printStackTrace();
            // If anything before the launch fails, the progress dialog is dismissed and
            // timerRunning is cleared.
            if (progressDialog != null) { // Dismiss Animation Dialog
                if (progressDialog.isAdded()) {
                    progressDialog.dismiss();
                }
            }
            // Clearing timerRunning on failure lets the session state read as stopped even though
            // no result screen opened.
            timerRunning = false;
        }
    }

    // ============================================================
    //  UI ユーティリティ
    // ============================================================

    /**
     * Compares the last typed word with the original text, records it (colored when wrong)
     * and updates the correct, wrong and total word counters.
     */
    public static void statUpdate(WordPractActivity activity) {
        // Only the last word of each field is compared, so each call scores one word: the newest
        // entry in typedText against the newest in originalText. For example, with typed "cat dgo"
        // and original "cat dog", countWord becomes 2, "dgo" fails the match, and countResults
        // stays the same.
        try {
            String[] text2 = (activity.typedText.getText().toString().replace("\n", " ").split(" "));
            int letters2 = text2.length;
            String[] text1 = (activity.originalText.getText().toString().replace("\n", " ").split(" "));
            int letters1 = text1.length;
            String[] textSplitB1 = (activity.typedText.getText().toString().replace("\n", " ").split(" "));
            // String.split drops trailing empty strings, so a field of only spaces gives an empty
            // array and scoring is skipped, while an empty field gives one empty token.
            if (text2.length != 0) {
                activity.countWord = textSplitB1.length;
                if (text2[letters2 - 1].equals(text1[letters1 - 1])) {
                    activity.countResults++;
                    // Correct words are appended plain. Wrong words get a font tag colored by
                    // theme: night first, then cool, then one shared color for the two pastel
                    // themes, and red otherwise.
                    activity.givenWord = activity.givenWord + " " + text2[letters2-1];
                }
                else {
                    if (activity.storeIds.getNightTm()) {
                        activity.givenWord = activity.givenWord + " " + "<font color='#D77067'>" +text2[letters2-1] +"</font>";
                    }
                    else {
                        if (activity.storeIds.getCoolTm()) {
                            activity.givenWord = activity.givenWord + " " + "<font color='#D79486'>" +text2[letters2-1] +"</font>";
                        }
                        else {
                            if (activity.storeIds.getPPTheme()) {
                                activity.givenWord = activity.givenWord + " " + "<font color='#ff5500'>" +text2[letters2-1] +"</font>";
                            }
                            else {
                                if (activity.storeIds.getPMTheme()) {
                                    activity.givenWord = activity.givenWord + " " + "<font color='#ff5500'>" +text2[letters2-1] +"</font>";
                                }
                                else {
                                    activity.givenWord = activity.givenWord + " " + "<font color='red'>" +text2[letters2-1] +"</font>";
                                }
                            }
                        }
                    }
                }
            }

            // Wrong is derived rather than counted: total minus correct, so 9 typed with 7 correct
            // shows 2. The counters are written even when scoring was skipped.
            String correctStringLearning = String.valueOf(activity.countResults);
            String wrongStringLearning = String.valueOf(activity.countWord - activity.countResults);
            activity.correct.setText(correctStringLearning);
            activity.wrong.setText(wrongStringLearning);
            int countWordNew = activity.countWord;
            String countWordString = String.valueOf(countWordNew);
            activity.total.setText(countWordString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the last typed word and updates the accuracy and correct/wrong/total word
     * counters in practice mode; hides the stat views when "hide row mode" is enabled.
     */
    public static void practModeStatAccr(WordPractActivity activity) {
        // Scoring matches statUpdate, with accuracy and the hide option added. Each call adds the
        // latest word once more, since countResults is incremented while countWord is only
        // reassigned, so this should run once per finished word.
        try {

            String[] text2 = (activity.typedText.getText().toString().replace("\n", " ").split(" "));
            int letters2 = text2.length;
            String[] text1 = (activity.originalText.getText().toString().replace("\n", " ").split(" "));
            int letters1 = text1.length;
            String[] textSplitB1 = (activity.typedText.getText().toString().replace("\n", " ").split(" "));
            if (text2.length != 0) {
                activity.countWord = textSplitB1.length;
                if (text2[letters2 - 1].equals(text1[letters1 - 1])) {
                    activity.countResults++;
                    activity.givenWord = activity.givenWord + " " + text2[letters2-1];
                }
                else {
                    if (activity.storeIds.getNightTm()) {
                        activity.givenWord = activity.givenWord + " " + "<font color='#D77067'>" +text2[letters2-1] +"</font>";
                    }
                    else {
                        if (activity.storeIds.getCoolTm()) {
                            activity.givenWord = activity.givenWord + " " + "<font color='#D79486'>" +text2[letters2-1] +"</font>";
                        }
                        else {
                            if (activity.storeIds.getPPTheme()) {
                                activity.givenWord = activity.givenWord + " " + "<font color='#ff5500'>" +text2[letters2-1] +"</font>";
                            }
                            else {
                                if (activity.storeIds.getPMTheme()) {
                                    activity.givenWord = activity.givenWord + " " + "<font color='#ff5500'>" +text2[letters2-1] +"</font>";
                                }
                                else {
                                    activity.givenWord = activity.givenWord + " " + "<font color='red'>" +text2[letters2-1] +"</font>";
                                }
                            }
                        }
                    }
                }
            }

            String noOfCorrectString = String.valueOf(activity.countResults);
            String noOfWrongWordString = String.valueOf((activity.countWord - activity.countResults));
            int countWordNew = activity.countWord;
            // Integer division truncates, so 7 correct of 9 gives "77 %". Zero words gives "0 %"
            // and avoids a division by zero.
            int accuracyCalc = (countWordNew != 0) ? (activity.countResults * 100) / countWordNew : 0;
            String accuracyResult = String.valueOf((accuracyCalc) + " %");
            activity.accuracy.setText(accuracyResult);
            String countWordString = String.valueOf(countWordNew);
            activity.correct.setText(noOfCorrectString);
            activity.wrong.setText(noOfWrongWordString);
            activity.total.setText(countWordString);

            // INVISIBLE keeps the stat views' space in the layout. They are still updated above,
            // and nothing in this method makes them visible again.
            if (activity.storeIds.getHideRMode()) {
                activity.correct.setVisibility(View.INVISIBLE);
                activity.total.setVisibility(View.INVISIBLE);
                activity.accuracy.setVisibility(View.INVISIBLE);
                activity.wrong.setVisibility(View.INVISIBLE);
                activity.wpm.setVisibility(View.INVISIBLE);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calculates and displays the current typing speed (WPM) in words per minute.
     * Shows the raw word count as WPM until the first minute elapses.
     */
    public static void practModeWpm(WordPractActivity activity) {
        // This method only acts when the label reads exactly "Practice Mode"; in other modes the
        // wpm view is left as it is. Each call refreshes starTm from the chronometer base and
        // leaves timeInMinut at the latest elapsed minutes for openResults.
        try {
            if (activity.practModeLabelTxt.getText().toString().equals("Practice Mode")) {
                // elapsed time since the Chronometer base
                activity.starTm = activity.chronometer.getBase();
                long timeElapsed = SystemClock.elapsedRealtime() - activity.starTm;
                activity.timeInMinut = (double) timeElapsed / 1000.0d / 60.0d;

                // timeTaken is computed before the branch but only used after more than 60000 ms,
                // when the divisor is above 1. For example, 90 words at 120000 ms is 2.0 minutes,
                // which gives 45 WPM, while 30 words at 45000 ms shows 30.
                int timeTaken = (int) (activity.countWord / activity.timeInMinut);
                if (timeElapsed <= 60000) {
                    // within the first minute the word count is shown as WPM
                    if (activity.countWord < 1) {
                        activity.wpm.setText("0");
                    } else {
                        activity.wpm.setText("" + activity.countWord);
                    }
                }
                else {
                    // A rate below 1, for example 1 word after three minutes, giving 0.33
                    // truncated to 0, is shown as "0" rather than as a fraction.
                    if (timeTaken < 1){
                        activity.wpm.setText("0");
                    } else {
                        activity.wpm.setText("" + timeTaken);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // アクティビティを終了する前にユーザー確認を行う
    /**
     * Shows a confirmation dialog before finishing the activity.
     * If a practice/learning session is running, asks the user whether to finish or continue.
     * Short texts still exit silently; longer sessions show a dialog with finish/continue options.
     */
    public static void confirmFinishSession(WordPractActivity activity) {

        // isCreated works as a re-entry latch: a second call while the first is still open returns
        // at once. Each path that finishes directly clears it, while the dialog paths leave it set
        // here.
        if (activity.isCreated) {
            return;
        }
        activity.isCreated = true;


        // An originalText of 20 characters or fewer finishes without asking; for example, a
        // session of "cat dog" ends at once.
        final String onActity = activity.originalText.getText().toString();
        // Learning Mode is checked first and needs both flags set. sessionActive alone selects
        // the practice dialog further down.
        if (activity.learningRunning && activity.sessionActive) {
            // In this short learning case timerRunning and learningRunning are also cleared, while
            // the short practice case below stops the chronometer instead.
            if (onActity.length() <= 20) {
                activity.timerRunning = false;
                activity.learningRunning = false;
                activity.isCreated = false;
                activity.finish();
            }

            else {
                AlertDialog.Builder a_bulid = new AlertDialog.Builder(activity);
                // set message of alert dialog
                a_bulid.setMessage("Typing session in Learning Mode is running. Do you want to finish the Session");

                // The learning dialog passes 1 and 3 to its button listeners and 1 to its dismiss
                // listener. The practice dialog below passes 2, 0 and 0.
                a_bulid.setPositiveButton("Finish", new WordPractDialogClickListener(activity, 1));

                a_bulid.setNeutralButton("Continue",new WordPractDialogCancelListener(activity, 3));

                // dismiss listener
                a_bulid.setOnDismissListener(new WordPractDismissListener(activity, 1));

                try {
                    // The dialog is kept in dialog so that onPause, onStop and onDestroy can dismiss
                    // it if it is still showing.
                    activity.dialog = a_bulid.create();
                    activity.dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        else if (!activity.sessionActive) {
            // With no active session the activity finishes without a dialog, whatever the text
            // length.
            activity.isCreated = false;
            activity.finish();
        }

        else {
            if (onActity.length() <= 20) {
                activity.chronometer.stop();
                activity.isCreated = false;
                activity.finish();
            }
            else {
                AlertDialog.Builder a_bulid = new AlertDialog.Builder(activity);
                // set message of alert dialog
                a_bulid.setMessage("Practice Session is running. Do you want to finish the Session?");

                a_bulid.setPositiveButton("Finish",new WordPractDialogClickListener(activity, 2));

                a_bulid.setNeutralButton("Continue", new WordPractDialogCancelListener(activity, 0));

                // dismiss listener
                a_bulid.setOnDismissListener(new WordPractDismissListener(activity, 0));

                try {
                    // As in the learning branch, the dialog is stored in the dialog field so that
                    // lifecycle callbacks can dismiss it while it is showing.
                    activity.dialog = a_bulid.create();
                    activity.dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Returns true if the total stored result count matches one of the interstitial bonus levels.
     * Used to decide whether to load an interstitial ad.
     *
     * @return {@code true} if {@link AppPrefs#getStoreNoOfResult()} is a bonus level
     */
    public final boolean isBonusLevel() {
        // Each comparison calls getStoreNoOfResult again. Only the eight listed counts return
        // true; any count between or beyond them, such as 147, returns false. onCreate checks this
        // only once, so the ad for a level is prepared only if the screen is created while the
        // count equals that level.
        return storeIds.getStoreNoOfResult() == 12
                || storeIds.getStoreNoOfResult() == 23
                || storeIds.getStoreNoOfResult() == 48
                || storeIds.getStoreNoOfResult() == 68
                || storeIds.getStoreNoOfResult() == 90
                || storeIds.getStoreNoOfResult() == 113
                || storeIds.getStoreNoOfResult() == 129
                || storeIds.getStoreNoOfResult() == 146;
    }

}
