/*
 * Runs a single-character typing drill with a practice mode and a learning mode. A target
 * character is shown and each typed entry is compared with it, while running counts of total,
 * correct and wrong characters are kept in views and in the typedText and typedHtml fields.
 * attachBaseContext fixes the font scale before onCreate applies the theme, bar colors, text
 * sizes, orientation, back handling and optional ad loading from AppPrefs. recordPracticeInput and
 * recordLearningInput update the same shared state; requestFinish chooses between leaving at once
 * and asking first, and openResultScreen packs the shown results into an Intent launched 400 ms
 * later.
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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.BackPressedCallback;

import tasks.LaunchResultTask;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import androidx.activity.EdgeToEdge;

import app.util.Api33Calls;
import app.util.AppHelpers;

import app.storage.AppPrefs;

import app.listeners.DialogDismissHandler;
import app.listeners.ProgressDialogFragment;
import app.listeners.CharPractDialogListener;
import app.listeners.CharPractDialogClickListener;
import app.listeners.BackInvokeDispatcher;
import app.listeners.CharPractTextWatcher;
import app.listeners.QuizDatabaseHelper;
import app.listeners.CharPractSdkInitListener;
import app.listeners.PracticeModeMenuListener;

import base.ActivityRef;

import java.lang.ref.WeakReference;

import np.NPFog;

import androidx.core.view.WindowInsetsControllerCompat;

import app.libraries.DelegatingCallbacks;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

import app.listeners.ActivityInsetsHandler;
import app.listeners.ScreenClickListener;

import decor.DecorViewWrapper;

/**
 * State flags and views are public and are read and written both here and by the listener and
 * helper objects built in onCreate, each of which receives this activity.
 */
public class CharPractActivity extends ActivityRef {
    /**
     * Registered with the OnBackPressedDispatcher in onCreate, then unregistered and set to null
     * in onDestroy.
     */
    public BackPressedCallback backCallback;
    /**
     * Created only on API 34 and above; onDestroy releases it through the same helper and sets it
     * to null.
     */
    public BackInvokeDispatcher predictiveBackCallback;
    /**
     * Both names are assigned the same Chronometer in onCreate, so a call through either one acts
     * on a single view.
     */
    public android.widget.Chronometer timer, countDownTimer;
    public AppPrefs prefs;
    /**
     * Holds this activity from onCreate on; openResultScreen shows its progress dialog only while
     * get() returns non-null and destroyed is still false.
     */
    public WeakReference activityRef;
    public android.widget.LinearLayout clickLayout;
    public android.widget.TextView correctCountView;
    public Button actionButton;
    public android.widget.TextView wrongCountView;
    /**
     * Number of entries that matched the target exactly; the wrong count is never stored, only
     * derived as totalChars minus this.
     */
    public int correctCount = 0;
    public boolean busy = false;
    public static final int ZERO_VALUE = 0;
    /**
     * requestFinish tests learningRunning together with practiceRunning first, so a learning
     * session is recognized only when both flags are true.
     */
    public boolean practiceRunning = false;
    public boolean learningRunning = false;
    /**
     * Every raw entry joined with no separator; its length becomes totalChars after each recorded
     * entry.
     */
    public String typedText = "";
    /**
     * Markup sent as the "typed" extra: each non-empty entry adds two spaces and its last
     * character, wrapped in a theme-colored font tag when the entry was wrong.
     */
    public String typedHtml = "";
    public MaxInterstitialAd interstitialAd;
    public boolean destroyed = false;
    public android.widget.TextView modeView;
    public ProgressDialogFragment progressDialog;
    public android.widget.TextView totalView;
    public Handler handler;
    public android.widget.EditText inputEdit;
    public android.widget.TextView accuracyView;
    public Toast toast;
    /**
     * Last dialog built by requestFinish; onPause, onStop and onDestroy dismiss it if it is
     * showing.
     */
    public AlertDialog dialog;
    public android.widget.EditText originalEdit;
    public EditText typedView;
    public EditText targetEdit;
    public android.widget.TextView wpmView;
    /**
     * Replaced on each openResultScreen call; clearing its callbacks drops a result launch that
     * has not run yet.
     */
    public Handler delayHandler;
    /**
     * Sent as the "timeTaken" extra in practice mode in its String.valueOf form, so 0.0 becomes
     * "0.0".
     */
    public double elapsedTime = 0.0;
    /**
     * requestFinish returns early while this is true; openResultScreen sets it back to false when
     * building the result launch throws.
     */
    public boolean finishing = false;
    /**
     * Re-entry guard for requestFinish. It is cleared on the paths that finish directly and when
     * the learning dialog is dismissed, not when a confirmation dialog is shown.
     */
    public boolean finishGuard = false;
    /**
     * Length of typedText after the latest entry, shown as the total and used as the divisor for
     * accuracy.
     */
    public int totalChars = 0;
    public int pendingValue;
    public long startTime = 0L;

