/*
 * Runs a timed, multiple-choice quiz in an Android activity, with questions held in forty SQLite
 * tables named quizTable1 to quizTable40 and chosen by the setName field ("Set1" to "Set40").
 * onCreate applies the saved theme, bar colours and orientation, binds the views and hands the
 * activity to listener objects, which call back into its public fields and static helpers.
 * showQuestion restarts the countdown for the chosen time limit and shows the first row of the
 * set. saveChosenOption stores each pick in the row's qChosenOp column. saveQuizResult then
 * re-reads twenty rows, scores them, writes or updates one history row per set, resets the screen
 * and opens the result activity. setName must hold a valid set name before any of these database
 * methods runs, or no table is matched.
 */
package com.brisavio.typingspeedtestapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import app.listeners.BackPressedCallback;

import app.listeners.ActionClickListener;
import app.listeners.BackInvokeDispatcher;
import app.listeners.ComputerQuizClickListener;
import app.listeners.ComputerQuizClickListener2;
import app.listeners.ComputerQuizDismissListener2;
import app.listeners.ComputerQuizToggleListener;
import app.listeners.QuizCountDownTimer;
import app.listeners.QuizDatabaseHelper;
import app.listeners.QuizDialogListener;
import app.listeners.QuizMenuClickHandler;
import app.listeners.QuizStartClickListener;
import app.storage.AppPrefs;

import app.util.Api33Calls;

import androidx.activity.EdgeToEdge;

import base.ActivityRef;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import np.NPFog;

import androidx.core.view.WindowInsetsControllerCompat;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

/**
 * Every quiz field is public and mutable, so the listener classes built in onCreate and
 * showFullScreenDialog can read and change the same state this class uses; any change to a field's
 * meaning has to hold for those callers too.
 */
