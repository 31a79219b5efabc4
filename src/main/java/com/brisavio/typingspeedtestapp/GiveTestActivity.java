/*
 * Runs a timed typing test. A passage is loaded into levelInput and shown in displayText, either
 * whole or as a window of its laid-out lines, and what is typed into firstInput is compared with
 * it word by word; answerField and answerInput hold the word lists the counters read. startTest
 * resets the counters and posts a start task 50 ms later. From then on the static helpers, which
 * take the activity as an argument, rewrite the correct, wrong, accuracy and speed views, and
 * advancePassage moves the prompt on once every shown word has been passed. finishTest saves a
 * history row, puts the figures the stat views currently show into an Intent for
 * TypingResultActivity, and hands that Intent to a task posted 500 ms later. The mode flags stored
 * in AppPrefs link all of these steps: onCreate and setupDialog read and write them, and
 * handleBackPressed and onDestroy put several of them back to their defaults.
 */
package com.brisavio.typingspeedtestapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.BackPressedCallback;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import androidx.activity.EdgeToEdge;

import app.util.Api33Calls;
import app.util.AppHelpers;

import app.storage.AppPrefs;

import app.listeners.ActionClickListener;
import app.listeners.ActivityInsetsHandler;
import app.listeners.BackspaceKeyListener;
import app.listeners.CheckBoxToggleListener;
import app.listeners.CheckBoxToggleListener2;
import app.listeners.CheckedChangeListener;
import app.listeners.DialogDismissListener2;
import app.listeners.DialogDismissListener4;
import app.listeners.GiveTestCheckListener;
import app.listeners.GiveTestDialogListener4;
import app.listeners.GiveTestRunnable;
import app.listeners.GiveTestStartTask;
import app.listeners.ModeCheckBoxListener;
import app.listeners.DialogHost;
import app.listeners.PracticeCheckListener;
import app.listeners.ProgressDialogFragment;
import app.listeners.ScreenClickListener2;
import app.listeners.ScreenClickListener;
import app.listeners.SettingsCheckListener;
import app.listeners.TestCancelListener;
import app.listeners.ToggleGroupListener;
import app.listeners.TypingTextWatcher;
import app.listeners.SdkInitListener;
import app.listeners.BackInvokeDispatcher;
import app.listeners.QuizDatabaseHelper;

import app.task.TaskRunnable;

import app.webkit.features.DispatchListener;

import base.ActivityRef;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.WeakHashMap;

import np.NPFog;

import androidx.core.view.WindowInsetsControllerCompat;

import decor.DecorViewWrapper;

import androidx.core.view.ViewCompat;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;
import viewsupport.BarControllerLegacy;

// Activity that runs the typing test.
/**
 * Typing test screen. onCreate applies the stored theme and bar colours, sizes the passage and
 * input boxes for orientation and scroll mode, loads a passage, sets text sizes, wires the input
 * listeners and the start button, prepares an interstitial ad when ads apply, and can start the
 * test at once from the launching intent. onDestroy undoes the registrations, stops pending work
 * and resets the per-test preferences.
 * <p>
 * This screen holds the test inputs, the six test timers and the flags that say which of them is
 * active. handleBackPressed reads all of these together to decide whether leaving needs
 * confirmation.
 * <p>
 * Activity state for a typing test: the prompt shown in displayText is a window of up to three
 * laid-out lines of the passage held in levelInput, and the fields below track where that window
 * and the typist currently are.
 * <p>
 * setupDialog builds the full-screen settings dialog, syncs its check boxes with the saved
 * preferences and shows it at most once.
 */
public class GiveTestActivity extends ActivityRef {
    public static final int DEFAULT_STATE = 0;
    /**
     * handleBackPressed cancels this timer on its no-confirmation leave path whenever
     * firstModeActive is the first flag set in its check order. The timer must therefore be
     * assigned before that flag becomes true, because a null timer there throws out of the back
     * handler before finish is reached.
     */
    public CountDownTimer firstTimer;
    /**
     * Stored by setInfoDialog. onDestroy dismisses it only while it is showing, so a dialog the
     * user has already closed needs no extra handling.
     */
    public Dialog pauseDialog;
    /**
     * Paired with isRunning. handleBackPressed cancels it when isRunning is the first flag set in
     * its order and the measured input holds 20 characters or fewer.
     */
    public CountDownTimer secondTimer;
    /**
     * Stored by setResultDialog. onDestroy dismisses it if it is still showing, so the dialog
     * window does not outlive the activity.
     */
    public Dialog confirmDialog;
    /**
     * Paired with the started flag. handleBackPressed cancels it on the path that leaves without
     * asking for confirmation.
     */
    public CountDownTimer breakTimer;
    /**
     * onCreate sets this to GONE when the stored exam flag is on, so the ad area takes no space in
     * the layout during exam tests.
     */
    public LinearLayout adContainer;
    /**
     * Paired with fourthModeActive. handleBackPressed cancels it before closing the screen when
     * little has been typed.
     */
    public CountDownTimer fourthTimer;
    /**
     * Paired with fifthModeActive, in the same way as the other timers in handleBackPressed.
     */
    public CountDownTimer fifthTimer;
    /**
     * Paired with isStarted, the last flag handleBackPressed checks. When none of the flags is
     * set, no timer is cancelled at all.
     */
    public CountDownTimer finishTimer;
    /**
     * startTest relabels it "Submit" for every duration. onCreate sends its clicks to
     * ScreenClickListener2.
     */
    public Button startButton;
    /**
     * Created by loadInterstitialAd only when an ad is due on this open. onDestroy destroys it and
     * sets it to null, so any code that reads it must expect null.
     */
    public MaxInterstitialAd interstitialAd;
    public int adRetryCount;
    /**
     * Set in onCreate to a weak reference to this activity, so anything holding the reference does
     * not keep a destroyed activity alive.
     * Read when the dialog is about to be shown. A cleared reference stops the dialog from
     * showing.
     */
    public WeakReference activityRef;
    /**
     * Holds the back-press confirmation dialog that handleBackPressed built most recently. Each
     * new dialog overwrites the field, and onDestroy dismisses whichever one is current if it is
     * showing.
     */
    public AlertDialog confirmDialog2;
    /**
     * The last toast made by showToast. onDestroy cancels it so it is not left queued after the
     * screen closes. Earlier toasts are overwritten here without being cancelled.
     */
    public Toast toastMessage;
    /**
     * Raw list stored through setWordList and returned by getWordList as a List. No element type
     * is enforced on it.
     */
    public ArrayList wordList;
    public SimpleCursorAdapter wordAdapter;
    /**
     * Replaced by a new Handler on every startTest call. onDestroy and the failure path of
     * finishTest remove its pending callbacks, so a start task that is still waiting out its 50 ms
     * never runs.
     */
    public Handler startHandler;
    public TextView hintView;
    /**
     * Created by finishTest to post the result hand-off. It is cleared in onDestroy and when
     * finishTest fails, which drops a hand-off still waiting out its 500 ms.
     */
    public Handler delayHandler;
    public TextView correctCountView;
    /**
     * onDestroy removes any pending callbacks on it when it is non-null.
     */
    public Handler clockHandler;
    public TextView correctView;
    /**
     * Set by scheduleTextRefresh when it posts its 150 ms task. onDestroy removes pending
     * callbacks on it so that task never runs on a destroyed screen.
     */
    public Handler handler;
    public TextView accuracyView;
    public TextView wpmView;
    public TextView wordCountView;
    /**
     * Registered with the back dispatcher in onCreate, then unregistered and set to null in
     * onDestroy.
     */
    public BackPressedCallback backCallback;
    public TextView countText;
    /**
     * Created only on API 34 and above. It stays null on older devices, so onDestroy checks both
     * the API level and null before removing it.
     */
    public BackInvokeDispatcher predictiveBackCallback;
    public TextView timerText;
    /**
     * The prompt the typist copies. The highlight helpers rebuild its text as a new
     * SpannableString on every call, so a span set anywhere else is lost at the next highlight.
     */
    public EditText displayText;
    /**
     * Progress fragment that finishTest shows while the result is prepared. It is dismissed only
     * after isAdded reports it attached.
     */
    public ProgressDialogFragment progressDialog;
    /**
     * highlightTypedWord uses its length as the start offset of the current word in displayText
     * while lineScrollCount is 0. updateTypingStats and updateWpmFromTimes count its words toward
     * the total.
     */
    public EditText answerField;
    /**
     * The box the user types in. onCreate sets its keyboard behaviour, size and listeners, and
     * handleBackPressed measures its character length when the mode label reads "Exam Mode".
     */
    public EditText firstInput;
    /**
     * Source of the passage. syncPreviewText and advancePassage slice its laid-out lines, not its
     * raw text, into the prompt, so the width and text size of this view decide where each window
     * breaks.
     */
    public EditText levelInput;
    /**
     * updateTypingStats compares its last word with the last word of answerField. advancePassage
     * clears it and seeds it with the last word of the finished prompt, and finishTest leaves out
     * that seeded word when it builds the original text.
     */
    public EditText answerInput;
    public LinearLayout containerLayout;
    public TextView modeLabel;
    /**
     * First created in attachBaseContext, before onCreate runs. It is replaced in onCreate and
     * again in setupDialog, each time with the same constructor arguments.
     */
    public AppPrefs settings;
    /**
     * Opened for writing in onCreate, reopened by finishTest if it is found closed, replaced by
     * setupDialog, and closed in onDestroy.
     */
    public QuizDatabaseHelper dbHelper;
    /**
     * The full-screen settings dialog built by setupDialog. onDestroy dismisses it when it is
     * showing.
     */
    public Dialog exitDialog;
    /**
     * Filled through setProgressDialog, and dismissed by onDestroy when showing.
     */
    public Dialog alertDialog;
    /**
     * Durations are in milliseconds, so 60000 is one minute.
     * Remaining times in milliseconds, one per duration; updateStats reads only the one matching
     * defaultDuration.
     */
    public long oneMinuteMillis = 60000L;
    /**
     * Remaining time of the two-minute test. updateStats takes the elapsed time as 120000 minus
     * this value, so with 45000 ms left, 75000 ms have passed, which is 1.25 minutes.
     */
    public long twoMinutesMillis = 120000L;
    /**
     * 300000 ms is 5 × 60 × 1000, five minutes.
     * 300000 ms / 60000 ms per minute = 5 minutes.
     */
    public long fiveMinutesMillis = 300000L;
    /**
     * Ten-minute total, 10 × 60000 ms. updateStats subtracts this field from 600000, so it must
     * count down from exactly 600000 for the elapsed time to start at zero.
     */
    public long tenMinutesMillis = 600000L;
    /**
     * The value starts at the full duration, so until a countdown changes it, the elapsed time for
     * a 15-minute test is 900000 − 900000 = 0.
     */
    public long fifteenMinutesMillis = 900000L; // 15 minutes
    /**
     * With 1080000 ms left of the 1200000 total, updateStats sees 120000 ms elapsed, which is two
     * minutes.
     */
    public long twentyMinutesMillis = 1200000L; // 20 minutes
    /**
     * Each flag pairs with one timer in handleBackPressed: firstModeActive with firstTimer,
     * isRunning with secondTimer, started with breakTimer, fourthModeActive with fourthTimer,
     * fifthModeActive with fifthTimer, and isStarted with finishTimer. They are tested in that
     * order and the first true one decides the path, so when two are true only the earlier one in
     * the order has any effect.
     */
    public boolean firstModeActive = false,isRunning = false,started = false,fourthModeActive = false,
    fifthModeActive = false,isStarted = false;
    /**
     * Reset to zero by startTest and again by advancePassage at each new prompt window.
     */
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * Words that updateTypingStats counts as matching. The wrong count it shows is baseOffset
     * minus this value.
     */
    public int correctCount2 = 0;
    /**
     * startTest sets it in every branch, and finishTest clears it when building the result fails.
     */
    public boolean dialogShownFlag = false;
    public int selectedIndex = 0;
    public boolean isRetry = false;
    public int currentLevel = 1;
    public int nextLevel = 2;
    /**
     * Total words counted so far, which is extraWordCount plus the words currently in answerField.
     * updateTypingStats and updateWpmFromTimes both recompute it, and advancePassage copies it
     * into extraWordCount.
     */
    public int baseOffset = 0;
    public int savedWordCount = 0;
    /**
     * Words from prompt windows that are already finished. advancePassage sets it to baseOffset,
     * so with 12 words done the next window starts counting at 12. finishTest reads any value
     * above 0 as a sign that at least one window was finished.
     */
    public int extraWordCount = 0;
    /**
     * Typed words as HTML: matching words are plain, and other words are wrapped in a font tag
     * whose colour follows the theme. finishTest sends it as the typed extra on the highlight
     * path.
     */
    public String resultHtml = "";
    public String paragraphText = "";
    public String customText = "";
    /**
     * Set by startTest. updateStats matches this exact text in its switch, so any other string
     * leaves the elapsed time at 0.
     */
    public String defaultDuration = "5 minutes";
    /**
     * Overwritten in onCreate from the practice-mode setting, so this initial value only holds
     * until then.
     * Defaults to practice, so the dialog opens in practice mode unless a caller sets another
     * value first.
     */
    public String testMode = "practice_mode";
    public boolean isPaused = false;
    /**
     * Written by updateWpmFromTimes and updateStats. finishTest sends it as timeTaken in the
     * double's string form, such as "1.5".
     */
    public double elapsedMinutes = 0.0;
    public int testCount = 0;
    public boolean interstitialReady = false;
    public boolean isToastShowing = false;
    // Cursor columns and the views they are bound to in the word list
    public final String[] projectionColumns = {"_id", "words"};
    /**
     * Paired by position with projectionColumns: the first column fills the first view id and the
     * second column fills the second. The two arrays must keep the same length and order.
     */
    public final int[] viewIds = {R.id.id, R.id.customParaText};
    public int tickCount = 0;
    public boolean testFinished = false;
    public boolean resultSaved = false;

    /**
     * Static setter that stores the dialog in confirmDialog, which onDestroy dismisses if it is
     * still showing.
     */
    public static void setResultDialog(GiveTestActivity activity, Dialog dialog) {
        activity.confirmDialog = dialog;
    }

    public static void setWordAdapter(GiveTestActivity activity, SimpleCursorAdapter adapter) {
        activity.wordAdapter = adapter;
    }

    public static void setWordList(GiveTestActivity activity, ArrayList list) {
        activity.wordList = list;
    }