    // Shows a random character as the next target
    public final void showRandomChar() {
        // The index comes from AppHelpers.randomIndex with bound 91 and selects one entry of the
        // table below; the chosen character alone replaces all of targetEdit, so an earlier target
        // and its color span are gone.
        int index = AppHelpers.randomIndex(91);
        char[] letters = {'g', 'L', 'u', 'N', '2', '9', '$', 'v', 'A', 'o', ']', 'D', 'J', 't', 'W', 'q', 'Y', '-', 'M', 'z', 'i', 'S', '6', '!', 'E', '+', 'l', 'h', '0', 'k', 'C', '"', 'r', 'Z', '[', 'x', 'f', 'U', 'j', 'b', 'R', '%', '3', ';', 'w', '4', 'n', 'P', 'a', '*', '8', 'G', '.', 'Y', '7', 'd', 'X', '(', 'I', '"', '{', 'K', 'p', 'm', '/', ')', 'X', 'c', '2', ':', 'T', ',', 'Q', '}', 'O', '&', '1', 'V', 'y', '#', 'e', '_', 'B', '5', '@', 'F', '^', 'H', '=', 'M', '{'};
        char letter = letters[index];
        targetEdit.setText(letter + "");
    }

    /**
     * The Toast is kept in the field so onPause, onStop and onDestroy can cancel it; each call
     * overwrites the reference, so only the latest toast can be cancelled by them.
     */
    public final void showToast(String message) {
        toast = android.widget.Toast.makeText(CharPractActivity.this, message, android.widget.Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Shows a progress dialog, builds the result Intent from what the views currently display, and
     * posts a LaunchResultTask that starts it later. Each step has its own try block, so a failure
     * showing the dialog does not stop the launch, while a failure building the launch dismisses
     * the dialog, clears both handlers and resets finishing and busy.
     */
    public final void openResultScreen() {
        try {
            // The dialog goes through the fragment manager only while the activity is referenced
            // and not destroyed; onDestroy sets destroyed before it dismisses any dialog.
            if (activityRef.get() != null && !destroyed) {
                progressDialog = ProgressDialogFragment.newInstance();
                progressDialog.show(getSupportFragmentManager(), "progress dialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            final String speed;
            final String correct;
            final String wWord;
            final String accuracy;
            final String ansTotal;
            final String original;
            // Both branches mark the result with "isChars" set to "yesChars"; only the learning
            // branch also adds "isLearningActivity".
            Intent intent = new Intent(CharPractActivity.this, TypingResultActivity.class);
            // The mode is read from modeView's displayed text: only the exact string "Learning
            // Mode" selects the learning extras, and any other text, an empty one included, falls
            // through to the practice extras.
            final String learning = modeView.getText().toString();
            if (learning.equals("Learning Mode")) {
                correct = correctCountView.getText().toString();
                wWord = wrongCountView.getText().toString();
                ansTotal = totalView.getText().toString();
                // Learning results carry "n/a" for accuracy and wpm and no timeTaken extra;
                // correct, wrong and total are the strings already shown in the count views.
                String isLearning = "yesLearningA";
                String isChars = "yesChars";
                String notAvab = "n/a";
                intent.putExtra("original", originalEdit.getText().toString());
                intent.putExtra("typed", typedHtml);
                intent.putExtra("total", ansTotal);
                intent.putExtra("correct", correct);
                intent.putExtra("wrongWord", wWord);
                intent.putExtra("isLearningActivity", isLearning);
                intent.putExtra("isChars", isChars);
                intent.putExtra("accuracy", notAvab);
                intent.putExtra("wpm", notAvab);
            } else {
                // Practice results copy each statistic as displayed text, so the accuracy extra
                // keeps its " %" suffix, for example "77 %".
                speed = wpmView.getText().toString();
                correct = correctCountView.getText().toString();
                wWord = wrongCountView.getText().toString();
                accuracy = accuracyView.getText().toString();
                ansTotal = totalView.getText().toString();
                original = originalEdit.getText().toString();
                String isChars = "yesChars";
                String elapsed = String.valueOf(elapsedTime);
                intent.putExtra("original", original);
                intent.putExtra("typed", typedHtml);
                intent.putExtra("total", ansTotal);
                intent.putExtra("correct", correct);
                intent.putExtra("wrongWord", wWord);
                intent.putExtra("accuracy", accuracy);
                intent.putExtra("wpm", speed);
                intent.putExtra("isChars", isChars);
                intent.putExtra("timeTaken", elapsed);
            }

            delayHandler = new Handler();
            // The task is posted 400 ms later on a fresh Handler; onPause, onStop and onDestroy
            // remove every callback from delayHandler, so leaving the screen inside that window
            // drops the launch.
            delayHandler.postDelayed(new LaunchResultTask(this, 10, intent), 400);
        } catch (Exception e) {
            e.printStackTrace();
            // The progress dialog is dismissed only if its fragment is attached; both handlers are
            // cleared so nothing queued still runs, and finishing is reset because requestFinish
            // returns early while it is true.
            if (progressDialog != null && progressDialog.isAdded()) {
                progressDialog.dismiss();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (delayHandler != null) {
                delayHandler.removeCallbacksAndMessages(null);
            }
            finishing = false;
            busy = false;

        }
    }

    /**
     * Overrides the font scale of the base context before anything is inflated. prefs is built
     * here from newBase because onCreate has not run yet; onCreate replaces it with a new
     * instance.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        Configuration config = newBase.getResources().getConfiguration();
        Configuration override = new Configuration(config);
        prefs = new AppPrefs(newBase, 1);

        // Small font is checked first, so it wins if both flags are set; with neither the scale is
        // 1.15. The value replaces the system scale instead of multiplying it, so a device set to
        // 1.3 still gets 1.15 when no flag is set.
        if (prefs.getSmFontMode()) {
            override.fontScale = 1.08f;
        } else if (prefs.getLFontMode()) {
            override.fontScale = 1.30f;
        } else {
            override.fontScale = 1.15f;
        }
        Context newContext = newBase.createConfigurationContext(override);
        super.attachBaseContext(newContext);

    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // EdgeToEdge.enable lets content draw behind the system bars; the insets listener set on
        // rootLayout below is what reacts to the bar sizes.
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        prefs = new AppPrefs(this, 1);
        // The theme is set before setContentView so the inflated views take its attributes; the
        // priority is night, pastel peach, pastel mint, cool, then default.
        if (prefs.getNightTm()) {
            CharPractActivity.this.setTheme(R.style.Theme_NightModeTheme);
        } else if (prefs.getPPTheme()) {
            CharPractActivity.this.setTheme(R.style.Theme_PastelPeachTheme);
        } else if (prefs.getPMTheme()) {
            CharPractActivity.this.setTheme(R.style.Theme_PastelMintTheme);
        } else if (prefs.getCoolTm()) {
            CharPractActivity.this.setTheme(R.style.Theme_CoolTheme);
        } else {
            CharPractActivity.this.setTheme(R.style.Theme_DefaultThem);
        }
        setContentView(np.NPFog.d(2119431746));
        View rootLayout = findViewById(np.NPFog.d(2119628707));
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, new ActivityInsetsHandler(24));
        try {
            android.view.Window window = getWindow();
            android.view.View decorView = getWindow().getDecorView();
            DecorViewWrapper wrapper = new DecorViewWrapper(decorView);
            WindowInsetsControllerCompat controller;
            // The bar controller is chosen by API level: 35 and up, 30 to 34, 26 to 29, and a
            // legacy one below 26, all used through the WindowInsetsControllerCompat type.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                controller = new BarController35(window, wrapper);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                controller = new BarController30(window, wrapper);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                controller = new BarController26(window, wrapper);
            } else {
                controller = new BarControllerLegacy(window, wrapper);
            }
            // Bar colors follow the same priority as the theme. setLightStatusBars(true) asks for
            // dark icons on a light bar, so the default theme pairs light status bar icons with
            // dark navigation bar icons.
            if (prefs.getNightTm()) {
                controller.setLightStatusBars(false);
                controller.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(np.NPFog.d(2119824777)));
                getWindow().setNavigationBarColor(getResources().getColor(np.NPFog.d(2119824783)));
            } else if (prefs.getPPTheme()) {
                controller.setLightStatusBars(true);
                controller.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(np.NPFog.d(2119824831)));
                getWindow().setNavigationBarColor(getResources().getColor(np.NPFog.d(2119824829)));
            } else if (prefs.getPMTheme()) {
                controller.setLightStatusBars(true);
                controller.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(np.NPFog.d(2119824770)));
                getWindow().setNavigationBarColor(getResources().getColor(np.NPFog.d(2119824768)));
            } else if (prefs.getCoolTm()) {
                controller.setLightStatusBars(false);
                controller.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(np.NPFog.d(2119824902)));
                getWindow().setNavigationBarColor(getResources().getColor(np.NPFog.d(2119824900)));
            } else {
                controller.setLightStatusBars(false);
                controller.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(np.NPFog.d(2119823960)));
                getWindow().setNavigationBarColor(getResources().getColor(np.NPFog.d(2119824898)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ScrollView scrollView = (ScrollView) findViewById(np.NPFog.d(2119628736));
        prefs = new AppPrefs(this, 1);
        countDownTimer = timer = (Chronometer) findViewById(np.NPFog.d(2119627285));
        actionButton = (Button) findViewById(np.NPFog.d(2119628438));
        clickLayout = (LinearLayout) findViewById(np.NPFog.d(2119628644));
        modeView = (TextView) findViewById(np.NPFog.d(2119627408));
        TextView initialMessage = (TextView) findViewById(np.NPFog.d(2119627273));
        TextView cancelMessage = (TextView) findViewById(np.NPFog.d(2119627279));
        TextView clickMessage = (TextView) findViewById(np.NPFog.d(2119627274));
        EditText targetCharEdit = (EditText) findViewById(np.NPFog.d(2119627509));
        targetEdit = (EditText) findViewById(np.NPFog.d(2119627508));
        typedView = (EditText) findViewById(np.NPFog.d(2119627415));
        inputEdit = (EditText) findViewById(np.NPFog.d(2119628554));
        wpmView = (TextView) findViewById(np.NPFog.d(2119627517));
        wrongCountView = (TextView) findViewById(np.NPFog.d(2119627518));
        totalView = (TextView) findViewById(np.NPFog.d(2119627516));
        accuracyView = (TextView) findViewById(np.NPFog.d(2119627458));
        correctCountView = (TextView) findViewById(np.NPFog.d(2119627459));
        originalEdit = (EditText) findViewById(np.NPFog.d(2119627514));
        TextView countText = (TextView) findViewById(np.NPFog.d(2119628758));
        TextView totalWpmText = (TextView) findViewById(np.NPFog.d(2119627273));
        TextView timeText = (TextView) findViewById(np.NPFog.d(2119627272));
        TextView wpmText = (TextView) findViewById(np.NPFog.d(2119627275));
        TextView wrongWordText = (TextView) findViewById(np.NPFog.d(2119627279));
        TextView accuracyText = (TextView) findViewById(np.NPFog.d(2119627274));
        TextView originalText = (TextView) findViewById(np.NPFog.d(2119627266));
        TextView typedText = (TextView) findViewById(np.NPFog.d(2119627268));

        // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening its full-screen extract editor,
        // which can otherwise cover the layout in landscape.
        inputEdit.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        // Orientation is requested only below API 36; on 36 and above the landscape preference has
        // no effect here.
        if (prefs.getLandscapeMode()) {
            if (Build.VERSION.SDK_INT < 36) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (Build.VERSION.SDK_INT < 36) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
        // Read by openResultScreen before it shows the progress dialog.
        activityRef = new WeakReference<>(this);

        // The database helper is opened for writing at creation and is not kept in a field.
        QuizDatabaseHelper dbHelper = new QuizDatabaseHelper(this);
        dbHelper.openWritableDatabase();

        try {
            // Text sizes follow the same three font tiers as attachBaseContext, small checked
            // before large, each set in pixels from a dimension resource. One try covers the whole
            // block, so an exception stops the remaining sizes from being applied.
            if (prefs.getSmFontMode()) {
                initialMessage.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                timeText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                wpmText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                wrongWordText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                accuracyText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                totalView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                correctCountView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                wrongCountView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                accuracyView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                wpmView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                countText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                modeView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                actionButton.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                timer.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_23dp));
                inputEdit.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                originalText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                typedText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
            } else if (prefs.getLFontMode()) {
                initialMessage.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                timeText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                wpmText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                wrongWordText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                accuracyText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                totalView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                correctCountView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                wrongCountView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                accuracyView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                wpmView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                countText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                modeView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                actionButton.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                timer.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_27dp));
                inputEdit.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                originalText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                typedText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
            } else {
                initialMessage.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                timeText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                wpmText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                wrongWordText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                accuracyText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                totalView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                correctCountView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                wrongCountView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                accuracyView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                wpmView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                countText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                modeView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                actionButton.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                timer.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_25dp));
                inputEdit.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                originalText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                typedText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The back callback is bound to this activity's lifecycle; on API 34 and up a second
        // callback object is also passed through Api33Calls, and onDestroy releases both.
        backCallback = new BackPressedCallback(this, 1);
        getOnBackPressedDispatcher().addCallback(backCallback, this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            predictiveBackCallback = new BackInvokeDispatcher(this, 0);
            Api33Calls.r(Api33Calls.c(this), predictiveBackCallback);
        }
        // The hint is set only when the stored result count is above 9, that is from the tenth
        // result on; below that the layout's own hint stays.
        if (prefs.getStoreNoOfResult() > 9) {
            inputEdit.setHint("Type here");
        }
        // With this preference on, focusing the input does not raise the soft keyboard.
        if (prefs.getHideSoftK()) {
            inputEdit.setShowSoftInputOnFocus(false);
        } else {
            inputEdit.setShowSoftInputOnFocus(true);
        }
        // The first target is shown before the listeners are attached. The yellow highlight is a
        // text color on targetEdit, and the green or red spans added by the record methods draw
        // over it.
        showRandomChar();
        if (prefs.getHighlightMode()) {
            targetEdit.setTextColor(Color.YELLOW);
        }
        AppHelpers.enableScrolling(originalEdit);
        AppHelpers.enableScrolling(typedView);
        // Taps on the layout and the action button and every text change in the input go to
        // listeners built with this activity.
        clickLayout.setOnClickListener(new PracticeModeMenuListener(this, cancelMessage, clickMessage, 0));
        actionButton.setOnClickListener(new ScreenClickListener(2, this));
        inputEdit.addTextChangedListener(new CharPractTextWatcher(this));

        // insShowed is reset to false each time this screen is created.
        prefs.setInsShowed(Boolean.FALSE);
        // No ad work is done when either pro flag is set. If the ad SDK is already initialized, an
        // interstitial is loaded at once; otherwise initialization starts only on the result
        // counts listed in shouldShowAd, and its completion goes to CharPractSdkInitListener.
        if (!prefs.getSProMode() && !prefs.getIAProMode()) {
            if (com.applovin.sdk.AppLovinSdk.getInstance(CharPractActivity.this).isInitialized()) {
                loadInterstitialAd();
            } else {
                // This return skips only the initialization, since it is the last work in
                // onCreate.
                if (!shouldShowAd()) {
                    return;
                }

                String sdkKey = getResources().getString(np.NPFog.d(2119038568));
                com.applovin.sdk.AppLovinSdkInitializationConfiguration initConfig =
                        com.applovin.sdk.AppLovinSdkInitializationConfiguration.builder(sdkKey, CharPractActivity.this)
                                .setMediationProvider("max")
                                .build();
                com.applovin.sdk.AppLovinSdk.getInstance(CharPractActivity.this).initialize(
                        initConfig,
                        new CharPractSdkInitListener(this));
            }
        }
    }

    /**
     * Records one practice entry: appends it to typedView and typedText, compares it with the
     * current target, colors the target green on an exact match or red otherwise, then clears the
     * input and refreshes total, correct, wrong and accuracy. It does not pick the next target.
     * Any exception is caught and printed, which can leave some views updated and others not.
     */
    public static void recordPracticeInput(CharPractActivity activity) {
        try {
            final String originalString = activity.targetEdit.getText().toString();
            SpannableString ss = new SpannableString(originalString);
            ForegroundColorSpan whiteForegroundColorSpan = new ForegroundColorSpan(Color.GREEN);
            ForegroundColorSpan redForegroundColorSpan = new ForegroundColorSpan(Color.RED);
            // Two spaces and the entry are appended even when the entry is empty, so typedView
            // grows on every call.
            activity.typedView.setText(activity.typedView.getText() + "  " + activity.inputEdit.getText().toString());
            activity.typedText = activity.typedText + activity.inputEdit.getText().toString();
            int stringLength;
            // An empty entry sets no span and changes neither correctCount nor originalEdit, but
            // the count refresh below still runs.
            if (!activity.inputEdit.getText().toString().equals("")) {
                if (activity.inputEdit.getText().toString().equals(originalString)) {
                    stringLength = originalString.length();
                    ss.setSpan(whiteForegroundColorSpan, 0, stringLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    activity.correctCount = activity.correctCount + 1;
                    activity.originalEdit.setText(activity.originalEdit.getText() + "  " + activity.targetEdit.getText().toString());
                    // The last character of typedView is the last character of the entry just
                    // appended, so for input "ab" only "b" reaches typedHtml; originalEdit gets
                    // the target with the same two-space separator.
                    activity.typedHtml = activity.typedHtml + "  " + activity.typedView.getText().toString().substring(activity.typedView.getText().length() - 1);

                } else {
                    // Entries longer than one character and one-character mismatches get the same
                    // handling: red target, target added to originalEdit and the last typed
                    // character wrapped in a font tag. The tag color priority is night, cool,
                    // pastel peach, pastel mint, then red, an order that differs from the theme
                    // order in onCreate.
                    if (activity.inputEdit.getText().toString().length() > 1) {
                        stringLength = originalString.length();
                        ss.setSpan(redForegroundColorSpan, 0, stringLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        activity.originalEdit.setText(activity.originalEdit.getText() + "  " + activity.targetEdit.getText().toString());
                        if (activity.prefs.getNightTm()) {
                            activity.typedHtml = activity.typedHtml + "  <font color='#D77067'>" + activity.typedView.getText().toString().substring(activity.typedView.getText().length() - 1) + "</font>";
                        } else if (activity.prefs.getCoolTm()) {
                            activity.typedHtml = activity.typedHtml + "  <font color='#D79486'>" + activity.typedView.getText().toString().substring(activity.typedView.getText().length() - 1) + "</font>";
                        } else if (activity.prefs.getPPTheme()) {
                            activity.typedHtml = activity.typedHtml + "  <font color='#ff5500'>" + activity.typedView.getText().toString().substring(activity.typedView.getText().length() - 1) + "</font>";
                        } else if (activity.prefs.getPMTheme()) {
                            activity.typedHtml = activity.typedHtml + "  <font color='#ff5500'>" + activity.typedView.getText().toString().substring(activity.typedView.getText().length() - 1) + "</font>";
                        } else {
                            activity.typedHtml = activity.typedHtml + "  <font color='red'>" + activity.typedView.getText().toString().substring(activity.typedView.getText().length() - 1) + "</font>";
                        }

                    } else {
                        stringLength = originalString.length();
                        ss.setSpan(redForegroundColorSpan, 0, stringLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        activity.originalEdit.setText(activity.originalEdit.getText() + "  " + activity.targetEdit.getText().toString());
                        if (activity.prefs.getNightTm()) {
                            activity.typedHtml = activity.typedHtml + "  <font color='#D77067'>" + activity.typedView.getText().toString().substring(activity.typedView.getText().length() - 1) + "</font>";
                        } else if (activity.prefs.getCoolTm()) {
                            activity.typedHtml = activity.typedHtml + "  <font color='#D79486'>" + activity.typedView.getText().toString().substring(activity.typedView.getText().length() - 1) + "</font>";
                        } else if (activity.prefs.getPPTheme()) {
                            activity.typedHtml = activity.typedHtml + "  <font color='#ff5500'>" + activity.typedView.getText().toString().substring(activity.typedView.getText().length() - 1) + "</font>";
                        } else if (activity.prefs.getPMTheme()) {
                            activity.typedHtml = activity.typedHtml + "  <font color='#ff5500'>" + activity.typedView.getText().toString().substring(activity.typedView.getText().length() - 1) + "</font>";
                        } else {
                            activity.typedHtml = activity.typedHtml + "  <font color='red'>" + activity.typedView.getText().toString().substring(activity.typedView.getText().length() - 1) + "</font>";
                        }
                    }
                }
            }
            // The spanned copy replaces the target text, so the whole target shows green or red
            // until something sets a new target.
            activity.targetEdit.setText(ss);
            activity.inputEdit.getText().clear();
            activity.inputEdit.append("");
            String currentWritten = activity.typedView.getText().toString();
            // totalChars counts characters, not entries. Example: "a" against target "a", then
            // "bc" against target "d", gives totalChars 3, correctCount 1 and wrong 2.
            activity.totalChars = activity.typedText.length();


            String correct = String.valueOf(activity.correctCount);
            String wWord = String.valueOf(activity.totalChars - activity.correctCount);
            activity.correctCountView.setText(correct);
            activity.wrongCountView.setText(wWord);
            // Integer arithmetic truncates: 7 correct out of 9 gives 700 / 9 = 77, shown as "77
            // %". A zero total shows "0 %" instead of dividing by zero.
            int iAcc = (activity.totalChars != 0) ? (activity.correctCount * 100 / activity.totalChars) : 0;
            String accuracy = iAcc + " %";
            String totalString = String.valueOf(activity.totalChars);
            activity.accuracyView.setText(accuracy);
            activity.totalView.setText(totalString);

            // With hide-results mode on, the five result views are set invisible on every entry,
            // and nothing in this method makes them visible again.
            if (activity.prefs.getHideRMode()) {
                activity.correctCountView.setVisibility(View.INVISIBLE);
                activity.totalView.setVisibility(View.INVISIBLE);
                activity.accuracyView.setVisibility(View.INVISIBLE);
                activity.wrongCountView.setVisibility(View.INVISIBLE);
                activity.wpmView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Ads are initialized only at these result counts
    public final boolean shouldShowAd() {
        return prefs.getStoreNoOfResult() == 12 || prefs.getStoreNoOfResult() == 23 ||
                prefs.getStoreNoOfResult() == 48 || prefs.getStoreNoOfResult() == 68 ||
                prefs.getStoreNoOfResult() == 90 || prefs.getStoreNoOfResult() == 113 ||
                prefs.getStoreNoOfResult() == 129 || prefs.getStoreNoOfResult() == 146;
    }

    /**
     * The ad unit id comes from a string resource and a new MaxInterstitialAd replaces any earlier
     * one in the field; its events go to DelegatingCallbacks, and onDestroy destroys it. An
     * exception is printed and the remaining steps are skipped.
     */
    public final void loadInterstitialAd() {
        try {
            String adUnitId = getResources().getString(np.NPFog.d(2119038560));
            interstitialAd = new MaxInterstitialAd(adUnitId, CharPractActivity.this);
            interstitialAd.setListener(new DelegatingCallbacks(15, this));
            interstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the back callbacks and handler work first, then marks the activity destroyed before
     * dismissing the dialogs and the toast; openResultScreen checks destroyed before showing its
     * progress dialog. super.onDestroy runs last.
     */
    @Override
    public final void onDestroy() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (predictiveBackCallback != null) {
                Api33Calls.o(Api33Calls.c(this), predictiveBackCallback);
                predictiveBackCallback = null;
            }
        }
        if (backCallback != null) {
            backCallback.unregister();
            backCallback = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        destroyed = true;
        if (progressDialog != null && progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
        if (toast != null) {
            toast.cancel();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Cancels the toast, the dialog and both handlers. Because delayHandler is cleared, a result
     * launch posted by openResultScreen is lost if the screen pauses within its 400 ms delay.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (toast != null) {
            toast.cancel();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Repeats the onPause cleanup, which also covers a stop that comes after a launch posted
     * between the two callbacks.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (toast != null) {
            toast.cancel();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Handles an entry exactly like recordPracticeInput, but refreshes only total, correct and
     * wrong; the accuracy view keeps its old text and hide-results mode is not applied.
     */
    public static void recordLearningInput(CharPractActivity activity) {
        try {
            final String originalString = activity.targetEdit.getText().toString();
            SpannableString ss = new SpannableString(originalString);
            ForegroundColorSpan whiteForegroundColorSpan = new ForegroundColorSpan(Color.GREEN);
            ForegroundColorSpan redForegroundColorSpan = new ForegroundColorSpan(Color.RED);
            activity.typedView.setText(activity.typedView.getText() + "  " + activity.inputEdit.getText().toString());
            activity.typedText = activity.typedText + activity.inputEdit.getText().toString();
            int stringLength;
            if (!activity.inputEdit.getText().toString().equals("")) {
                if (activity.inputEdit.getText().toString().equals(originalString)) {
                    stringLength = originalString.length();
                    ss.setSpan(whiteForegroundColorSpan, 0, stringLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    activity.correctCount = activity.correctCount + 1;
                    activity.originalEdit.setText(activity.originalEdit.getText() + "  " + activity.targetEdit.getText().toString());
                    activity.typedHtml = activity.typedHtml + "  " + activity.typedView.getText().toString().substring(activity.typedView.getText().length() - 1);

                } else {
                    if (activity.inputEdit.getText().toString().length() > 1) {
                        stringLength = originalString.length();
                        ss.setSpan(redForegroundColorSpan, 0, stringLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        activity.originalEdit.setText(activity.originalEdit.getText() + "  " + activity.targetEdit.getText().toString());
                        if (activity.prefs.getNightTm()) {
                            activity.typedHtml = activity.typedHtml + "  <font color='#D77067'>" + activity.typedView.getText().toString().substring(activity.typedView.getText().length() - 1) + "</font>";
                        } else if (activity.prefs.getCoolTm()) {
                            activity.typedHtml = activity.typedHtml + "  <font color='#D79486'>" + activity.typedView.getText().toString().substring(activity.typedView.getText().length() - 1) + "</font>";
                        } else if (activity.prefs.getPPTheme()) {
                            activity.typedHtml = activity.typedHtml + "  <font color='#ff5500'>" + activity.typedView.getText().toString().substring(activity.typedView.getText().length() - 1) + "</font>";
                        } else if (activity.prefs.getPMTheme()) {
                            activity.typedHtml = activity.typedHtml + "  <font color='#ff5500'>" + activity.typedView.getText().toString().substring(activity.typedView.getText().length() - 1) + "</font>";
                        } else {
                            activity.typedHtml = activity.typedHtml + "  <font color='red'>" + activity.typedView.getText().toString().substring(activity.typedView.getText().length() - 1) + "</font>";
                        }

                    } else {
                        stringLength = originalString.length();
                        ss.setSpan(redForegroundColorSpan, 0, stringLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        activity.originalEdit.setText(activity.originalEdit.getText() + "  " + activity.targetEdit.getText().toString());
                        if (activity.prefs.getNightTm()) {
                            activity.typedHtml = activity.typedHtml + "  <font color='#D77067'>" + activity.typedView.getText().toString().substring(activity.typedView.getText().length() - 1) + "</font>";
                        } else if (activity.prefs.getCoolTm()) {
                            activity.typedHtml = activity.typedHtml + "  <font color='#D79486'>" + activity.typedView.getText().toString().substring(activity.typedView.getText().length() - 1) + "</font>";
                        } else if (activity.prefs.getPPTheme()) {
                            activity.typedHtml = activity.typedHtml + "  <font color='#ff5500'>" + activity.typedView.getText().toString().substring(activity.typedView.getText().length() - 1) + "</font>";
                        } else if (activity.prefs.getPMTheme()) {
                            activity.typedHtml = activity.typedHtml + "  <font color='#ff5500'>" + activity.typedView.getText().toString().substring(activity.typedView.getText().length() - 1) + "</font>";
                        } else {
                            activity.typedHtml = activity.typedHtml + "  <font color='red'>" + activity.typedView.getText().toString().substring(activity.typedView.getText().length() - 1) + "</font>";
                        }
                    }
                }
            }
            // The target is recolored here too, and the next target is likewise not chosen in this
            // method.
            activity.targetEdit.setText(ss);
            activity.inputEdit.getText().clear();
            activity.inputEdit.append("");
            String currentWritten = activity.typedView.getText().toString();
            activity.totalChars = activity.typedText.length();

            String correct = String.valueOf(activity.correctCount);
            // Wrong is derived, not counted: an entry "xyz" against target "x" adds 3 to the total
            // and 3 to wrong.
            String wWord = String.valueOf(activity.totalChars - activity.correctCount);
            activity.correctCountView.setText(correct);
            activity.wrongCountView.setText(wWord);
            String totalString = String.valueOf(activity.totalChars);
            activity.totalView.setText(totalString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Leaves directly for short sessions, otherwise asks before finishing a running session
    public static void requestFinish(CharPractActivity activity) {
        // The guard is set before any other check, so a repeated call while it is set does
        // nothing; it is cleared on the paths that finish directly and when the learning dialog
        // closes.
        if (activity.finishGuard) return;
        activity.finishGuard = true;
        // While finishing is true the method returns here, after the guard has been set.
        if (activity.finishing) return;
        String originalString = activity.originalEdit.getText().toString();
        // Learning mode needs both running flags; a session with only practiceRunning set falls
        // through to the next branch.
        if (activity.learningRunning && activity.practiceRunning) {
            final int length = originalString.length();
            // The threshold is on originalEdit's text length. Starting from empty, each recorded
            // single-character target adds three characters, so six entries give 18 and finish at
            // once while seven give 21 and show the dialog.
            if (length <= 20) {
                activity.timer.stop();
                activity.practiceRunning = false;
                activity.learningRunning = false;
                // The guard and both running flags are cleared and the timer stopped before finish
                // is called.
                activity.finishGuard = false;
                activity.finish();
            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setMessage("Learning Session is running. Do you want to finish the Session?");
                // The Finish button goes to CharPractDialogListener with 0; the practice dialog
                // below passes 1.
                alert.setPositiveButton("Finish", new CharPractDialogListener(activity, 0));
                // Unlike the practice dialog, Continue has no listener. The dismiss listener below
                // clears the guard whenever the learning dialog closes.
                alert.setNeutralButton("Continue", null);
                alert.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(android.content.DialogInterface d) {
                        activity.finishGuard = false;
                    }
                });
                try {
                    // The dialog is kept in the field so onPause, onStop and onDestroy can dismiss
                    // it; a failure creating or showing it is only printed.
                    activity.dialog = alert.create();
                    activity.dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (activity.practiceRunning) {
            final int length = originalString.length();
            if (length <= 20) {
                activity.timer.stop();
                activity.practiceRunning = false;
                // Only practiceRunning is cleared on this path, together with the guard, after the
                // timer stops.
                activity.finishGuard = false;
                activity.finish();
            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setMessage("Practice Session is running. Do you want to finish the Session?");
                alert.setPositiveButton("Finish", new CharPractDialogListener(activity, 1));
                alert.setNeutralButton("Continue", new CharPractDialogClickListener(activity, 0));
                alert.setOnDismissListener(new DialogDismissHandler(1, activity));
                try {
                    activity.dialog = alert.create();
                    activity.dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // With no running session the guard is cleared and the activity finishes at once.
            activity.finishGuard = false;
            activity.finish();
        }
    }
}
