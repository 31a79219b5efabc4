package com.brisavio.typingspeedtestapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.f0_2;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import app.display.SystemBarsSetup;

import app.util.AppHelpers;

import app.storage.AppPrefs;

import app.listeners.ActivityInsetsHandler;
import app.listeners.BackspaceKeyListener;
import app.listeners.ProgressDialogFragment;
import app.listeners.TypingTextWatcher;
import app.listeners.SdkInitListener;
import app.listeners.BackInvokeDispatcher;
import app.listeners.QuizDatabaseHelper;

import app.base.ActivityRef;

import java.lang.ref.WeakReference;
import java.util.Random;
import java.util.WeakHashMap;

import np.NPFog;

import app.ui.ProVersionClickListener;

import app.insets.DecorViewWrapper;

import app.compat.ReattemptClickListener;
import app.compat.QuizSubmitPromptListener;
import app.compat.WindowControllerApi26;
import app.compat.WindowControllerApi30;
import app.compat.WindowControllerApi35;
import app.compat.WindowControllerBase;

/**
 * Typing test screen. onCreate applies the stored theme and bar colours, sizes the passage and
 * input boxes for the orientation and box mode, loads a passage, sets text sizes, wires the input
 * listeners and the start button, prepares an interstitial ad when ads apply, and can start the
 * test at once from the launching intent. onDestroy undoes the registrations, stops pending work
 * and resets the per-test preferences.
 */
public class GiveTestActivity extends ActivityRef {

    public Dialog alertDialog;
    public Dialog confirmDialog;
    public LinearLayout adContainer;
    public Button startButton;
    public MaxInterstitialAd interstitialAd;
    /**
     * Set in onCreate to a weak reference to this activity, so anything holding the reference does
     * not keep a destroyed activity alive.
     */
    public WeakReference activityRef;
    public AlertDialog confirmDialog2;
    public Toast toastMessage;
    public Handler handler;
    public TextView timerText;
    public Handler startHandler;
    public TextView correctCountView;
    public TextView correctView;
    public Handler delayHandler;
    public Handler clockHandler;
    public TextView accuracyView;
    public TextView wpmView;
    public TextView wordCountView;
    /**
     * Registered with the back dispatcher in onCreate; onDestroy releases it and sets the field to
     * null.
     */
    public f0_2 backCallback;
    public TextView hintView;
    /**
     * Only created on API 34 and above; onDestroy unregisters it under the same API check and sets
     * it to null.
     */
    public BackInvokeDispatcher predictiveBackCallback;
    public TextView countText;
    public EditText firstInput;
    public ProgressDialogFragment adLoader;
    public EditText answerField;
    public EditText displayText;
    public EditText levelInput;
    public EditText answerInput;
    public LinearLayout containerLayout;
    public TextView modeLabel;
    public AppPrefs settings;
    public QuizDatabaseHelper dialogController;
    public Dialog exitDialog;
    public Dialog pauseDialog;

    /**
     * 15 × 60 × 1000 = 900000 ms.
     */
    public long fifteenMinutesMillis = 900000L; // 15 minutes
    /**
     * 20 × 60 × 1000 = 1200000 ms.
     */
    public long twentyMinutesMillis = 1200000L; // 20 minutes

    // State flags
    public boolean isRunning = false;
    public boolean isStarted = false;
    /**
     * Overwritten in onCreate from the practice-mode setting, so this initial value only holds
     * until then.
     */
    public String testMode = "practice_mode";
    /**
     * Set to true at the start of the cleanup in onDestroy.
     */
    public boolean destroyed = false;
    public boolean finishInProgress = false;