    /**
     * Refreshes the running counts from the two answer boxes. It compares the last word of
     * answerField with the last word of answerInput, adds one to correctCount2 on a match, and
     * appends the word to resultHtml, coloured when it differs. It then rewrites the correct,
     * wrong, total and accuracy views. Any exception is printed and the rest of the update is
     * skipped.
     */
    public static void updateTypingStats(GiveTestActivity activity) {
        try {
            // Newlines become spaces before splitting, so a line break separates words: "one
            // two\nthree" gives three words. split drops trailing empty strings, so a trailing
            // space adds no word, and text made only of spaces gives an empty array.
            String[] firstSplit = activity.answerField.getText().toString().replace("\n", " ").split(" ");
            int correctLenth = firstSplit.length;
            String[] secondSplit = activity.answerInput.getText().toString().replace("\n", " ").split(" ");
            int wrongLenth = secondSplit.length;
            // Reads the same field as firstSplit, so wordCount always equals correctLenth.
            String[] thirdSplit = activity.answerField.getText().toString().replace("\n", " ").split(" ");
            int wordCount = thirdSplit.length;
            // Skips the comparison for text made only of spaces, whose split is empty, where index
            // length minus 1 would be -1. The views below are still rewritten with the counts from
            // the previous update.
            if (firstSplit.length != 0) {
                // Adds the words of earlier windows to the current ones: 12 carried over plus 5
                // now gives 17.
                activity.baseOffset = activity.extraWordCount + wordCount;
                // If answerInput splits to an empty array, its index becomes -1 and the exception
                // sends control to the catch before any view is changed.
                if (firstSplit[correctLenth - 1].equals(secondSplit[wrongLenth - 1])) {
                    activity.correctCount2 = activity.correctCount2 + 1;
                    activity.resultHtml = activity.resultHtml + " " + firstSplit[correctLenth - 1];
                } else if (activity.settings.getNightTm()) {
                    activity.resultHtml = activity.resultHtml + " " + "<font color='#D77067'>" + firstSplit[correctLenth - 1] + "</font>";
                } else if (activity.settings.getCoolTm()) {
                    activity.resultHtml = activity.resultHtml + " " + "<font color='#D79486'>" + firstSplit[correctLenth - 1] + "</font>";
                } else if (activity.settings.getPPTheme()) {
                    activity.resultHtml = activity.resultHtml + " " + "<font color='#ff5500'>" + firstSplit[correctLenth - 1] + "</font>";
                } else if (activity.settings.getPMTheme()) {
                    activity.resultHtml = activity.resultHtml + " " + "<font color='#ff5500'>" + firstSplit[correctLenth - 1] + "</font>";
                } else {
                    // With no theme flag set, the wrong word gets the named colour red.
                    activity.resultHtml = activity.resultHtml + " " + "<font color='red'>" + firstSplit[correctLenth - 1] + "</font>" + "";
                }

            }
            String str_correct = String.valueOf(activity.correctCount2);
            // The wrong count is everything counted minus the matches: 17 counted with 15 matched
            // shows 2.
            String str_wrong = String.valueOf(activity.baseOffset - activity.correctCount2);
            activity.correctView.setText(str_correct);
            activity.correctCountView.setText(str_wrong);
            String str_word_completed = String.valueOf(activity.baseOffset);
            String str_accuracy;
            int accuracy;
            // Integer division truncates: 15 matches out of 17 gives 1500 / 17 = 88, shown as "88
            // %". A total of 0 shows "0 %" instead of dividing by zero.
            if (activity.baseOffset != 0) {
                accuracy = (activity.correctCount2 * 100) / activity.baseOffset;
                str_accuracy = accuracy + " %";
            } else {
                accuracy = 0;
                str_accuracy = accuracy + " %";
            }
            activity.accuracyView.setText(str_accuracy);
            activity.wordCountView.setText(str_word_completed);
            // Hidden stats are only made invisible. Their text is still written on every update,
            // so finishTest can read the figures from them later. Nothing in this method makes
            // them visible again.
            if (activity.settings.isStatsHidden()) {
                activity.correctView.setVisibility(View.INVISIBLE);
                activity.wordCountView.setVisibility(View.INVISIBLE);
                activity.accuracyView.setVisibility(View.INVISIBLE);
                activity.correctCountView.setVisibility(View.INVISIBLE);
                activity.wpmView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows words per minute from two times in milliseconds, taking referenceTime minus
     * timeRemaining as the time spent. The word count also updates baseOffset, so this method must
     * see the same answerField and extraWordCount as updateTypingStats.
     */
    public static void updateWpmFromTimes(GiveTestActivity activity, long referenceTime, long timeRemaining) {
        try {
            String[] firstSplit = activity.answerField.getText().toString().replace("\n", " ").split(" ");
            // Counts earlier windows too: 12 carried over plus 6 in answerField gives 18.
            int wordCount = activity.extraWordCount + firstSplit.length;
            activity.baseOffset = wordCount;
            double timeDifference = referenceTime - timeRemaining;
            // 90000 ms becomes 90000 / 1000 / 60 = 1.5 minutes.
            activity.elapsedMinutes = timeDifference / 1000.0 / 60.0;
            // 18 words in 1.5 minutes gives 12 after the cast. At zero elapsed time the double
            // division yields infinity, which the cast turns into Integer.MAX_VALUE. The
            // first-minute branch below shows the word count instead, so that value is never
            // displayed.
            int wpm = (int) (wordCount / activity.elapsedMinutes);
            // During the first minute the word count itself is shown as the speed
            if (timeDifference <= 60000.0) {
                if (wordCount < 1) {
                    activity.wpmView.setText("0");
                } else {
                    activity.wpmView.setText("" + activity.baseOffset);
                }
            } else {
                // After the first minute, rates below 1 are shown as "0", for example 1 word in 3
                // minutes.
                if (wpm < 1) {
                    activity.wpmView.setText("0");
                } else {
                    activity.wpmView.setText("" + wpm);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // State flags
    /**
     * Set to true at the start of the cleanup in onDestroy.
     * Checked before showing the settings dialog, so it is never shown on an activity marked
     * destroyed.
     */
    public boolean destroyed = false;
    /**
     * handleBackPressed sets this on entry and, on its leave paths, clears it just before calling
     * finish. While it stays true, further back presses return at once.
     */
    public boolean finishInProgress = false;


    /**
     * Builds the screen in a fixed order: theme before setContentView, then bar colours, views,
     * orientation and input options, back handling, mode flags, box sizes, passage, text sizes,
     * prompt fill, listeners and ads, and last an optional immediate start. Steps inside their own
     * try blocks are printed and skipped when they fail. An exception anywhere else ends onCreate.
     */
    @Override
    public final void onCreate(Bundle saved) {
        super.onCreate(saved);
        {
            // Edge-to-edge drawing lets content run under the system bars, so the insets listener
            // set on the root view just below is what receives the bar sizes for this layout.
            EdgeToEdge.enable(this);
            // A fresh preferences object bound to the activity replaces the one that
            // attachBaseContext made from the base context.
            settings = new AppPrefs(this, 1);
            // setTheme has to run before setContentView so the inflated views take the chosen
            // theme's attributes. The checks run night, pastel peach, pastel mint, cool, while
            // updateTypingStats checks night, cool and then the pastels. With two flags on, the
            // theme and the mistake colour can therefore come from different flags.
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
            setContentView(NPFog.d(2119431800));
            {
                View view = findViewById(NPFog.d(2119628589));
                ActivityInsetsHandler insetsHandler = new ActivityInsetsHandler(0);
                WeakHashMap viewMap = ViewCompat.viewMap;
                ViewCompat.setOnApplyWindowInsetsListener(view, insetsHandler);
            }

            // Any failure while styling the bars is printed and skipped. The theme stays applied
            // and the bars keep their default look.
            try {
                Window window = getWindow();
                View decorView = getWindow().getDecorView();
                DecorViewWrapper insetsCompat = new DecorViewWrapper(decorView);

                // Every branch yields a WindowInsetsControllerCompat subclass built from the same
                // window and decor wrapper, so the colour code below needs no API checks of its
                // own.
                int sdkInt = Build.VERSION.SDK_INT;
                WindowInsetsControllerCompat controller;

                if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {  // Android 15 (API 35)
                    controller = new BarController35(window, insetsCompat);
                } else if (sdkInt >= Build.VERSION_CODES.R) {  // Android 11–14 (API 30–34)
                    controller = new BarController30(window, insetsCompat);
                } else if (sdkInt >= Build.VERSION_CODES.O) {  // Android 8–10 (API 26–29)
                    controller = new BarController26(window, insetsCompat);
                } else {
                    controller = new BarControllerLegacy(window, insetsCompat);
                }

                // setLightStatusBars(true) asks for dark icons on a light bar and false asks for
                // light icons. Night and cool use light icons on both bars, the pastel themes use
                // dark icons on both, and the default theme uses light status icons with dark
                // navigation icons. Each theme takes its two bar colours from resources.
                if (settings.getNightTm()) {
                    controller.setLightStatusBars(false);
                    controller.setLightNavigationBars(false);
                    getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824777)));
                    getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824783)));
                } else if (settings.getPPTheme()) {
                    controller.setLightStatusBars(true);
                    controller.setLightNavigationBars(true);
                    getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824831)));
                    getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824829)));
                } else if (settings.getPMTheme()) {
                    controller.setLightStatusBars(true);
                    controller.setLightNavigationBars(true);
                    getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824770)));
                    getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824768)));
                } else if (settings.getCoolTm()) {
                    controller.setLightStatusBars(false);
                    controller.setLightNavigationBars(false);
                    getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824902)));
                    getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824900)));
                } else {
                    controller.setLightStatusBars(false);
                    controller.setLightNavigationBars(true);
                    getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119823960)));
                    getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824898)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The database stays open for writing from here until onDestroy closes it. finishTest
        // reopens it if it finds it closed.
        dbHelper = new QuizDatabaseHelper(this);
        dbHelper.openWritableDatabase();

        // Each view is looked up once, after setContentView. An id missing from the layout yields
        // null, which fails only when that view is first used. The label views stay local because
        // only the text-size block below touches them.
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

        // Clears the offline tap count (StoreIDS) on every open.
        settings.resetStoreIDS();
        // Orientation is requested only below API 36: landscape when it is locked, unspecified
        // otherwise. On API 36 and above neither call is made, and the screen follows the manifest
        // and system settings.
        if (settings.isLandscapeLocked()) {
            if (Build.VERSION.SDK_INT < 36) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (Build.VERSION.SDK_INT < 36) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // Keeps the keyboard from switching to its full-screen extract editor, which in landscape
        // would cover the prompt.
        firstInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // Created here, before setupDialog or finishTest can read it. Both skip showing their
        // dialog when the reference has been cleared.
        activityRef = new WeakReference<>(this);
        // The hint only appears after more than 10 counted typing results, and only when word
        // highlighting is on.
        if (settings.getStoreNoOfResult() > 10 && settings.isWordHighlight()) {
            firstInput.setHint("Type here");
        }
        // With the soft keyboard off, focusing the box does not open the on-screen keyboard, so
        // typing needs a hardware keyboard.
        if (settings.isSoftKeyboardOff()) {
            firstInput.setShowSoftInputOnFocus(false);
        } else {
            firstInput.setShowSoftInputOnFocus(true);
        }
        // Reads the stored exam flag, before the mode block below writes testMode.
        if (settings.getExmMode()) {
            adContainer.setVisibility(View.GONE);
        }

        // Adding the callback with this activity as lifecycle owner ties it to the activity's
        // lifecycle. onDestroy also unregisters it explicitly.
        backCallback = new BackPressedCallback(this, 4);

        getOnBackPressedDispatcher().addCallback(backCallback, this);

        int sdkInt = Build.VERSION.SDK_INT;
        // On API 34 and above a second back callback is registered through Api33Calls. onDestroy
        // repeats this API check before handing the same object back.
        if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {      // Android 14+
            predictiveBackCallback = new BackInvokeDispatcher(this, 3);
            Api33Calls.A(Api33Calls.f(this), predictiveBackCallback);
        }

        // The label text also acts as a state flag. handleBackPressed compares it with "Exam Mode"
        // to choose which input it measures, so changing this wording changes that branch.
        if (settings.getPrcMode()) {
            modeLabel.setText("Practice Mode");
            testMode = "practice_mode";
        } else {
            modeLabel.setText("Exam Mode");
            testMode = "exam_mode";
        }

        // If neither scroll mode is stored, auto scroll becomes the default and is written back, so
        // the later checks always see one of the two set.
        if (!settings.getAScrMode() && !(settings.getMnlScrMode())) {
            settings.setAScrMode(true);
        }

        // As with scrolling, after this step at least one highlight mode is always stored, with
        // no-highlight as the default.
        if (!settings.isNoHighlight() && !(settings.isWordHighlight())) {
            settings.setNotHighlightMode(true);
        }

        // Read from the current configuration. A rotation that recreates the activity runs the
        // sizing below again for the new orientation.
        int orientation = getResources().getConfiguration().orientation;

        // Only the manual-scroll, no-highlight combination is resized in landscape. Every other
        // combination keeps the sizes from the layout file.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape heights are in pixels. With the soft keyboard off, the prompt is 320 and
            // the input 280. With the keyboard allowed they are 240 and 220.
            if (settings.isNoHighlight() && settings.getMnlScrMode()) {
                if (settings.isSoftKeyboardOff()) {
                    givemNestedScrollView.setEnabled(false);
                    // New LayoutParams replace those from the layout file, so margins and weights
                    // set there for these two views no longer apply.
                    LinearLayout.LayoutParams secondLinearscrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 280);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 320);
                    displayText.setHeight(320);
                    displayText.setVerticalScrollBarEnabled(true);
                    displayText.setPadding(5, 3, 5, 3);
                    displayText.setScrollBarSize(20);
                    displayText.setLayoutParams(layoutParams1);
                    firstInput.setHeight(280);
                    firstInput.setVerticalScrollBarEnabled(true);
                    firstInput.setPadding(5, 3, 5, 3);
                    firstInput.setScrollBarSize(20);
                    // With long press disabled and the text made unselectable, the long-press
                    // selection menu does not open on the input box.
                    firstInput.setLongClickable(false);
                    // In manual-scroll mode the second pair of answer boxes and the hint and count
                    // views are hidden, so the input box is the only place to type.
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
            // the manual-scroll case that is resized below.
            givemNestedScrollView.setEnabled(false);
            // Portrait heights: with the keyboard off, 430 for the prompt and 410 for the input at
            // 20 sp text. From API 26 with the keyboard allowed, 510 and 430 at 17 sp. Below API
            // 26, 310 for both at 20 sp.
            if (settings.isNoHighlight() && settings.getMnlScrMode()) {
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
                    firstInput.setTextSize(20.0f);
                    firstInput.setGravity(Gravity.START);
                    hintView.setVisibility(View.GONE);
                    firstInput.setLongClickable(false);
                    countText.setVisibility(View.GONE);
                    AppHelpers.enableScrolling(firstInput);
                    firstInput.setLayoutParams(secondLinearscrollParams);

                } else if (sdkInt >= Build.VERSION_CODES.O) {
                    givemNestedScrollView.setEnabled(false);
                    LinearLayout.LayoutParams secondLinearscrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 430);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 510);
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


        // Both answer boxes get scrolling in every orientation and mode, not only in the
        // manual-scroll layouts above.
        AppHelpers.enableScrolling(answerInput);
        AppHelpers.enableScrolling(answerField);

        // Custom passages are used only when the flag is on and at least one is stored. With none
        // stored, the built-in passages below are used even if the flag is set.
        if (settings.isCustomPassage() && dbHelper.getPassageCount() > 0L) {
            String paragraph;
            // -1 marks that no passage was chosen. A stored id is passed to getParaWords as its
            // decimal text.
            if (settings.prefs.getInt("CustomPId", -1) != -1) {
                int passageIdPos = settings.prefs.getInt("CustomPId", -1);
                paragraph = dbHelper.getParaWords(String.valueOf(passageIdPos));
                levelInput.setText(paragraph);
            } else {
                Random rand = new Random();
                // nextInt needs a positive bound, which the count check above ensures. The value,
                // from 0 to count − 1, is a position passed to getParaAt, not the id that
                // getParaWords takes.
                int randomId = rand.nextInt((int) dbHelper.getPassageCount());
                paragraph = dbHelper.getParaAt(randomId);
                levelInput.setText(paragraph);
            }
        } else {
            // A missing or unknown passage name falls back to a random passage of the selected level
            boolean pickRandomPassage = true;
            // Names map to resources in three runs. "passage 01" to "passage 47" are easy 1 to 47,
            // and "passage 48" is easy 0. 49 to 95 are medium 1 to 47, and 96 is medium 0. 97 to
            // 132 are hard 1 to 36, and 133 is hard 0. The random branches below store names from
            // the same table, so both lists must change together.
            if (settings.getPassageName() != null) {
                pickRandomPassage = false;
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
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.easy_paragraph_0, levelInput);
                } else if (settings.getPassageName().equals("passage 49")) {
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
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.medium_paragraph_0, levelInput);
                } else if (settings.getPassageName().equals("passage 97")) {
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
                    AppHelpers.setGiveTestText(GiveTestActivity.this, R.string.hard_paragraph_0, levelInput);
                } else {
                    pickRandomPassage = true;
                }
            }
            // Random picks store the chosen name, which remains until onDestroy clears it.
            if (pickRandomPassage) {
                // Medium and hard are chosen through isMediumLevel and isHardLevel, and anything
                // else takes the easy pool. Premium or ad-free users draw from a larger pool at
                // every level.
                if (settings.isMediumLevel()) {
                    if (settings.isPremium() || settings.isAdFree()) {
                        // Indices 0 to 46 each select their own passage, and any other value falls
                        // to the else branch, medium 47.
                        int ticketType = AppHelpers.randomIndex(48);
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
                        // Indices 1 to 25 map to medium 1 to 25, index 0 to medium 26, and
                        // anything else to medium 27. This pool therefore holds medium 1 to 27,
                        // and medium 0 and 28 to 47 come only from the larger pool above.
                        int ticketType = AppHelpers.randomIndex(27);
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
                    if (settings.isAdFree() || settings.isPremium()) {
                        // Index 0 and any value past 36 both select hard 0. If randomIndex(38) can
                        // return 37, that passage is picked twice as often as any other.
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
                        // Indices 0 to 19 map to hard 0 to 19 and anything else to hard 20, giving
                        // a pool of hard 0 to 20.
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
                        // Same layout as the larger medium pool: 0 to 46 by index and the rest to
                        // easy 47, each stored under its name from the table above.
                        int ticketType = AppHelpers.randomIndex(48);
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
                        // Indices 0 to 29 map to easy 0 to 29 and anything else to easy 30, so
                        // this pool holds easy 0 to 30.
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

        // getDimension returns pixels with density already applied, so the sizes are set in
        // COMPLEX_UNIT_PX. Setting them in the default unit would scale them a second time. Small
        // text wins over large text if both flags are on.
        try {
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
                // This runs after the manual-scroll sizing above, so its size replaces the 17 or
                // 20 set there for the input box.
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
        // With highlighting disabled, this copies the passage into displayText now. With it
        // enabled, it only posts a task 150 ms later.
        scheduleTextRefresh();

        // In the delayed cases of scheduleTextRefresh, displayText holds only what the layout gave
        // it at this point. Splitting "" gives one empty word, so the span covers nothing. With
        // text present, the first word up to the first space or newline turns yellow.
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
        // Listeners are attached only after the sizes and prompt are set. Each listener class
        // receives this activity, through which it reaches the public fields above.
        firstInput.setOnKeyListener(new BackspaceKeyListener(this, 0));

        containerLayout.setOnClickListener(new ScreenClickListener(3, this));

        startButton.setOnClickListener(new ScreenClickListener2(2, this));

        firstInput.addTextChangedListener(new TypingTextWatcher(this, 0));

        // Cleared on every open, before any ad is prepared below.
        settings.setInsShowed(false);

        // Ads apply only to users who are neither ad-free nor premium, only when isSpecialLevel
        // matches the stored result count, and only with a connected network. An SDK that is not
        // yet initialized is first initialized with SdkInitListener; an initialized one loads the
        // interstitial at once.
        if (!settings.isAdFree() && !settings.isPremium()) {
            if (!AppLovinSdk.getInstance(GiveTestActivity.this).isInitialized()) {
                if (isSpecialLevel()) {
                    ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // getActiveNetworkInfo returns null when no network is active, and the null
                    // check turns that case into no ad.
                    NetworkInfo activeNetLinfo = cm.getActiveNetworkInfo();
                    if (activeNetLinfo != null && activeNetLinfo.isConnected()) {
                        AppLovinSdkInitializationConfiguration appLovinInitConfig = AppLovinSdkInitializationConfiguration.builder(this.getResources().getString(NPFog.d(2119038568)), GiveTestActivity.this).setMediationProvider("max").build();
                        AppLovinSdk.getInstance(GiveTestActivity.this).initialize(appLovinInitConfig, new SdkInitListener(GiveTestActivity.this));
                    }
                }
            } else {
                if (isSpecialLevel()) {
                    ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetLinfo = cm.getActiveNetworkInfo();
                    if (activeNetLinfo != null && activeNetLinfo.isConnected()) {
                        loadInterstitialAd();
                    }
                }
            }
        }

        // A launch intent with startTxt set to "start" begins the test at once. startTest calls
        // equals on the duration it receives, so runTestFors must be present in that case. Any
        // value it does not know runs as 5 minutes.
        String getPrefs = getIntent().getStringExtra("startTxt");
        if ((getPrefs != null) && getPrefs.equals("start")) {
            String runTestFor;
            runTestFor = getIntent().getStringExtra("runTestFors");
            startTest(runTestFor);
        }
    }


    /**
     * Tears down in order: back callbacks first, then the destroyed flag, dialogs, pending handler
     * work, the ad, the toast, the stored per-test values and the database, with super.onDestroy
     * last.
     */
    @Override
    public final void onDestroy() {

        // Uses the same API check as the registration, and nulls the field so a second pass finds
        // nothing to remove.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && predictiveBackCallback != null) {
            Api33Calls.v(Api33Calls.f(this), predictiveBackCallback);
            predictiveBackCallback = null;
        }
        BackPressedCallback cb = backCallback;
        if (cb != null) {
            cb.unregister();
            backCallback = null;
        }

        // Set before anything is dismissed, so finishTest and setupDialog see it and stop showing
        // new dialogs from here on.
        destroyed = true;

        // Clean up dialogs
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }

        if (pauseDialog != null && pauseDialog.isShowing()) {
            pauseDialog.dismiss();
        }

        // A null token removes every pending callback and message on this handler, here the task
        // posted by scheduleTextRefresh.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // Drops a start task posted by startTest that has not run yet.
        if (startHandler != null) {
            startHandler.removeCallbacksAndMessages(null);
        }

        // destroy runs before the reference is dropped, and the field is nulled so later code sees
        // no ad.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (confirmDialog2 != null && confirmDialog2.isShowing()) {
            confirmDialog2.dismiss();
        }
        // A DialogFragment that is not added has nothing to dismiss, so isAdded guards the call.
        if (progressDialog != null && progressDialog.isAdded()) {
            progressDialog.dismiss();
        }

        if (toastMessage != null) {
            toastMessage.cancel();
        }

        // Drops a result hand-off that finishTest posted but that has not run yet.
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
        // Resets the stored test state. The empty passage name matches no entry in onCreate's
        // table, so the next open picks a random passage of the selected level.
        settings.setTestRunning(false);
        settings.setCustomPassageId(-1);
        settings.setPassageName("");
        // Closed after the pending handler work above has been cleared.
        if (dbHelper != null) {
            dbHelper.close();
        }
        super.onDestroy();
    }

    /**
     * Index of the word being typed within the prompt. advancePassage moves to the next window
     * only when it equals the prompt's word count.
     */
    public int currentWordIndex = 0;

    /**
     * Line index of the first line of the current window. advancePassage steps it by 3 and returns
     * it to 0 with each new passage.
     */
    public int count = 0;
    /**
     * Line index for the second window slot, moving by 3 together with count. It resets to 1 when
     * the next step would pass the last line.
     */
    public int lineNumber = 1;
    /**
     * Line index for the third window slot. It starts at 2, steps by 3 like lineNumber, and resets
     * to 2 when the lines run out.
     */
    public int modeTwo = 2;
    /**
     * Number of typed words from the last updateStats run. On the exam path finishTest takes that
     * many prompt words as the original text.
     */
    public int completedWordCount = 0;
    /**
     * Original text of the finished windows, built up by advancePassage. Each addition starts with
     * a space, so the text begins with one. finishTest sends it as the original extra.
     */
    public String currentText = "";
    public String errorHtml = "";

    /**
     * Keeps the toast in toastMessage so onDestroy can cancel it. A newer call replaces the
     * reference, so only the latest toast is cancelled there.
     */
    public final void showToast(String message) {
        toastMessage = Toast.makeText(GiveTestActivity.this, message, Toast.LENGTH_SHORT);
        toastMessage.show();
    }

    /**
     * Every branch applies the same resets and posts a start task 50 ms later on a new Handler.
     * The branches differ only in the duration text stored and the task posted. Durations must
     * match exactly, "1 minute" being singular, and any other text, such as "3 minutes", runs as 5
     * minutes through its own task.
     */
    public final void startTest(String duration) {
        if (duration.equals("1 minute")) {
            try {
                // These resets cover the counters and texts that the stat helpers and
                // advancePassage read. A field added to that set must be cleared in all seven
                // branches.
                defaultDuration = "1 minute";
                dialogShownFlag = true;
                currentWordIndex = 0;
                correctCount = 0;
                extraWordCount = 0;
                correctCount2 = 0;
                baseOffset = 0;
                completedWordCount = 0;
                count = 0;
                lineNumber = 1;
                modeTwo = 2;
                currentText = "";
                errorHtml = "";
                startButton.setText("Submit");

                // The no-argument Handler binds to the calling thread's looper, so startTest must
                // run on the main thread. The previous startHandler is replaced, and only the
                // newest one is cleared by onDestroy.
                startHandler = new Handler();
                // The start runs 50 ms later instead of during this call, so the reset fields and
                // the Submit label are already in place when the task runs.
                startHandler.postDelayed(new GiveTestStartTask(GiveTestActivity.this, 6), 50);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (duration.equals("2 minutes")) {
            try {
                defaultDuration = "2 minutes";
                dialogShownFlag = true;
                currentWordIndex = 0;
                correctCount = 0;
                extraWordCount = 0;
                correctCount2 = 0;
                baseOffset = 0;
                completedWordCount = 0;
                count = 0;
                lineNumber = 1;
                modeTwo = 2;
                currentText = "";
                errorHtml = "";
                startButton.setText("Submit");

                startHandler = new Handler();
                // The two-minute test starts through GiveTestRunnable. Every other duration uses
                // GiveTestStartTask with its own number.
                startHandler.postDelayed(new GiveTestRunnable(GiveTestActivity.this, 1), 50);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (duration.equals("5 minutes")) {
            try {
                defaultDuration = "5 minutes";
                dialogShownFlag = true;
                currentWordIndex = 0;
                correctCount = 0;
                extraWordCount = 0;
                correctCount2 = 0;
                baseOffset = 0;
                completedWordCount = 0;
                count = 0;
                lineNumber = 1;
                modeTwo = 2;
                currentText = "";
                errorHtml = "";
                startButton.setText("Submit");

                startHandler = new Handler();
                startHandler.postDelayed(new GiveTestStartTask(GiveTestActivity.this, 0), 50);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (duration.equals("10 minutes")) {
            try {
                defaultDuration = "10 minutes";
                dialogShownFlag = true;
                currentWordIndex = 0;
                correctCount = 0;
                extraWordCount = 0;
                correctCount2 = 0;
                baseOffset = 0;
                completedWordCount = 0;
                count = 0;
                lineNumber = 1;
                modeTwo = 2;
                currentText = "";
                errorHtml = "";
                startButton.setText("Submit");

                startHandler = new Handler();
                startHandler.postDelayed(new GiveTestStartTask(GiveTestActivity.this, 1), 50);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (duration.equals("15 minutes")) {
            try {
                defaultDuration = "15 minutes";
                dialogShownFlag = true;
                currentWordIndex = 0;
                correctCount = 0;
                extraWordCount = 0;
                correctCount2 = 0;
                baseOffset = 0;
                completedWordCount = 0;
                count = 0;
                lineNumber = 1;
                modeTwo = 2;
                currentText = "";
                errorHtml = "";
                startButton.setText("Submit");

                startHandler = new Handler();
                startHandler.postDelayed(new GiveTestStartTask(GiveTestActivity.this, 2), 50);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (duration.equals("20 minutes")) {
            try {
                defaultDuration = "20 minutes";
                dialogShownFlag = true;
                currentWordIndex = 0;
                correctCount = 0;
                extraWordCount = 0;
                correctCount2 = 0;
                baseOffset = 0;
                completedWordCount = 0;
                count = 0;
                lineNumber = 1;
                modeTwo = 2;
                currentText = "";
                errorHtml = "";
                startButton.setText("Submit");

                startHandler = new Handler();
                startHandler.postDelayed(new GiveTestStartTask(GiveTestActivity.this, 3), 50);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                defaultDuration = "5 minutes";
                dialogShownFlag = true;
                currentWordIndex = 0;
                correctCount = 0;
                extraWordCount = 0;
                correctCount2 = 0;
                baseOffset = 0;
                completedWordCount = 0;
                count = 0;
                lineNumber = 1;
                modeTwo = 2;
                currentText = "";
                errorHtml = "";
                startButton.setText("Submit");

                startHandler = new Handler();
                // The fallback stores "5 minutes" but posts GiveTestStartTask with 4, not the 0
                // that the exact "5 minutes" branch uses.
                startHandler.postDelayed(new GiveTestStartTask(GiveTestActivity.this, 4), 50);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records the test and prepares the result screen. With highlight mode on, it reads the
     * figures already shown. With it off, it first reruns updateStats. Both paths save a history
     * row, put the same figures into the Intent and post it 500 ms later. Any exception in that
     * part clears the flag, dialog and pending handlers.
     */
    public final void finishTest() {
        // Reopens a closed database so insertHistory below has one to write to.
        if (!dbHelper.isDatabaseOpen()) {
            dbHelper.openWritableDatabase();
        }
        try {
            // The progress dialog shows only while the weak reference still holds the activity and
            // destroyed is false. Showing a fragment after the state has been saved throws, and
            // the catch absorbs that without stopping the rest of the method.
            GiveTestActivity activity = (GiveTestActivity) activityRef.get();
            if (activity != null && !destroyed) {
                progressDialog = ProgressDialogFragment.newInstance();
                progressDialog.show(getSupportFragmentManager(), "progress dialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Intent intent = new Intent(GiveTestActivity.this, TypingResultActivity.class);
            // With highlight mode on, the stored figures are used as they stand. With it off, the
            // branch below recomputes them and adds the isExamM extra.
            if (settings.getHighlightMode()) {
                Calendar calendar = Calendar.getInstance();
                // The pattern gives the day, short month name and year, then 12-hour time with an
                // AM/PM marker, in the device locale.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy , hh:mm aaa", Locale.getDefault());
                String currentDateandTime = sdf.format(calendar.getTime());
                // The figures are the texts of the stat views, so they hold whatever the last
                // update wrote, with " %" still attached to the accuracy.
                String wpm = wpmView.getText().toString();
                String correct = correctView.getText().toString();
                String wrongWord = correctCountView.getText().toString();
                String accuracy = accuracyView.getText().toString();
                String total = wordCountView.getText().toString();
                String timeTaken = String.valueOf(GiveTestActivity.this.elapsedMinutes);
                // Sent as decimal text. Nothing in this method changes the count before it is
                // read.
                String noOfBackS = String.valueOf(backspaceCount);
                try {
                    dbHelper.insertHistory(total, correct, wrongWord, accuracy, wpm, currentDateandTime);
                    // After each insert, a count above 365 removes one row through
                    // deleteFirstHistory. A table that had 365 rows goes to 366 and back to 365.
                    if (dbHelper.countHistory() > 365) {
                        dbHelper.deleteFirstHistory();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String mStringNomination;
                // A value above 0 means at least one window was finished, so answerInput begins
                // with the word that advancePassage seeded into it, and that word is left out
                // below.
                if (extraWordCount > 0) {
                    if (!answerInput.getText().toString().equals("")) {
                        // Skip the first word of the answer text before appending it
                        mStringNomination = answerInput.getText().toString().replace("\n", " ");
                        String[] parts = mStringNomination.split(" ");
                        String lastWord = parts[0];
                        int snum = lastWord.length();
                        mStringNomination = answerInput.getText().toString();
                        // Cuts the first word and the one character after it from the raw text.
                        // Replacing "\n" with " " keeps every index unchanged, so the length
                        // measured on the converted text fits the raw one: "ab\ncd ef" gives "ab",
                        // snum 2, and substring(3) leaves "cd ef". If the answer is a single word
                        // with nothing after it, nothing is left to append.
                        mStringNomination = mStringNomination.length() > snum ? mStringNomination.substring(snum + 1) : "";
                        // Joins the finished windows and what remains of the current one:
                        // currentText " one two" and the remainder "three four" give " one two
                        // three four".
                        mStringNomination = currentText + " " + mStringNomination;
                        String mString2 = resultHtml;
                        // On every branch of this path, typed carries resultHtml, the word list
                        // with its colour tags.
                        intent.putExtra("original", mStringNomination);
                        intent.putExtra("typed", mString2);
                    } else {
                        // An empty answerInput leaves only the finished windows as the original.
                        mStringNomination = currentText;
                        String mString2 = resultHtml;
                        intent.putExtra("original", mStringNomination);
                        intent.putExtra("typed", mString2);
                    }
                } else {
                    // With no finished window, the whole of answerInput is kept and no word is
                    // skipped.
                    if (!answerInput.getText().toString().equals("")) {
                        mStringNomination = answerInput.getText().toString();
                        mStringNomination = currentText + " " + mStringNomination;
                        String mString2 = resultHtml;
                        intent.putExtra("original", mStringNomination);
                        intent.putExtra("typed", mString2);
                    } else {
                        mStringNomination = currentText;
                        String mString2 = resultHtml;
                        intent.putExtra("original", mStringNomination);
                        intent.putExtra("typed", mString2);
                    }
                }
                // The same seven figure extras are set on both paths, all as strings, so the
                // receiving screen gets one format either way.
                intent.putExtra("total", total);
                intent.putExtra("correct", correct);
                intent.putExtra("wrongWord", wrongWord);
                intent.putExtra("accuracy", accuracy);
                intent.putExtra("wpm", wpm);
                intent.putExtra("timeTaken", timeTaken);
                intent.putExtra("noOfBackS", noOfBackS);
            } else {
                // Recomputed so the views read just below hold the edit-distance figures rather
                // than those of the last running update.
                updateStats();
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy , hh:mm aaa", Locale.getDefault());
                String currentDateandTime = sdf.format(calendar.getTime());
                String wpm = wpmView.getText().toString();
                String correct = correctView.getText().toString();
                String wrongWord = correctCountView.getText().toString();
                String accuracy = accuracyView.getText().toString();
                String total = wordCountView.getText().toString();
                String timeTaken = String.valueOf(GiveTestActivity.this.elapsedMinutes);
                String noOfBackS = String.valueOf(backspaceCount);
                try {
                    dbHelper.insertHistory(total, correct, wrongWord, accuracy, wpm, currentDateandTime);
                    if (dbHelper.countHistory() > 365) {
                        dbHelper.deleteFirstHistory();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The original text is the first completedWordCount prompt words, each preceded by
                // a space. If more words were typed than the prompt holds, parts[x] runs past the
                // end and the outer catch performs its cleanup.
                String mStringNomination = displayText.getText().toString().replace("\n", " ");
                String[] parts = mStringNomination.split(" ");
                mStringNomination = firstInput.getText().toString();
                String mString2 = "";
                if (completedWordCount > 0) {
                    // With 3 words typed and the prompt "the cat sat on", the loop builds " the
                    // cat sat".
                    for (int x = 0; x < completedWordCount; x++) {
                        mString2 = mString2 + " " + parts[x];
                    }
                }
                // On this path original is the slice of the prompt and typed is the raw input
                // text, not the tagged list that the other path sends.
                intent.putExtra("original", mString2);
                intent.putExtra("typed", mStringNomination);
                intent.putExtra("total", total);
                intent.putExtra("correct", correct);
                intent.putExtra("wrongWord", wrongWord);
                intent.putExtra("accuracy", accuracy);
                intent.putExtra("wpm", wpm);
                intent.putExtra("timeTaken", timeTaken);
                intent.putExtra("noOfBackS", noOfBackS);
                // Only this path adds isExamM, with the value yesExamM.
                intent.putExtra("isExamM", "yesExamM");
            }
            // The Intent goes to a TaskRunnable posted 500 ms later. onDestroy clears this
            // handler, so closing the screen within that window drops the hand-off.
            delayHandler = new Handler();
            delayHandler.postDelayed(new TaskRunnable(GiveTestActivity.this, false, intent, 14), 500);
        } catch (Exception e) {
            e.printStackTrace();
            dialogShownFlag = false;
            if (progressDialog != null && progressDialog.isAdded()) {
                progressDialog.dismiss();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (startHandler != null) {
                startHandler.removeCallbacksAndMessages(null);
            }
            if (delayHandler != null) {
                delayHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Sent by finishTest as the noOfBackS extra.
     */
    public int backspaceCount = 0;

    // Applies the font scale chosen in the saved font-size preference
    @Override
    public final void attachBaseContext(Context newBase) {
        // Runs before onCreate, so settings already exists when onCreate replaces it. The chosen
        // scale replaces the system one: 1.05 for small, 1.2 for large, and 1.09 otherwise. A 16
        // sp text therefore renders as 16 × 1.09 = 17.44 sp whatever the system setting is.
        Resources resources = newBase.getResources();
        Configuration configuration = resources.getConfiguration();
        // The copy is changed so the base context's own configuration object stays untouched.
        Configuration newConfig = new Configuration(configuration);
        settings = new AppPrefs(newBase, 1);
        if (settings.getSmFontMode()) {
            newConfig.fontScale = 1.05f;
        } else if (settings.getLFontMode()) {
            newConfig.fontScale = 1.2f;
        } else {
            newConfig.fontScale = 1.09f;
        }
        // The new context carries the changed scale. Passing it to super makes every resource
        // lookup of this activity use that scale.
        Context newContext = newBase.createConfigurationContext(newConfig);
        super.attachBaseContext(newContext);
    }

    public boolean timerStarted = false, timerPaused = false, resultShown = false;

    /**
     * wordOffset is the running character start of the current word for highlightCurrentWord.
     * lineScrollCount at 0 tells highlightTypedWord to use answerField's length as that start.
     */
    public int wordOffset = 0, lineScrollCount = 0;
    public boolean wordHandled = false;
    public Button sApply;

    /**
     * Colours the word being typed in displayText: green #9fff80 while the typed text matches, red
     * when it differs or runs past the end of the word. Offsets come from answerField's length or,
     * after scrolling, from that length minus its first word and space. Any out-of-range index is
     * printed and the display is left as it was.
     */
    public static void highlightTypedWord(GiveTestActivity activity) {
        try {
            // The caret position bounds the typed prefix. For later words the prefix is compared
            // with a prompt slice as long as the whole input, so a caret that is not at the end
            // gives strings of different lengths and a red word.
            int i2 = activity.firstInput.getSelectionStart();
            String trim = activity.displayText.getText().toString();
            String[] splitSentence = trim.replace("\n", " ").split(" ");
            String str = splitSentence[0];
            String trim2 = activity.answerField.getText().toString();
            String[] splitSentence2 = trim2.replace("\n", " ").split(" ");
            // Throws when currentWordIndex passes the last prompt word, and the catch turns that
            // into no change.
            String str5 = splitSentence[activity.currentWordIndex];
            int length4 = str5.length();
            int length5 = trim2.length();
            int length6 = activity.firstInput.getText().toString().length();
            // End of the typed span when unscrolled: with answerField 10 characters long and 2
            // characters typed, the span runs from 10 to 12.
            int i4 = length5 + length6;
            // After scrolling, offsets move back by the first word of answerField and its space. A
            // 20-character answerField whose first word is "the" gives length7 16 and a start of 17.
            int length7 = length5 - (splitSentence2[0].length() + 1);
            // The span text is rebuilt from the plain string, so earlier green, red or yellow
            // marks are dropped and only this call's color remains.
            Spannable spanText = new SpannableString(trim);
            ForegroundColorSpan fc = new ForegroundColorSpan(Color.parseColor("#9fff80"));
            ForegroundColorSpan fc2 = new ForegroundColorSpan(Color.RED);
            // First word, still shorter than the word itself: the typed prefix is compared with
            // the same number of prompt characters. Typing "th" against "the" gives a green span
            // from 0 to 2.
            if (activity.currentWordIndex == 0 && activity.firstInput.getText().length() < str.length()) {
                String substring = activity.firstInput.getText().toString().substring(0, i2);
                String substring2 = activity.displayText.getText().toString().substring(0, i2);
                if (substring.equals(substring2))
                    spanText.setSpan(fc, 0, i2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                else
                    spanText.setSpan(fc2, 0, i2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (activity.currentWordIndex == 0 && activity.firstInput.getText().length() == str.length()) {
                String typedText = activity.firstInput.getText().toString();
                if (str.equals(typedText))
                    spanText.setSpan(fc, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                else
                    spanText.setSpan(fc2, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (activity.currentWordIndex == 0 && activity.firstInput.getText().length() > str.length())
                spanText.setSpan(fc2, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            else if (activity.currentWordIndex > 0 && activity.firstInput.getText().length() < str5.length()) {
                // Without scrolling, the current word starts at the length of answerField within the
                // displayed text.
                if (activity.lineScrollCount == 0) {
                    String substring = activity.firstInput.getText().toString().substring(0, i2);
                    String substring2 = activity.displayText.getText().toString().substring(length5, i4);
                    if (substring.equals(substring2))
                        spanText.setSpan(fc, length5, i4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    else
                        spanText.setSpan(fc2, length5, i4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    String substring = activity.firstInput.getText().toString().substring(0, i2);
                    String substring2 = activity.displayText.getText().toString().substring(length7 + 1, length7 + length6 + 1);
                    if (substring.equals(substring2))
                        spanText.setSpan(fc, length7 + 1, length7 + length6 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    else
                        spanText.setSpan(fc2, length7 + 1, length7 + length6 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (activity.currentWordIndex > 0 && activity.firstInput.getText().length() == str5.length()) {
                if (activity.lineScrollCount == 0) {
                    if (str5.equals(activity.firstInput.getText().toString()))
                        spanText.setSpan(fc, length5, str5.length() + length5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    else
                        spanText.setSpan(fc2, length5, str5.length() + length5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (str5.equals(activity.firstInput.getText().toString()))
                    spanText.setSpan(fc, length7 + 1, length7 + length4 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                else
                    spanText.setSpan(fc2, length7 + 1, length7 + length4 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (activity.lineScrollCount == 0)
                spanText.setSpan(fc2, length5, str5.length() + length5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            else
                spanText.setSpan(fc2, length7 + 1, length7 + str5.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.displayText.setText(spanText);

        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


    /**
     * Moves the yellow highlight to the word at currentWordIndex, keeping the running start in
     * wordOffset. Index errors are printed and the display stays as it was.
     */
    public static void highlightCurrentWord(GiveTestActivity activity) {
        try {
            String trim = activity.displayText.getText().toString();
            String[] splitSentence = trim.replace("\n", " ").split(" ");
            // The same text is read again for the span. Replacing "\n" with " " in the split copy
            // keeps every index, so offsets from the split fit this text unchanged.
            String textViewTextStr = activity.displayText.getText().toString();
            Spannable spanText = new SpannableString(textViewTextStr);
            ForegroundColorSpan fc3 = new ForegroundColorSpan(Color.YELLOW);
            if (activity.currentWordIndex == 0) {
                // The first word ends at the first space or newline.
                int indexOf = splitSentence[0].length();
                spanText.setSpan(fc3, 0, indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // wordOffset accumulates: each call with currentWordIndex above zero adds the previous
                // word plus one space, so this must run exactly once per word advance, or the
                // highlight drifts right. For "the quick brown", currentWordIndex 1 gives offset 4 and a
                // span from 4 to 9.
                activity.wordOffset += splitSentence[activity.currentWordIndex - 1].length() + 1;
                spanText.setSpan(fc3, activity.wordOffset, activity.wordOffset + splitSentence[activity.currentWordIndex].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            activity.displayText.setText(spanText);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Shows chunk as a short toast through showToast. The displayText view is not touched.
     */
    public static void displayText(GiveTestActivity activity, String chunk) {
        activity.showToast(chunk);
    }

    /**
     * Returns the field's own array, so a caller that writes into it changes the columns used here
     * as well.
     */
    public static String[] getProjectionColumns(GiveTestActivity activity) {
        return activity.projectionColumns;
    }

    /**
     * As with the columns, the field's own array is returned.
     */
    public static int[] getViewIds(GiveTestActivity activity) {
        return activity.viewIds;
    }

    /**
     * Returns the stored list as a List. It is null unless a list has been set.
     */
    public static List getWordList(GiveTestActivity activity) {
        return activity.wordList;
    }

    /**
     * The dialog is stored in alertDialog, not in the progressDialog field. onDestroy dismisses it
     * through alertDialog.
     */
    public static void setProgressDialog(GiveTestActivity activity, Dialog progressDialog) {
        activity.alertDialog = progressDialog;
    }

    /**
     * Stores the dialog as pauseDialog, which onDestroy dismisses if it is still showing.
     */
    public static void setInfoDialog(GiveTestActivity activity, Dialog dialog) {
        activity.pauseDialog = dialog;
    }

    /**
     * Scores the typing with no highlight. A word-level edit distance between the prompt and the
     * typed text gives the number of correct words, and the time spent comes from the
     * remaining-time field for defaultDuration. Results go straight into the stat views. Any
     * exception is printed and leaves the views as they were.
     */
    public final void updateStats() {
        try {
            String trim = this.displayText.getText().toString();
            String[] displaytextArray = trim.replace("\n", " ").split(" ");
            String trim2 = this.firstInput.getText().toString();
            String[] splitSentence2 = trim2.replace("\n", " ").split(" ");
            // Counts typed words. Empty input splits to one empty word, so blank text gives 1, not
            // 0.
            int length2 = splitSentence2.length;
            if (length2 != 0) {
                // Word-level edit distance between the shown text and the typed text
                int length4 = length2 + 1;
                // The matrix is square on the typed word count, so exactly that many prompt words
                // are compared. The prompt must hold at least as many words as were typed; with
                // fewer, the index throws and the catch skips the update.
                int[][] d2 = (int[][]) Array.newInstance(Integer.TYPE, length4, length4);
                // Row 0 and column 0 hold the cost of building a sequence from nothing: i
                // insertions or i deletions.
                for (int i2 = 0; i2 <= length2; i2++) {
                    d2[i2][0] = i2;
                }
                for (int i3 = 0; i3 <= length2; i3++) {
                    d2[0][i3] = i3;
                }
                // wordHandled is cleared for each row and set at the row's first comparison, so
                // each row adds exactly one entry to resultHtml.
                for (int i4 = 1; i4 <= length2; i4++) {
                    this.wordHandled = false;
                    for (int i5 = 1; i5 <= length2; i5++) {
                        if (displaytextArray[i4 - 1].equals(splitSentence2[i5 - 1])) {
                            if (!this.wordHandled) {
                                this.resultHtml += " " + splitSentence2[i5 - 1];
                                this.wordHandled = true;
                            }
                            // A matching pair costs nothing extra, so the diagonal value carries
                            // over.
                            d2[i4][i5] = d2[i4 - 1][i5 - 1];
                        } else {
                            if (!this.wordHandled) {
                                if (this.settings.getNightTm()) {
                                    this.resultHtml += " <font color='#D77067'>" + splitSentence2[i5 - 1] + "</font>";
                                } else if (this.settings.getCoolTm()) {
                                    this.resultHtml += " <font color='#D79486'>" + splitSentence2[i5 - 1] + "</font>";
                                } else if (this.settings.getPPTheme()) {
                                    this.resultHtml += " <font color='#ff5500'>" + splitSentence2[i5 - 1] + "</font>";
                                } else if (this.settings.getPMTheme()) {
                                    this.resultHtml += " <font color='#ff5500'>" + splitSentence2[i5 - 1] + "</font>";
                                } else
                                    this.resultHtml += " <font color='red'>" + splitSentence2[i5 - 1] + "</font>";
                                this.wordHandled = true;
                            }
                            // Otherwise the cell takes the cheapest of deletion, insertion or
                            // substitution, each costing one.
                            d2[i4][i5] = Math.min(Math.min(d2[i4 - 1][i5] + 1, d2[i4][i5 - 1] + 1), d2[i4 - 1][i5 - 1] + 1);
                        }
                    }
                }
                // Correct words are the typed count minus the distance. The prompt "the cat sat"
                // typed as "the bat sat" gives distance 1, so 2 correct, 1 wrong, and accuracy 2 ×
                // 100 / 3 = 66 %.
                int i6 = length2 - d2[length2][length2];
                int i7 = length2 - i6;
                this.completedWordCount = length2;
                double elapsedMs = 0.0;
                String duration = this.defaultDuration;
                // Elapsed time is the total for the duration minus what remains. A duration text
                // outside these six leaves it at 0.
                switch (duration) {
                    case "15 minutes":
                        elapsedMs = 900000L - this.fifteenMinutesMillis;
                        break;
                    case "20 minutes":
                        elapsedMs = 1200000L - this.twentyMinutesMillis;
                        break;
                    case "10 minutes":
                        elapsedMs = 600000L - this.tenMinutesMillis;
                        break;
                    case "5 minutes":
                        elapsedMs = 300000L - this.fiveMinutesMillis;
                        break;
                    case "2 minutes":
                        elapsedMs = 120000L - this.twoMinutesMillis;
                        break;
                    case "1 minute":
                        elapsedMs = 60000L - this.oneMinuteMillis;
                        break;
                }
                // Milliseconds to minutes: 75000 ms is 1.25 minutes.
                this.elapsedMinutes = elapsedMs / 1000.0 / 60.0;
                // With 0 elapsed the double division gives infinity and the cast yields
                // Integer.MAX_VALUE. The first-minute branch below shows the word count instead,
                // so that value is never displayed.
                int words = (int) (this.completedWordCount / this.elapsedMinutes);
                // Integer division, so 2 correct out of 3 gives 66, not 67.
                int i9 = i6 * 100 / this.completedWordCount;
                // Within the first minute the word count is shown as the speed, as
                // updateWpmFromTimes does.
                if (elapsedMs <= 60000.0)
                    wpmView.setText("" + this.completedWordCount);
                else if (words < 1)
                    wpmView.setText("0");
                else
                    wpmView.setText("" + words);
                // Total, correct and wrong are written from the distance result, overwriting what
                // updateTypingStats last showed.
                wordCountView.setText("" + this.completedWordCount);
                correctView.setText("" + i6);
                correctCountView.setText("" + i7);
                accuracyView.setText(i9 + " %");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void highlightFirstWord() {
        // Colours the first prompt word yellow when highlighting is enabled. With highlighting
        // off, the display keeps its current text and spans.
        if (this.settings.isHighlightEnabled()) {
            String trim = this.displayText.getText().toString();
            String[] splitSentence = trim.replace("\n", " ").split(" ");
            String test = splitSentence[0];
            // Yellow is the same color used for the current word.
            ForegroundColorSpan fc = new ForegroundColorSpan(Color.YELLOW);
            Spannable wordSpan = new SpannableString(trim);
            wordSpan.setSpan(fc, 0, test.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.displayText.setText(wordSpan);
        }
    }

    public final boolean isSpecialLevel() {
        // True for exactly these eight result counts and no others.
        return this.settings.getStoreNoOfResult() == 12 || this.settings.getStoreNoOfResult() == 23 || this.settings.getStoreNoOfResult() == 48 ||
                this.settings.getStoreNoOfResult() == 68 || this.settings.getStoreNoOfResult() == 90 || this.settings.getStoreNoOfResult() == 113 ||
                this.settings.getStoreNoOfResult() == 129 || this.settings.getStoreNoOfResult() == 146;
    }

    public final void loadInterstitialAd() {
        // Builds the interstitial for an ad unit id taken from string resources and sets
        // DispatchListener before calling loadAd. Any exception is printed, which can leave
        // interstitialAd assigned without a load having started.
        try {
            interstitialAd = new MaxInterstitialAd(getResources().getString(NPFog.d(2119038560)), this);
            interstitialAd.setListener(new DispatchListener(17, this));
            interstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void syncPreviewText() {
        // Shows the first three laid-out lines of the passage with the first word in yellow, or
        // the whole passage when it lays out to three lines or fewer. Does nothing when
        // highlighting is disabled.
        if (!this.settings.isHighlightEnabled()) {
            return;
        }
        // getLineCount reports 0 before levelInput has a layout, so a call made too early takes
        // the whole-passage branch.
        if (this.levelInput.getLineCount() > 2) {
            try {
                ArrayList<CharSequence> stringList = new ArrayList<>();
                for (int i2 = 0; i2 < this.levelInput.getLineCount(); i2++) {
                    // Each slice runs from a line's start to its end offset, which includes the
                    // space or newline that ended the line, so joining the slices keeps the words
                    // apart.
                    stringList.add(this.levelInput.getText().subSequence(this.levelInput.getLayout().getLineStart(i2), this.levelInput.getLayout().getLineEnd(i2)));
                }
                // Only the first three lines form the prompt, matching the window indices count 0,
                // lineNumber 1 and modeTwo 2 from which advancePassage starts.
                String wholeStr = "" + stringList.get(0) + stringList.get(1) + stringList.get(2);
                // Newlines count as word breaks; with none at all the whole of the lines is coloured.
                int firstSpaceIndex = AppHelpers.firstWordEnd(wholeStr);
                ForegroundColorSpan fc = new ForegroundColorSpan(Color.YELLOW);
                Spannable wordSpan = new SpannableString(wholeStr);
                wordSpan.setSpan(fc, 0, firstSpaceIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.displayText.setText(wordSpan);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            try {
                String trim = this.levelInput.getText().toString();
                String[] splitSentence = trim.replace("\n", " ").split(" ");
                String test = splitSentence[0];
                ForegroundColorSpan fc2 = new ForegroundColorSpan(Color.YELLOW);
                Spannable wordSpan2 = new SpannableString(trim);
                wordSpan2.setSpan(fc2, 0, test.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.displayText.setText(wordSpan2);
            } catch (Exception e3) {
                // If the split or the span fails, the passage is shown without any highlight.
                e3.printStackTrace();
                this.displayText.setText(this.levelInput.getText().toString());
            }
        }
    }

    public final void scheduleTextRefresh() {
        // With highlighting enabled, a task is posted 150 ms later instead of filling the prompt
        // now. Own-words mode with saved tests posts a different task. With highlighting off, both
        // branches make the same immediate copy of levelInput's text.
        if (this.settings.isHighlightEnabled()) {
            if (this.settings.getOwnWMode() && this.dbHelper.getSavedTestCount() > 0L) {
                // A new Handler replaces the old one on each call, and onDestroy clears only the
                // one stored last.
                this.handler = new Handler();
                this.handler.postDelayed(new GiveTestStartTask(this, 5), 150L);
                return;
            }
            this.handler = new Handler();
            this.handler.postDelayed(new GiveTestRunnable(this, 0), 150L);
            return;
        }
        if (this.settings.getOwnWMode() && this.dbHelper.getSavedTestCount() > 0L) {
            this.displayText.setText(this.levelInput.getText().toString());
            return;
        }

        this.displayText.setText(this.levelInput.getText().toString());
    }


    // Once every word of the shown lines is typed, shows the next three lines of the passage,
    // or loads a new random passage when the current one is used up.
    public final void advancePassage() {
        try {
            // Read before displayText is replaced below, so these are the words of the window that
            // has just been finished.
            String[] prompt = displayText.getText().toString().replace("\n", " ").split(" ");
            String[] answer = answerInput.getText().toString().replace("\n", " ").split(" ");
            levelInput.getText().toString();

            ArrayList<CharSequence> lines = new ArrayList<>();
            // The line breaks come from levelInput's layout, so the window boundaries depend on
            // its width and text size.
            int lineCount = levelInput.getLineCount();
            for (int i = 0; i < lineCount; i++) {
                int start = levelInput.getLayout().getLineStart(i);
                int end = levelInput.getLayout().getLineEnd(i);
                lines.add(levelInput.getText().subSequence(start, end));
            }

            // The guard runs after the lines are collected. Nothing changes unless auto scroll and
            // highlight mode are both on and every prompt word has been passed.
            if (!settings.getAScrMode() || !settings.getHighlightMode()
                    || currentWordIndex != prompt.length) {
                return;
            }

            int nextCount = count + 3;
            CharSequence first;
            CharSequence second;
            CharSequence third;
            if (nextCount < lineCount) {
                first = lines.get(nextCount);
                second = "";
                third = "";
                count = nextCount;
            } else {
                // The new passage's level comes from getMediumLMode and getHardLMode, and its name
                // is stored through setSetPara, not through setPassageName as in onCreate.
                if (settings.getMediumLMode()) {
                    Random rand = new Random();
                    // nextInt(48) gives 0 to 47. 0 picks "passage 96", 1 to 46 pick "passage 49"
                    // to "passage 94", and 47 falls to "passage 95".
                    int i = rand.nextInt(48);
                    if (i == 0) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038881)));
                        settings.setSetPara("passage 96");
                    } else if (i == 1) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038882)));
                        settings.setSetPara("passage 49");
                    } else if (i == 2) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038037)));
                        settings.setSetPara("passage 50");
                    } else if (i == 3) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038024)));
                        settings.setSetPara("passage 51");
                    } else if (i == 4) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038019)));
                        settings.setSetPara("passage 52");
                    } else if (i == 5) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038068)));
                        settings.setSetPara("passage 53");
                    } else if (i == 6) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038069)));
                        settings.setSetPara("passage 54");
                    } else if (i == 7) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038070)));
                        settings.setSetPara("passage 55");
                    } else if (i == 8) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038071)));
                        settings.setSetPara("passage 56");
                    } else if (i == 9) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038064)));
                        settings.setSetPara("passage 57");
                    } else if (i == 10) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038883)));
                        settings.setSetPara("passage 58");
                    } else if (i == 11) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038044)));
                        settings.setSetPara("passage 59");
                    } else if (i == 12) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038045)));
                        settings.setSetPara("passage 60");
                    } else if (i == 13) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038046)));
                        settings.setSetPara("passage 61");
                    } else if (i == 14) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038047)));
                        settings.setSetPara("passage 62");
                    } else if (i == 15) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038040)));
                        settings.setSetPara("passage 63");
                    } else if (i == 16) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038041)));
                        settings.setSetPara("passage 64");
                    } else if (i == 17) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038042)));
                        settings.setSetPara("passage 65");
                    } else if (i == 18) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038043)));
                        settings.setSetPara("passage 66");
                    } else if (i == 19) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038036)));
                        settings.setSetPara("passage 67");
                    } else if (i == 20) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038038)));
                        settings.setSetPara("passage 68");
                    } else if (i == 21) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038039)));
                        settings.setSetPara("passage 69");
                    } else if (i == 22) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038032)));
                        settings.setSetPara("passage 70");
                    } else if (i == 23) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038033)));
                        settings.setSetPara("passage 71");
                    } else if (i == 24) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038034)));
                        settings.setSetPara("passage 72");
                    } else if (i == 25) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038035)));
                        settings.setSetPara("passage 73");
                    } else if (i == 26) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038028)));
                        settings.setSetPara("passage 74");
                    } else if (i == 27) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038029)));
                        settings.setSetPara("passage 75");
                    } else if (i == 28) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038030)));
                        settings.setSetPara("passage 76");
                    } else if (i == 29) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038031)));
                        settings.setSetPara("passage 77");
                    } else if (i == 30) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038025)));
                        settings.setSetPara("passage 78");
                    } else if (i == 31) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038026)));
                        settings.setSetPara("passage 79");
                    } else if (i == 32) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038027)));
                        settings.setSetPara("passage 80");
                    } else if (i == 33) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038020)));
                        settings.setSetPara("passage 81");
                    } else if (i == 34) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038021)));
                        settings.setSetPara("passage 82");
                    } else if (i == 35) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038022)));
                        settings.setSetPara("passage 83");
                    } else if (i == 36) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038023)));
                        settings.setSetPara("passage 84");
                    } else if (i == 37) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038016)));
                        settings.setSetPara("passage 85");
                    } else if (i == 38) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038017)));
                        settings.setSetPara("passage 86");
                    } else if (i == 39) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038018)));
                        settings.setSetPara("passage 87");
                    } else if (i == 40) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038076)));
                        settings.setSetPara("passage 88");
                    } else if (i == 41) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038077)));
                        settings.setSetPara("passage 89");
                    } else if (i == 42) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038078)));
                        settings.setSetPara("passage 90");
                    } else if (i == 43) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038079)));
                        settings.setSetPara("passage 91");
                    } else if (i == 44) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038072)));
                        settings.setSetPara("passage 92");
                    } else if (i == 45) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038073)));
                        settings.setSetPara("passage 93");
                    } else if (i == 46) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038074)));
                        settings.setSetPara("passage 94");
                    } else {
                        levelInput.setText(getResources().getString(NPFog.d(2119038075)));
                        settings.setSetPara("passage 95");
                    }
                } else if (settings.getHardLMode()) {
                    Random rand = new Random();
                    // nextInt(38) gives 0 to 37. Both 0 and 37 land on "passage 133", which makes
                    // it twice as likely as any other hard passage.
                    int i = rand.nextInt(38);
                    if (i == 0) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038640)));
                        settings.setSetPara("passage 133");
                    } else if (i == 1) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038641)));
                        settings.setSetPara("passage 97");
                    } else if (i == 2) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038628)));
                        settings.setSetPara("passage 98");
                    } else if (i == 3) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038815)));
                        settings.setSetPara("passage 99");
                    } else if (i == 4) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038807)));
                        settings.setSetPara("passage 100");
                    } else if (i == 5) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038800)));
                        settings.setSetPara("passage 101");
                    } else if (i == 6) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038801)));
                        settings.setSetPara("passage 102");
                    } else if (i == 7) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038802)));
                        settings.setSetPara("passage 103");
                    } else if (i == 8) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038803)));
                        settings.setSetPara("passage 104");
                    } else if (i == 9) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038796)));
                        settings.setSetPara("passage 105");
                    } else if (i == 10) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038642)));
                        settings.setSetPara("passage 106");
                    } else if (i == 11) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038643)));
                        settings.setSetPara("passage 107");
                    } else if (i == 12) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038636)));
                        settings.setSetPara("passage 108");
                    } else if (i == 13) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038637)));
                        settings.setSetPara("passage 109");
                    } else if (i == 14) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038638)));
                        settings.setSetPara("passage 110");
                    } else if (i == 15) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038639)));
                        settings.setSetPara("passage 111");
                    } else if (i == 16) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038632)));
                        settings.setSetPara("passage 112");
                    } else if (i == 17) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038633)));
                        settings.setSetPara("passage 113");
                    } else if (i == 18) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038634)));
                        settings.setSetPara("passage 114");
                    } else if (i == 19) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038635)));
                        settings.setSetPara("passage 115");
                    } else if (i == 20) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038629)));
                        settings.setSetPara("passage 116");
                    } else if (i == 21) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038630)));
                        settings.setSetPara("passage 117");
                    } else if (i == 22) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038631)));
                        settings.setSetPara("passage 118");
                    } else if (i == 23) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038624)));
                        settings.setSetPara("passage 119");
                    } else if (i == 24) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038625)));
                        settings.setSetPara("passage 120");
                    } else if (i == 25) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038626)));
                        settings.setSetPara("passage 121");
                    } else if (i == 26) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038627)));
                        settings.setSetPara("passage 122");
                    } else if (i == 27) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038812)));
                        settings.setSetPara("passage 123");
                    } else if (i == 28) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038813)));
                        settings.setSetPara("passage 124");
                    } else if (i == 29) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038814)));
                        settings.setSetPara("passage 125");
                    } else if (i == 30) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038808)));
                        settings.setSetPara("passage 126");
                    } else if (i == 31) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038809)));
                        settings.setSetPara("passage 127");
                    } else if (i == 32) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038810)));
                        settings.setSetPara("passage 128");
                    } else if (i == 33) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038811)));
                        settings.setSetPara("passage 129");
                    } else if (i == 34) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038804)));
                        settings.setSetPara("passage 130");
                    } else if (i == 35) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038805)));
                        settings.setSetPara("passage 131");
                    } else if (i == 36) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038806)));
                        settings.setSetPara("passage 132");
                    } else {
                        levelInput.setText(getResources().getString(NPFog.d(2119038640)));
                        settings.setSetPara("passage 133");
                    }
                } else {
                    Random rand = new Random();
                    // nextInt(48) gives 0 to 47. 0 picks "passage 48", 1 to 46 pick the passage
                    // with that number, and 47 falls to "passage 47".
                    int i = rand.nextInt(48);
                    if (i == 0) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038661)));
                        settings.setSetPara("passage 48");
                    } else if (i == 1) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038662)));
                        settings.setSetPara("passage 01");
                    } else if (i == 2) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038713)));
                        settings.setSetPara("passage 02");
                    } else if (i == 3) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038700)));
                        settings.setSetPara("passage 03");
                    } else if (i == 4) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038695)));
                        settings.setSetPara("passage 04");
                    } else if (i == 5) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038616)));
                        settings.setSetPara("passage 05");
                    } else if (i == 6) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038617)));
                        settings.setSetPara("passage 06");
                    } else if (i == 7) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038618)));
                        settings.setSetPara("passage 07");
                    } else if (i == 8) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038619)));
                        settings.setSetPara("passage 08");
                    } else if (i == 9) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038612)));
                        settings.setSetPara("passage 09");
                    } else if (i == 10) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038663)));
                        settings.setSetPara("passage 10");
                    } else if (i == 11) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038656)));
                        settings.setSetPara("passage 11");
                    } else if (i == 12) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038657)));
                        settings.setSetPara("passage 12");
                    } else if (i == 13) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038658)));
                        settings.setSetPara("passage 13");
                    } else if (i == 14) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038659)));
                        settings.setSetPara("passage 14");
                    } else if (i == 15) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038716)));
                        settings.setSetPara("passage 15");
                    } else if (i == 16) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038717)));
                        settings.setSetPara("passage 16");
                    } else if (i == 17) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038718)));
                        settings.setSetPara("passage 17");
                    } else if (i == 18) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038719)));
                        settings.setSetPara("passage 18");
                    } else if (i == 19) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038712)));
                        settings.setSetPara("passage 19");
                    } else if (i == 20) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038714)));
                        settings.setSetPara("passage 20");
                    } else if (i == 21) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038715)));
                        settings.setSetPara("passage 21");
                    } else if (i == 22) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038708)));
                        settings.setSetPara("passage 22");
                    } else if (i == 23) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038709)));
                        settings.setSetPara("passage 23");
                    } else if (i == 24) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038710)));
                        settings.setSetPara("passage 24");
                    } else if (i == 25) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038711)));
                        settings.setSetPara("passage 25");
                    } else if (i == 26) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038704)));
                        settings.setSetPara("passage 26");
                    } else if (i == 27) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038705)));
                        settings.setSetPara("passage 27");
                    } else if (i == 28) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038706)));
                        settings.setSetPara("passage 28");
                    } else if (i == 29) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038707)));
                        settings.setSetPara("passage 29");
                    } else if (i == 30) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038701)));
                        settings.setSetPara("passage 30");
                    } else if (i == 31) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038702)));
                        settings.setSetPara("passage 31");
                    } else if (i == 32) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038703)));
                        settings.setSetPara("passage 32");
                    } else if (i == 33) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038696)));
                        settings.setSetPara("passage 33");
                    } else if (i == 34) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038697)));
                        settings.setSetPara("passage 34");
                    } else if (i == 35) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038698)));
                        settings.setSetPara("passage 35");
                    } else if (i == 36) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038699)));
                        settings.setSetPara("passage 36");
                    } else if (i == 37) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038692)));
                        settings.setSetPara("passage 37");
                    } else if (i == 38) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038693)));
                        settings.setSetPara("passage 38");
                    } else if (i == 39) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038694)));
                        settings.setSetPara("passage 39");
                    } else if (i == 40) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038688)));
                        settings.setSetPara("passage 40");
                    } else if (i == 41) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038689)));
                        settings.setSetPara("passage 41");
                    } else if (i == 42) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038690)));
                        settings.setSetPara("passage 42");
                    } else if (i == 43) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038691)));
                        settings.setSetPara("passage 43");
                    } else if (i == 44) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038620)));
                        settings.setSetPara("passage 44");
                    } else if (i == 45) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038621)));
                        settings.setSetPara("passage 45");
                    } else if (i == 46) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038622)));
                        settings.setSetPara("passage 46");
                    } else {
                        levelInput.setText(getResources().getString(NPFog.d(2119038623)));
                        settings.setSetPara("passage 47");
                    }
                }
                // The window restarts at the top of the new passage, whose lines replace the old
                // ones. This needs at least three entries in lines; with fewer, get throws and the
                // catch leaves the new passage loaded with the counters already reset.
                lines.clear();
                lineCount = levelInput.getLineCount();
                for (int j = 0; j < lineCount; j++) {
                    lines.add(levelInput.getText().subSequence(levelInput.getLayout().getLineStart(j), levelInput.getLayout().getLineEnd(j)));
                }
                count = 0;
                first = lines.get(0);
                second = lines.get(1);
                third = lines.get(2);
            }

            // The second slot only gets a line when the window moved within the same passage and
            // lineNumber plus 3 is still inside it. Otherwise it resets to 1 and the slot keeps
            // whatever the branch above put there.
            int nextLine = lineNumber + 3;
            if (count > 0 && nextLine < lineCount) {
                lineNumber = nextLine;
                second = lines.get(lineNumber);
            } else {
                lineNumber = 1;
            }

            // The third slot follows the same rule with modeTwo, resetting to 2 instead of 1.
            int nextMode = modeTwo + 3;
            if (count > 0 && nextMode < lineCount) {
                modeTwo = nextMode;
                third = lines.get(modeTwo);
            } else {
                modeTwo = 2;
            }

            // Chooses what to join: two lines when only the third slot is empty, one line when the
            // second and third are empty, otherwise all three. After a new passage is loaded, all
            // three slots hold lines, so its first three lines show.
            if (!first.equals("") && !second.equals("") && third.equals("")) {
                displayText.setText("" + first + second);
            } else if (!first.equals("") && second.equals("") && third.equals("")) {
                displayText.setText(first);
            } else {
                displayText.setText("" + first + second + third);
            }

            // Restarts the word index for the new window and carries the total forward through
            // extraWordCount, so updateTypingStats keeps counting from baseOffset.
            correctCount = 0;
            currentWordIndex = 0;
            extraWordCount = baseOffset;
            String firstWord = answer[0];
            // Drops the first word of answerInput and the character after it, which is the word
            // seeded by the previous advance, and appends the rest to currentText. A one-word
            // answerInput has nothing after the word, so substring throws and the catch ends the
            // method with the new window already shown.
            String rest = answerInput.getText().toString().substring(firstWord.length() + 1);
            currentText += " " + rest;
            // answerField is emptied, so highlightTypedWord's start offset for the new window
            // begins at 0.
            answerField.setText("");
            answerInput.setText("");
            // prompt was read before displayText was replaced, so this is the last word of the
            // finished prompt, not of the new one. Clearing first ensures the field goes through
            // an empty value before this word is set.
            answerInput.setText(prompt[prompt.length - 1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TextView timeText;
    public TextView speedText;
    public TextView accuracyText;
    public EditText typingInput;
    public EditText passageInput;
    public TextView passageText;
    public boolean busy = false;
    public int currentIndex = 0;
    public boolean dialogShown = false;

    /**
     * Builds the settings dialog in a fixed order: find views, write mode defaults, reconcile them
     * with saved prefs, size the text, attach listeners, then show. Any exception in the outer
     * block stops setup and is reported through showToast.
     */
    public final void setupDialog() {
        try {
            // A new dialog is built on every call, but once dialogShown is true none of them is
            // ever shown.
            exitDialog = new Dialog(GiveTestActivity.this, R.style.FullScreenDialog);
            exitDialog.setContentView(NPFog.d(2119431832));
            LinearLayout layoutSoftkey = (LinearLayout) exitDialog.findViewById(NPFog.d(2119627284));
            TextView textTestMode = (TextView) exitDialog.findViewById(NPFog.d(2119627419));
            Button buttonApply = (Button) exitDialog.findViewById(NPFog.d(2119628439));
            // Replaces the activity's settings and dbHelper with new instances. onDestroy closes
            // whichever helper is current at that time.
            settings = new AppPrefs(GiveTestActivity.this, 1);
            dbHelper = new QuizDatabaseHelper(GiveTestActivity.this);
            dbHelper.openWritableDatabase();
            CheckBox checkboxLearning = (CheckBox) exitDialog.findViewById(NPFog.d(2119628720));
            CheckBox checkboxPractice = (CheckBox) exitDialog.findViewById(NPFog.d(2119628042));
            CheckBox checkboxExam = (CheckBox) exitDialog.findViewById(NPFog.d(2119628555));
            CheckBox checkboxHighlight = (CheckBox) exitDialog.findViewById(NPFog.d(2119628766));
            CheckBox checkboxDefaultText = (CheckBox) exitDialog.findViewById(NPFog.d(2119628627));
            CheckBox checkboxOwnText = (CheckBox) exitDialog.findViewById(NPFog.d(2119628638));
            CheckBox checkboxNoHighlight = (CheckBox) exitDialog.findViewById(NPFog.d(2119628656));
            CheckBox checkboxInstantResult = (CheckBox) exitDialog.findViewById(NPFog.d(2119628212));
            CheckBox checkboxHideResult = (CheckBox) exitDialog.findViewById(NPFog.d(2119628578));
            CheckBox checkboxAutoScroll = (CheckBox) exitDialog.findViewById(NPFog.d(2119628325));
            CheckBox checkboxManualScroll = (CheckBox) exitDialog.findViewById(NPFog.d(2119627868));
            CheckBox checkboxFullBackspace = (CheckBox) exitDialog.findViewById(NPFog.d(2119628592));
            CheckBox checkboxLimitedBackspace = (CheckBox) exitDialog.findViewById(NPFog.d(2119628718));
            CheckBox checkboxNoBackspace = (CheckBox) exitDialog.findViewById(NPFog.d(2119627820));
            LinearLayout layoutManual = (LinearLayout) exitDialog.findViewById(NPFog.d(2119628061));
            TextView textManual = (TextView) exitDialog.findViewById(NPFog.d(2119627515));
            TextView textPassageInfo = (TextView) exitDialog.findViewById(NPFog.d(2119627466));
            TextView textStart = (TextView) exitDialog.findViewById(NPFog.d(2119628755));
            TextView textHeading = (TextView) exitDialog.findViewById(NPFog.d(2119627264));
            TextView labelMode = (TextView) exitDialog.findViewById(NPFog.d(2119628759));
            TextView labelPassage = (TextView) exitDialog.findViewById(NPFog.d(2119627464));
            TextView labelHighlight = (TextView) exitDialog.findViewById(NPFog.d(2119627271));
            TextView labelScroll = (TextView) exitDialog.findViewById(NPFog.d(2119627270));
            TextView labelBackspace = (TextView) exitDialog.findViewById(NPFog.d(2119627287));
            TextView labelTextSource = (TextView) exitDialog.findViewById(NPFog.d(2119627265));
            TextView labelOptions = (TextView) exitDialog.findViewById(NPFog.d(2119627267));
            TextView labelResult = (TextView) exitDialog.findViewById(NPFog.d(2119627462));
            // Learning mode is shown but not selectable
            checkboxLearning.setEnabled(false);
            checkboxLearning.setTextColor(Color.GRAY);
            // testMode picks the defaults. Exam mode forces manual scroll, no highlight, hidden
            // results and full backspace, and disables the auto-scroll, highlight and
            // instant-result boxes. Practice mode forces auto scroll, highlight and instant
            // results. Any other value falls back to the stored exam flag and applies one of the
            // same two sets.
            if (testMode.equals("exam_mode")) {
                checkboxExam.setChecked(true);
                settings.setExmMode(true);
                checkboxLearning.setChecked(false);
                settings.setLrnMode(false);
                checkboxPractice.setChecked(false);
                settings.setPrcMode(false);
                settings.setAScrMode(false);
                checkboxAutoScroll.setChecked(false);
                checkboxAutoScroll.setEnabled(false);
                settings.setMnlScrMode(true);
                checkboxManualScroll.setChecked(true);
                settings.setHighlightMode(false);
                checkboxHighlight.setChecked(false);
                checkboxHighlight.setEnabled(false);
                settings.setNotHighlightMode(true);
                checkboxNoHighlight.setChecked(true);
                checkboxNoHighlight.setEnabled(true);
                settings.setHideRMode(true);
                checkboxHideResult.setChecked(true);
                checkboxInstantResult.setEnabled(false);
                settings.setLBackMode(false);
                checkboxLimitedBackspace.setChecked(false);
                settings.setNoBackMode(false);
                checkboxNoBackspace.setChecked(false);
                settings.setFBackMode(true);
                checkboxFullBackspace.setChecked(true);
            } else if (testMode.equals("practice_mode")) {
                settings.setPrcMode(true);
                checkboxPractice.setChecked(true);
                settings.setLrnMode(false);
                checkboxLearning.setChecked(false);
                settings.setExmMode(false);
                checkboxExam.setChecked(false);
                settings.setAScrMode(true);
                checkboxAutoScroll.setChecked(true);
                checkboxAutoScroll.setEnabled(true);
                settings.setMnlScrMode(false);
                checkboxManualScroll.setChecked(false);
                settings.setInstantRMode(true);
                checkboxInstantResult.setChecked(true);
                checkboxInstantResult.setEnabled(true);
                settings.setHideRMode(false);
                checkboxHideResult.setChecked(false);
                settings.setHighlightMode(true);
                checkboxHighlight.setChecked(true);
                checkboxHighlight.setEnabled(true);
                settings.setNotHighlightMode(false);
                checkboxNoHighlight.setChecked(false);
            } else if (settings.getExmMode()) {
                checkboxExam.setChecked(true);
                settings.setExmMode(true);
                checkboxLearning.setChecked(false);
                settings.setLrnMode(false);
                checkboxPractice.setChecked(false);
                settings.setPrcMode(false);
                settings.setAScrMode(false);
                checkboxAutoScroll.setChecked(false);
                checkboxAutoScroll.setEnabled(false);
                settings.setMnlScrMode(true);
                checkboxManualScroll.setChecked(true);
                settings.setHighlightMode(false);
                checkboxHighlight.setChecked(false);
                checkboxHighlight.setEnabled(false);
                settings.setNotHighlightMode(true);
                checkboxNoHighlight.setChecked(true);
                checkboxNoHighlight.setEnabled(true);
                settings.setHideRMode(true);
                checkboxHideResult.setChecked(true);
                checkboxInstantResult.setEnabled(false);
                settings.setLBackMode(false);
                checkboxLimitedBackspace.setChecked(false);
                settings.setNoBackMode(false);
                checkboxNoBackspace.setChecked(false);
                settings.setFBackMode(true);
                checkboxFullBackspace.setChecked(true);
            } else {
                settings.setPrcMode(true);
                checkboxPractice.setChecked(true);
                settings.setLrnMode(false);
                checkboxLearning.setChecked(false);
                settings.setExmMode(false);
                checkboxExam.setChecked(false);
                settings.setAScrMode(true);
                checkboxAutoScroll.setChecked(true);
                checkboxAutoScroll.setEnabled(true);
                settings.setMnlScrMode(false);
                checkboxManualScroll.setChecked(false);
                settings.setInstantRMode(true);
                checkboxInstantResult.setChecked(true);
                checkboxInstantResult.setEnabled(true);
                settings.setHideRMode(false);
                checkboxHideResult.setChecked(false);
                settings.setHighlightMode(true);
                checkboxHighlight.setChecked(true);
                checkboxHighlight.setEnabled(true);
                settings.setNotHighlightMode(false);
                checkboxNoHighlight.setChecked(false);
            }
            // The stored highlight choice then overrides the boxes: a stored no-highlight ticks
            // its box; otherwise highlight is ticked and stored.
            if (settings.getNotHighlightMode()) {
                checkboxNoHighlight.setChecked(true);
            } else {
                checkboxHighlight.setChecked(true);
                settings.setHighlightMode(true);
            }
            // Highlight forces auto scroll and no-highlight forces manual scroll. The no-highlight
            // block runs second, so if both boxes are ticked, manual scroll wins.
            if (checkboxHighlight.isChecked()) {
                settings.setAScrMode(true);
                checkboxAutoScroll.setChecked(true);
                settings.setMnlScrMode(false);
                checkboxManualScroll.setChecked(false);
            }
            if (checkboxNoHighlight.isChecked()) {
                settings.setAScrMode(false);
                checkboxAutoScroll.setChecked(false);
                settings.setMnlScrMode(true);
                checkboxManualScroll.setChecked(true);
            }
            // Ticks the box for the stored scroll mode without unticking the other box.
            if (settings.getMnlScrMode()) {
                checkboxManualScroll.setChecked(true);
            } else {
                checkboxAutoScroll.setChecked(true);
            }
            // Backspace modes are read straight from their preference keys, defaulting to false.
            // Limited wins over none, and full is the fallback and the only mode written back.
            if (settings.prefs.getBoolean("lBackMode", false)) {
                checkboxLimitedBackspace.setChecked(true);
                checkboxNoBackspace.setChecked(false);
                checkboxFullBackspace.setChecked(false);
            } else if (settings.prefs.getBoolean("noBackMode", false)) {
                checkboxNoBackspace.setChecked(true);
                checkboxFullBackspace.setChecked(false);
                checkboxLimitedBackspace.setChecked(false);
            } else {
                checkboxFullBackspace.setChecked(true);
                settings.setFBackMode(true);
                checkboxNoBackspace.setChecked(false);
                checkboxLimitedBackspace.setChecked(false);
            }
            // Ticks the box for the stored result mode without unticking the other box.
            if (settings.getHideRMode()) {
                checkboxHideResult.setChecked(true);
            } else {
                checkboxInstantResult.setChecked(true);
            }
            // Own text is only offered to pro users
            if (!settings.getSProMode() && !settings.getIAProMode()) {
                checkboxDefaultText.setChecked(true);
            } else if (settings.getOwnWMode()) {
                checkboxOwnText.setChecked(true);
            } else {
                checkboxDefaultText.setChecked(true);
            }
            // Text sizes follow the chosen font size setting
            try {
                // The same small and large font flags that set the scale in attachBaseContext pick
                // one of three size sets for the dialog's labels and boxes here. A failure is
                // printed and the sizes from the layout remain.
                if (settings.getSmFontMode()) {
                    textStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_30dp));
                    checkboxLearning.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_12dp));
                    checkboxPractice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
                    checkboxExam.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_12dp));
                    labelMode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                    textHeading.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                    textTestMode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                    labelHighlight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    checkboxHighlight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    checkboxNoHighlight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    labelScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                    checkboxAutoScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    checkboxManualScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    labelBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                    checkboxFullBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
                    checkboxLimitedBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
                    checkboxNoBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
                    labelTextSource.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                    checkboxDefaultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
                    checkboxOwnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
                    labelOptions.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                    labelPassage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                    textManual.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                    labelResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    checkboxInstantResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    checkboxHideResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    buttonApply.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                } else if (settings.getLFontMode()) {
                    textStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_33dp));
                    checkboxLearning.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    checkboxPractice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    checkboxExam.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    labelMode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                    textHeading.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                    textTestMode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                    labelHighlight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                    checkboxHighlight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                    checkboxNoHighlight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                    labelScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                    checkboxAutoScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                    checkboxManualScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                    labelBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                    checkboxFullBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    checkboxLimitedBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    checkboxNoBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    labelTextSource.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                    checkboxDefaultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    checkboxOwnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    labelOptions.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
                    labelPassage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
                    textManual.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
                    labelResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                    checkboxInstantResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                    checkboxHideResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                    buttonApply.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
                } else {
                    textStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_32dp));
                    checkboxLearning.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
                    checkboxPractice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    checkboxExam.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
                    labelMode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                    textHeading.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                    textTestMode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                    labelHighlight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                    checkboxHighlight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    checkboxNoHighlight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    labelScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                    checkboxAutoScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    checkboxManualScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    labelBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                    checkboxFullBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    checkboxLimitedBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    checkboxNoBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    labelTextSource.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                    checkboxDefaultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    checkboxOwnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    labelOptions.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
                    labelPassage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
                    textManual.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
                    labelResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                    checkboxInstantResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                    checkboxHideResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                    buttonApply.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Listeners are attached only after every setChecked call above, so the defaults and
            // reconciliation trigger no listener; only later user taps do.
            SettingsCheckListener settingsCheckListener = new SettingsCheckListener(GiveTestActivity.this, checkboxExam, checkboxLearning, checkboxPractice, checkboxAutoScroll, checkboxManualScroll, checkboxHighlight, checkboxHideResult, checkboxInstantResult, checkboxFullBackspace, checkboxLimitedBackspace, checkboxNoBackspace, 0);
            checkboxExam.setOnCheckedChangeListener(settingsCheckListener);
            SettingsCheckListener settingsCheckListener2 = new SettingsCheckListener(GiveTestActivity.this, checkboxPractice, checkboxLearning, checkboxExam, checkboxAutoScroll, checkboxInstantResult, checkboxHighlight, checkboxNoBackspace, checkboxFullBackspace, checkboxLimitedBackspace, checkboxManualScroll, checkboxHideResult, 1);
            checkboxPractice.setOnCheckedChangeListener(settingsCheckListener2);
            GiveTestCheckListener giveTestCheckListener = new GiveTestCheckListener(GiveTestActivity.this, checkboxNoHighlight, checkboxAutoScroll, checkboxHighlight, checkboxExam, 0);
            checkboxNoHighlight.setOnCheckedChangeListener(giveTestCheckListener);
            GiveTestCheckListener giveTestCheckListener2 = new GiveTestCheckListener(GiveTestActivity.this, checkboxHighlight, checkboxAutoScroll, checkboxNoHighlight, checkboxManualScroll, 1);
            checkboxHighlight.setOnCheckedChangeListener(giveTestCheckListener2);
            ToggleGroupListener toggleGroupListener = new ToggleGroupListener(GiveTestActivity.this, checkboxLimitedBackspace, checkboxFullBackspace, checkboxNoBackspace, 0);
            checkboxLimitedBackspace.setOnCheckedChangeListener(toggleGroupListener);
            ToggleGroupListener toggleGroupListener2 = new ToggleGroupListener(GiveTestActivity.this, checkboxNoBackspace, checkboxLimitedBackspace, checkboxFullBackspace, 1);
            checkboxNoBackspace.setOnCheckedChangeListener(toggleGroupListener2);
            checkboxDefaultText.setOnCheckedChangeListener(new CheckBoxToggleListener(GiveTestActivity.this, checkboxDefaultText, checkboxOwnText, 0));
            checkboxOwnText.setOnCheckedChangeListener(new CheckBoxToggleListener(GiveTestActivity.this, checkboxOwnText, checkboxDefaultText, 1));
            checkboxFullBackspace.setOnCheckedChangeListener(new ToggleGroupListener(GiveTestActivity.this, checkboxFullBackspace, checkboxLimitedBackspace, checkboxNoBackspace, 2));
            checkboxManualScroll.setOnCheckedChangeListener(new PracticeCheckListener(GiveTestActivity.this, checkboxManualScroll, checkboxNoHighlight, checkboxHighlight, checkboxAutoScroll, checkboxExam, 2));
            ToggleGroupListener toggleGroupListener4 = new ToggleGroupListener(GiveTestActivity.this, checkboxAutoScroll, checkboxNoHighlight, checkboxManualScroll, 3);
            checkboxAutoScroll.setOnCheckedChangeListener(toggleGroupListener4);
            CheckedChangeListener checkedChangeListener = new CheckedChangeListener(GiveTestActivity.this, checkboxHideResult, checkboxInstantResult, checkboxExam, 0);
            checkboxHideResult.setOnCheckedChangeListener(checkedChangeListener);
            checkboxInstantResult.setOnCheckedChangeListener(new CheckBoxToggleListener2(GiveTestActivity.this, checkboxInstantResult, checkboxHideResult, 0));
            layoutSoftkey.setOnClickListener(new ActionClickListener(GiveTestActivity.this, 3, textTestMode));
            layoutManual.setOnClickListener(new DialogHost(GiveTestActivity.this, checkboxOwnText, textManual, checkboxDefaultText, textPassageInfo, 0));
            buttonApply.setOnClickListener(new DialogHost(GiveTestActivity.this, textManual, textTestMode, textPassageInfo, layoutManual, 1));
            textStart.setOnClickListener(new ModeCheckBoxListener(GiveTestActivity.this, checkboxExam, checkboxLearning, checkboxPractice, checkboxAutoScroll, checkboxManualScroll, checkboxHighlight, checkboxNoHighlight, checkboxHideResult, checkboxInstantResult, checkboxLimitedBackspace, checkboxFullBackspace));
            // The dismiss listener is set before the dialog is shown, so every way of closing the
            // dialog reaches DialogDismissListener4.
            exitDialog.setOnDismissListener(new DialogDismissListener4(GiveTestActivity.this, 0));

            try {
                // dialogShown is set even when the show is skipped because the reference was
                // cleared or the activity was destroyed, so such a call uses up the only showing.
                if (!this.dialogShown) {
                    GiveTestActivity activity = (GiveTestActivity) this.activityRef.get();
                    if (activity != null && !destroyed) {
                        exitDialog.show();
                    }

                    this.dialogShown = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Setup errors outside the inner blocks are reported as "Error: " plus the exception
            // message, and the dialog is not shown.
            showToast("Error: " + e.getLocalizedMessage());
        }
    }

    public EditText secondInput;

    // Leaving a running test with more than 20 typed characters asks for confirmation first;
    // otherwise the display modes are restored and the screen is closed.
    public static void handleBackPressed(GiveTestActivity activity) {
        // Returns at once while finishInProgress is true, so a second back press while the
        // confirmation dialog is up opens no second dialog and does not close the screen.
        if (!activity.finishInProgress){
            activity.finishInProgress = true;
            // The label set in onCreate chooses what is measured: "Exam Mode" measures firstInput,
            // and any other label measures answerInput. Both values are character counts, not word
            // counts, so 21 characters such as "the quick brown fox j" already exceed 20.
            if (activity.modeLabel.getText().toString().equals("Exam Mode")){
                String difficultyLevel = activity.firstInput.getText().toString();
                // The flags are tested in a fixed order, and the first true one picks the timer,
                // the dialog wording and the listener numbers.
                if (activity.firstModeActive){
                    if (difficultyLevel.length() > 20){
                        AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to submit the test?");

                        // The positive button reads "Submit" only on the two firstModeActive
                        // paths; the other paths say "Finish".
                        builder.setPositiveButton("Submit", new TestCancelListener(activity,0));

                        builder.setNeutralButton("Continue", new DialogDismissListener2(activity,18));

                        builder.setOnDismissListener(new DialogDismissListener4(activity,1));

                        // Building or showing a dialog on Android can throw when the window can no
                        // longer host it. The exception is only printed. No dialog appears,
                        // finishInProgress stays true, and the screen stays open.
                        try {
                            activity.confirmDialog2 = builder.create();
                            activity.confirmDialog2.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }else {
                        // On the firstModeActive paths the timer is cancelled before the stored
                        // modes are reset; on the other paths it is cancelled after the reset.
                        activity.firstTimer.cancel();


                        // Puts the stored display modes back to their defaults before leaving:
                        // no-highlight becomes highlight, the exam and practice flags are cleared,
                        // manual scroll becomes auto scroll, and hidden results become instant
                        // results. Each block writes only when the old value was set.
                        if (activity.settings.getNotHighlightMode()){
                            activity.settings.setNotHighlightMode(false);

                            activity.settings.setHighlightMode(true);
                        }

                        if (activity.settings.getExmMode()){
                            activity.settings.setExmMode(false);
                        }

                        if (activity.settings.getPrcMode()){
                            activity.settings.setPrcMode(false);
                        }

                        if (activity.settings.getMnlScrMode()){
                            activity.settings.setMnlScrMode(false);

                            activity.settings.setAScrMode(true);
                        }

                        if (activity.settings.getHideRMode()){
                            activity.settings.setHideRMode(false);
                            activity.settings.setInstantRMode(true);

                        }

                        // Cleared just before finish, so a back press that arrives before the
                        // screen closes is handled again instead of being ignored.
                        activity.finishInProgress = false;
                        activity.finish();
                    }


                }else {


                    // Paired with secondTimer. The question here says "finish", unlike the
                    // "submit" wording of the firstModeActive path.
                    if (activity.isRunning){
                        if (difficultyLevel.length() > 20){
                            AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to finish the test?");

                            builder.setPositiveButton("Finish", new TestCancelListener(activity,3));

                            builder.setNeutralButton("Continue", new DialogDismissListener2(activity,20));

                            builder.setOnDismissListener(new DialogDismissListener4(activity,2));

                            try {
                                activity.confirmDialog2 = builder.create();
                                activity.confirmDialog2.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }else {

                            if (activity.settings.getNotHighlightMode()){
                                activity.settings.setNotHighlightMode(false);

                                activity.settings.setHighlightMode(true);
                            }

                            if (activity.settings.getExmMode()){
                                activity.settings.setExmMode(false);
                            }

                            if (activity.settings.getPrcMode()){
                                activity.settings.setPrcMode(false);
                            }

                            if (activity.settings.getMnlScrMode()){
                                activity.settings.setMnlScrMode(false);

                                activity.settings.setAScrMode(true);
                            }

                            if (activity.settings.getHideRMode()){
                                activity.settings.setHideRMode(false);
                                activity.settings.setInstantRMode(true);

                            }

                            // The timer is cancelled after the mode reset, then the guard flag is
                            // cleared and the screen is closed.
                            activity.secondTimer.cancel();
                            activity.finishInProgress = false;
                            activity.finish();
                        }

                    }else {



                        // Paired with breakTimer. It is reached only when firstModeActive and
                        // isRunning are both false.
                        if (activity.started){
                            if (difficultyLevel.length() > 20){
                                AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to finish the test?");

                                builder.setPositiveButton("Finish", new TestCancelListener(activity,4));

                                builder.setNeutralButton("Continue", new DialogDismissListener2(activity,21));

                                builder.setOnDismissListener(new DialogDismissListener4(activity,3));

                                try {
                                    activity.confirmDialog2 = builder.create();
                                    activity.confirmDialog2.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }else {


                                if (activity.settings.getNotHighlightMode()){
                                    activity.settings.setNotHighlightMode(false);

                                    activity.settings.setHighlightMode(true);
                                }

                                if (activity.settings.getExmMode()){
                                    activity.settings.setExmMode(false);
                                }

                                if (activity.settings.getPrcMode()){
                                    activity.settings.setPrcMode(false);
                                }

                                if (activity.settings.getMnlScrMode()){
                                    activity.settings.setMnlScrMode(false);

                                    activity.settings.setAScrMode(true);
                                }

                                if (activity.settings.getHideRMode()){
                                    activity.settings.setHideRMode(false);
                                    activity.settings.setInstantRMode(true);

                                }

                                activity.breakTimer.cancel();
                                activity.finishInProgress = false;
                                activity.finish();
                            }

                        }else {

                            // Paired with fourthTimer. The message asks about submitting while the
                            // button reads "Finish".
                            if (activity.fourthModeActive){
                                if (difficultyLevel.length() > 20){
                                    AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to submit the test?");
                                    builder.setPositiveButton("Finish", new TestCancelListener(activity,5));
                                    builder.setNeutralButton("Continue", new DialogDismissListener2(activity,22));
                                    builder.setOnDismissListener(new DialogDismissListener4(activity,4));
                                    try {
                                        activity.confirmDialog2 = builder.create();
                                        activity.confirmDialog2.show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }else {


                                    if (activity.settings.getNotHighlightMode()){
                                        activity.settings.setNotHighlightMode(false);

                                        activity.settings.setHighlightMode(true);
                                    }

                                    if (activity.settings.getExmMode()){
                                        activity.settings.setExmMode(false);
                                    }

                                    if (activity.settings.getPrcMode()){
                                        activity.settings.setPrcMode(false);
                                    }

                                    if (activity.settings.getMnlScrMode()){
                                        activity.settings.setMnlScrMode(false);

                                        activity.settings.setAScrMode(true);
                                    }

                                    if (activity.settings.getHideRMode()){
                                        activity.settings.setHideRMode(false);
                                        activity.settings.setInstantRMode(true);

                                    }

                                    activity.fourthTimer.cancel();
                                    activity.finishInProgress = false;
                                    activity.finish();
                                }
                            }else {
                                // Paired with fifthTimer, with the same wording as the
                                // fourthModeActive path.
                                if (activity.fifthModeActive){
                                    if (difficultyLevel.length() > 20){
                                        AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to submit the test?");
                                        builder.setPositiveButton("Finish", new TestCancelListener(activity,6));
                                        builder.setNeutralButton("Continue", new DialogDismissListener2(activity,23));
                                        builder.setOnDismissListener(new DialogDismissListener4(activity,5));
                                        try {
                                            activity.confirmDialog2 = builder.create();
                                            activity.confirmDialog2.show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }else {


                                        if (activity.settings.getNotHighlightMode()){
                                            activity.settings.setNotHighlightMode(false);

                                            activity.settings.setHighlightMode(true);
                                        }

                                        if (activity.settings.getExmMode()){
                                            activity.settings.setExmMode(false);
                                        }

                                        if (activity.settings.getPrcMode()){
                                            activity.settings.setPrcMode(false);
                                        }

                                        if (activity.settings.getMnlScrMode()){
                                            activity.settings.setMnlScrMode(false);

                                            activity.settings.setAScrMode(true);
                                        }

                                        if (activity.settings.getHideRMode()){
                                            activity.settings.setHideRMode(false);
                                            activity.settings.setInstantRMode(true);

                                        }

                                        activity.fifthTimer.cancel();
                                        activity.finishInProgress = false;
                                        activity.finish();
                                    }

                                }else {


                                    // The last paired flag, with finishTimer.
                                    if (activity.isStarted){
                                        if (difficultyLevel.length() > 20){
                                            AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to submit the test?");
                                            builder.setPositiveButton("Finish", new TestCancelListener(activity,7));
                                            builder.setNeutralButton("Continue", new DialogDismissListener2(activity,24));
                                            builder.setOnDismissListener(new DialogDismissListener4(activity,6));
                                            try {
                                                activity.confirmDialog2 = builder.create();
                                                activity.confirmDialog2.show();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }else {


                                            if (activity.settings.getNotHighlightMode()){
                                                activity.settings.setNotHighlightMode(false);

                                                activity.settings.setHighlightMode(true);
                                            }

                                            if (activity.settings.getExmMode()){
                                                activity.settings.setExmMode(false);
                                            }

                                            if (activity.settings.getPrcMode()){
                                                activity.settings.setPrcMode(false);
                                            }

                                            if (activity.settings.getMnlScrMode()){
                                                activity.settings.setMnlScrMode(false);

                                                activity.settings.setAScrMode(true);
                                            }

                                            if (activity.settings.getHideRMode()){
                                                activity.settings.setHideRMode(false);
                                                activity.settings.setInstantRMode(true);

                                            }

                                            activity.finishTimer.cancel();
                                            activity.finishInProgress = false;
                                            activity.finish();
                                        }
                                    }else {


                                        if (activity.settings.getNotHighlightMode()){
                                            activity.settings.setNotHighlightMode(false);

                                            activity.settings.setHighlightMode(true);
                                        }

                                        if (activity.settings.getExmMode()){
                                            activity.settings.setExmMode(false);
                                        }

                                        if (activity.settings.getPrcMode()){
                                            activity.settings.setPrcMode(false);
                                        }

                                        if (activity.settings.getMnlScrMode()){
                                            activity.settings.setMnlScrMode(false);

                                            activity.settings.setAScrMode(true);
                                        }

                                        if (activity.settings.getHideRMode()){
                                            activity.settings.setHideRMode(false);
                                            activity.settings.setInstantRMode(true);

                                        }

                                        activity.finishInProgress = false;
                                        activity.finish();
                                    }
                                }
                            }
                        }
                    }


                }

            }else {
                // Outside exam mode the measure is answerInput's character count.
                int wordsTyped = activity.answerInput.getText().length();

                // The flags are tested in the same order as in the exam branch, and each path has
                // its own listener numbers.
                if (activity.firstModeActive){
                    if (wordsTyped > 20){
                        AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to submit the test?");

                        builder.setPositiveButton("Submit", new TestCancelListener(activity,8));

                        builder.setNeutralButton("Continue", new DialogDismissListener2(activity,26));

                        builder.setOnDismissListener(new DialogDismissListener4(activity,7));

                        try {
                            activity.confirmDialog2 = builder.create();
                            activity.confirmDialog2.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }else {
                        // As in the exam branch, the firstModeActive path cancels its timer before
                        // the mode reset.
                        activity.firstTimer.cancel();
                        if (activity.settings.getNotHighlightMode()){
                            activity.settings.setNotHighlightMode(false);

                            activity.settings.setHighlightMode(true);
                        }

                        if (activity.settings.getExmMode()){
                            activity.settings.setExmMode(false);
                        }

                        if (activity.settings.getPrcMode()){
                            activity.settings.setPrcMode(false);
                        }

                        if (activity.settings.getMnlScrMode()){
                            activity.settings.setMnlScrMode(false);

                            activity.settings.setAScrMode(true);
                        }

                        if (activity.settings.getHideRMode()){
                            activity.settings.setHideRMode(false);
                            activity.settings.setInstantRMode(true);

                        }

                        activity.finishInProgress = false;
                        activity.finish();
                    }


                }else {


                    // Paired with secondTimer, measured here by answerInput's length.
                    if (activity.isRunning){
                        if (wordsTyped > 20){
                            AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to finish the test?");

                            builder.setPositiveButton("Finish", new TestCancelListener(activity,9));

                            builder.setNeutralButton("Continue", new DialogDismissListener2(activity,27));

                            builder.setOnDismissListener(new DialogDismissListener4(activity,8));

                            try {
                                activity.confirmDialog2 = builder.create();
                                activity.confirmDialog2.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }else {

                            if (activity.settings.getNotHighlightMode()){
                                activity.settings.setNotHighlightMode(false);

                                activity.settings.setHighlightMode(true);
                            }

                            if (activity.settings.getExmMode()){
                                activity.settings.setExmMode(false);
                            }

                            if (activity.settings.getPrcMode()){
                                activity.settings.setPrcMode(false);
                            }

                            if (activity.settings.getMnlScrMode()){
                                activity.settings.setMnlScrMode(false);

                                activity.settings.setAScrMode(true);
                            }

                            if (activity.settings.getHideRMode()){
                                activity.settings.setHideRMode(false);
                                activity.settings.setInstantRMode(true);

                            }

                            activity.secondTimer.cancel();
                            activity.finishInProgress = false;
                            activity.finish();
                        }

                    }else {



                        // Paired with breakTimer, reached only when firstModeActive and isRunning
                        // are both false.
                        if (activity.started){
                            if (wordsTyped > 20){
                                AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to finish the test?");

                                builder.setPositiveButton("Finish", new TestCancelListener(activity,10));

                                builder.setNeutralButton("Continue", new DialogDismissListener2(activity,28));

                                builder.setOnDismissListener(new DialogDismissListener4(activity,9));

                                try {
                                    activity.confirmDialog2 = builder.create();
                                    activity.confirmDialog2.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }else {

                                if (activity.settings.getNotHighlightMode()){
                                    activity.settings.setNotHighlightMode(false);

                                    activity.settings.setHighlightMode(true);
                                }

                                if (activity.settings.getExmMode()){
                                    activity.settings.setExmMode(false);
                                }

                                if (activity.settings.getPrcMode()){
                                    activity.settings.setPrcMode(false);
                                }

                                if (activity.settings.getMnlScrMode()){
                                    activity.settings.setMnlScrMode(false);

                                    activity.settings.setAScrMode(true);
                                }

                                if (activity.settings.getHideRMode()){
                                    activity.settings.setHideRMode(false);
                                    activity.settings.setInstantRMode(true);

                                }

                                activity.breakTimer.cancel();
                                activity.finishInProgress = false;
                                activity.finish();
                            }

                        }else {

                            // Paired with fourthTimer.
                            if (activity.fourthModeActive){
                                if (wordsTyped > 20){
                                    AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to submit the test?");
                                    builder.setPositiveButton("Finish", new TestCancelListener(activity,11));
                                    builder.setNeutralButton("Continue", new DialogDismissListener2(activity,29));
                                    builder.setOnDismissListener(new DialogDismissListener4(activity,10));
                                    try {
                                        activity.confirmDialog2 = builder.create();
                                        activity.confirmDialog2.show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }else {


                                    if (activity.settings.getNotHighlightMode()){
                                        activity.settings.setNotHighlightMode(false);

                                        activity.settings.setHighlightMode(true);
                                    }

                                    if (activity.settings.getExmMode()){
                                        activity.settings.setExmMode(false);
                                    }

                                    if (activity.settings.getPrcMode()){
                                        activity.settings.setPrcMode(false);
                                    }

                                    if (activity.settings.getMnlScrMode()){
                                        activity.settings.setMnlScrMode(false);

                                        activity.settings.setAScrMode(true);
                                    }

                                    if (activity.settings.getHideRMode()){
                                        activity.settings.setHideRMode(false);
                                        activity.settings.setInstantRMode(true);

                                    }

                                    activity.fourthTimer.cancel();
                                    activity.finishInProgress = false;
                                    activity.finish();
                                }
                            }else {
                                // Paired with fifthTimer. Here the Continue button uses
                                // GiveTestDialogListener4 instead of DialogDismissListener2, as
                                // the isStarted path below also does.
                                if (activity.fifthModeActive){
                                    if (wordsTyped > 20){
                                        AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to submit the test?");
                                        builder.setPositiveButton("Finish", new TestCancelListener(activity,1));
                                        builder.setNeutralButton("Continue", new GiveTestDialogListener4(activity,0));
                                        builder.setOnDismissListener(new DialogDismissListener4(activity,11));
                                        try {
                                            activity.confirmDialog2 = builder.create();
                                            activity.confirmDialog2.show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }else {


                                        if (activity.settings.getNotHighlightMode()){
                                            activity.settings.setNotHighlightMode(false);

                                            activity.settings.setHighlightMode(true);
                                        }

                                        if (activity.settings.getExmMode()){
                                            activity.settings.setExmMode(false);
                                        }

                                        if (activity.settings.getPrcMode()){
                                            activity.settings.setPrcMode(false);
                                        }

                                        if (activity.settings.getMnlScrMode()){
                                            activity.settings.setMnlScrMode(false);

                                            activity.settings.setAScrMode(true);
                                        }

                                        if (activity.settings.getHideRMode()){
                                            activity.settings.setHideRMode(false);
                                            activity.settings.setInstantRMode(true);

                                        }

                                        activity.fifthTimer.cancel();
                                        activity.finishInProgress = false;
                                        activity.finish();
                                    }

                                }else {


                                    // Paired with finishTimer, the last flag tested outside exam
                                    // mode.
                                    if (activity.isStarted){
                                        if (wordsTyped > 20){
                                            AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(activity,"Test is running. Do you want to submit the test?");
                                            builder.setPositiveButton("Finish", new TestCancelListener(activity,2));
                                            builder.setNeutralButton("Continue", new GiveTestDialogListener4(activity,2));
                                            builder.setOnDismissListener(new DialogDismissListener4(activity,12));
                                            try {
                                                activity.confirmDialog2 = builder.create();
                                                activity.confirmDialog2.show();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }else {


                                            if (activity.settings.getNotHighlightMode()){
                                                activity.settings.setNotHighlightMode(false);

                                                activity.settings.setHighlightMode(true);
                                            }

                                            if (activity.settings.getExmMode()){
                                                activity.settings.setExmMode(false);
                                            }

                                            if (activity.settings.getPrcMode()){
                                                activity.settings.setPrcMode(false);
                                            }

                                            if (activity.settings.getMnlScrMode()){
                                                activity.settings.setMnlScrMode(false);

                                                activity.settings.setAScrMode(true);
                                            }

                                            if (activity.settings.getHideRMode()){
                                                activity.settings.setHideRMode(false);
                                                activity.settings.setInstantRMode(true);

                                            }

                                            activity.finishTimer.cancel();
                                            activity.finishInProgress = false;
                                            activity.finish();
                                        }
                                    }else {


                                        // With no flag set, the screen closes at once after the
                                        // mode reset, whatever the length of answerInput.
                                        if (activity.settings.getNotHighlightMode()){
                                            activity.settings.setNotHighlightMode(false);

                                            activity.settings.setHighlightMode(true);
                                        }

                                        if (activity.settings.getExmMode()){
                                            activity.settings.setExmMode(false);
                                        }

                                        if (activity.settings.getPrcMode()){
                                            activity.settings.setPrcMode(false);
                                        }

                                        if (activity.settings.getMnlScrMode()){
                                            activity.settings.setMnlScrMode(false);

                                            activity.settings.setAScrMode(true);
                                        }

                                        if (activity.settings.getHideRMode()){
                                            activity.settings.setHideRMode(false);
                                            activity.settings.setInstantRMode(true);

                                        }

                                        activity.finishInProgress = false;
                                        activity.finish();
                                    }
                                }
                            }
                        }
                    }
                }


            }
        }

    }
}