public class ComputerQuizActivity extends ActivityRef
{
    /**
     * Position of the current question; saveQuizResult sets it back to 0 once the result is saved.
     */
    public int questionIndex = 0;
    /**
     * Number of rows whose stored choice is non-empty, added up by scoreAnswers during
     * saveQuizResult and reset to 0 there, so each scoring run starts from zero.
     */
    public int answeredCount = 0;
    /**
     * Number of rows whose stored choice equals the answer column, counted by scoreAnswers and
     * reset after each save.
     */
    public int correctCount = 0;
    /**
     * Raw points, 3 for each correct row; saveQuizResult subtracts the wrong answers from it to
     * get the saved score.
     */
    public int scoreTotal = 0;
    public static final int defaultCount = 0;
    public TextView timerText,submitLink,questionText,feedbackText,startLabel,setNameText;
    public RadioButton optionButton1,optionButton2,optionButton3,optionButton4;
    public RadioGroup optionGroup;
    public Button nextButton;
    public QuizDatabaseHelper dbHelper;
    public final long questionTimeSeconds = 20;
    /**
     * One timer per time limit; showQuestion creates and starts only the timer that matches
     * timeLimitLabel, so the other fields may stay null, which is why onDestroy checks each one
     * for null.
     */
    public CountDownTimer timer20Min,timer5Min,timer15Min,timer10Min;
    /**
     * Kept as fields so onDestroy can dismiss any of them that is still showing when the activity
     * goes away.
     */
    public AlertDialog errorDialog,confirmDialog,submitDialog;
    public Dialog fullScreenDialog;
    /**
     * dialogShown makes showFullScreenDialog show its dialog at most once, since nothing in this
     * class sets it back to false; activityDestroyed is set in onDestroy and blocks showing a
     * dialog on a window that is gone.
     */
    public boolean dialogShown = false,quizStarted = false,activityDestroyed;
    /**
     * Filled by loadQuestion from the first row it reads; chosenOption starts as an empty string,
     * meaning no answer chosen.
     */
    public String questionValue = null,option1Value = null,option2Value = null,option3Value = null,option4Value = null,chosenOption = "";
    public LinearLayout setInfoLayout,optionsLayout;
    /**
     * Start values for the four countdowns, in milliseconds; showQuestion sets them back to the
     * full length before it builds a timer.
     */
    public long tenMinuteMillis,twentyMinuteMillis,fifteenMinuteMillis,fiveMinuteMillis;
    /**
     * timeLimitLabel is compared in showQuestion with "5 Minutes", "10 Minutes", "15 Minutes" and
     * "20 Minutes"; any other text, including the starting empty string, gives a ten-minute
     * countdown.
     */
    public String timeLimitLabel,setName;
    /**
     * Checked in the order 5, 10, 15, 20 by showQuestion and saveQuizResult, which cancel only the
     * first timer whose flag is set.
     */
    public boolean tenMinRunning = false,twentyMinRunning = false,fifteenMinRunning = false,fiveMinRunning = false;
    public AlertDialog optionsDialog,warningDialog;
    /**
     * Weak self-reference; showFullScreenDialog checks that it still resolves before showing its
     * dialog.
     */
    public WeakReference activityRef;
    public AppPrefs prefs;
    /**
     * setLoaded is true from showQuestion until saveQuizResult and decides whether
     * confirmSubmitTest asks for confirmation or just finishes; submitInProgress stops a second
     * confirmSubmitTest call while one is being handled; sessionExpired decides whether
     * showQuestion wipes stored choices and which submit dialog is built.
     */
    public boolean sessionExpired,pendingStart,setLoaded,submitInProgress;
    /**
     * Back-press handlers; both are unregistered and cleared in onDestroy.
     */
    public BackPressedCallback backCallback;
    public BackInvokeDispatcher predictiveBackCallback;
    /**
     * Sets field defaults before any lifecycle callback runs; the timer lengths are worked out
     * here and again in showQuestion.
     */
    public ComputerQuizActivity()
    {
        // Session tracking flags
        sessionExpired = false;
        pendingStart = false;
        setLoaded = false;

        // Default values
        timeLimitLabel = "";
        activityDestroyed = false;
        setName = "";

        // Timer durations
        tenMinuteMillis = (10 * 60 * 1000);
        // 20 * 60 * 1000 = 1,200,000 ms, computed in int and widened to long, well inside int
        // range; the other three follow the same pattern (600,000, 900,000 and 300,000 ms).
        twentyMinuteMillis = (20 * 60 * 1000);
        fifteenMinuteMillis = (15 * 60 * 1000);
        fiveMinuteMillis = (5 * 60 * 1000);
    }
    /**
     * These static helpers take the activity as an argument and read or write one field each,
     * giving listener classes a single call for each piece of state they touch.
     */
    public static void clearSessionExpired(ComputerQuizActivity a)
    {
        a.sessionExpired = false;
    }
    public static AlertDialog getOptionsDialog(ComputerQuizActivity a)
    {
        return a.optionsDialog;
    }
    public static Dialog getFullScreenDialog(ComputerQuizActivity a)
    {
        return a.fullScreenDialog;
    }
    public static AppPrefs getPrefs(ComputerQuizActivity a)
    {
        return a.prefs;
    }
    public static void setOptionsDialog(ComputerQuizActivity a, AlertDialog dialog)
    {
        a.optionsDialog = dialog;
    }
    public static void setSetName(ComputerQuizActivity a, String setName)
    {
        a.setName = setName;
    }
    @Override
    public final void attachBaseContext(Context base)
    {
        // attachBaseContext runs before onCreate, so the font scale chosen here applies to every
        // view the activity inflates later.
        Configuration overrideConfiguration = base.getResources().getConfiguration();
        // Works on a copy so the base context's own configuration is left unchanged.
        Configuration config = new Configuration(overrideConfiguration);
        // prefs must be built from the base context here because the activity's own context is not
        // ready yet; onCreate builds it again from the activity.
        prefs = new AppPrefs(base, 1);
        // Small font mode is checked first and wins if both modes are set: small gives 1.05, large
        // gives 1.15 and neither gives 1.09.
        if (prefs.getSmFontMode())
            config.fontScale = 1.05f;
        else if (prefs.getLFontMode())
            config.fontScale = 1.15f;
        else
            config.fontScale = 1.09f;
        // Passing the overridden context to super makes every resource lookup in this activity use
        // the new fontScale.
        Context context = base.createConfigurationContext(config);
        super.attachBaseContext(context);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // EdgeToEdge lets content draw behind the system bars, and the insets listener on the root
        // view is what keeps the layout clear of them.
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        prefs = new AppPrefs(this, 1);
        // The theme is picked before setContentView so the layout inflates with it; night mode is
        // checked first and wins over every other saved theme.
        if (prefs.getNightTm())
            setTheme(R.style.Theme_NightModeTheme);
        else if (prefs.getPPTheme())
            setTheme(R.style.Theme_PastelPeachTheme);
        else if (prefs.getPMTheme())
            setTheme(R.style.Theme_PastelMintTheme);
        else if (prefs.getCoolTm())
            setTheme(R.style.Theme_CoolTheme);
        else
            setTheme(R.style.Theme_DefaultThem);
        setContentView(NPFog.d(2119431805));
        View rootView = findViewById(NPFog.d(2119628707));
        app.listeners.ActivityInsetsHandler listener = new app.listeners.ActivityInsetsHandler(27);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);
        // Picks a bar controller by platform level (35 and up, 30 and up, 26 and up, else the
        // legacy one) and sets bar icon contrast and colours per theme; any exception is printed
        // and the activity carries on with the default bars.
        try
        {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            decor.DecorViewWrapper decorHelper = new decor.DecorViewWrapper(decorView);
            WindowInsetsControllerCompat controller;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
                controller = new BarController35(window,decorHelper);
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                controller = new BarController30(window,decorHelper);
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                controller = new BarController26(window,decorHelper);
            else
                controller = new BarControllerLegacy(window,decorHelper);
            if (prefs.getNightTm())
            {
                // setLightStatusBars(false) asks for light icons, which suit the dark bar colours
                // of this theme; true asks for dark icons on light bars.
                controller.setLightStatusBars(false);
                controller.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824777)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824783)));
            }
            else if (prefs.getPPTheme())
            {
                controller.setLightStatusBars(true);
                controller.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824831)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824829)));
            }
            else if (prefs.getPMTheme())
            {
                controller.setLightStatusBars(true);
                controller.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824770)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824768)));
            }
            else if (prefs.getCoolTm())
            {
                controller.setLightStatusBars(false);
                controller.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824902)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824900)));
            }
            else
            {
                // The default theme mixes the two: light icons on the status bar and dark icons on
                // the navigation bar.
                controller.setLightStatusBars(false);
                controller.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119823960)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824898)));
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        Toolbar toolbar = findViewById(NPFog.d(2119627314));
        setSupportActionBar(toolbar);
        // Throws NullPointerException if getSupportActionBar() returns null.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        TextView backLabel = findViewById(NPFog.d(2119628485));
        // The database is opened writable once here; the query and update methods below then get
        // it through getReadableDatabase.
        dbHelper = new QuizDatabaseHelper(this);
        dbHelper.openWritableDatabase();
        timerText = findViewById(NPFog.d(2119627472));
        questionText = findViewById(NPFog.d(2119628033));
        optionGroup = findViewById(NPFog.d(2119628008));
        optionButton1 = findViewById(NPFog.d(2119628012));
        optionButton2 = findViewById(NPFog.d(2119628013));
        optionButton3 = findViewById(NPFog.d(2119628014));
        optionButton4 = findViewById(NPFog.d(2119628015));
        submitLink = findViewById(NPFog.d(2119628513));
        nextButton = findViewById(NPFog.d(2119627347));
        setInfoLayout = findViewById(NPFog.d(2119628732));
        setNameText = findViewById(NPFog.d(2119627507));
        feedbackText = findViewById(NPFog.d(2119627519));
        optionsLayout = findViewById(NPFog.d(2119628731));
        startLabel = findViewById(NPFog.d(2119627421));
        // Replaces the instance made in attachBaseContext with one tied to the activity context.
        prefs = new AppPrefs(this, 1);
        // The question and its four options stay hidden until showQuestion makes them visible for
        // a loaded set.
        questionText.setVisibility(View.INVISIBLE);
        optionButton1.setVisibility(View.INVISIBLE);
        optionButton2.setVisibility(View.INVISIBLE);
        optionButton3.setVisibility(View.INVISIBLE);
        optionButton4.setVisibility(View.INVISIBLE);
        optionsLayout.setVisibility(View.INVISIBLE);
        // The orientation request is made only below platform level 36; on 36 and up no
        // orientation is requested here.
        if (prefs.getLandscapeMode())
        {
            if (Build.VERSION.SDK_INT < 36)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else
        {
            if (Build.VERSION.SDK_INT < 36)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        activityRef = new WeakReference<>(this);
        // Registered with the activity as lifecycle owner; onDestroy also unregisters it.
        backCallback = new BackPressedCallback(this,2);
        getOnBackPressedDispatcher().addCallback(backCallback, this);
        // UPSIDE_DOWN_CAKE is platform level 34; the extra back callback registered here is
        // removed again in onDestroy under the same check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        {
            predictiveBackCallback = new BackInvokeDispatcher(this,1);
            Api33Calls.t(Api33Calls.d(this), predictiveBackCallback);
        }
        // One listener class serves several views, and the integer passed with the activity
        // selects its behaviour: 2 for the back label, 3 for the submit link, 4 for the next
        // button and 0 for the start label.
        backLabel.setOnClickListener(new ComputerQuizClickListener2(this,2));
        // Each option button gets the same toggle listener class with its own index, 0 to 3 in
        // button order.
        optionButton1.setOnCheckedChangeListener(new ComputerQuizToggleListener(this,0));
        optionButton2.setOnCheckedChangeListener(new ComputerQuizToggleListener(this,1));
        optionButton3.setOnCheckedChangeListener(new ComputerQuizToggleListener(this,2));
        optionButton4.setOnCheckedChangeListener(new ComputerQuizToggleListener(this,3));
        submitLink.setOnClickListener(new ComputerQuizClickListener2(this,3));
        nextButton.setOnClickListener(new ComputerQuizClickListener2(this,4));
        startLabel.setOnClickListener(new ComputerQuizClickListener2(this,0));
    }
    /**
     * Builds a new dialog on every call and stores it in fullScreenDialog, but shows it only if no
     * dialog has been shown yet in this activity.
     */
    public static void showFullScreenDialog(ComputerQuizActivity a)
    {
        a.fullScreenDialog = new Dialog(a,R.style.FullScreenDialog);
        a.fullScreenDialog.setContentView(NPFog.d(2119431825));
        LinearLayout firstChoiceLayout = a.fullScreenDialog.findViewById(NPFog.d(2119628243));
        LinearLayout secondChoiceLayout = a.fullScreenDialog.findViewById(NPFog.d(2119628251));
        LinearLayout choicesLayout = a.fullScreenDialog.findViewById(NPFog.d(2119628244));
        TextView firstChoiceText = a.fullScreenDialog.findViewById(NPFog.d(2119627500));
        TextView titleText = a.fullScreenDialog.findViewById(NPFog.d(2119627471));
        TextView secondChoiceText = a.fullScreenDialog.findViewById(NPFog.d(2119627506));
        Button okButton = a.fullScreenDialog.findViewById(NPFog.d(2119628445));
        TextView cancelLabel = a.fullScreenDialog.findViewById(NPFog.d(2119628444));
        // The click listeners get the dialog's text views and layouts so they can read or change
        // what the user picked inside the dialog.
        firstChoiceLayout.setOnClickListener(new ActionClickListener(a,1,firstChoiceText));
        secondChoiceLayout.setOnClickListener(new QuizMenuClickHandler(a,cancelLabel,secondChoiceText,0));
        okButton.setOnClickListener(new QuizStartClickListener(a,secondChoiceText,choicesLayout,firstChoiceText));
        cancelLabel.setOnClickListener(new ComputerQuizClickListener2(a,1));
        // Dismiss code 0 is used here, apart from codes 1 and 2 used by the submit dialogs in
        // confirmSubmitTest.
        a.fullScreenDialog.setOnDismissListener(new ComputerQuizDismissListener2(a,0));
        try
        {
            if (!a.dialogShown)
            {
                // Showing a dialog after the activity's window is gone throws, so the weak
                // reference and the activityDestroyed flag are both checked first; dialogShown is
                // still set to true when the show is skipped.
                if (a.activityRef.get() != null && !a.activityDestroyed)
                    a.fullScreenDialog.show();
                a.dialogShown = true;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Reads one row of the set's table by position, using LIMIT 1 OFFSET index, so index 0 is the
     * first row in the table's default order; for "Set7" with index 3 the query is "SELECT * FROM
     * quizTable7 LIMIT 1 OFFSET 3", which returns the fourth row.
     */
    public final void loadQuestion(int index,String setName)
    {
        String query = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (setName.equals("Set1"))
            query = "SELECT * FROM quizTable1" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set2"))
            query = "SELECT * FROM quizTable2" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set3"))
            query = "SELECT * FROM quizTable3" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set4"))    
            query = "SELECT * FROM quizTable4" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set5"))
            query = "SELECT * FROM quizTable5" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set6"))
            query = "SELECT * FROM quizTable6" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set7"))
            query = "SELECT * FROM quizTable7" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set8"))
            query = "SELECT * FROM quizTable8" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set9"))
            query = "SELECT * FROM quizTable9" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set10"))
            query = "SELECT * FROM quizTable10" + " LIMIT 1" + " OFFSET " + index;    
        else if (setName.equals("Set11"))
            query = "SELECT * FROM quizTable11" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set12"))
            query = "SELECT * FROM quizTable12" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set13"))
            query = "SELECT * FROM quizTable13" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set14"))
            query = "SELECT * FROM quizTable14" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set15"))
            query = "SELECT * FROM quizTable15" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set16"))
            query = "SELECT * FROM quizTable16" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set17"))
            query = "SELECT * FROM quizTable17" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set18"))
            query = "SELECT * FROM quizTable18" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set19"))
            query = "SELECT * FROM quizTable19" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set20"))
            query = "SELECT * FROM quizTable20" + " LIMIT 1" + " OFFSET " + index;    
        else if (setName.equals("Set21"))
            query = "SELECT * FROM quizTable21" + " LIMIT 1" + " OFFSET " + index;    
        else if (setName.equals("Set22"))
            query = "SELECT * FROM quizTable22" + " LIMIT 1" + " OFFSET " + index;    
        else if (setName.equals("Set23"))
            query = "SELECT * FROM quizTable23" + " LIMIT 1" + " OFFSET " + index;    
        else if (setName.equals("Set24"))
            query = "SELECT * FROM quizTable24" + " LIMIT 1" + " OFFSET " + index;    
        else if (setName.equals("Set25"))
            query = "SELECT * FROM quizTable25" + " LIMIT 1" + " OFFSET " + index;    
        else if (setName.equals("Set26"))
            query = "SELECT * FROM quizTable26" + " LIMIT 1" + " OFFSET " + index;    
        else if (setName.equals("Set27"))
            query = "SELECT * FROM quizTable27" + " LIMIT 1" + " OFFSET " + index;    
        else if (setName.equals("Set28"))
            query = "SELECT * FROM quizTable28" + " LIMIT 1" + " OFFSET " + index;    
        else if (setName.equals("Set29"))
            query = "SELECT * FROM quizTable29" + " LIMIT 1" + " OFFSET " + index;    
        else if (setName.equals("Set30"))
            query = "SELECT * FROM quizTable30" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set31"))
            query = "SELECT * FROM quizTable31" + " LIMIT 1" + " OFFSET " + index;    
        else if (setName.equals("Set32"))
            query = "SELECT * FROM quizTable32" + " LIMIT 1" + " OFFSET " + index;    
        else if (setName.equals("Set33"))
            query = "SELECT * FROM quizTable33" + " LIMIT 1" + " OFFSET " + index;    
        else if (setName.equals("Set34"))
            query = "SELECT * FROM quizTable34" + " LIMIT 1" + " OFFSET " + index;    
        else if (setName.equals("Set35"))
            query = "SELECT * FROM quizTable35" + " LIMIT 1" + " OFFSET " + index;    
        else if (setName.equals("Set36"))
            query = "SELECT * FROM quizTable36" + " LIMIT 1" + " OFFSET " + index;    
        else if (setName.equals("Set37"))
            query = "SELECT * FROM quizTable37" + " LIMIT 1" + " OFFSET " + index;    
        else if (setName.equals("Set38"))
            query = "SELECT * FROM quizTable38" + " LIMIT 1" + " OFFSET " + index;    
        else if (setName.equals("Set39"))
            query = "SELECT * FROM quizTable39" + " LIMIT 1" + " OFFSET " + index;    
        else if (setName.equals("Set40"))
            query = "SELECT * FROM quizTable40" + " LIMIT 1" + " OFFSET " + index;
        // try-with-resources closes the cursor even when a column lookup throws; any exception is
        // printed and the fields keep their earlier values.
        try (Cursor cursor = db.rawQuery(query, null))
        {
            // moveToFirst is false for an empty result, for example an offset past the last row,
            // and then no field is changed.
            if (cursor.moveToFirst()) 
            {
                questionValue = cursor.getString(cursor.getColumnIndexOrThrow("quizT"));
                option1Value = cursor.getString(cursor.getColumnIndexOrThrow("op1T"));
                option2Value = cursor.getString(cursor.getColumnIndexOrThrow("op2T"));
                option3Value = cursor.getString(cursor.getColumnIndexOrThrow("op3T"));
                option4Value = cursor.getString(cursor.getColumnIndexOrThrow("op4T"));
                String correctAnswer = cursor.getString(cursor.getColumnIndexOrThrow("ansT"));
                // The stored choice of this row is copied into chosenOption, so a previously saved
                // answer is still known after a reload.
                chosenOption = cursor.getString(cursor.getColumnIndexOrThrow("qChosenOp"));
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Uses the same LIMIT 1 OFFSET lookup as loadQuestion, but adds this row's result to
     * answeredCount, correctCount and scoreTotal instead of filling the display fields.
     */
    public final void scoreAnswers(int index,String setName)
    {
        String query = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (setName.equals("Set1"))
            query = "SELECT * FROM quizTable1" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set2"))
            query = "SELECT * FROM quizTable2" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set3"))
            query = "SELECT * FROM quizTable3" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set4"))
            query = "SELECT * FROM quizTable4" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set5"))
            query = "SELECT * FROM quizTable5" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set6"))
            query = "SELECT * FROM quizTable6" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set7"))
            query = "SELECT * FROM quizTable7" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set8"))
            query = "SELECT * FROM quizTable8" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set9"))
            query = "SELECT * FROM quizTable9" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set10"))
            query = "SELECT * FROM quizTable10" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set11"))
            query = "SELECT * FROM quizTable11" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set12"))
            query = "SELECT * FROM quizTable12" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set13"))
            query = "SELECT * FROM quizTable13" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set14"))
            query = "SELECT * FROM quizTable14" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set15"))
            query = "SELECT * FROM quizTable15" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set16"))
            query = "SELECT * FROM quizTable16" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set17"))
            query = "SELECT * FROM quizTable17" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set18"))
            query = "SELECT * FROM quizTable18" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set19"))
            query = "SELECT * FROM quizTable19" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set20"))
            query = "SELECT * FROM quizTable20" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set21"))
            query = "SELECT * FROM quizTable21" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set22"))
            query = "SELECT * FROM quizTable22" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set23"))
            query = "SELECT * FROM quizTable23" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set24"))
            query = "SELECT * FROM quizTable24" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set25"))
            query = "SELECT * FROM quizTable25" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set26"))
            query = "SELECT * FROM quizTable26" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set27"))
            query = "SELECT * FROM quizTable27" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set28"))
            query = "SELECT * FROM quizTable28" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set29"))
            query = "SELECT * FROM quizTable29" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set30"))
            query = "SELECT * FROM quizTable30" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set31"))
            query = "SELECT * FROM quizTable31" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set32"))
            query = "SELECT * FROM quizTable32" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set33"))
            query = "SELECT * FROM quizTable33" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set34"))
            query = "SELECT * FROM quizTable34" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set35"))
            query = "SELECT * FROM quizTable35" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set36"))
            query = "SELECT * FROM quizTable36" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set37"))
            query = "SELECT * FROM quizTable37" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set38"))
            query = "SELECT * FROM quizTable38" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set39"))
            query = "SELECT * FROM quizTable39" + " LIMIT 1" + " OFFSET " + index;
        else if (setName.equals("Set40"))
            query = "SELECT * FROM quizTable40" + " LIMIT 1" + " OFFSET " + index;
        try (Cursor cursor = db.rawQuery(query, null))
        {
            // Both start empty, and the comparisons below run on these values whether or not a row
            // was found.
            String correctAnswer = "", selectedAnswer = "";
            if (cursor.moveToFirst()) 
            {
                correctAnswer = cursor.getString(cursor.getColumnIndexOrThrow("ansT"));
                selectedAnswer = cursor.getString(cursor.getColumnIndexOrThrow("qChosenOp"));
            }
            // Any non-empty stored choice counts as answered, whether it is right or wrong.
            if (!selectedAnswer.equals(""))
                answeredCount = answeredCount + 1;
            // A match earns 3 points and one correct answer; for example, 12 matching rows out of
            // 20 give scoreTotal 36 and correctCount 12.
            if (correctAnswer.equals(selectedAnswer))
            {
                scoreTotal = scoreTotal + 3;
                correctCount = correctCount + 1;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * The three items added in code use ids 1, 2 and 3, which onOptionsItemSelected tests for;
     * returning true makes the menu show.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) 
    {
        getMenuInflater().inflate(R.menu.blank_para_popup_menu, menu);
        try
        {
            menu.add(Menu.NONE, 1, 1, "Computer Knowledge Theory");
            menu.add(Menu.NONE, 2, 2, "Computer Knowledge Test History");
            menu.add(Menu.NONE, 3, 3, "Share this App");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return true;
    }
    /**
     * Returns the _id of the first quizHistTable row whose testN equals the argument, passed as a
     * bound parameter; it returns -1 when no row matches or the query throws.
     */
    public final int findHistoryId(String quizSetTable)
    {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] columnsToReturn = new String[]{ "_id" };
        String selection = "testN = ?";
        String[] selectionArgs = new String[]{ quizSetTable };

        int quizHistId = -1;

        try
        {

            // Look up the history row of this set
            Cursor cursor = db.query(
                    "quizHistTable",
                    columnsToReturn,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    null
            );

            try
            {
                if (cursor != null && cursor.moveToFirst())
                {
                    int idColumn = cursor.getColumnIndexOrThrow("_id");
                    quizHistId = cursor.getInt(idColumn);
                }
            }
            finally
            {
                // The cursor is closed in finally so it is released even if reading the id throws.
                if (cursor != null)
                {
                    cursor.close();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return quizHistId;
    }
    /**
     * Finishes a session: scores the stored answers, saves them as the set's history row, stops
     * the timer, resets the quiz screen and opens ComputerQuizResultActivity; any exception shows
     * a short error toast instead.
     */
    public final void saveQuizResult()
    {
        try
        {
            String quizSetName = "";
            // Scores indices 0 to 19, so a set is taken to have twenty questions; the counters add
            // to whatever they hold, which is 0 after the reset at the end of the previous save.
            for (int index = 0;index < 20;index++)
                scoreAnswers(index, setName);
            Calendar c = Calendar.getInstance();
            // The date is written as the full month name, two-digit day, year and 12-hour time
            // with an AM/PM marker, in the device's default locale.
            SimpleDateFormat df = new SimpleDateFormat("MMMM dd, yyyy',' hh:mm a", Locale.getDefault());
            String formattedDate = df.format(c.getTime());
            // Derived counts: with 15 answered and 12 correct, unattempted is 20 - 15 = 5 and
            // incorrect is 15 - 12 = 3.
            int unattemptedCount = 20 - answeredCount;
            int incorrectCount = answeredCount - correctCount;
            // Turns "SetN" into "Set N" for the history key and label; a name outside Set1 to
            // Set40 leaves quizSetName empty.
            if (setName.equals("Set1"))
                quizSetName = "Set 1";
            else if (setName.equals("Set2"))
                quizSetName = "Set 2";
            else if (setName.equals("Set3"))
                quizSetName = "Set 3";
            else if (setName.equals("Set4"))
                quizSetName = "Set 4";
            else if (setName.equals("Set5"))
                quizSetName = "Set 5";
            else if (setName.equals("Set6"))
                quizSetName = "Set 6";
            else if (setName.equals("Set7"))
                quizSetName = "Set 7";
            else if (setName.equals("Set8"))
                quizSetName = "Set 8";
            else if (setName.equals("Set9"))
                quizSetName = "Set 9";
            else if (setName.equals("Set10"))
                quizSetName = "Set 10";
            else if (setName.equals("Set11"))
                quizSetName = "Set 11";
            else if (setName.equals("Set12"))
                quizSetName = "Set 12";
            else if (setName.equals("Set13"))
                quizSetName = "Set 13";
            else if (setName.equals("Set14"))
                quizSetName = "Set 14";
            else if (setName.equals("Set15"))
                quizSetName = "Set 15";
            else if (setName.equals("Set16"))
                quizSetName = "Set 16";
            else if (setName.equals("Set17"))
                quizSetName = "Set 17";
            else if (setName.equals("Set18"))
                quizSetName = "Set 18";
            else if (setName.equals("Set19"))
                quizSetName = "Set 19";
            else if (setName.equals("Set20"))
                quizSetName = "Set 20";
            else if (setName.equals("Set21"))
                quizSetName = "Set 21";
            else if (setName.equals("Set22"))
                quizSetName = "Set 22";
            else if (setName.equals("Set23"))
                quizSetName = "Set 23";
            else if (setName.equals("Set24"))
                quizSetName = "Set 24";
            else if (setName.equals("Set25"))
                quizSetName = "Set 25";
            else if (setName.equals("Set26"))
                quizSetName = "Set 26";
            else if (setName.equals("Set27"))
                quizSetName = "Set 27";
            else if (setName.equals("Set28"))
                quizSetName = "Set 28";
            else if (setName.equals("Set29"))
                quizSetName = "Set 29";
            else if (setName.equals("Set30"))
                quizSetName = "Set 30";
            else if (setName.equals("Set31"))
                quizSetName = "Set 31";
            else if (setName.equals("Set32"))
                quizSetName = "Set 32";
            else if (setName.equals("Set33"))
                quizSetName = "Set 33";
            else if (setName.equals("Set34"))
                quizSetName = "Set 34";
            else if (setName.equals("Set35"))
                quizSetName = "Set 35";
            else if (setName.equals("Set36"))
                quizSetName = "Set 36";
            else if (setName.equals("Set37"))
                quizSetName = "Set 37";
            else if (setName.equals("Set38"))
                quizSetName = "Set 38";
            else if (setName.equals("Set39"))
                quizSetName = "Set 39";
            else if (setName.equals("Set40"))
                quizSetName = "Set 40";

            // Net score: 3 points per correct answer minus 1 per wrong answer, with no penalty for
            // unattempted ones; 12 correct and 3 wrong give 36 - 3 = 33, and 20 wrong give -20.
            int totalScore = scoreTotal - incorrectCount;

            // History rows are keyed by "Set Number: " plus the set label; when the helper reports
            // "yes", the existing row is updated through its _id, so each set keeps one history
            // row holding its latest attempt; otherwise a new row is inserted.
            String quizHistTableCheck = dbHelper.hasQuizHistory("Set Number: " + quizSetName);
            if (quizHistTableCheck.equals("yes"))
            {
                int quizHistId = findHistoryId("Set Number: " + quizSetName);
                // All counts and the id are passed to the helper as strings.
                dbHelper.updateQuizHistory(quizHistId + "", "Set Number: " + quizSetName, answeredCount + "", correctCount + "", incorrectCount + "", unattemptedCount + "", totalScore + "", "Attempted on: " + formattedDate);
            }
            else
                dbHelper.insertQuizHistory("Set Number: " + quizSetName, answeredCount + "", correctCount + "", incorrectCount + "", unattemptedCount + "", totalScore + "", "Attempted on: " + formattedDate);
            // Cancels the running timer only; its running flag stays set here, and showQuestion
            // clears it at the next start, where calling cancel again on the stopped timer does
            // nothing.
            if (fiveMinRunning)
                timer5Min.cancel();
            else if (tenMinRunning)
                timer10Min.cancel();
            else if (fifteenMinRunning)
                timer15Min.cancel();
            else if (twentyMinRunning)
                timer20Min.cancel();
            // Everything below puts the screen back in its pre-quiz state, and setLoaded = false
            // makes a later back press go through the finish branch of confirmSubmitTest.
            nextButton.setText("Start");
            questionIndex = 0;
            correctCount = 0;
            answeredCount = 0;
            scoreTotal = 0;
            feedbackText.setText("");
            timerText.setText("00:00");
            quizStarted = false;
            startLabel.setVisibility(View.INVISIBLE);
            setInfoLayout.setVisibility(View.GONE);
            setLoaded = false;
            questionText.setVisibility(View.INVISIBLE);
            optionButton1.setVisibility(View.INVISIBLE);
            optionButton2.setVisibility(View.INVISIBLE);
            optionButton3.setVisibility(View.INVISIBLE);
            optionButton4.setVisibility(View.INVISIBLE);
            optionsLayout.setVisibility(View.INVISIBLE);
            // The result screen receives the same "Set Number: Set N" key under the "quizSetTable"
            // extra and can use it to find this history row.
            Intent intent = new Intent(ComputerQuizActivity.this, ComputerQuizResultActivity.class);
            intent.putExtra("quizSetTable", "Set Number: " + quizSetName);
            startActivity(intent);
        }
        catch (Exception ec)
        {
            ec.printStackTrace();
            Toast.makeText(this, "Error occurs! Please try again later",
                    Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Starts or restarts a set: stops any running countdown, restores full timer lengths, starts
     * the countdown for timeLimitLabel, loads the first row and shows it with the set label.
     */
    public static void showQuestion(ComputerQuizActivity a)
    {
        String quizSetName = "";
        // The button label changes from "Start" to "Save & Next" for the running quiz, and
        // saveQuizResult sets it back to "Start".
        a.nextButton.setText("Save & Next");
        if (a.fiveMinRunning)
        {
            a.timer5Min.cancel();
            a.timerText.setText("00:00");
            a.fiveMinRunning = false;
        }
        else if (a.tenMinRunning)
        {
            a.timer10Min.cancel();
            a.timerText.setText("00:00");
            a.tenMinRunning = false;
        }
        else if (a.fifteenMinRunning)
        {
            a.timer15Min.cancel();
            a.timerText.setText("00:00");
            a.fifteenMinRunning = false;
        }
        else if (a.twentyMinRunning)
        {
            a.timer20Min.cancel();
            a.timerText.setText("00:00");
            a.twentyMinRunning = false;
        }
        // Ticks leave the time left in these fields, so each set starts again from the full time.
        a.fiveMinuteMillis = 5 * 60 * 1000;
        a.tenMinuteMillis = 10 * 60 * 1000;
        a.fifteenMinuteMillis = 15 * 60 * 1000;
        a.twentyMinuteMillis = 20 * 60 * 1000;
        if (a.timeLimitLabel.equals("5 Minutes"))
        {
            // Each limit gets its own QuizCountDownTimer with a different last argument (1 for
            // five, 2 for ten, 0 for fifteen, 3 for twenty minutes); keep these pairs together
            // when changing a limit.
            a.timer5Min = new QuizCountDownTimer(a, a.fiveMinuteMillis, 1);
            a.timer5Min.start();
        }
        else if (a.timeLimitLabel.equals("10 Minutes"))
        {
            a.timer10Min = new QuizCountDownTimer(a, a.tenMinuteMillis, 2);
            a.timer10Min.start();
        }
        else if (a.timeLimitLabel.equals("15 Minutes"))
        {
            a.timer15Min = new QuizCountDownTimer(a, a.fifteenMinuteMillis, 0);
            a.timer15Min.start();
        }
        else if (a.timeLimitLabel.equals("20 Minutes"))
        {
            a.timer20Min = new QuizCountDownTimer(a, a.twentyMinuteMillis, 3);
            a.timer20Min.start();
        }
        else
        {
            // Fallback for an unmatched label: the same ten-minute timer as the "10 Minutes" case.
            a.timer10Min = new QuizCountDownTimer(a, a.tenMinuteMillis, 2);
            a.timer10Min.start();
        }
        // Same "SetN" to "Set N" mapping as in saveQuizResult, used here for the label above the
        // question.
        if (a.setName.equals("Set1"))
            quizSetName = "Set 1";
        else if (a.setName.equals("Set2"))
            quizSetName = "Set 2";
        else if (a.setName.equals("Set3"))
            quizSetName = "Set 3";
        else if (a.setName.equals("Set4"))
            quizSetName = "Set 4";
        else if (a.setName.equals("Set5"))
            quizSetName = "Set 5";
        else if (a.setName.equals("Set6"))
            quizSetName = "Set 6";
        else if (a.setName.equals("Set7"))
            quizSetName = "Set 7";
        else if (a.setName.equals("Set8"))
            quizSetName = "Set 8";
        else if (a.setName.equals("Set9"))
            quizSetName = "Set 9";
        else if (a.setName.equals("Set10"))
            quizSetName = "Set 10";
        else if (a.setName.equals("Set11"))
            quizSetName = "Set 11";
        else if (a.setName.equals("Set12"))
            quizSetName = "Set 12";
        else if (a.setName.equals("Set13"))
            quizSetName = "Set 13";
        else if (a.setName.equals("Set14"))
            quizSetName = "Set 14";
        else if (a.setName.equals("Set15"))
            quizSetName = "Set 15";
        else if (a.setName.equals("Set16"))
            quizSetName = "Set 16";
        else if (a.setName.equals("Set17"))
            quizSetName = "Set 17";
        else if (a.setName.equals("Set18"))
            quizSetName = "Set 18";
        else if (a.setName.equals("Set19"))
            quizSetName = "Set 19";
        else if (a.setName.equals("Set20"))
            quizSetName = "Set 20";
        else if (a.setName.equals("Set21"))
            quizSetName = "Set 21";
        else if (a.setName.equals("Set22"))
            quizSetName = "Set 22";
        else if (a.setName.equals("Set23"))
            quizSetName = "Set 23";
        else if (a.setName.equals("Set24"))
            quizSetName = "Set 24";
        else if (a.setName.equals("Set25"))
            quizSetName = "Set 25";
        else if (a.setName.equals("Set26"))
            quizSetName = "Set 26";
        else if (a.setName.equals("Set27"))
            quizSetName = "Set 27";
        else if (a.setName.equals("Set28"))
            quizSetName = "Set 28";
        else if (a.setName.equals("Set29"))
            quizSetName = "Set 29";
        else if (a.setName.equals("Set30"))
            quizSetName = "Set 30";
        else if (a.setName.equals("Set31"))
            quizSetName = "Set 31";
        else if (a.setName.equals("Set32"))
            quizSetName = "Set 32";
        else if (a.setName.equals("Set33"))
            quizSetName = "Set 33";
        else if (a.setName.equals("Set34"))
            quizSetName = "Set 34";
        else if (a.setName.equals("Set35"))
            quizSetName = "Set 35";
        else if (a.setName.equals("Set36"))
            quizSetName = "Set 36";
        else if (a.setName.equals("Set37"))
            quizSetName = "Set 37";
        else if (a.setName.equals("Set38"))
            quizSetName = "Set 38";
        else if (a.setName.equals("Set39"))
            quizSetName = "Set 39";
        else if (a.setName.equals("Set40"))
            quizSetName = "Set 40";
        a.questionText.setVisibility(View.VISIBLE);
        a.optionButton1.setVisibility(View.VISIBLE);
        a.optionButton2.setVisibility(View.VISIBLE);
        a.optionButton3.setVisibility(View.VISIBLE);
        a.optionButton4.setVisibility(View.VISIBLE);
        // Always loads row 0, the first question; the display values are copied to the views right
        // after, so this call must come before the setText calls.
        a.loadQuestion(0, a.setName);
        a.questionText.setText(a.questionValue);
        a.optionButton1.setText(a.option1Value);
        a.optionButton2.setText(a.option2Value);
        a.optionButton3.setText(a.option3Value);
        a.optionButton4.setText(a.option4Value);
        a.setInfoLayout.setVisibility(View.VISIBLE);
        a.setNameText.setText(quizSetName);
        try
        {
            // The timer background drawable is resolved against the current theme; a failure is
            // printed and the timer keeps its old background.
            a.timerText.setBackground(a.getResources()
                    .getDrawable(NPFog.d(2119693979), a.getTheme()));
        }
        catch (Exception ec)
        {
            ec.printStackTrace();
        }
        // From here on, confirmSubmitTest shows the submit dialog instead of finishing the
        // activity.
        a.setLoaded = true;
        a.submitLink.setVisibility(View.VISIBLE);
        // When sessionExpired is set, every stored choice in the set's table is cleared, so the
        // restarted session has no answers saved from before; chosenOption still holds the value
        // read by loadQuestion just above.
        if (a.sessionExpired)
        {
            try
            {
                a.clearChosenOptions();
            }
            catch (Exception ex1)
            {
                ex1.printStackTrace();
            }
        }
    }
    /**
     * Sets qChosenOp to an empty string on every row of the set's table, since the where clause is
     * null; a null or unmatched set name changes nothing.
     */
    public final void clearChosenOptions()
    {
        SQLiteDatabase db1 = dbHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("qChosenOp", "");
        if (setName != null)
        {
            if (setName.equals("Set1"))
                db1.update("quizTable1", values, null, null);
            else if (setName.equals("Set2"))
                db1.update("quizTable2", values, null, null);
            else if (setName.equals("Set3"))
                db1.update("quizTable3", values, null, null);
            else if (setName.equals("Set4"))
                db1.update("quizTable4", values, null, null);
            else if (setName.equals("Set5"))
                db1.update("quizTable5", values, null, null);
            else if (setName.equals("Set6"))
                db1.update("quizTable6", values, null, null);
            else if (setName.equals("Set7"))
                db1.update("quizTable7", values, null, null);
            else if (setName.equals("Set8"))
                db1.update("quizTable8", values, null, null);
            else if (setName.equals("Set9"))
                db1.update("quizTable9", values, null, null);
            else if (setName.equals("Set10"))
                db1.update("quizTable10", values, null, null);
            else if (setName.equals("Set11"))
                db1.update("quizTable11", values, null, null);
            else if (setName.equals("Set12"))
                db1.update("quizTable12", values, null, null);
            else if (setName.equals("Set13"))
                db1.update("quizTable13", values, null, null);
            else if (setName.equals("Set14"))
                db1.update("quizTable14", values, null, null);
            else if (setName.equals("Set15"))
                db1.update("quizTable15", values, null, null);
            else if (setName.equals("Set16"))
                db1.update("quizTable16", values, null, null);
            else if (setName.equals("Set17"))
                db1.update("quizTable17", values, null, null);
            else if (setName.equals("Set18"))
                db1.update("quizTable18", values, null, null);
            else if (setName.equals("Set19"))
                db1.update("quizTable19", values, null, null);
            else if (setName.equals("Set20"))
                db1.update("quizTable20", values, null, null);
            else if (setName.equals("Set21"))
                db1.update("quizTable21", values, null, null);
            else if (setName.equals("Set22"))
                db1.update("quizTable22", values, null, null);
            else if (setName.equals("Set23"))
                db1.update("quizTable23", values, null, null);
            else if (setName.equals("Set24"))
                db1.update("quizTable24", values, null, null);
            else if (setName.equals("Set25"))
                db1.update("quizTable25", values, null, null);
            else if (setName.equals("Set26"))
                db1.update("quizTable26", values, null, null);
            else if (setName.equals("Set27"))
                db1.update("quizTable27", values, null, null);
            else if (setName.equals("Set28"))
                db1.update("quizTable28", values, null, null);
            else if (setName.equals("Set29"))
                db1.update("quizTable29", values, null, null);
            else if (setName.equals("Set30"))
                db1.update("quizTable30", values, null, null);
            else if (setName.equals("Set31"))
                db1.update("quizTable31", values, null, null);
            else if (setName.equals("Set32"))
                db1.update("quizTable32", values, null, null);
            else if (setName.equals("Set33"))
                db1.update("quizTable33", values, null, null);
            else if (setName.equals("Set34"))
                db1.update("quizTable34", values, null, null);
            else if (setName.equals("Set35"))
                db1.update("quizTable35", values, null, null);
            else if (setName.equals("Set36"))
                db1.update("quizTable36", values, null, null);
            else if (setName.equals("Set37"))
                db1.update("quizTable37", values, null, null);
            else if (setName.equals("Set38"))
                db1.update("quizTable38", values, null, null);
            else if (setName.equals("Set39"))
                db1.update("quizTable39", values, null, null);
            else if (setName.equals("Set40"))
                db1.update("quizTable40", values, null, null);
        }
    }
    /**
     * Handles a request to leave or submit: with a set loaded it asks for confirmation, and
     * otherwise it updates two usage counters and finishes the activity.
     */
    public static void confirmSubmitTest(ComputerQuizActivity a)
    {
        // Re-entry guard: a second call made before the flag is cleared returns at once without
        // building another dialog.
        if (a.submitInProgress)
            return;
        a.submitInProgress = true;
        try
        {
            if (a.setLoaded)
            {
                // With sessionExpired set, the dialog offers Submit and Continue only; otherwise
                // it also offers Cancel, and each branch passes its own codes to the listener
                // classes.
                if (a.sessionExpired)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(a);
                    builder.setMessage("Quiz Test Session is running. Do you want to submit the test?");
                    builder.setPositiveButton("Submit", new QuizDialogListener(a, 0));
                    builder.setNeutralButton("Continue", new ComputerQuizClickListener(a, 0));
                    builder.setOnDismissListener(new ComputerQuizDismissListener2(a, 1));
                    try {
                        a.submitDialog = builder.create();
                        a.submitDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(a);
                    builder.setMessage("Quiz Test Session is running. Do you want to submit the test?");
                    builder.setPositiveButton("Submit", new QuizDialogListener(a, 1));
                    builder.setNeutralButton("Continue", new ComputerQuizClickListener(a, 1));
                    builder.setNegativeButton("Cancel", new ComputerQuizClickListener(a, 2));
                    builder.setOnDismissListener(new ComputerQuizDismissListener2(a, 2));
                    try {
                        a.submitDialog = builder.create();
                        a.submitDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            else
            {
                // No set loaded: once the stored counter is above 50 it is set back to 1 and the
                // separate "NQRS50CRS" counter goes up by one; both are written with apply, which
                // saves in the background.
                int getNoQuizLoadCount = a.prefs.getStoreNoOfQuizR();
                if (getNoQuizLoadCount > 50)
                {
                    SharedPreferences.Editor pfd = a.prefs.prefs.edit();
                    pfd.putInt("StoreNoOfQuizR", 1);
                    pfd.apply();
                    SharedPreferences prefs = a.prefs.prefs;
                    int noQr50R = prefs.getInt("NQRS50CRS", 0);
                    noQr50R += 1;
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt("NQRS50CRS", noQr50R);
                    edit.apply();
                }
                // The guard flag is cleared before finishing; the catch block below does the same
                // and also finishes, so any failure on this path closes the activity.
                a.submitInProgress = false;
                a.finish();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            a.submitInProgress = false;
            a.finish();
        }
    }
    /**
     * Stores one answer by matching the row's _id to questionIndex, whereas loadQuestion and
     * scoreAnswers find rows by OFFSET, so the caller must pass the _id value of the row being
     * answered; a null or unmatched set name writes nothing.
     */
    public static void saveChosenOption(ComputerQuizActivity a, String questionIndex, String chosenOption)
    {
        SQLiteDatabase db = a.dbHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("qChosenOp", chosenOption);
        if (a.setName != null)
        {
            if (a.setName.equals("Set1"))
                db.update("quizTable1", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set2"))
                db.update("quizTable2", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set3"))
                db.update("quizTable3", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set4"))
                db.update("quizTable4", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set5"))
                db.update("quizTable5", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set6"))
                db.update("quizTable6", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set7"))
                db.update("quizTable7", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set8"))
                db.update("quizTable8", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set9"))
                db.update("quizTable9", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set10"))
                db.update("quizTable10", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set11"))
                db.update("quizTable11", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set12"))
                db.update("quizTable12", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set13"))
                db.update("quizTable13", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set14"))
                db.update("quizTable14", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set15"))
                db.update("quizTable15", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set16"))
                db.update("quizTable16", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set17"))
                db.update("quizTable17", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set18"))
                db.update("quizTable18", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set19"))
                db.update("quizTable19", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set20"))
                db.update("quizTable20", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set21"))
                db.update("quizTable21", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set22"))
                db.update("quizTable22", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set23"))
                db.update("quizTable23", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set24"))
                db.update("quizTable24", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set25"))
                db.update("quizTable25", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set26"))
                db.update("quizTable26", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set27"))
                db.update("quizTable27", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set28"))
                db.update("quizTable28", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set29"))
                db.update("quizTable29", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set30"))
                db.update("quizTable30", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set31"))
                db.update("quizTable31", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set32"))
                db.update("quizTable32", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set33"))
                db.update("quizTable33", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set34"))
                db.update("quizTable34", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set35"))
                db.update("quizTable35", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set36"))
                db.update("quizTable36", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set37"))
                db.update("quizTable37", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set38"))
                db.update("quizTable38", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set39"))
                db.update("quizTable39", values, "_id =?", new String[]{ questionIndex });
            else if (a.setName.equals("Set40"))
                db.update("quizTable40", values, "_id =?", new String[]{ questionIndex });
        }
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) 
    {
        // Item ids 1 and 2 open the theory and history screens, and id 3 builds a plain-text share
        // intent shown through a chooser; the method returns true for every item, including the
        // ones from the inflated menu resource.
        if (item.getItemId() == 1)
            startActivity(new Intent(ComputerQuizActivity.this, CompTheoryActivity.class));
        else if (item.getItemId() == 2)
            startActivity(new Intent(ComputerQuizActivity.this, QuizHistoryActivity.class));
        else if (item.getItemId() == 3)
        {
            try
            {
                Intent sharedintent = new Intent(android.content.Intent.ACTION_SEND);
                sharedintent.setType("text/plain");
                String shareData = "Install this awesome Typing Test App to boost your typing speed." +
                        " Install it from Google Play Store here⇒ https://play.google.com/store/apps/details?id=com.example.app";
                sharedintent.putExtra(android.content.Intent.EXTRA_TEXT, shareData);
                String shareSubject = "Typing Test App";
                sharedintent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
                // createChooser makes the system show the app picker each time, and any failure to
                // start it is printed and ignored.
                startActivity(Intent.createChooser(sharedintent, "Share via"));
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        return true;
    }
    @Override
    public final void onDestroy()
    {
        // Undoes the registrations from onCreate under the same level check, then nulls the fields
        // so a repeated call skips the work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        {
            if (predictiveBackCallback!=null)
            {
                Api33Calls.y(Api33Calls.d(this), predictiveBackCallback);
                predictiveBackCallback = null;
            }
        }
        if (backCallback!=null) 
        {
            backCallback.unregister();
            backCallback = null;
        }
        // Set before the dialogs are dismissed so that code reached from their dismiss listeners,
        // or a later showFullScreenDialog call, sees the activity as destroyed.
        activityDestroyed = true;
        // Each dialog still on screen is dismissed so no window outlives the activity; each is
        // null-checked because it may never have been created.
        if (fullScreenDialog != null && fullScreenDialog.isShowing())
            fullScreenDialog.dismiss();
        if (warningDialog != null && warningDialog.isShowing())
            warningDialog.dismiss();
        if (confirmDialog != null && confirmDialog.isShowing())
            confirmDialog.dismiss();
        if (optionsDialog != null && optionsDialog.isShowing())
            optionsDialog.dismiss();
        if (submitDialog != null && submitDialog.isShowing())
            submitDialog.dismiss();
        if (errorDialog != null && errorDialog.isShowing())
            errorDialog.dismiss();
        // Timers are cancelled so no later tick updates views of a destroyed activity.
        if (timer5Min != null)
            timer5Min.cancel();
        if (timer10Min != null)
            timer10Min.cancel();
        if (timer15Min != null)
            timer15Min.cancel();
        if (timer20Min != null)
            timer20Min.cancel();
        // The database helper is closed last among the quiz resources, after the timers that could
        // still trigger database work are stopped, and just before super.onDestroy.
        if (dbHelper != null)
            dbHelper.close();
        super.onDestroy();
    }
}