    @Override
    public final void onCreate(Bundle saved) {
        super.onCreate(saved);
        {
            // Runs before the theme and content view are set, so it sees the window in its initial
            // state.
            SystemBarsSetup.apply(this);
            settings = new AppPrefs(this, 1);
            // The theme has to be chosen before setContentView so the inflated views pick up its
            // attributes. Night mode is checked first and wins if several theme flags are set at
            // once; the bar colours below follow the same order.
            if (settings.getNightTm()) {
                setTheme(R.style.Theme_NightModeTheme);
            } else if (settings.getPPTheme()) {
                setTheme(R.style.Theme_PastelPeachTheme);
            } else if (settings.getPMTheme()) {
                setTheme(R.style.Theme_PastelMintTheme);
            } else if (settings.getCoolTm()) {
                setTheme(R.style.Theme_CoolTheme);
            } else {
                setTheme(R.style.Theme_DefaultThem);
            }
            // Inflated only after setTheme above; moving this call earlier would inflate the views
            // with the manifest theme.
            setContentView(NPFog.d(2119431800));
            {
                View view = findViewById(NPFog.d(2119628589));
                // The insets handler is attached to the root view found here, before any of the
                // other views are looked up.
                ActivityInsetsHandler insetsHandler = new ActivityInsetsHandler(0);
                WeakHashMap viewMap = ReattemptClickListener.viewMap;
                QuizSubmitPromptListener.applyInsetsListener(view, insetsHandler);
            }

            // A failure while styling the system bars is only logged, so the test screen still
            // opens with default bar colours.
            try {
                Window window = getWindow();
                View decorView = getWindow().getDecorView();
                DecorViewWrapper insetsCompat = new DecorViewWrapper(decorView);

                int sdkInt = Build.VERSION.SDK_INT;
                ProVersionClickListener controller;

                // One controller class per API range. The checks go from newest to oldest, so each
                // device gets the highest matching implementation and anything below 26 gets the
                // base one.
                if (sdkInt >= 35) {  // Android 15 (API 35)
                    controller = new WindowControllerApi35(window, insetsCompat);
                } else if (sdkInt >= 30) {  // Android 11–14 (API 30–34)
                    controller = new WindowControllerApi30(window, insetsCompat);
                } else if (sdkInt >= 26) {  // Android 8–10 (API 26–29)
                    controller = new WindowControllerApi26(window, insetsCompat);
                } else {
                    controller = new WindowControllerBase(window, insetsCompat);
                }

                // These branches must stay in the same order as the setTheme chain above;
                // otherwise a user with several theme flags would get bars from one theme and
                // views from another.
                if (settings.getNightTm()) {
                    controller.setLightStatusBar(false);
                    controller.setLightNavigationBar(false);
                    getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824777)));
                    getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824783)));
                } else if (settings.getPPTheme()) {
                    controller.setLightStatusBar(true);
                    controller.setLightNavigationBar(true);
                    getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824831)));
                    getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824829)));
                } else if (settings.getPMTheme()) {
                    controller.setLightStatusBar(true);
                    controller.setLightNavigationBar(true);
                    getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824770)));
                    getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824768)));
                } else if (settings.getCoolTm()) {
                    controller.setLightStatusBar(false);
                    controller.setLightNavigationBar(false);
                    getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824902)));
                    getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824900)));
                } else {
                    // The default theme is the only case that mixes the two flags, with a
                    // different value for the status bar than for the navigation bar.
                    controller.setLightStatusBar(false);
                    controller.setLightNavigationBar(true);
                    getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119823960)));
                    getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824898)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The database is opened here because the custom passage checks further down read the
        // passage count and passage text from it.
        dialogController = new QuizDatabaseHelper(this);
        dialogController.openWritableDatabase();

        ScrollView givemNestedScrollView = (ScrollView) findViewById(NPFog.d(2119628590));
        adContainer = (LinearLayout) findViewById(NPFog.d(2119628728));
        timerText = (TextView) findViewById(NPFog.d(2119627472));
        containerLayout = (LinearLayout) findViewById(NPFog.d(2119628644));
        modeLabel = (TextView) findViewById(NPFog.d(2119627408));
        startButton = (Button) findViewById(NPFog.d(2119628438));
        levelInput = (EditText) findViewById(NPFog.d(2119627509));
        displayText = (EditText) findViewById(NPFog.d(2119627508));
        answerField = (EditText) findViewById(NPFog.d(2119627415));
        firstInput = (EditText) findViewById(NPFog.d(2119628554));
        wpmView = (TextView) findViewById(NPFog.d(2119627517));
        correctCountView = (TextView) findViewById(NPFog.d(2119627518));
        wordCountView = (TextView) findViewById(NPFog.d(2119627516));
        accuracyView = (TextView) findViewById(NPFog.d(2119627458));
        correctView = (TextView) findViewById(NPFog.d(2119627459));
        answerInput = (EditText) findViewById(NPFog.d(2119627514));
        hintView = (TextView) findViewById(NPFog.d(2119627268));
        countText = (TextView) findViewById(NPFog.d(2119627266));
        TextView givemYourtextspeedLabel = (TextView) findViewById(NPFog.d(2119628758));
        TextView wpmLabel = (TextView) findViewById(NPFog.d(2119627273));
        TextView keyStrokeLabel = (TextView) findViewById(NPFog.d(2119627272));
        TextView accuracyLabel = (TextView) findViewById(NPFog.d(2119627275));
        TextView averageWordCntLabel = (TextView) findViewById(NPFog.d(2119627279));
        TextView correctWrongLabel = (TextView) findViewById(NPFog.d(2119627274));

        // Called before the orientation, keyboard and box-mode checks below, which all read from
        // settings.
        settings.refresh();
        // Orientation is only requested below API 36; on 36 and above neither branch touches it
        // and the activity keeps whatever orientation it already has.
        if (settings.isLandscapeLocked()) {
            if (Build.VERSION.SDK_INT < 36) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (Build.VERSION.SDK_INT < 36) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // Stops the keyboard from switching to its full-screen extract editor, which in landscape
        // would cover the passage and the input box.
        firstInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        activityRef = new WeakReference<>(this);
        // The hint only appears after more than 10 launches, and only when word highlighting is
        // on.
        if (settings.getLaunchCount() > 10 && settings.isWordHighlight()) {
            firstInput.setHint("Type here");
        }
        // With the soft keyboard turned off, focusing the input does not raise the keyboard, so
        // typing has to come from a hardware keyboard.
        if (settings.isSoftKeyboardOff()) {
            firstInput.setShowSoftInputOnFocus(false);
        } else {
            firstInput.setShowSoftInputOnFocus(true);
        }
        // Only hides the banner container; whether an interstitial is loaded is decided separately
        // further down.
        if (settings.isBannerHidden()) {
            adContainer.setVisibility(View.GONE);
        }

        backCallback = new f0_2(this, 4);

        // Registered with this activity as the owner; onDestroy releases the callback explicitly
        // as well.
        getBackDispatcher().register(backCallback, this);

        int sdkInt = Build.VERSION.SDK_INT;
        // Uses the same API level, 34, as the unregister check in onDestroy, so registration and
        // removal always pair up.
        if (sdkInt >= 34) {      // Android 14+
            predictiveBackCallback = new BackInvokeDispatcher(this, 3);
            com.applovin.adview.a_2.A(com.applovin.adview.a_2.f(this), predictiveBackCallback);
        }

        // The label and testMode are always set together; "practice_mode" and "exam_mode" are the
        // only values assigned here.
        if (settings.isPracticeMode()) {
            modeLabel.setText("Practice Mode");
            testMode = "practice_mode";
        } else {
            modeLabel.setText("Exam Mode");
            testMode = "exam_mode";
        }

        // If neither box mode is stored, two-box mode becomes the default and is written back, so
        // the later checks always see one of the two set.
        if (!settings.isTwoBoxMode() && !(settings.isOneBoxMode())) {
            settings.setTwoBoxMode(true);
        }

        // Same defaulting for highlighting: if neither option is stored, no-highlight is written
        // back as the default.
        if (!settings.isNoHighlight() && !(settings.isWordHighlight())) {
            settings.setNoHighlight(true);
        }

        int orientation = getResources().getConfiguration().orientation;

        // Only the one-box, no-highlight combination is resized in landscape. Every other
        // combination keeps the sizes from the layout file.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (settings.isNoHighlight() && settings.isOneBoxMode()) {
                // With the soft keyboard off there is more screen space, so the boxes are taller
                // here (320 and 280) than in the keyboard-on branch below (240 and 220).
                if (settings.isSoftKeyboardOff()) {
                    givemNestedScrollView.setEnabled(false);
                    // These heights are raw pixels, not dp, so the boxes take up a different share
                    // of the screen at different densities.
                    LinearLayout.LayoutParams secondLinearscrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 280);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 320);
                    // setHeight and the LayoutParams height are both set. The LayoutParams applied
                    // afterwards decide the height in the parent layout.
                    displayText.setHeight(320);
                    displayText.setVerticalScrollBarEnabled(true);
                    displayText.setPadding(5, 3, 5, 3);
                    displayText.setScrollBarSize(20);
                    displayText.setLayoutParams(layoutParams1);
                    firstInput.setHeight(280);
                    firstInput.setVerticalScrollBarEnabled(true);
                    firstInput.setPadding(5, 3, 5, 3);
                    firstInput.setScrollBarSize(20);
                    // Turning off long-press and selection keeps the copy and paste menu from
                    // opening on the input box.
                    firstInput.setLongClickable(false);
                    // In one-box mode the second pair of answer boxes and the hint and count views
                    // are hidden, so the input box is the only place to type.
                    answerInput.setVisibility(View.GONE);
                    answerField.setVisibility(View.GONE);
                    // Multi-line input lets a long answer wrap inside the fixed-height box instead
                    // of scrolling sideways on one line.
                    firstInput.setSingleLine(false);
                    firstInput.setTextSize(17.0f);
                    firstInput.setGravity(Gravity.START);
                    hintView.setVisibility(View.GONE);
                    countText.setVisibility(View.GONE);
                    // Makes the fixed-height input scrollable once the typed text is taller than
                    // the box.
                    AppHelpers.enableScrolling(firstInput);
                    firstInput.setTextIsSelectable(false);

                    firstInput.setLayoutParams(secondLinearscrollParams);

                } else {
                    givemNestedScrollView.setEnabled(false);
                    LinearLayout.LayoutParams secondLinearscrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 220);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 240);
                    displayText.setHeight(240);
                    displayText.setVerticalScrollBarEnabled(true);
                    displayText.setPadding(5, 3, 5, 3);
                    displayText.setScrollBarSize(20);
                    displayText.setLayoutParams(layoutParams1);
                    firstInput.setHeight(220);
                    firstInput.setVerticalScrollBarEnabled(true);
                    firstInput.setPadding(5, 3, 5, 3);
                    firstInput.setScrollBarSize(20);
                    firstInput.setLongClickable(false);
                    answerInput.setVisibility(View.GONE);
                    answerField.setVisibility(View.GONE);
                    firstInput.setSingleLine(false);
                    firstInput.setTextSize(17.0f);
                    firstInput.setGravity(Gravity.START);
                    hintView.setVisibility(View.GONE);
                    countText.setVisibility(View.GONE);
                    AppHelpers.enableScrolling(firstInput);
                    firstInput.setTextIsSelectable(false);
                    firstInput.setLayoutParams(secondLinearscrollParams);

                }
            }
        } else {
            // In portrait the outer scroll view is disabled for every combination, not only for
            // the one-box case that is resized below.
            givemNestedScrollView.setEnabled(false);
            if (settings.isNoHighlight() && settings.isOneBoxMode()) {
                // The portrait branches differ by keyboard setting and API level: keyboard off
                // uses 430 and 410, keyboard on uses 510 and 430 from API 26, and below 26 both
                // boxes get 310.
                if (settings.isSoftKeyboardOff()) {
                    LinearLayout.LayoutParams secondLinearscrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 410);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 430);
                    displayText.setHeight(430);
                    displayText.setVerticalScrollBarEnabled(true);
                    displayText.setPadding(5, 3, 5, 3);
                    displayText.setScrollBarSize(20);
                    displayText.setLayoutParams(layoutParams1);
                    firstInput.setHeight(410);
                    firstInput.setVerticalScrollBarEnabled(true);
                    firstInput.setPadding(5, 3, 5, 3);
                    firstInput.setScrollBarSize(20);
                    firstInput.setTextIsSelectable(false);
                    answerInput.setVisibility(View.GONE);
                    answerField.setVisibility(View.GONE);
                    firstInput.setSingleLine(false);
                    // 20 sp here, while the keyboard-on branch on API 26 and above uses 17 sp. The
                    // dimension-based sizes set later replace this value.
                    firstInput.setTextSize(20.0f);
                    firstInput.setGravity(Gravity.START);
                    hintView.setVisibility(View.GONE);
                    firstInput.setLongClickable(false);
                    countText.setVisibility(View.GONE);
                    AppHelpers.enableScrolling(firstInput);
                    firstInput.setLayoutParams(secondLinearscrollParams);

                } else if (sdkInt >= 26) {
                    givemNestedScrollView.setEnabled(false);
                    LinearLayout.LayoutParams secondLinearscrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 510);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 430);
                    displayText.setHeight(510);
                    displayText.setVerticalScrollBarEnabled(true);
                    displayText.setPadding(5, 3, 5, 3);
                    displayText.setScrollBarSize(20);
                    displayText.setLayoutParams(layoutParams1);
                    firstInput.setHeight(430);
                    firstInput.setVerticalScrollBarEnabled(true);
                    firstInput.setPadding(5, 3, 5, 3);
                    firstInput.setScrollBarSize(20);
                    firstInput.setLongClickable(false);
                    answerInput.setVisibility(View.GONE);
                    answerField.setVisibility(View.GONE);
                    firstInput.setSingleLine(false);
                    firstInput.setTextSize(17.0f);
                    firstInput.setGravity(Gravity.START);
                    hintView.setVisibility(View.GONE);
                    countText.setVisibility(View.GONE);
                    AppHelpers.enableScrolling(firstInput);
                    firstInput.setTextIsSelectable(false);
                    firstInput.setLayoutParams(secondLinearscrollParams);

                } else {
                    // Below API 26 both boxes get the same 310 px height.
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 310);
                    LinearLayout.LayoutParams secondLinearscrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 310);
                    displayText.setHeight(310);
                    displayText.setVerticalScrollBarEnabled(true);
                    displayText.setPadding(5, 3, 5, 3);
                    displayText.setScrollBarSize(20);
                    displayText.setLayoutParams(layoutParams1);
                    firstInput.setHeight(310);
                    firstInput.setVerticalScrollBarEnabled(true);
                    firstInput.setPadding(5, 3, 5, 3);
                    firstInput.setScrollBarSize(20);
                    firstInput.setTextIsSelectable(false);
                    answerInput.setVisibility(View.GONE);
                    answerField.setVisibility(View.GONE);
                    firstInput.setSingleLine(false);
                    firstInput.setTextSize(20.0f);
                    firstInput.setGravity(Gravity.START);
                    hintView.setVisibility(View.GONE);
                    firstInput.setLongClickable(false);
                    countText.setVisibility(View.GONE);
                    AppHelpers.enableScrolling(firstInput);
                    firstInput.setLayoutParams(secondLinearscrollParams);

                }
            }
        }


        // Enabled in every configuration, including the ones above where these two boxes are
        // hidden.
        AppHelpers.enableScrolling(answerInput);
        AppHelpers.enableScrolling(answerField);

        // A custom passage is only used when the setting is on and the database holds at least one
        // passage. Otherwise the built-in passages below are used, even with the custom setting
        // on.
        if (settings.isCustomPassage() && dialogController.getPassageCount() > 0L) {
            String paragraph;
            // -1 is the "no specific passage" value. Any other stored id is looked up directly,
            // and its text goes into levelInput as returned.
            if (settings.prefs.getInt("CustomPId", -1) != -1) {
                int passageIdPos = settings.prefs.getInt("CustomPId", -1);
                paragraph = dialogController.getPassageById(String.valueOf(passageIdPos));
                levelInput.setText(paragraph);
            } else {
                Random rand = new Random();
                // The count is checked to be above zero first, so nextInt gets a positive bound;
                // the result is a position from 0 to count − 1, not a stored passage id. The long
                // count is cast to int before use.
                int randomId = rand.nextInt((int) dialogController.getPassageCount());
                // Unlike the built-in random picks below, this branch does not store a passage
                // name.
                paragraph = dialogController.getPassageAt(randomId);
                levelInput.setText(paragraph);
            }
        } else {
            // A missing or unknown passage name falls back to a random passage of the selected level
            boolean pickRandomPassage = true;
            // Stored names map to string resources in fixed ranges: "passage 01"–"passage 47" are
            // easy 1–47 and "passage 48" is easy_paragraph_0; "passage 49"–"passage 95" are medium
            // 1–47 and "passage 96" is medium_paragraph_0; "passage 97"–"passage 132" are hard
            // 1–36 and "passage 133" is hard_paragraph_0.
            if (settings.getPassageName() != null) {
                pickRandomPassage = false;
                // Names must match exactly, including the two-digit form "passage 01". A name
                // written as "passage 1" matches nothing and falls through to a random pick.
                if (settings.getPassageName().equals("passage 01")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_1, levelInput);
                } else if (settings.getPassageName().equals("passage 02")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_2, levelInput);
                } else if (settings.getPassageName().equals("passage 03")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_3, levelInput);
                } else if (settings.getPassageName().equals("passage 04")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_4, levelInput);
                } else if (settings.getPassageName().equals("passage 05")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_5, levelInput);
                } else if (settings.getPassageName().equals("passage 06")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_6, levelInput);
                } else if (settings.getPassageName().equals("passage 07")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_7, levelInput);
                } else if (settings.getPassageName().equals("passage 08")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_8, levelInput);
                } else if (settings.getPassageName().equals("passage 09")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_9, levelInput);
                } else if (settings.getPassageName().equals("passage 10")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_10, levelInput);
                } else if (settings.getPassageName().equals("passage 11")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_11, levelInput);
                } else if (settings.getPassageName().equals("passage 12")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_12, levelInput);
                } else if (settings.getPassageName().equals("passage 13")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_13, levelInput);
                } else if (settings.getPassageName().equals("passage 14")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_14, levelInput);
                } else if (settings.getPassageName().equals("passage 15")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_15, levelInput);
                } else if (settings.getPassageName().equals("passage 16")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_16, levelInput);
                } else if (settings.getPassageName().equals("passage 17")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_17, levelInput);
                } else if (settings.getPassageName().equals("passage 18")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_18, levelInput);
                } else if (settings.getPassageName().equals("passage 19")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_19, levelInput);
                } else if (settings.getPassageName().equals("passage 20")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_20, levelInput);
                } else if (settings.getPassageName().equals("passage 21")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_21, levelInput);
                } else if (settings.getPassageName().equals("passage 22")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_22, levelInput);
                } else if (settings.getPassageName().equals("passage 23")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_23, levelInput);
                } else if (settings.getPassageName().equals("passage 24")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_24, levelInput);
                } else if (settings.getPassageName().equals("passage 25")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_25, levelInput);
                } else if (settings.getPassageName().equals("passage 26")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_26, levelInput);
                } else if (settings.getPassageName().equals("passage 27")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_27, levelInput);
                } else if (settings.getPassageName().equals("passage 28")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_28, levelInput);
                } else if (settings.getPassageName().equals("passage 29")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_29, levelInput);
                } else if (settings.getPassageName().equals("passage 30")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_30, levelInput);
                } else if (settings.getPassageName().equals("passage 31")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_31, levelInput);
                } else if (settings.getPassageName().equals("passage 32")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_32, levelInput);
                } else if (settings.getPassageName().equals("passage 33")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_33, levelInput);
                } else if (settings.getPassageName().equals("passage 34")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_34, levelInput);
                } else if (settings.getPassageName().equals("passage 35")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_35, levelInput);
                } else if (settings.getPassageName().equals("passage 36")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_36, levelInput);
                } else if (settings.getPassageName().equals("passage 37")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_37, levelInput);
                } else if (settings.getPassageName().equals("passage 38")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_38, levelInput);
                } else if (settings.getPassageName().equals("passage 39")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_39, levelInput);
                } else if (settings.getPassageName().equals("passage 40")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_40, levelInput);
                } else if (settings.getPassageName().equals("passage 41")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_41, levelInput);
                } else if (settings.getPassageName().equals("passage 42")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_42, levelInput);
                } else if (settings.getPassageName().equals("passage 43")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_43, levelInput);
                } else if (settings.getPassageName().equals("passage 44")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_44, levelInput);
                } else if (settings.getPassageName().equals("passage 45")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_45, levelInput);
                } else if (settings.getPassageName().equals("passage 46")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_46, levelInput);
                } else if (settings.getPassageName().equals("passage 47")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_47, levelInput);
                } else if (settings.getPassageName().equals("passage 48")) {
                    // The last easy name maps to easy_paragraph_0 rather than easy_paragraph_48,
                    // keeping the same pairing the random pick below uses when it writes names
                    // back.
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_0, levelInput);
                } else if (settings.getPassageName().equals("passage 49")) {
                    // Medium names start right after the easy range: "passage 49" is
                    // medium_paragraph_1, so each medium name is its paragraph number plus 48.
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_1, levelInput);
                } else if (settings.getPassageName().equals("passage 50")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_2, levelInput);
                } else if (settings.getPassageName().equals("passage 51")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_3, levelInput);
                } else if (settings.getPassageName().equals("passage 52")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_4, levelInput);
                } else if (settings.getPassageName().equals("passage 53")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_5, levelInput);
                } else if (settings.getPassageName().equals("passage 54")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_6, levelInput);
                } else if (settings.getPassageName().equals("passage 55")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_7, levelInput);
                } else if (settings.getPassageName().equals("passage 56")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_8, levelInput);
                } else if (settings.getPassageName().equals("passage 57")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_9, levelInput);
                } else if (settings.getPassageName().equals("passage 58")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_10, levelInput);
                } else if (settings.getPassageName().equals("passage 59")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_11, levelInput);
                } else if (settings.getPassageName().equals("passage 60")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_12, levelInput);
                } else if (settings.getPassageName().equals("passage 61")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_13, levelInput);
                } else if (settings.getPassageName().equals("passage 62")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_14, levelInput);
                } else if (settings.getPassageName().equals("passage 63")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_15, levelInput);
                } else if (settings.getPassageName().equals("passage 64")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_16, levelInput);
                } else if (settings.getPassageName().equals("passage 65")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_17, levelInput);
                } else if (settings.getPassageName().equals("passage 66")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_18, levelInput);
                } else if (settings.getPassageName().equals("passage 67")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_19, levelInput);
                } else if (settings.getPassageName().equals("passage 68")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_20, levelInput);
                } else if (settings.getPassageName().equals("passage 69")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_21, levelInput);
                } else if (settings.getPassageName().equals("passage 70")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_22, levelInput);
                } else if (settings.getPassageName().equals("passage 71")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_23, levelInput);
                } else if (settings.getPassageName().equals("passage 72")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_24, levelInput);
                } else if (settings.getPassageName().equals("passage 73")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_25, levelInput);
                } else if (settings.getPassageName().equals("passage 74")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_26, levelInput);
                } else if (settings.getPassageName().equals("passage 75")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_27, levelInput);
                } else if (settings.getPassageName().equals("passage 76")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_28, levelInput);
                } else if (settings.getPassageName().equals("passage 77")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_29, levelInput);
                } else if (settings.getPassageName().equals("passage 78")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_30, levelInput);
                } else if (settings.getPassageName().equals("passage 79")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_31, levelInput);
                } else if (settings.getPassageName().equals("passage 80")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_32, levelInput);
                } else if (settings.getPassageName().equals("passage 81")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_33, levelInput);
                } else if (settings.getPassageName().equals("passage 82")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_34, levelInput);
                } else if (settings.getPassageName().equals("passage 83")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_35, levelInput);
                } else if (settings.getPassageName().equals("passage 84")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_36, levelInput);
                } else if (settings.getPassageName().equals("passage 85")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_37, levelInput);
                } else if (settings.getPassageName().equals("passage 86")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_38, levelInput);
                } else if (settings.getPassageName().equals("passage 87")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_39, levelInput);
                } else if (settings.getPassageName().equals("passage 88")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_40, levelInput);
                } else if (settings.getPassageName().equals("passage 89")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_41, levelInput);
                } else if (settings.getPassageName().equals("passage 90")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_42, levelInput);
                } else if (settings.getPassageName().equals("passage 91")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_43, levelInput);
                } else if (settings.getPassageName().equals("passage 92")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_44, levelInput);
                } else if (settings.getPassageName().equals("passage 93")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_45, levelInput);
                } else if (settings.getPassageName().equals("passage 94")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_46, levelInput);
                } else if (settings.getPassageName().equals("passage 95")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_47, levelInput);
                } else if (settings.getPassageName().equals("passage 96")) {
                    // As with easy, the last medium name maps to medium_paragraph_0.
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_0, levelInput);
                } else if (settings.getPassageName().equals("passage 97")) {
                    // Hard names start at "passage 97" for hard_paragraph_1, so each hard name is
                    // its paragraph number plus 96; for example "passage 110" is
                    // hard_paragraph_14.
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_1, levelInput);
                } else if (settings.getPassageName().equals("passage 98")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_2, levelInput);
                } else if (settings.getPassageName().equals("passage 99")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_3, levelInput);
                } else if (settings.getPassageName().equals("passage 100")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_4, levelInput);
                } else if (settings.getPassageName().equals("passage 101")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_5, levelInput);
                } else if (settings.getPassageName().equals("passage 102")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_6, levelInput);
                } else if (settings.getPassageName().equals("passage 103")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_7, levelInput);
                } else if (settings.getPassageName().equals("passage 104")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_8, levelInput);
                } else if (settings.getPassageName().equals("passage 105")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_9, levelInput);
                } else if (settings.getPassageName().equals("passage 106")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_10, levelInput);
                } else if (settings.getPassageName().equals("passage 107")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_11, levelInput);
                } else if (settings.getPassageName().equals("passage 108")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_12, levelInput);
                } else if (settings.getPassageName().equals("passage 109")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_13, levelInput);
                } else if (settings.getPassageName().equals("passage 110")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_14, levelInput);
                } else if (settings.getPassageName().equals("passage 111")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_15, levelInput);
                } else if (settings.getPassageName().equals("passage 112")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_16, levelInput);
                } else if (settings.getPassageName().equals("passage 113")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_17, levelInput);
                } else if (settings.getPassageName().equals("passage 114")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_18, levelInput);
                } else if (settings.getPassageName().equals("passage 115")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_19, levelInput);
                } else if (settings.getPassageName().equals("passage 116")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_20, levelInput);
                } else if (settings.getPassageName().equals("passage 117")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_21, levelInput);
                } else if (settings.getPassageName().equals("passage 118")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_22, levelInput);
                } else if (settings.getPassageName().equals("passage 119")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_23, levelInput);
                } else if (settings.getPassageName().equals("passage 120")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_24, levelInput);
                } else if (settings.getPassageName().equals("passage 121")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_25, levelInput);
                } else if (settings.getPassageName().equals("passage 122")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_26, levelInput);
                } else if (settings.getPassageName().equals("passage 123")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_27, levelInput);
                } else if (settings.getPassageName().equals("passage 124")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_28, levelInput);
                } else if (settings.getPassageName().equals("passage 125")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_29, levelInput);
                } else if (settings.getPassageName().equals("passage 126")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_30, levelInput);
                } else if (settings.getPassageName().equals("passage 127")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_31, levelInput);
                } else if (settings.getPassageName().equals("passage 128")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_32, levelInput);
                } else if (settings.getPassageName().equals("passage 129")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_33, levelInput);
                } else if (settings.getPassageName().equals("passage 130")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_34, levelInput);
                } else if (settings.getPassageName().equals("passage 131")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_35, levelInput);
                } else if (settings.getPassageName().equals("passage 132")) {
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_36, levelInput);
                } else if (settings.getPassageName().equals("passage 133")) {
                    // The last hard name, "passage 133", maps to hard_paragraph_0.
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_0, levelInput);
                } else {
                    pickRandomPassage = true;
                }
            }
            // Each random pick also stores the matching passage name, so a later run that reads
            // the stored name loads the same text through the named branches above.
            if (pickRandomPassage) {
                // Medium is checked before hard, so if both level flags are set the medium
                // passages are used. With neither set, the easy passages are used.
                if (settings.isMediumLevel()) {
                    // Premium or ad-free users draw from all 48 medium passages; other users draw
                    // from a smaller set.
                    if (settings.isPremium() || settings.isAdFree()) {
                        // Values 0 to 46 are matched explicitly; any other value, including 47,
                        // gives medium_paragraph_47.
                        int ticketType = AppHelpers.randomIndex(48);
                        // Index 0 pairs with medium_paragraph_0 and "passage 96", the last name in
                        // the medium range, matching the named lookup above.
                        if (ticketType == 0) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_0, levelInput);
                            settings.setPassageName("passage 96");
                        } else if (ticketType == 1) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_1, levelInput);
                            settings.setPassageName("passage 49");
                        } else if (ticketType == 2) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_2, levelInput);
                            settings.setPassageName("passage 50");
                        } else if (ticketType == 3) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_3, levelInput);
                            settings.setPassageName("passage 51");
                        } else if (ticketType == 4) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_4, levelInput);
                            settings.setPassageName("passage 52");
                        } else if (ticketType == 5) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_5, levelInput);
                            settings.setPassageName("passage 53");
                        } else if (ticketType == 6) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_6, levelInput);
                            settings.setPassageName("passage 54");
                        } else if (ticketType == 7) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_7, levelInput);
                            settings.setPassageName("passage 55");
                        } else if (ticketType == 8) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_8, levelInput);
                            settings.setPassageName("passage 56");
                        } else if (ticketType == 9) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_9, levelInput);
                            settings.setPassageName("passage 57");
                        } else if (ticketType == 10) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_10, levelInput);
                            settings.setPassageName("passage 58");
                        } else if (ticketType == 11) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_11, levelInput);
                            settings.setPassageName("passage 59");
                        } else if (ticketType == 12) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_12, levelInput);
                            settings.setPassageName("passage 60");
                        } else if (ticketType == 13) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_13, levelInput);
                            settings.setPassageName("passage 61");
                        } else if (ticketType == 14) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_14, levelInput);
                            settings.setPassageName("passage 62");
                        } else if (ticketType == 15) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_15, levelInput);
                            settings.setPassageName("passage 63");
                        } else if (ticketType == 16) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_16, levelInput);
                            settings.setPassageName("passage 64");
                        } else if (ticketType == 17) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_17, levelInput);
                            settings.setPassageName("passage 65");
                        } else if (ticketType == 18) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_18, levelInput);
                            settings.setPassageName("passage 66");
                        } else if (ticketType == 19) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_19, levelInput);
                            settings.setPassageName("passage 67");
                        } else if (ticketType == 20) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_20, levelInput);
                            settings.setPassageName("passage 68");
                        } else if (ticketType == 21) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_21, levelInput);
                            settings.setPassageName("passage 69");
                        } else if (ticketType == 22) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_22, levelInput);
                            settings.setPassageName("passage 70");
                        } else if (ticketType == 23) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_23, levelInput);
                            settings.setPassageName("passage 71");
                        } else if (ticketType == 24) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_24, levelInput);
                            settings.setPassageName("passage 72");
                        } else if (ticketType == 25) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_25, levelInput);
                            settings.setPassageName("passage 73");
                        } else if (ticketType == 26) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_26, levelInput);
                            settings.setPassageName("passage 74");
                        } else if (ticketType == 27) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_27, levelInput);
                            settings.setPassageName("passage 75");
                        } else if (ticketType == 28) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_28, levelInput);
                            settings.setPassageName("passage 76");
                        } else if (ticketType == 29) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_29, levelInput);
                            settings.setPassageName("passage 77");
                        } else if (ticketType == 30) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_30, levelInput);
                            settings.setPassageName("passage 78");
                        } else if (ticketType == 31) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_31, levelInput);
                            settings.setPassageName("passage 79");
                        } else if (ticketType == 32) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_32, levelInput);
                            settings.setPassageName("passage 80");
                        } else if (ticketType == 33) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_33, levelInput);
                            settings.setPassageName("passage 81");
                        } else if (ticketType == 34) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_34, levelInput);
                            settings.setPassageName("passage 82");
                        } else if (ticketType == 35) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_35, levelInput);
                            settings.setPassageName("passage 83");
                        } else if (ticketType == 36) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_36, levelInput);
                            settings.setPassageName("passage 84");
                        } else if (ticketType == 37) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_37, levelInput);
                            settings.setPassageName("passage 85");
                        } else if (ticketType == 38) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_38, levelInput);
                            settings.setPassageName("passage 86");
                        } else if (ticketType == 39) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_39, levelInput);
                            settings.setPassageName("passage 87");
                        } else if (ticketType == 40) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_40, levelInput);
                            settings.setPassageName("passage 88");
                        } else if (ticketType == 41) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_41, levelInput);
                            settings.setPassageName("passage 89");
                        } else if (ticketType == 42) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_42, levelInput);
                            settings.setPassageName("passage 90");
                        } else if (ticketType == 43) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_43, levelInput);
                            settings.setPassageName("passage 91");
                        } else if (ticketType == 44) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_44, levelInput);
                            settings.setPassageName("passage 92");
                        } else if (ticketType == 45) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_45, levelInput);
                            settings.setPassageName("passage 93");
                        } else if (ticketType == 46) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_46, levelInput);
                            settings.setPassageName("passage 94");
                        } else {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_47, levelInput);
                            settings.setPassageName("passage 95");
                        }
                    } else {
                        // Free medium set: paragraphs 1–27, stored as "passage 49"–"passage 75".
                        // Paragraph 0 is never picked here.
                        int ticketType = AppHelpers.randomIndex(27);
                        // Values 1 to 25 map straight to paragraphs 1 to 25. Index 0 is handled
                        // further down.
                        if (ticketType == 1) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_1, levelInput);
                            settings.setPassageName("passage 49");
                        } else if (ticketType == 2) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_2, levelInput);
                            settings.setPassageName("passage 50");
                        } else if (ticketType == 3) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_3, levelInput);
                            settings.setPassageName("passage 51");
                        } else if (ticketType == 4) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_4, levelInput);
                            settings.setPassageName("passage 52");
                        } else if (ticketType == 5) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_5, levelInput);
                            settings.setPassageName("passage 53");
                        } else if (ticketType == 6) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_6, levelInput);
                            settings.setPassageName("passage 54");
                        } else if (ticketType == 7) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_7, levelInput);
                            settings.setPassageName("passage 55");
                        } else if (ticketType == 8) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_8, levelInput);
                            settings.setPassageName("passage 56");
                        } else if (ticketType == 9) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_9, levelInput);
                            settings.setPassageName("passage 57");
                        } else if (ticketType == 10) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_10, levelInput);
                            settings.setPassageName("passage 58");
                        } else if (ticketType == 11) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_11, levelInput);
                            settings.setPassageName("passage 59");
                        } else if (ticketType == 12) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_12, levelInput);
                            settings.setPassageName("passage 60");
                        } else if (ticketType == 13) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_13, levelInput);
                            settings.setPassageName("passage 61");
                        } else if (ticketType == 14) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_14, levelInput);
                            settings.setPassageName("passage 62");
                        } else if (ticketType == 15) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_15, levelInput);
                            settings.setPassageName("passage 63");
                        } else if (ticketType == 16) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_16, levelInput);
                            settings.setPassageName("passage 64");
                        } else if (ticketType == 17) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_17, levelInput);
                            settings.setPassageName("passage 65");
                        } else if (ticketType == 18) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_18, levelInput);
                            settings.setPassageName("passage 66");
                        } else if (ticketType == 19) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_19, levelInput);
                            settings.setPassageName("passage 67");
                        } else if (ticketType == 20) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_20, levelInput);
                            settings.setPassageName("passage 68");
                        } else if (ticketType == 21) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_21, levelInput);
                            settings.setPassageName("passage 69");
                        } else if (ticketType == 22) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_22, levelInput);
                            settings.setPassageName("passage 70");
                        } else if (ticketType == 23) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_23, levelInput);
                            settings.setPassageName("passage 71");
                        } else if (ticketType == 24) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_24, levelInput);
                            settings.setPassageName("passage 72");
                        } else if (ticketType == 25) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_25, levelInput);
                            settings.setPassageName("passage 73");
                        } else if (ticketType == 0) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_26, levelInput);
                            settings.setPassageName("passage 74");
                        } else {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_27, levelInput);
                            settings.setPassageName("passage 75");
                        }
                    }
                } else if (settings.isHardLevel()) {
                    // Same entitlement check as for medium, with the two flags in the other order;
                    // the result is the same.
                    if (settings.isAdFree() || settings.isPremium()) {
                        // Values 0 to 36 are matched; any other value, including 37, also gives
                        // hard_paragraph_0 and "passage 133", the same result as index 0.
                        int ticketType = AppHelpers.randomIndex(38);
                        if (ticketType == 0) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_0, levelInput);
                            settings.setPassageName("passage 133");
                        } else if (ticketType == 1) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_1, levelInput);
                            settings.setPassageName("passage 97");
                        } else if (ticketType == 2) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_2, levelInput);
                            settings.setPassageName("passage 98");
                        } else if (ticketType == 3) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_3, levelInput);
                            settings.setPassageName("passage 99");
                        } else if (ticketType == 4) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_4, levelInput);
                            settings.setPassageName("passage 100");
                        } else if (ticketType == 5) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_5, levelInput);
                            settings.setPassageName("passage 101");
                        } else if (ticketType == 6) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_6, levelInput);
                            settings.setPassageName("passage 102");
                        } else if (ticketType == 7) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_7, levelInput);
                            settings.setPassageName("passage 103");
                        } else if (ticketType == 8) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_8, levelInput);
                            settings.setPassageName("passage 104");
                        } else if (ticketType == 9) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_9, levelInput);
                            settings.setPassageName("passage 105");
                        } else if (ticketType == 10) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_10, levelInput);
                            settings.setPassageName("passage 106");
                        } else if (ticketType == 11) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_11, levelInput);
                            settings.setPassageName("passage 107");
                        } else if (ticketType == 12) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_12, levelInput);
                            settings.setPassageName("passage 108");
                        } else if (ticketType == 13) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_13, levelInput);
                            settings.setPassageName("passage 109");
                        } else if (ticketType == 14) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_14, levelInput);
                            settings.setPassageName("passage 110");
                        } else if (ticketType == 15) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_15, levelInput);
                            settings.setPassageName("passage 111");
                        } else if (ticketType == 16) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_16, levelInput);
                            settings.setPassageName("passage 112");
                        } else if (ticketType == 17) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_17, levelInput);
                            settings.setPassageName("passage 113");
                        } else if (ticketType == 18) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_18, levelInput);
                            settings.setPassageName("passage 114");
                        } else if (ticketType == 19) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_19, levelInput);
                            settings.setPassageName("passage 115");
                        } else if (ticketType == 20) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_20, levelInput);
                            settings.setPassageName("passage 116");
                        } else if (ticketType == 21) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_21, levelInput);
                            settings.setPassageName("passage 117");
                        } else if (ticketType == 22) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_22, levelInput);
                            settings.setPassageName("passage 118");
                        } else if (ticketType == 23) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_23, levelInput);
                            settings.setPassageName("passage 119");
                        } else if (ticketType == 24) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_24, levelInput);
                            settings.setPassageName("passage 120");
                        } else if (ticketType == 25) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_25, levelInput);
                            settings.setPassageName("passage 121");
                        } else if (ticketType == 26) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_26, levelInput);
                            settings.setPassageName("passage 122");
                        } else if (ticketType == 27) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_27, levelInput);
                            settings.setPassageName("passage 123");
                        } else if (ticketType == 28) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_28, levelInput);
                            settings.setPassageName("passage 124");
                        } else if (ticketType == 29) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_29, levelInput);
                            settings.setPassageName("passage 125");
                        } else if (ticketType == 30) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_30, levelInput);
                            settings.setPassageName("passage 126");
                        } else if (ticketType == 31) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_31, levelInput);
                            settings.setPassageName("passage 127");
                        } else if (ticketType == 32) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_32, levelInput);
                            settings.setPassageName("passage 128");
                        } else if (ticketType == 33) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_33, levelInput);
                            settings.setPassageName("passage 129");
                        } else if (ticketType == 34) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_34, levelInput);
                            settings.setPassageName("passage 130");
                        } else if (ticketType == 35) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_35, levelInput);
                            settings.setPassageName("passage 131");
                        } else if (ticketType == 36) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_36, levelInput);
                            settings.setPassageName("passage 132");
                        } else {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_0, levelInput);
                            settings.setPassageName("passage 133");
                        }
                    } else {
                        // Free hard set: paragraphs 0–20. Values 0 to 19 are matched and anything
                        // else gives hard_paragraph_20 ("passage 116").
                        int ticketType = AppHelpers.randomIndex(21);
                        if (ticketType == 0) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_0, levelInput);
                            settings.setPassageName("passage 133");
                        } else if (ticketType == 1) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_1, levelInput);
                            settings.setPassageName("passage 97");
                        } else if (ticketType == 2) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_2, levelInput);
                            settings.setPassageName("passage 98");
                        } else if (ticketType == 3) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_3, levelInput);
                            settings.setPassageName("passage 99");
                        } else if (ticketType == 4) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_4, levelInput);
                            settings.setPassageName("passage 100");
                        } else if (ticketType == 5) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_5, levelInput);
                            settings.setPassageName("passage 101");
                        } else if (ticketType == 6) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_6, levelInput);
                            settings.setPassageName("passage 102");
                        } else if (ticketType == 7) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_7, levelInput);
                            settings.setPassageName("passage 103");
                        } else if (ticketType == 8) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_8, levelInput);
                            settings.setPassageName("passage 104");
                        } else if (ticketType == 9) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_9, levelInput);
                            settings.setPassageName("passage 105");
                        } else if (ticketType == 10) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_10, levelInput);
                            settings.setPassageName("passage 106");
                        } else if (ticketType == 11) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_11, levelInput);
                            settings.setPassageName("passage 107");
                        } else if (ticketType == 12) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_12, levelInput);
                            settings.setPassageName("passage 108");
                        } else if (ticketType == 13) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_13, levelInput);
                            settings.setPassageName("passage 109");
                        } else if (ticketType == 14) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_14, levelInput);
                            settings.setPassageName("passage 110");
                        } else if (ticketType == 15) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_15, levelInput);
                            settings.setPassageName("passage 111");
                        } else if (ticketType == 16) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_16, levelInput);
                            settings.setPassageName("passage 112");
                        } else if (ticketType == 17) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_17, levelInput);
                            settings.setPassageName("passage 113");
                        } else if (ticketType == 18) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_18, levelInput);
                            settings.setPassageName("passage 114");
                        } else if (ticketType == 19) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_19, levelInput);
                            settings.setPassageName("passage 115");
                        } else {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_20, levelInput);
                            settings.setPassageName("passage 116");
                        }
                    }
                } else {
                    if (settings.isAdFree() || settings.isPremium()) {
                        // Values 0 to 46 are matched; any other value gives easy_paragraph_47
                        // ("passage 47").
                        int ticketType = AppHelpers.randomIndex(48);
                        // Index 0 gives easy_paragraph_0 with "passage 48", matching the named
                        // lookup above.
                        if (ticketType == 0) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_0, levelInput);
                            settings.setPassageName("passage 48");
                        } else if (ticketType == 1) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_1, levelInput);
                            settings.setPassageName("passage 01");
                        } else if (ticketType == 2) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_2, levelInput);
                            settings.setPassageName("passage 02");
                        } else if (ticketType == 3) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_3, levelInput);
                            settings.setPassageName("passage 03");
                        } else if (ticketType == 4) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_4, levelInput);
                            settings.setPassageName("passage 04");
                        } else if (ticketType == 5) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_5, levelInput);
                            settings.setPassageName("passage 05");
                        } else if (ticketType == 6) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_6, levelInput);
                            settings.setPassageName("passage 06");
                        } else if (ticketType == 7) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_7, levelInput);
                            settings.setPassageName("passage 07");
                        } else if (ticketType == 8) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_8, levelInput);
                            settings.setPassageName("passage 08");
                        } else if (ticketType == 9) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_9, levelInput);
                            settings.setPassageName("passage 09");
                        } else if (ticketType == 10) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_10, levelInput);
                            settings.setPassageName("passage 10");
                        } else if (ticketType == 11) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_11, levelInput);
                            settings.setPassageName("passage 11");
                        } else if (ticketType == 12) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_12, levelInput);
                            settings.setPassageName("passage 12");
                        } else if (ticketType == 13) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_13, levelInput);
                            settings.setPassageName("passage 13");
                        } else if (ticketType == 14) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_14, levelInput);
                            settings.setPassageName("passage 14");
                        } else if (ticketType == 15) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_15, levelInput);
                            settings.setPassageName("passage 15");
                        } else if (ticketType == 16) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_16, levelInput);
                            settings.setPassageName("passage 16");
                        } else if (ticketType == 17) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_17, levelInput);
                            settings.setPassageName("passage 17");
                        } else if (ticketType == 18) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_18, levelInput);
                            settings.setPassageName("passage 18");
                        } else if (ticketType == 19) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_19, levelInput);
                            settings.setPassageName("passage 19");
                        } else if (ticketType == 20) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_20, levelInput);
                            settings.setPassageName("passage 20");
                        } else if (ticketType == 21) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_21, levelInput);
                            settings.setPassageName("passage 21");
                        } else if (ticketType == 22) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_22, levelInput);
                            settings.setPassageName("passage 22");
                        } else if (ticketType == 23) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_23, levelInput);
                            settings.setPassageName("passage 23");
                        } else if (ticketType == 24) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_24, levelInput);
                            settings.setPassageName("passage 24");
                        } else if (ticketType == 25) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_25, levelInput);
                            settings.setPassageName("passage 25");
                        } else if (ticketType == 26) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_26, levelInput);
                            settings.setPassageName("passage 26");
                        } else if (ticketType == 27) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_27, levelInput);
                            settings.setPassageName("passage 27");
                        } else if (ticketType == 28) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_28, levelInput);
                            settings.setPassageName("passage 28");
                        } else if (ticketType == 29) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_29, levelInput);
                            settings.setPassageName("passage 29");
                        } else if (ticketType == 30) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_30, levelInput);
                            settings.setPassageName("passage 30");
                        } else if (ticketType == 31) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_31, levelInput);
                            settings.setPassageName("passage 31");
                        } else if (ticketType == 32) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_32, levelInput);
                            settings.setPassageName("passage 32");
                        } else if (ticketType == 33) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_33, levelInput);
                            settings.setPassageName("passage 33");
                        } else if (ticketType == 34) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_34, levelInput);
                            settings.setPassageName("passage 34");
                        } else if (ticketType == 35) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_35, levelInput);
                            settings.setPassageName("passage 35");
                        } else if (ticketType == 36) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_36, levelInput);
                            settings.setPassageName("passage 36");
                        } else if (ticketType == 37) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_37, levelInput);
                            settings.setPassageName("passage 37");
                        } else if (ticketType == 38) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_38, levelInput);
                            settings.setPassageName("passage 38");
                        } else if (ticketType == 39) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_39, levelInput);
                            settings.setPassageName("passage 39");
                        } else if (ticketType == 40) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_40, levelInput);
                            settings.setPassageName("passage 40");
                        } else if (ticketType == 41) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_41, levelInput);
                            settings.setPassageName("passage 41");
                        } else if (ticketType == 42) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_42, levelInput);
                            settings.setPassageName("passage 42");
                        } else if (ticketType == 43) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_43, levelInput);
                            settings.setPassageName("passage 43");
                        } else if (ticketType == 44) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_44, levelInput);
                            settings.setPassageName("passage 44");
                        } else if (ticketType == 45) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_45, levelInput);
                            settings.setPassageName("passage 45");
                        } else if (ticketType == 46) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_46, levelInput);
                            settings.setPassageName("passage 46");
                        } else {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_47, levelInput);
                            settings.setPassageName("passage 47");
                        }
                    } else {
                        // Free easy set: paragraphs 0–30. Values 0 to 29 are matched and anything
                        // else gives easy_paragraph_30 ("passage 30").
                        int ticketType = AppHelpers.randomIndex(31);
                        if (ticketType == 0) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_0, levelInput);
                            settings.setPassageName("passage 48");
                        } else if (ticketType == 1) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_1, levelInput);
                            settings.setPassageName("passage 01");
                        } else if (ticketType == 2) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_2, levelInput);
                            settings.setPassageName("passage 02");
                        } else if (ticketType == 3) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_3, levelInput);
                            settings.setPassageName("passage 03");
                        } else if (ticketType == 4) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_4, levelInput);
                            settings.setPassageName("passage 04");
                        } else if (ticketType == 5) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_5, levelInput);
                            settings.setPassageName("passage 05");
                        } else if (ticketType == 6) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_6, levelInput);
                            settings.setPassageName("passage 06");
                        } else if (ticketType == 7) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_7, levelInput);
                            settings.setPassageName("passage 07");
                        } else if (ticketType == 8) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_8, levelInput);
                            settings.setPassageName("passage 08");
                        } else if (ticketType == 9) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_9, levelInput);
                            settings.setPassageName("passage 09");
                        } else if (ticketType == 10) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_10, levelInput);
                            settings.setPassageName("passage 10");
                        } else if (ticketType == 11) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_11, levelInput);
                            settings.setPassageName("passage 11");
                        } else if (ticketType == 12) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_12, levelInput);
                            settings.setPassageName("passage 12");
                        } else if (ticketType == 13) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_13, levelInput);
                            settings.setPassageName("passage 13");
                        } else if (ticketType == 14) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_14, levelInput);
                            settings.setPassageName("passage 14");
                        } else if (ticketType == 15) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_15, levelInput);
                            settings.setPassageName("passage 15");
                        } else if (ticketType == 16) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_16, levelInput);
                            settings.setPassageName("passage 16");
                        } else if (ticketType == 17) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_17, levelInput);
                            settings.setPassageName("passage 17");
                        } else if (ticketType == 18) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_18, levelInput);
                            settings.setPassageName("passage 18");
                        } else if (ticketType == 19) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_19, levelInput);
                            settings.setPassageName("passage 19");
                        } else if (ticketType == 20) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_20, levelInput);
                            settings.setPassageName("passage 20");
                        } else if (ticketType == 21) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_21, levelInput);
                            settings.setPassageName("passage 21");
                        } else if (ticketType == 22) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_22, levelInput);
                            settings.setPassageName("passage 22");
                        } else if (ticketType == 23) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_23, levelInput);
                            settings.setPassageName("passage 23");
                        } else if (ticketType == 24) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_24, levelInput);
                            settings.setPassageName("passage 24");
                        } else if (ticketType == 25) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_25, levelInput);
                            settings.setPassageName("passage 25");
                        } else if (ticketType == 26) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_26, levelInput);
                            settings.setPassageName("passage 26");
                        } else if (ticketType == 27) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_27, levelInput);
                            settings.setPassageName("passage 27");
                        } else if (ticketType == 28) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_28, levelInput);
                            settings.setPassageName("passage 28");
                        } else if (ticketType == 29) {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_29, levelInput);
                            settings.setPassageName("passage 29");
                        } else {
                            AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_30, levelInput);
                            settings.setPassageName("passage 30");
                        }
                    }
                }
            }
        }

        // getDimension returns pixels already scaled for the screen, so the sizes are passed with
        // COMPLEX_UNIT_PX; the default unit (sp) would scale them a second time. A resource lookup
        // failure is only logged, leaving the earlier sizes in place.
        try {
            // Small text is checked before large, so if both are set the small sizes win. Each
            // size step moves most views by 2 dp; averageWordCntLabel stays at 17 dp for both the
            // large and the default step.
            if (settings.isSmallText()) {
                wpmLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                keyStrokeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                accuracyLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                averageWordCntLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                correctWrongLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                wordCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                correctView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                correctCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                accuracyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                wpmView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                givemYourtextspeedLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                modeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                startButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_23dp));
                // This runs after the layout block above, so it replaces the 17 or 20 sp size set
                // there for the input box.
                firstInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
            } else {
                if (settings.isLargeText()) {
                    wpmLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                    keyStrokeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                    accuracyLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                    averageWordCntLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                    correctWrongLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                    wordCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                    correctView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                    correctCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                    accuracyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                    wpmView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                    givemYourtextspeedLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                    modeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                    startButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                    timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_27dp));
                    firstInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                    countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                    hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                } else {
                    wpmLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                    keyStrokeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                    accuracyLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                    averageWordCntLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                    correctWrongLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                    wordCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                    correctView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                    correctCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                    accuracyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                    wpmView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                    givemYourtextspeedLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                    modeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                    startButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                    timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_25dp));
                    firstInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                    countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                    hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        scheduleTextRefresh();

        // The passage text is read back from displayText and its first word coloured yellow.
        // Newlines are replaced with spaces before splitting, so a first line holding one word
        // still ends at the newline; the replacement keeps the length, so the index still matches
        // the original text. Example: "The cat sat" gives the span 0 to 3 over "The". If the text
        // starts with a space or a newline, the first token is empty and the span covers nothing.
        if (settings.isWordHighlight()) {
            String input2 = displayText.getText().toString();
            String[] words1 = input2.replace("\n", " ").split(" ");
            String firstWord1 = words1[0];
            input2.indexOf(" ");
            // Highlight the first word of the passage
            ForegroundColorSpan yellow = new ForegroundColorSpan(Color.YELLOW);
            SpannableString spannableStringOne = new SpannableString(input2);
            spannableStringOne.setSpan(yellow, 0, firstWord1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            displayText.setText(spannableStringOne);
        }
        // The key listener is attached before the text watcher, and both are only attached after
        // the passage and highlight are in place.
        firstInput.setOnKeyListener(new BackspaceKeyListener(this, 0));

        containerLayout.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(3, this));

        startButton.setOnClickListener(new com.google.android.material.datepicker.k_2(2, this));

        firstInput.addTextChangedListener(new TypingTextWatcher(this, 0));

        // Cleared on every open, so a completed flag from an earlier test does not carry over into
        // this one.
        settings.setTestCompleted(false);

        // Ads are only considered for users who are neither ad-free nor premium, and only when
        // isSpecialLevel() is true and a network is connected. getActiveNetworkInfo returns null
        // when there is no active network, which the null check covers.
        if (!settings.isAdFree() && !settings.isPremium()) {
            if (!AppLovinSdk.getInstance(GiveTestActivity.this).isInitialized()) {
                if (isSpecialLevel()) {
                    ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetLinfo = cm.getActiveNetworkInfo();
                    if (activeNetLinfo != null && activeNetLinfo.isConnected()) {
                        // The SDK is initialised with the key from resources and the "max"
                        // mediation provider. What happens after initialisation is left to
                        // SdkInitListener; this branch does not load an ad itself.
                        AppLovinSdkInitializationConfiguration appLovinInitConfig = AppLovinSdkInitializationConfiguration.builder(this.getResources().getString(NPFog.d(2119038568)), GiveTestActivity.this).setMediationProvider("max").build();
                        AppLovinSdk.getInstance(GiveTestActivity.this).initialize(appLovinInitConfig, new SdkInitListener(GiveTestActivity.this));
                    }
                }
            } else {
                // When the SDK is already initialised, the interstitial is loaded right away under
                // the same level and connectivity checks.
                if (isSpecialLevel()) {
                    ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetLinfo = cm.getActiveNetworkInfo();
                    if (activeNetLinfo != null && activeNetLinfo.isConnected()) {
                        loadInterstitialAd();
                    }
                }
            }
        }

        // The test starts straight away only when the intent carries startTxt equal to "start".
        // runTestFors is passed on as read, which may be null if the extra is missing.
        String getPrefs = getIntent().getStringExtra("startTxt");
        if ((getPrefs != null) && getPrefs.equals("start")) {
            String runTestFor;
            runTestFor = getIntent().getStringExtra("runTestFors");
            startTest(runTestFor);
        }
    }


    @Override
    public final void onDestroy() {

        // Uses the same API 34 check as the registration in onCreate. The null check covers a
        // callback that was never created or was already removed.
        if (Build.VERSION.SDK_INT >= 34 && predictiveBackCallback != null) {
            com.applovin.adview.a_2.v(com.applovin.adview.a_2.f(this), predictiveBackCallback);
            predictiveBackCallback = null;
        }
        // Read into a local first, then released and the field cleared, so a second onDestroy pass
        // does not release it again.
        f0_2 cb = backCallback;
        if (cb != null) {
            cb.a();
            backCallback = null;
        }

        // Set before the dialogs are dismissed and the handlers cleared, so any code that checks
        // this flag sees the activity as gone during cleanup.
        destroyed = true;

        // Clean up dialogs
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }

        if (pauseDialog != null && pauseDialog.isShowing()) {
            pauseDialog.dismiss();
        }

        // removeCallbacksAndMessages(null) drops every pending runnable and message on the
        // handler, so none of them run against views after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (startHandler != null) {
            startHandler.removeCallbacksAndMessages(null);
        }

        // The interstitial is destroyed and the field cleared, so nothing later reaches the
        // destroyed ad object through this activity.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (confirmDialog2 != null && confirmDialog2.isShowing()) {
            confirmDialog2.dismiss();
        }
        if (adLoader != null && adLoader.q()) {
            adLoader.O();
        }

        if (toastMessage != null) {
            toastMessage.cancel();
        }

        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }

        if (clockHandler != null) {
            clockHandler.removeCallbacksAndMessages(null);
        }


        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        // Per-test preferences are reset so the next open starts clean. The custom passage id goes
        // back to -1, the same value onCreate compares the CustomPId preference with, and the
        // passage name is cleared so the next test picks a random passage unless a name is stored
        // again.
        settings.setTestInProgress(false);
        settings.setCustomPassageId(-1);
        settings.setPassageName("");
        // Called last, after all of this activity's own cleanup has run.
        super.onDestroy();
    }
}
