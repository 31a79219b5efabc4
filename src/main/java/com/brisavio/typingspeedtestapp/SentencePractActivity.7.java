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
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.f0_2;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.material.datepicker.k_2;

import app.edge.EdgeToEdgeSupport;

import app.util.AppHelpers;

import app.storage.AppPrefs;

import app.listeners.ActivityInsetsHandler;
import app.listeners.PracticeModeMenuListener;
import app.listeners.ProgressDialogFragment;
import app.listeners.TypingKeyListener;
import app.listeners.TypingTextWatcher;
import app.listeners.SentencePractSdkListener;
import app.listeners.BackInvokeDispatcher;
import app.listeners.DatabaseHelper;
import app.listeners.BackInvokedCompat;

import app.base.ActivityRef;

import app.decor.WindowViewHelper;

import java.lang.ref.WeakReference;
import java.util.Random;

import np.NPFog;

import app.insets.ProVersionClickListener;

import app.viewcompat.ReattemptClickListener;
import app.viewcompat.InsetsControllerLegacy;
import app.viewcompat.InsetsControllerApi26;
import app.viewcompat.InsetsControllerApi30;
import app.viewcompat.InsetsControllerApi35;

/**
 * This activity runs a sentence or passage typing session. onCreate applies the theme and bar
 * colours, sizes the fields for the orientation and layout mode, and loads the passage text. It
 * then attaches the typing listeners, optionally prepares ads, and may start a session from the
 * intent. onDestroy tears all of this down.
 */
public class SentencePractActivity extends ActivityRef
{

    /**
     * extraInput receives the passage text, from a database row or a string resource. examInput is
     * where typing goes in every layout branch.
     */
    public EditText extraInput, originalField, typedInput, examInput, answerInput;

    public TextView elapsedText, errorText, wpmText, accuracyView, accuracyText2, accuracyText, correctCountText, modeLabel;

    public LinearLayout startLayout,bottomLayout;

    public DatabaseHelper dataStore;

    public String modeKey = "practice_mode";

    /**
     * Both limits are worked out in int before being widened to long: 10 * 60 * 1000 = 600,000 ms
     * and 15 * 60 * 1000 = 900,000 ms. Int products stay exact up to 2,147,483,647 ms, about 24.8
     * days, so a longer limit needs a long literal.
     */
    public long limitMs = 10 * 60 * 1000, extendedLimitMs = 15 * 60 * 1000; // 10 min or 15 min

    /**
     * Both flags start false on each creation.
     */
    public boolean isPaused = false, completed = false;

    /**
     * Pending callbacks on these handlers are all removed in onDestroy. Anything posted to them
     * must cope with never running.
     */
    public Handler uiHandler,countdownHandler;

    public Button submitButton;

    public AlertDialog alertDialog;

    public Toast toast;

    public MaxInterstitialAd interstitialAd;

    public AppPrefs settings;

    public ProgressDialogFragment dialogFragment;

    /**
     * A weak reference to this activity, so holders can reach it without keeping it alive after
     * destroy.
     */
    public WeakReference activityRef;

    public Handler cancelHandler, delayHandler;

    /**
     * Each of these dialogs is dismissed in onDestroy if it is showing, which keeps a dialog
     * window from outliving the activity.
     */
    public Dialog pauseDialog, exitDialog, confirmDialog, resultDialog;

    public f0_2 backCallback;

    public BackInvokeDispatcher backInvokedCallback;

    public Chronometer timer;

    /**
     * Only onDestroy sets this, before it dismisses dialogs and clears handlers.
     */
    public boolean isDestroyed = false;


    @Override
    public final void onCreate(Bundle savedInstanceState){
        // The theme is set after super.onCreate but before setContentView. Moving setContentView
        // above it would inflate the views with the manifest theme.
        super.onCreate(savedInstanceState);
        EdgeToEdgeSupport.enable (this);

        settings = new AppPrefs(this, 1);

        // The first matching theme wins: night, then peach, mint, cool, and otherwise the default.
        // The bar colours below follow the same order, so the two stay in step.
        if (settings.isNightTheme()) {
            setTheme (R.style.Theme_NightModeTheme);
        } else if (settings.isPeachTheme()) {
            setTheme(R.style.Theme_PastelPeachTheme);
        } else if (settings.isMintTheme()) {
            setTheme(R.style.Theme_PastelMintTheme);
        } else if (settings.isCoolTheme()) {
            setTheme(R.style.Theme_CoolTheme);
        } else {
            setTheme(R.style.Theme_DefaultThem);
        }

        // The layout id is resolved at runtime. This call must follow setTheme so the inflated
        // views use the chosen theme.
        setContentView(NPFog.d(2119431788));

        final View mainV = findViewById(NPFog.d(2119628220));

        // Insets for the root view are handled by a listener that is set once here.
        ReattemptClickListener.setOnApplyWindowInsetsListener(mainV, new ActivityInsetsHandler(12));
        // Bar styling failures are only printed. The screen then carries on with the window's
        // existing bar colours and icon style.
        try {
            Window window = getWindow();
            WindowViewHelper windowViewHelper = new WindowViewHelper(window.getDecorView());
            ProVersionClickListener insetsController;
            int sdkVersion = Build.VERSION.SDK_INT;

            // API levels are checked from newest to oldest, so the first match is the most
            // specific controller for the device.
            if (sdkVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                insetsController = new InsetsControllerApi35(window, windowViewHelper);
            } else if (sdkVersion >= Build.VERSION_CODES.R) {
                insetsController = new InsetsControllerApi30(window, windowViewHelper);
            } else if (sdkVersion >= Build.VERSION_CODES.O) {
                insetsController = new InsetsControllerApi26(window, windowViewHelper);
            } else {
                insetsController = new InsetsControllerLegacy(window, windowViewHelper);
            }

            // Set bar colors for the current theme
            if (settings.isNightTheme()) {
                // Passing false here asks for light bar icons, for dark bars. Peach and mint use
                // dark icons on both bars. The default theme keeps light status icons but dark
                // navigation icons.
                insetsController.setLightStatusBars(false);
                insetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824777))); // night status bar
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824783))); // night nav bar
            } else if (settings.isPeachTheme()) {
                insetsController.setLightStatusBars(true);
                insetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824831))); // peach status bar
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824829))); // peach nav bar
            } else if (settings.isMintTheme()) {
                insetsController.setLightStatusBars(true);
                insetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824770))); // mint status bar
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824768))); // mint nav bar
            } else if (settings.isCoolTheme()) {
                insetsController.setLightStatusBars(false);
                insetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824902))); // cool status bar
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824900))); // cool nav bar
            } else {
                insetsController.setLightStatusBars(false);
                insetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119823960))); // default status bar
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824898))); // default nav bar
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        dataStore = new DatabaseHelper(this);
        // The database is opened before the custom-passage check, which counts and reads paragraph
        // rows.
        dataStore.openWritableDatabase();

        final ScrollView setMainV = findViewById(NPFog.d(2119628221));
        timer = findViewById(NPFog.d(2119627285));
        startLayout = findViewById(NPFog.d(2119628644));

        final TextView originalL = findViewById(NPFog.d(2119627273));
        elapsedText = findViewById(NPFog.d(2119627279));
        errorText = findViewById(NPFog.d(2119627274));

        bottomLayout = findViewById(NPFog.d(2119628162));

        modeLabel = findViewById(NPFog.d(2119627408));

        submitButton = findViewById(NPFog.d(2119628438));

        extraInput = findViewById(NPFog.d(2119627509));

        originalField = findViewById(NPFog.d(2119627508));

        typedInput = findViewById(NPFog.d(2119627415));

        examInput = findViewById(NPFog.d(2119628554));

        wpmText = findViewById(NPFog.d(2119627517));

        accuracyView = findViewById(NPFog.d(2119627518));
        accuracyText2 = findViewById(NPFog.d(2119627516));
        accuracyText = findViewById(NPFog.d(2119627458));
        correctCountText = findViewById(NPFog.d(2119627459));

        answerInput = findViewById(NPFog.d(2119627514));

        final TextView answerLabel = findViewById(NPFog.d(2119627268));
        final TextView typedLabel = findViewById(NPFog.d(2119627266));
        final TextView headerLabel = findViewById(NPFog.d(2119628758));

        // This is the same id as originalL, so both names refer to one view.
        final TextView passageLabel = findViewById(NPFog.d(2119627273));
        final TextView speedLabel = findViewById(NPFog.d(2119627272));
        final TextView scoreLabel = findViewById(NPFog.d(2119627275));

        // This is the same view id as elapsedText, so sizing wpm below also changes the view held
        // in elapsedText.
        TextView wpm = findViewById(NPFog.d(2119627279));

        // This is the same view id as errorText, so sizing accuracyT changes that view too.
        TextView accuracyT = findViewById(NPFog.d(2119627274));

        settings.refresh();

        // The orientation is requested only below BAKLAVA, API 36. From API 36 on no request is
        // made either way.
        if (settings.isLandscapeOnly()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.BAKLAVA) {
                this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.BAKLAVA) {
                this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }

        activityRef = new WeakReference(this);

        // This flag stops the keyboard from taking over the screen with its full-screen editor in
        // landscape. setImeOptions replaces rather than adds, so any IME options from the layout
        // are lost.
        examInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        // The hint appears only from the 12th session on, with highlighting enabled.
        if(settings.getSessionCount() > 11 && settings.isHighlightEnabled()) {
            examInput.setHint("Type here");
        }

        // With an external keyboard, focusing the input does not raise the on-screen keyboard.
        if(settings.isExternalKeyboard()) {
            examInput.setShowSoftInputOnFocus (false);
        }else{
            examInput.setShowSoftInputOnFocus(true);
        }

        // This only hides the bar. Nothing in this method shows it again, so when the setting is
        // off the layout's own visibility applies.
        if (settings.isBottomBarHidden()){
            bottomLayout.setVisibility(View.GONE);
        }

        // The callback is tied to this activity's lifecycle and also removed explicitly in
        // onDestroy.
        backCallback = new f0_2 (this, 9);

        getOnBackPressedDispatcher().addCallback (backCallback, this);

        int sdkVersion = Build.VERSION.SDK_INT;
        // From API 34 a second back callback is registered on the platform dispatcher. onDestroy
        // unregisters it from the same dispatcher getter and sets it to null.
        if (sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

            backInvokedCallback = new BackInvokeDispatcher (this, 8);
            BackInvokedCompat.registerSecondBackCallback (BackInvokedCompat.getSentenceBackDispatcher (this), backInvokedCallback);
        }

        // Set mode label based on current mode
        if (settings.isLearningMode()) {
            // Learning mode takes precedence over exam mode. modeKey is set in all three branches
            // so it always matches the label.
            modeLabel.setText ("Learning Mode");
            modeKey = "learning_mode";
        } else if (settings.isExamMode()) {
            modeLabel.setText ("Exam Mode");
            modeKey = "exam_mode";
        } else {
            modeLabel.setText ("Practice Mode");
            modeKey = "practice_mode";
        }

        // This makes sure at least one layout flag is true, and the choice is written back to
        // settings. If neither is set, inline is forced on. It must run before the orientation
        // branch below, which reads isSeparateLayout.
        if (!settings.isInlineLayout() && !settings.isSeparateLayout()) {
            settings.setInlineLayout (true);
        }

        // This makes sure at least one text display flag is true, with plain text as the fallback,
        // and the choice is persisted. It must run before the orientation branch, which reads
        // isPlainText, and before the highlight step, which reads isHighlightEnabled.
        if (!settings.isPlainText() && !settings.isHighlightEnabled()) {
            settings.setPlainText (true);
        }

        // All heights in the blocks below are raw pixels, not dp. setHeight and LayoutParams take
        // pixels, so the same number gives a physically smaller box on denser screens.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // Only the plain-text, separate-layout combination gets the fixed heights and the
            // hidden answer and typed views. Every other combination keeps the sizes and
            // visibility from the layout resource.
            if (settings.isPlainText() && settings.isSeparateLayout()) {

                if (settings.isExternalKeyboard()) {

                    // Disables the outer ScrollView only in the plain-text, separate-layout case.
                    // The two fields get their own scroll bars and heights instead.
                    setMainV.setEnabled (false);
                    // o sizes examInput and p sizes originalField. In landscape with an external
                    // keyboard, examInput is 300 px and originalField is 340 px.
                    final LinearLayout.LayoutParams o = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 300);
                    final LinearLayout.LayoutParams p = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 340);

                    originalField.setHeight (340);
                    originalField.setVerticalScrollBarEnabled (true); // Enable vertical scrollbar
                    originalField.setPadding (5, 3, 5, 3);
                    originalField.setScrollBarSize (20);
                    // originalField gets LinearLayout.LayoutParams too, so its parent must also be
                    // a LinearLayout.
                    originalField.setLayoutParams (p);

                    examInput.setHeight (300);
                    examInput.setVerticalScrollBarEnabled (true);
                    examInput.setPadding (5, 3, 5, 3);
                    examInput.setScrollBarSize (20);

                    // With selection and long press both off, a long press on the input does not
                    // open the text selection or paste action menu.
                    examInput.setTextIsSelectable (false);
                    examInput.setLongClickable (false);
                    // In this layout examInput is the only visible input. The answer and typed
                    // views and their labels are hidden, and nothing in this method shows them
                    // again.
                    answerInput.setVisibility (View.GONE);
                    typedInput.setVisibility (View.GONE);
                    examInput.setSingleLine (false);
                    // The value 20 is in sp. The font-size block further down always sets
                    // examInput again, at 16, 18 or 20 dp, unless that block throws before
                    // reaching it.
                    examInput.setTextSize (20);

                    examInput.setGravity (Gravity.START);

                    examInput.setBackgroundColor (Color.WHITE);

                    answerLabel.setVisibility (View.GONE);
                    typedLabel.setVisibility (View.GONE);

                    AppHelpers.enableScrolling (examInput);

                    // The params are LinearLayout.LayoutParams, so examInput's parent must be a
                    // LinearLayout. The params are applied after the other setters, and their
                    // height decides the final box.
                    examInput.setLayoutParams (o);

                } else {

                    // Landscape without an external keyboard, where the soft keyboard opens on
                    // focus. The heights here are 240 px for examInput and 260 px for
                    // originalField, smaller than the 300 and 340 px used with an external
                    // keyboard.
                    setMainV.setEnabled (false);
                    final LinearLayout.LayoutParams o = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 240);
                    final LinearLayout.LayoutParams p = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 260);

                    originalField.setHeight (260);
                    originalField.setVerticalScrollBarEnabled (true); // Enable vertical scrollbar
                    originalField.setPadding (5, 3, 5, 3);
                    originalField.setScrollBarSize (20);
                    originalField.setLayoutParams (p);

                    examInput.setHeight (240);
                    examInput.setVerticalScrollBarEnabled (true);
                    examInput.setPadding (5, 3, 5, 3);
                    examInput.setScrollBarSize (20);

                    examInput.setTextIsSelectable (false);
                    examInput.setLongClickable (false);
                    answerInput.setVisibility (View.GONE);
                    typedInput.setVisibility (View.GONE);
                    examInput.setSingleLine (false);
                    examInput.setTextSize (20);

                    examInput.setGravity (Gravity.START);

                    examInput.setBackgroundColor (Color.WHITE);

                    answerLabel.setVisibility (View.GONE);
                    typedLabel.setVisibility (View.GONE);

                    AppHelpers.enableScrolling (examInput);

                    examInput.setLayoutParams (o);
                }
            }
        } else {

            if (settings.isPlainText() && settings.isSeparateLayout()) {

                if (settings.isExternalKeyboard()) {

                    setMainV.setEnabled (false);
                    // Portrait with an external keyboard: examInput gets params of 410 px and
                    // originalField 430 px.
                    final LinearLayout.LayoutParams o = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 410);
                    final LinearLayout.LayoutParams p = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 430);

                    originalField.setHeight (430);
                    originalField.setVerticalScrollBarEnabled (true); // Enable vertical scrollbar
                    originalField.setPadding (5, 3, 5, 3);
                    originalField.setScrollBarSize (20);
                    originalField.setLayoutParams (p);

                    examInput.setHeight (410);
                    examInput.setVerticalScrollBarEnabled (true);
                    examInput.setPadding (5, 3, 5, 3);
                    examInput.setScrollBarSize (20);

                    examInput.setTextIsSelectable (false);
                    examInput.setLongClickable (false);
                    answerInput.setVisibility (View.GONE);
                    typedInput.setVisibility (View.GONE);
                    examInput.setSingleLine (false);
                    examInput.setTextSize (20);

                    examInput.setGravity (Gravity.START);

                    examInput.setBackgroundColor (Color.WHITE);

                    answerLabel.setVisibility (View.GONE);
                    typedLabel.setVisibility (View.GONE);

                    AppHelpers.enableScrolling (examInput);

                    examInput.setLayoutParams (o);

                } else if (sdkVersion >= Build.VERSION_CODES.O) {

                    setMainV.setEnabled (false);
                    // o, at 510 px, goes to examInput and p, at 430 px, to originalField. The
                    // setHeight calls below use the opposite pair, and the params applied last
                    // decide the laid-out height.
                    final LinearLayout.LayoutParams o = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 510);
                    final LinearLayout.LayoutParams p = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 430);

                    originalField.setHeight (510);
                    originalField.setVerticalScrollBarEnabled (true); // Enable vertical scrollbar
                    originalField.setPadding (5, 3, 5, 3);
                    originalField.setScrollBarSize (20);
                    originalField.setLayoutParams (p);

                    examInput.setHeight (430);
                    examInput.setVerticalScrollBarEnabled (true);
                    examInput.setPadding (5, 3, 5, 3);
                    examInput.setScrollBarSize (20);

                    examInput.setTextIsSelectable (false);
                    examInput.setLongClickable (false);
                    answerInput.setVisibility (View.GONE);
                    typedInput.setVisibility (View.GONE);
                    examInput.setSingleLine (false);
                    examInput.setTextSize (20);

                    examInput.setGravity (Gravity.START);

                    examInput.setBackgroundColor (Color.WHITE);

                    answerLabel.setVisibility (View.GONE);
                    typedLabel.setVisibility (View.GONE);

                    AppHelpers.enableScrolling (examInput);

                    examInput.setLayoutParams (o);

                } else {

                    // Portrait, soft keyboard, below API 26. Both fields use 330 px for setHeight
                    // and for the params.
                    setMainV.setEnabled (false);
                    final LinearLayout.LayoutParams o = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 330);
                    final LinearLayout.LayoutParams p = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 330);

                    originalField.setHeight (330);
                    originalField.setVerticalScrollBarEnabled (true); // Enable vertical scrollbar
                    originalField.setPadding (5, 3, 5, 3);
                    originalField.setScrollBarSize (20);
                    originalField.setLayoutParams (p);

                    examInput.setHeight (330);
                    examInput.setVerticalScrollBarEnabled (true);
                    examInput.setPadding (5, 3, 5, 3);
                    examInput.setScrollBarSize (20);

                    examInput.setTextIsSelectable (false);
                    examInput.setLongClickable (false);
                    answerInput.setVisibility (View.GONE);
                    typedInput.setVisibility (View.GONE);
                    examInput.setSingleLine (false);
                    examInput.setTextSize (20);

                    examInput.setGravity (Gravity.START);

                    examInput.setBackgroundColor (Color.WHITE);

                    answerLabel.setVisibility (View.GONE);
                    typedLabel.setVisibility (View.GONE);

                    AppHelpers.enableScrolling (examInput);

                    examInput.setLayoutParams (o);
                }
            }
        }

        // Scrolling is enabled on both views in every layout, including branches where they are
        // hidden.
        AppHelpers.enableScrolling (answerInput);
        AppHelpers.enableScrolling (typedInput);

        // Custom passages are used only when the setting is on and the table has at least one row.
        // With an empty table the built-in passage chain runs even though the custom setting is
        // on.
        if ((settings.isCustomPassage()) && dataStore.countParas() > 0) {

            // This reads "CustomPId" straight from the preferences, where -1 means no passage was
            // chosen. onDestroy writes -1 back through setCustomPassageId, so a fresh start with
            // no choice takes the random branch.
            final int initialValue = settings.prefs.getInt("CustomPId", -1);
            if(initialValue != -1){

                // The stored int id is turned into its decimal string for the database lookup, so
                // id 12 is passed as "12".
                final String setValueD = String.valueOf (initialValue);

                String getOneWord = dataStore.getParaWords(setValueD);

                extraInput.setText(getOneWord);

            }else {

                // The bound is the row count cast to int, so the index runs from 0 to count minus
                // 1; with 5 rows it is 0 to 4. The check above guarantees a count above zero, so
                // nextInt never receives a bound of 0.
                final int index = new Random().nextInt((int) dataStore.countParas()); // Get random data from database
                String getOneWord = dataStore.getParaAt(index);

                extraInput.setText(getOneWord);
            }


        } else {

            // Each stored key maps to one string resource. Keys "passage 01" to "passage 47" give
            // easy 1 to 47, and "passage 48" gives easy 0. Keys "passage 49" to "passage 95" give
            // medium 1 to 47, and "passage 96" gives medium 0. Keys "passage 97" to "passage 132"
            // give hard 1 to 36, and "passage 133" gives hard 0. Keys up to 09 keep the leading
            // zero, and any key outside this list falls to the random pick at the end.
            if (settings.getPassage().equals("passage 01")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_1, extraInput);

            } else if (settings.getPassage().equals("passage 02")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_2, extraInput);

            } else if (settings.getPassage().equals("passage 03")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_3, extraInput);

            } else if (settings.getPassage().equals("passage 04")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_4, extraInput);

            } else if (settings.getPassage().equals("passage 05")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_5, extraInput);

            } else if (settings.getPassage().equals("passage 06")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_6, extraInput);

            } else if (settings.getPassage().equals("passage 07")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_7, extraInput);

            } else if (settings.getPassage().equals("passage 08")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_8, extraInput);

            } else if (settings.getPassage().equals("passage 09")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_9, extraInput);

            } else if (settings.getPassage().equals("passage 10")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_10, extraInput);

            } else if (settings.getPassage().equals("passage 11")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_11, extraInput);

            } else if (settings.getPassage().equals("passage 12")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_12, extraInput);

            } else if (settings.getPassage().equals("passage 13")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_13, extraInput);

            } else if (settings.getPassage().equals("passage 14")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_14, extraInput);

            } else if (settings.getPassage().equals("passage 15")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_15, extraInput);

            } else if (settings.getPassage().equals("passage 16")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_16, extraInput);

            } else if (settings.getPassage().equals("passage 17")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_17, extraInput);

            } else if (settings.getPassage().equals("passage 18")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_18, extraInput);

            } else if (settings.getPassage().equals("passage 19")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_19, extraInput);

            } else if (settings.getPassage().equals("passage 20")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_20, extraInput);

            } else if (settings.getPassage().equals("passage 21")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_21, extraInput);

            } else if (settings.getPassage().equals("passage 22")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_22, extraInput);

            } else if (settings.getPassage().equals("passage 23")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_23, extraInput);

            } else if (settings.getPassage().equals("passage 24")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_24, extraInput);

            } else if (settings.getPassage().equals("passage 25")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_25, extraInput);

            } else if (settings.getPassage().equals("passage 26")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_26, extraInput);

            } else if (settings.getPassage().equals("passage 27")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_27, extraInput);

            } else if (settings.getPassage().equals("passage 28")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_28, extraInput);

            } else if (settings.getPassage().equals("passage 29")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_29, extraInput);

            } else if (settings.getPassage().equals("passage 30")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_30, extraInput);

            } else if (settings.getPassage().equals("passage 31")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_31, extraInput);

            } else if (settings.getPassage().equals("passage 32")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_32, extraInput);

            } else if (settings.getPassage().equals("passage 33")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_33, extraInput);

            } else if (settings.getPassage().equals("passage 34")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_34, extraInput);

            } else if (settings.getPassage().equals("passage 35")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_35, extraInput);

            } else if (settings.getPassage().equals("passage 36")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_36, extraInput);

            } else if (settings.getPassage().equals("passage 37")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_37, extraInput);

            } else if (settings.getPassage().equals("passage 38")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_38, extraInput);

            } else if (settings.getPassage().equals("passage 39")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_39, extraInput);

            } else if (settings.getPassage().equals("passage 40")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_40, extraInput);

            } else if (settings.getPassage().equals("passage 41")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_41, extraInput);

            } else if (settings.getPassage().equals("passage 42")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_42, extraInput);

            } else if (settings.getPassage().equals("passage 43")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_43, extraInput);

            } else if (settings.getPassage().equals("passage 44")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_44, extraInput);

            } else if (settings.getPassage().equals("passage 45")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_45, extraInput);

            } else if (settings.getPassage().equals("passage 46")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_46, extraInput);

            } else if (settings.getPassage().equals("passage 47")) {

                AppHelpers.setSentenceText (this, R.string.easy_paragraph_47, extraInput);

            } else if (settings.getPassage().equals("passage 48")) {

                // Key 48 maps to easy_paragraph_0, not easy_paragraph_48. Zero is the last key of
                // the easy block, and the random pick below stores it the same way.
                AppHelpers.setSentenceText (this, R.string.easy_paragraph_0, extraInput);

            } else if (settings.getPassage().equals("passage 49")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_1, extraInput);

            } else if (settings.getPassage().equals("passage 50")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_2, extraInput);

            } else if (settings.getPassage().equals("passage 51")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_3, extraInput);

            } else if (settings.getPassage().equals("passage 52")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_4, extraInput);

            } else if (settings.getPassage().equals("passage 53")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_5, extraInput);

            } else if (settings.getPassage().equals("passage 54")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_6, extraInput);

            } else if (settings.getPassage().equals("passage 55")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_7, extraInput);

            } else if (settings.getPassage().equals("passage 56")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_8, extraInput);

            } else if (settings.getPassage().equals("passage 57")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_9, extraInput);

            } else if (settings.getPassage().equals("passage 58")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_10, extraInput);

            } else if (settings.getPassage().equals("passage 59")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_11, extraInput);

            } else if (settings.getPassage().equals("passage 60")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_12, extraInput);

            } else if (settings.getPassage().equals("passage 61")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_13, extraInput);

            } else if (settings.getPassage().equals("passage 62")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_14, extraInput);

            } else if (settings.getPassage().equals("passage 63")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_15, extraInput);

            } else if (settings.getPassage().equals("passage 64")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_16, extraInput);

            } else if (settings.getPassage().equals("passage 65")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_17, extraInput);

            } else if (settings.getPassage().equals("passage 66")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_18, extraInput);

            } else if (settings.getPassage().equals("passage 67")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_19, extraInput);

            } else if (settings.getPassage().equals("passage 68")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_20, extraInput);

            } else if (settings.getPassage().equals("passage 69")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_21, extraInput);

            } else if (settings.getPassage().equals("passage 70")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_22, extraInput);

            } else if (settings.getPassage().equals("passage 71")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_23, extraInput);

            } else if (settings.getPassage().equals("passage 72")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_24, extraInput);

            } else if (settings.getPassage().equals("passage 73")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_25, extraInput);

            } else if (settings.getPassage().equals("passage 74")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_26, extraInput);

            } else if (settings.getPassage().equals("passage 75")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_27, extraInput);

            } else if (settings.getPassage().equals("passage 76")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_28, extraInput);

            } else if (settings.getPassage().equals("passage 77")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_29, extraInput);

            } else if (settings.getPassage().equals("passage 78")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_30, extraInput);

            } else if (settings.getPassage().equals("passage 79")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_31, extraInput);

            } else if (settings.getPassage().equals("passage 80")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_32, extraInput);

            } else if (settings.getPassage().equals("passage 81")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_33, extraInput);

            } else if (settings.getPassage().equals("passage 82")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_34, extraInput);

            } else if (settings.getPassage().equals("passage 83")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_35, extraInput);

            } else if (settings.getPassage().equals("passage 84")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_36, extraInput);

            } else if (settings.getPassage().equals("passage 85")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_37, extraInput);

            } else if (settings.getPassage().equals("passage 86")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_38, extraInput);

            } else if (settings.getPassage().equals("passage 87")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_39, extraInput);

            } else if (settings.getPassage().equals("passage 88")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_40, extraInput);

            } else if (settings.getPassage().equals("passage 89")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_41, extraInput);

            } else if (settings.getPassage().equals("passage 90")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_42, extraInput);

            } else if (settings.getPassage().equals("passage 91")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_43, extraInput);

            } else if (settings.getPassage().equals("passage 92")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_44, extraInput);

            } else if (settings.getPassage().equals("passage 93")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_45, extraInput);

            } else if (settings.getPassage().equals("passage 94")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_46, extraInput);

            } else if (settings.getPassage().equals("passage 95")) {

                AppHelpers.setSentenceText (this, R.string.medium_paragraph_47, extraInput);

            } else if (settings.getPassage().equals("passage 96")) {

                // Key 96 maps to medium_paragraph_0, the last key of the medium block, matching
                // the key stored by case 0 of the random medium pick.
                AppHelpers.setSentenceText (this, R.string.medium_paragraph_0, extraInput);

            } else if (settings.getPassage().equals("passage 97")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_1, extraInput);

            } else if (settings.getPassage().equals("passage 98")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_2, extraInput);

            } else if (settings.getPassage().equals("passage 99")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_3, extraInput);

            } else if (settings.getPassage().equals("passage 100")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_4, extraInput);

            } else if (settings.getPassage().equals("passage 101")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_5, extraInput);

            } else if (settings.getPassage().equals("passage 102")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_6, extraInput);

            } else if (settings.getPassage().equals("passage 103")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_7, extraInput);

            } else if (settings.getPassage().equals("passage 104")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_8, extraInput);

            } else if (settings.getPassage().equals("passage 105")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_9, extraInput);

            } else if (settings.getPassage().equals("passage 106")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_10, extraInput);

            } else if (settings.getPassage().equals("passage 107")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_11, extraInput);

            } else if (settings.getPassage().equals("passage 108")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_12, extraInput);

            } else if (settings.getPassage().equals("passage 109")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_13, extraInput);

            } else if (settings.getPassage().equals("passage 110")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_14, extraInput);

            } else if (settings.getPassage().equals("passage 111")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_15, extraInput);

            } else if (settings.getPassage().equals("passage 112")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_16, extraInput);

            } else if (settings.getPassage().equals("passage 113")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_17, extraInput);

            } else if (settings.getPassage().equals("passage 114")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_18, extraInput);

            } else if (settings.getPassage().equals("passage 115")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_19, extraInput);

            } else if (settings.getPassage().equals("passage 116")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_20, extraInput);

            } else if (settings.getPassage().equals("passage 117")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_21, extraInput);

            } else if (settings.getPassage().equals("passage 118")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_22, extraInput);

            } else if (settings.getPassage().equals("passage 119")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_23, extraInput);

            } else if (settings.getPassage().equals("passage 120")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_24, extraInput);

            } else if (settings.getPassage().equals("passage 121")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_25, extraInput);

            } else if (settings.getPassage().equals("passage 122")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_26, extraInput);

            } else if (settings.getPassage().equals("passage 123")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_27, extraInput);

            } else if (settings.getPassage().equals("passage 124")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_28, extraInput);

            } else if (settings.getPassage().equals("passage 125")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_29, extraInput);

            } else if (settings.getPassage().equals("passage 126")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_30, extraInput);

            } else if (settings.getPassage().equals("passage 127")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_31, extraInput);

            } else if (settings.getPassage().equals("passage 128")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_32, extraInput);

            } else if (settings.getPassage().equals("passage 129")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_33, extraInput);

            } else if (settings.getPassage().equals("passage 130")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_34, extraInput);

            } else if (settings.getPassage().equals("passage 131")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_35, extraInput);

            } else if (settings.getPassage().equals("passage 132")) {

                AppHelpers.setSentenceText (this, R.string.hard_paragraph_36, extraInput);

            } else if (settings.getPassage().equals("passage 133")) {

                // Key 133 maps to hard_paragraph_0, the last key of the hard block, matching case
                // 0 and the default of the random hard pick.
                AppHelpers.setSentenceText (this, R.string.hard_paragraph_0, extraInput);

            } else {

                // No stored passage (or an unknown one): pick a random passage for the current level
                if (settings.isMediumLevel()) {

                    // Subscribers and purchasers get the full medium pool; everyone else gets the
                    // smaller one below. Each pick is stored with setSetPara so the lookup chain
                    // can find it again.
                    if (settings.isSubscribed() || settings.isPurchased()) {

                        // The explicit cases cover 0 to 46, and every other value falls to the
                        // default, medium 47. Case k stores "passage (48 + k)", so case 5 gives
                        // medium_paragraph_5 and "passage 53". Case 0 stores "passage 96". Each
                        // stored key maps back to the same string in the lookup chain above, so
                        // keep the two in step when adding passages.
                        final int randomQues = AppHelpers.randomIndex(48);

                        switch (randomQues) {

                            case 0:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_0, extraInput);
                                settings.setSetPara("passage 96");
                                break;

                            case 1:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_1, extraInput);
                                settings.setSetPara("passage 49");
                                break;

                            case 2:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_2, extraInput);
                                settings.setSetPara("passage 50");
                                break;

                            case 3:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_3, extraInput);
                                settings.setSetPara("passage 51");
                                break;

                            case 4:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_4, extraInput);
                                settings.setSetPara("passage 52");
                                break;

                            case 5:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_5, extraInput);
                                settings.setSetPara("passage 53");
                                break;

                            case 6:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_6, extraInput);
                                settings.setSetPara("passage 54");
                                break;

                            case 7:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_7, extraInput);
                                settings.setSetPara("passage 55");
                                break;

                            case 8:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_8, extraInput);
                                settings.setSetPara("passage 56");
                                break;

                            case 9:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_9, extraInput);
                                settings.setSetPara("passage 57");
                                break;

                            case 10:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_10, extraInput);
                                settings.setSetPara("passage 58");
                                break;

                            case 11:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_11, extraInput);
                                settings.setSetPara("passage 59");
                                break;

                            case 12:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_12, extraInput);
                                settings.setSetPara("passage 60");
                                break;

                            case 13:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_13, extraInput);
                                settings.setSetPara("passage 61");
                                break;

                            case 14:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_14, extraInput);
                                settings.setSetPara("passage 62");
                                break;

                            case 15:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_15, extraInput);
                                settings.setSetPara("passage 63");
                                break;

                            case 16:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_16, extraInput);
                                settings.setSetPara("passage 64");
                                break;

                            case 17:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_17, extraInput);
                                settings.setSetPara("passage 65");
                                break;

                            case 18:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_18, extraInput);
                                settings.setSetPara("passage 66");
                                break;

                            case 19:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_19, extraInput);
                                settings.setSetPara("passage 67");
                                break;

                            case 20:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_20, extraInput);
                                settings.setSetPara("passage 68");
                                break;

                            case 21:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_21, extraInput);
                                settings.setSetPara("passage 69");
                                break;

                            case 22:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_22, extraInput);
                                settings.setSetPara("passage 70");
                                break;

                            case 23:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_23, extraInput);
                                settings.setSetPara("passage 71");
                                break;

                            case 24:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_24, extraInput);
                                settings.setSetPara("passage 72");
                                break;

                            case 25:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_25, extraInput);
                                settings.setSetPara("passage 73");
                                break;

                            case 26:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_26, extraInput);
                                settings.setSetPara("passage 74");
                                break;

                            case 27:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_27, extraInput);
                                settings.setSetPara("passage 75");
                                break;

                            case 28:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_28, extraInput);
                                settings.setSetPara("passage 76");
                                break;

                            case 29:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_29, extraInput);
                                settings.setSetPara("passage 77");
                                break;

                            case 30:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_30, extraInput);
                                settings.setSetPara("passage 78");
                                break;

                            case 31:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_31, extraInput);
                                settings.setSetPara("passage 79");
                                break;

                            case 32:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_32, extraInput);
                                settings.setSetPara("passage 80");
                                break;

                            case 33:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_33, extraInput);
                                settings.setSetPara("passage 81");
                                break;

                            case 34:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_34, extraInput);
                                settings.setSetPara("passage 82");
                                break;

                            case 35:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_35, extraInput);
                                settings.setSetPara("passage 83");
                                break;

                            case 36:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_36, extraInput);
                                settings.setSetPara("passage 84");
                                break;

                            case 37:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_37, extraInput);
                                settings.setSetPara("passage 85");
                                break;

                            case 38:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_38, extraInput);
                                settings.setSetPara("passage 86");
                                break;

                            case 39:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_39, extraInput);
                                settings.setSetPara("passage 87");
                                break;

                            case 40:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_40, extraInput);
                                settings.setSetPara("passage 88");
                                break;

                            case 41:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_41, extraInput);
                                settings.setSetPara("passage 89");
                                break;

                            case 42:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_42, extraInput);
                                settings.setSetPara("passage 90");
                                break;

                            case 43:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_43, extraInput);
                                settings.setSetPara("passage 91");
                                break;

                            case 44:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_44, extraInput);
                                settings.setSetPara("passage 92");
                                break;

                            case 45:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_45, extraInput);
                                settings.setSetPara("passage 93");
                                break;

                            case 46:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_46, extraInput);
                                settings.setSetPara("passage 94");
                                break;

                            default:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_47, extraInput);
                                settings.setSetPara("passage 95");
                                break;

                        }

                    } else {

                        // The explicit cases cover 1 to 25, plus case 0, which maps to medium 26.
                        // Every other value lands on medium 27. This pool only ever yields medium
                        // 1 to 27, and the keys stored are "passage 49" to "passage 75".
                        final int randomQues = AppHelpers.randomIndex(27);

                        switch (randomQues) {

                            case 1:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_1, extraInput);
                                settings.setSetPara("passage 49");
                                break;

                            case 2:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_2, extraInput);
                                settings.setSetPara("passage 50");
                                break;

                            case 3:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_3, extraInput);
                                settings.setSetPara("passage 51");
                                break;

                            case 4:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_4, extraInput);
                                settings.setSetPara("passage 52");
                                break;

                            case 5:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_5, extraInput);
                                settings.setSetPara("passage 53");
                                break;

                            case 6:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_6, extraInput);
                                settings.setSetPara("passage 54");
                                break;

                            case 7:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_7, extraInput);
                                settings.setSetPara("passage 55");
                                break;

                            case 8:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_8, extraInput);
                                settings.setSetPara("passage 56");
                                break;

                            case 9:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_9, extraInput);
                                settings.setSetPara("passage 57");
                                break;

                            case 10:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_10, extraInput);
                                settings.setSetPara("passage 58");
                                break;

                            case 11:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_11, extraInput);
                                settings.setSetPara("passage 59");
                                break;

                            case 12:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_12, extraInput);
                                settings.setSetPara("passage 60");
                                break;

                            case 13:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_13, extraInput);
                                settings.setSetPara("passage 61");
                                break;

                            case 14:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_14, extraInput);
                                settings.setSetPara("passage 62");
                                break;

                            case 15:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_15, extraInput);
                                settings.setSetPara("passage 63");
                                break;

                            case 16:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_16, extraInput);
                                settings.setSetPara("passage 64");
                                break;

                            case 17:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_17, extraInput);
                                settings.setSetPara("passage 65");
                                break;

                            case 18:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_18, extraInput);
                                settings.setSetPara("passage 66");
                                break;

                            case 19:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_19, extraInput);
                                settings.setSetPara("passage 67");
                                break;

                            case 20:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_20, extraInput);
                                settings.setSetPara("passage 68");
                                break;

                            case 21:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_21, extraInput);
                                settings.setSetPara("passage 69");
                                break;

                            case 22:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_22, extraInput);
                                settings.setSetPara("passage 70");
                                break;

                            case 23:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_23, extraInput);
                                settings.setSetPara("passage 71");
                                break;

                            case 24:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_24, extraInput);
                                settings.setSetPara("passage 72");
                                break;

                            case 25:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_25, extraInput);
                                settings.setSetPara("passage 73");
                                break;

                            case 0:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_26, extraInput);
                                settings.setSetPara("passage 74");
                                break;

                            default:

                                AppHelpers.setSentenceText (this, R.string.medium_paragraph_27, extraInput);
                                settings.setSetPara("passage 75");
                                break;
                        }
                    }
                } else {

                    // The level check runs medium first, then hard, and anything else is treated
                    // as easy.
                    if (settings.isHardLevel()) {

                        if (settings.isSubscribed() || settings.isPurchased()) {

                            // Case k for k from 1 to 36 stores hard_paragraph_k as "passage (96 +
                            // k)", so case 10 gives "passage 106". Case 0 and the default both
                            // give hard_paragraph_0 and "passage 133".
                            final int howmanypass = AppHelpers.randomIndex(38);

                            switch (howmanypass) {

                                case 0:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_0, extraInput);
                                    settings.setSetPara("passage 133");
                                    break;

                                case 1:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_1, extraInput);
                                    settings.setSetPara("passage 97");
                                    break;

                                case 2:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_2, extraInput);
                                    settings.setSetPara("passage 98");
                                    break;

                                case 3:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_3, extraInput);
                                    settings.setSetPara("passage 99");
                                    break;

                                case 4:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_4, extraInput);
                                    settings.setSetPara("passage 100");
                                    break;

                                case 5:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_5, extraInput);
                                    settings.setSetPara("passage 101");
                                    break;

                                case 6:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_6, extraInput);
                                    settings.setSetPara("passage 102");
                                    break;

                                case 7:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_7, extraInput);
                                    settings.setSetPara("passage 103");
                                    break;

                                case 8:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_8, extraInput);
                                    settings.setSetPara("passage 104");
                                    break;

                                case 9:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_9, extraInput);
                                    settings.setSetPara("passage 105");
                                    break;

                                case 10:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_10, extraInput);
                                    settings.setSetPara("passage 106");
                                    break;

                                case 11:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_11, extraInput);
                                    settings.setSetPara("passage 107");
                                    break;

                                case 12:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_12, extraInput);
                                    settings.setSetPara("passage 108");
                                    break;

                                case 13:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_13, extraInput);
                                    settings.setSetPara("passage 109");
                                    break;

                                case 14:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_14, extraInput);
                                    settings.setSetPara("passage 110");
                                    break;

                                case 15:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_15, extraInput);
                                    settings.setSetPara("passage 111");
                                    break;

                                case 16:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_16, extraInput);
                                    settings.setSetPara("passage 112");
                                    break;

                                case 17:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_17, extraInput);
                                    settings.setSetPara("passage 113");
                                    break;

                                case 18:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_18, extraInput);
                                    settings.setSetPara("passage 114");
                                    break;

                                case 19:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_19, extraInput);
                                    settings.setSetPara("passage 115");
                                    break;

                                case 20:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_20, extraInput);
                                    settings.setSetPara("passage 116");
                                    break;

                                case 21:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_21, extraInput);
                                    settings.setSetPara("passage 117");
                                    break;

                                case 22:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_22, extraInput);
                                    settings.setSetPara("passage 118");
                                    break;

                                case 23:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_23, extraInput);
                                    settings.setSetPara("passage 119");
                                    break;

                                case 24:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_24, extraInput);
                                    settings.setSetPara("passage 120");
                                    break;

                                case 25:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_25, extraInput);
                                    settings.setSetPara("passage 121");
                                    break;

                                case 26:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_26, extraInput);
                                    settings.setSetPara("passage 122");
                                    break;

                                case 27:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_27, extraInput);
                                    settings.setSetPara("passage 123");
                                    break;

                                case 28:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_28, extraInput);
                                    settings.setSetPara("passage 124");
                                    break;

                                case 29:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_29, extraInput);
                                    settings.setSetPara("passage 125");
                                    break;

                                case 30:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_30, extraInput);
                                    settings.setSetPara("passage 126");
                                    break;

                                case 31:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_31, extraInput);
                                    settings.setSetPara("passage 127");
                                    break;

                                case 32:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_32, extraInput);
                                    settings.setSetPara("passage 128");
                                    break;

                                case 33:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_33, extraInput);
                                    settings.setSetPara("passage 129");
                                    break;

                                case 34:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_34, extraInput);
                                    settings.setSetPara("passage 130");
                                    break;

                                case 35:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_35, extraInput);
                                    settings.setSetPara("passage 131");
                                    break;

                                case 36:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_36, extraInput);
                                    settings.setSetPara("passage 132");
                                    break;

                                default:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_0, extraInput);
                                    settings.setSetPara("passage 133");
                                    break;
                            }

                        } else {

                            // The explicit cases cover 0 to 19, and every other value gives hard
                            // 20 ("passage 116"). This pool only ever yields hard 0 to 20.
                            final int setTest = AppHelpers.randomIndex(21);

                            switch (setTest) {

                                case 0:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_0, extraInput);
                                    settings.setSetPara("passage 133");
                                    break;

                                case 1:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_1, extraInput);
                                    settings.setSetPara("passage 97");
                                    break;

                                case 2:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_2, extraInput);
                                    settings.setSetPara("passage 98");
                                    break;

                                case 3:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_3, extraInput);
                                    settings.setSetPara("passage 99");
                                    break;

                                case 4:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_4, extraInput);
                                    settings.setSetPara("passage 100");
                                    break;

                                case 5:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_5, extraInput);
                                    settings.setSetPara("passage 101");
                                    break;

                                case 6:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_6, extraInput);
                                    settings.setSetPara("passage 102");
                                    break;

                                case 7:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_7, extraInput);
                                    settings.setSetPara("passage 103");
                                    break;

                                case 8:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_8, extraInput);
                                    settings.setSetPara("passage 104");
                                    break;

                                case 9:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_9, extraInput);
                                    settings.setSetPara("passage 105");
                                    break;

                                case 10:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_10, extraInput);
                                    settings.setSetPara("passage 106");
                                    break;

                                case 11:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_11, extraInput);
                                    settings.setSetPara("passage 107");
                                    break;

                                case 12:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_12, extraInput);
                                    settings.setSetPara("passage 108");
                                    break;

                                case 13:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_13, extraInput);
                                    settings.setSetPara("passage 109");
                                    break;

                                case 14:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_14, extraInput);
                                    settings.setSetPara("passage 110");
                                    break;

                                case 15:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_15, extraInput);
                                    settings.setSetPara("passage 111");
                                    break;

                                case 16:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_16, extraInput);
                                    settings.setSetPara("passage 112");
                                    break;

                                case 17:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_17, extraInput);
                                    settings.setSetPara("passage 113");
                                    break;

                                case 18:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_18, extraInput);
                                    settings.setSetPara("passage 114");
                                    break;

                                case 19:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_19, extraInput);
                                    settings.setSetPara("passage 115");
                                    break;

                                default:

                                    AppHelpers.setSentenceText (this, R.string.hard_paragraph_20, extraInput);
                                    settings.setSetPara("passage 116");
                                    break;

                            }
                        }

                    } else {

                        if (settings.isSubscribed() || settings.isPurchased()) {

                            // Case k stores easy_paragraph_k under the two-digit key "passage kk",
                            // so case 7 gives "passage 07". Case 0 stores "passage 48", and the
                            // default gives easy 47.
                            final int randomType = AppHelpers.randomIndex(48);

                            switch (randomType) {

                                case 0:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_0, extraInput);
                                    settings.setSetPara("passage 48");
                                    break;

                                case 1:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_1, extraInput);
                                    settings.setSetPara("passage 01");
                                    break;

                                case 2:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_2, extraInput);
                                    settings.setSetPara("passage 02");
                                    break;

                                case 3:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_3, extraInput);
                                    settings.setSetPara("passage 03");
                                    break;

                                case 4:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_4, extraInput);
                                    settings.setSetPara("passage 04");
                                    break;

                                case 5:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_5, extraInput);
                                    settings.setSetPara("passage 05");
                                    break;

                                case 6:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_6, extraInput);
                                    settings.setSetPara("passage 06");
                                    break;

                                case 7:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_7, extraInput);
                                    settings.setSetPara("passage 07");
                                    break;

                                case 8:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_8, extraInput);
                                    settings.setSetPara("passage 08");
                                    break;

                                case 9:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_9, extraInput);
                                    settings.setSetPara("passage 09");
                                    break;

                                case 10:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_10, extraInput);
                                    settings.setSetPara("passage 10");
                                    break;

                                case 11:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_11, extraInput);
                                    settings.setSetPara("passage 11");
                                    break;

                                case 12:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_12, extraInput);
                                    settings.setSetPara("passage 12");
                                    break;

                                case 13:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_13, extraInput);
                                    settings.setSetPara("passage 13");
                                    break;

                                case 14:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_14, extraInput);
                                    settings.setSetPara("passage 14");
                                    break;

                                case 15:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_15, extraInput);
                                    settings.setSetPara("passage 15");
                                    break;

                                case 16:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_16, extraInput);
                                    settings.setSetPara("passage 16");
                                    break;

                                case 17:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_17, extraInput);
                                    settings.setSetPara("passage 17");
                                    break;

                                case 18:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_18, extraInput);
                                    settings.setSetPara("passage 18");
                                    break;

                                case 19:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_19, extraInput);
                                    settings.setSetPara("passage 19");
                                    break;

                                case 20:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_20, extraInput);
                                    settings.setSetPara("passage 20");
                                    break;

                                case 21:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_21, extraInput);
                                    settings.setSetPara("passage 21");
                                    break;

                                case 22:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_22, extraInput);
                                    settings.setSetPara("passage 22");
                                    break;

                                case 23:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_23, extraInput);
                                    settings.setSetPara("passage 23");
                                    break;

                                case 24:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_24, extraInput);
                                    settings.setSetPara("passage 24");
                                    break;

                                case 25:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_25, extraInput);
                                    settings.setSetPara("passage 25");
                                    break;

                                case 26:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_26, extraInput);
                                    settings.setSetPara("passage 26");
                                    break;

                                case 27:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_27, extraInput);
                                    settings.setSetPara("passage 27");
                                    break;

                                case 28:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_28, extraInput);
                                    settings.setSetPara("passage 28");
                                    break;

                                case 29:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_29, extraInput);
                                    settings.setSetPara("passage 29");
                                    break;

                                case 30:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_30, extraInput);
                                    settings.setSetPara("passage 30");
                                    break;

                                case 31:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_31, extraInput);
                                    settings.setSetPara("passage 31");
                                    break;

                                case 32:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_32, extraInput);
                                    settings.setSetPara("passage 32");
                                    break;

                                case 33:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_33, extraInput);
                                    settings.setSetPara("passage 33");
                                    break;

                                case 34:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_34, extraInput);
                                    settings.setSetPara("passage 34");
                                    break;

                                case 35:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_35, extraInput);
                                    settings.setSetPara("passage 35");
                                    break;

                                case 36:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_36, extraInput);
                                    settings.setSetPara("passage 36");
                                    break;

                                case 37:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_37, extraInput);
                                    settings.setSetPara("passage 37");
                                    break;

                                case 38:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_38, extraInput);
                                    settings.setSetPara("passage 38");
                                    break;

                                case 39:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_39, extraInput);
                                    settings.setSetPara("passage 39");
                                    break;

                                case 40:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_40, extraInput);
                                    settings.setSetPara("passage 40");
                                    break;

                                case 41:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_41, extraInput);
                                    settings.setSetPara("passage 41");
                                    break;

                                case 42:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_42, extraInput);
                                    settings.setSetPara("passage 42");
                                    break;

                                case 43:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_43, extraInput);
                                    settings.setSetPara("passage 43");
                                    break;

                                case 44:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_44, extraInput);
                                    settings.setSetPara("passage 44");
                                    break;

                                case 45:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_45, extraInput);
                                    settings.setSetPara("passage 45");
                                    break;

                                case 46:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_46, extraInput);
                                    settings.setSetPara("passage 46");
                                    break;

                                default:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_47, extraInput);
                                    settings.setSetPara("passage 47");
                                    break;
                            }

                        } else {

                            // The explicit cases cover 0 to 29, and every other value gives easy
                            // 30 ("passage 30"). This pool only ever yields easy 0 to 30.
                            final int getPassages = AppHelpers.randomIndex(31);

                            switch (getPassages) {

                                case 0:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_0, extraInput);
                                    settings.setSetPara("passage 48");
                                    break;

                                case 1:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_1, extraInput);
                                    settings.setSetPara("passage 01");
                                    break;

                                case 2:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_2, extraInput);
                                    settings.setSetPara("passage 02");
                                    break;

                                case 3:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_3, extraInput);
                                    settings.setSetPara("passage 03");
                                    break;

                                case 4:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_4, extraInput);
                                    settings.setSetPara("passage 04");
                                    break;

                                case 5:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_5, extraInput);
                                    settings.setSetPara("passage 05");
                                    break;

                                case 6:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_6, extraInput);
                                    settings.setSetPara("passage 06");
                                    break;

                                case 7:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_7, extraInput);
                                    settings.setSetPara("passage 07");
                                    break;

                                case 8:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_8, extraInput);
                                    settings.setSetPara("passage 08");
                                    break;

                                case 9:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_9, extraInput);
                                    settings.setSetPara("passage 09");
                                    break;

                                case 10:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_10, extraInput);
                                    settings.setSetPara("passage 10");
                                    break;

                                case 11:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_11, extraInput);
                                    settings.setSetPara("passage 11");
                                    break;

                                case 12:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_12, extraInput);
                                    settings.setSetPara("passage 12");
                                    break;

                                case 13:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_13, extraInput);
                                    settings.setSetPara("passage 13");
                                    break;

                                case 14:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_14, extraInput);
                                    settings.setSetPara("passage 14");
                                    break;

                                case 15:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_15, extraInput);
                                    settings.setSetPara("passage 15");
                                    break;

                                case 16:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_16, extraInput);
                                    settings.setSetPara("passage 16");
                                    break;

                                case 17:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_17, extraInput);
                                    settings.setSetPara("passage 17");
                                    break;

                                case 18:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_18, extraInput);
                                    settings.setSetPara("passage 18");
                                    break;

                                case 19:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_19, extraInput);
                                    settings.setSetPara("passage 19");
                                    break;

                                case 20:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_20, extraInput);
                                    settings.setSetPara("passage 20");
                                    break;

                                case 21:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_21, extraInput);
                                    settings.setSetPara("passage 21");
                                    break;

                                case 22:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_22, extraInput);
                                    settings.setSetPara("passage 22");
                                    break;

                                case 23:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_23, extraInput);
                                    settings.setSetPara("passage 23");
                                    break;

                                case 24:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_24, extraInput);
                                    settings.setSetPara("passage 24");
                                    break;

                                case 25:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_25, extraInput);
                                    settings.setSetPara("passage 25");
                                    break;

                                case 26:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_26, extraInput);
                                    settings.setSetPara("passage 26");
                                    break;

                                case 27:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_27, extraInput);
                                    settings.setSetPara("passage 27");
                                    break;

                                case 28:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_28, extraInput);
                                    settings.setSetPara("passage 28");
                                    break;

                                case 29:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_29, extraInput);
                                    settings.setSetPara("passage 29");
                                    break;

                                default:

                                    AppHelpers.setSentenceText (this, R.string.easy_paragraph_30, extraInput);
                                    settings.setSetPara("passage 30");
                                    break;
                            }
                        }
                    }
                }
            }
        }

        // This runs only after extraInput has its passage, from custom rows, a stored key or a
        // random pick.
        refreshInputText();

        if(settings.isHighlightEnabled()) {

            // This reads originalField after refreshInputText has run. The highlight must stay
            // below that call, or it would colour whatever text the field held before.
            final String originalText = originalField.getText().toString();
            // Newlines become spaces so a first word that ends at a line break is cut there. The
            // replacement swaps one character for one, so offsets in cleaned match offsets in
            // originalText. The span set below can therefore be placed on the unmodified text.
            final String cleaned = originalText.replace("\n", " ");
            final String[] words = cleaned.split(" ");
            final String firstWord = words[0];

            final ForegroundColorSpan span = new ForegroundColorSpan(Color.YELLOW);

            final SpannableString spannable = new SpannableString(originalText);

            // The yellow span covers characters 0 up to the length of the first word. For "Hello
            // world" it covers offsets 0 to 5. Words are split only on single spaces, so a tab or
            // a leading space changes what counts as the first word.
            spannable.setSpan(span, 0, firstWord.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            originalField.setText(spannable);
        }

        // Any exception while sizing is only printed. Views reached before the failure keep their
        // new size and the rest keep the layout size.
        try{

            // getDimension returns pixels already scaled for density, so sizes are applied with
            // COMPLEX_UNIT_PX to avoid scaling a second time. Most fields step up by 2 per size:
            // passageLabel is 18, 20 or 22 for small, default and large, and the timer is 23, 25
            // or 27. wpm is 16 for small but 17 for both default and large.
            if(settings.isSmallText()){

                passageLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                speedLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                scoreLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                wpm.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                accuracyT.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                accuracyText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                correctCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                accuracyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                accuracyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                wpmText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                headerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                modeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                submitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                timer.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_23dp));
                examInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                typedLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                answerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));

            } else if (settings.isLargeText()) {

                passageLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                speedLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                scoreLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                wpm.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                accuracyT.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                accuracyText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                correctCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                accuracyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                accuracyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                wpmText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                headerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                modeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                submitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                timer.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_27dp));
                examInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                typedLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));
                answerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_24dp));

            } else {

                passageLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                speedLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                scoreLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                wpm.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                accuracyT.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                accuracyText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                correctCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                accuracyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                accuracyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                wpmText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                headerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                modeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                submitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                timer.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_25dp));
                examInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                typedLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                answerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
            }


        } catch (Exception e){

            e.printStackTrace();
        }


        // Listeners are attached only after every view has its text, size and visibility. wpm and
        // accuracyT are passed in because they are locals and have no field.
        startLayout.setOnClickListener(new PracticeModeMenuListener(SentencePractActivity.this,wpm,accuracyT,1));

        submitButton.setOnClickListener(new k_2 (10, SentencePractActivity.this));

        examInput.setOnKeyListener(new TypingKeyListener(SentencePractActivity.this,1));

        // The watcher is attached last, so no text set on examInput earlier in onCreate reaches
        // it.
        examInput.addTextChangedListener(new TypingTextWatcher(SentencePractActivity.this,2));

        // Resets the session-started flag on every creation, before any auto-start from the intent
        // below.
        settings.setSessionStarted (false);

        // Ads are considered only when the user has neither purchased nor subscribed.
        if (!settings.isPurchased()) {
            if (!settings.isSubscribed()) {

                final AppLovinSdk sdk = AppLovinSdk.getInstance(this);

                // If the SDK is already initialized, the interstitial loads right away, provided
                // there is a connected network and canShowAds allows it.
                if (sdk.isInitialized()) {

                    final ConnectivityManager connManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // getActiveNetworkInfo returns null when there is no default network, so the
                    // null check must stay before isConnected.
                    final NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();

                    if (activeNetwork != null && activeNetwork.isConnected()) {

                        if (canShowAds()) {

                            loadInterstitialAd();
                        }
                    }

                } else {

                    // If the SDK is not initialized, it is started only when canShowAds allows it
                    // and a network is connected. No load call follows here.
                    if (canShowAds()) {

                        final ConnectivityManager connManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
                        final NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();

                        if (activeNetwork != null && activeNetwork.isConnected()) {

                            // The SDK key comes from a string resource resolved at runtime, and
                            // MAX is set as the mediation provider.
                            final AppLovinSdkInitializationConfiguration initConfig =
                                    AppLovinSdkInitializationConfiguration
                                            .builder(getResources().getString(NPFog.d(2119038568)), SentencePractActivity.this)
                                            .setMediationProvider(AppLovinMediationProvider.MAX)
                                            .build();

                            // Initialization completes asynchronously and reports to the listener.
                            // Anything that needs a ready SDK must run from that callback, not
                            // after this line.
                            sdk.initialize(initConfig, new SentencePractSdkListener (SentencePractActivity.this));

                        }
                    }
                }
            }
        }

        // The "startTxt" extra must equal "start" exactly to auto-start. A missing extra gives
        // null and skips the start, and the null check stays on the left so equals is never called
        // on null.
        final String getAction = getIntent().getStringExtra("startTxt");

        if (getAction != null && getAction.equals ("start")) {
           // The session starts as the last step, after views, listeners and ad setup are in
           // place. "runTestFors" is passed as read and may be null.
           startSession(getIntent().getStringExtra("runTestFors"));
        }
    }

    @Override
    public final void onDestroy() {

        // The platform back callback is unregistered only on the API levels where it was
        // registered, and the field is set to null so a repeat call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

            if (backInvokedCallback != null) {

                BackInvokedCompat.unregisterAltBackCallback (BackInvokedCompat.getSentenceBackDispatcher (this), backInvokedCallback);

                backInvokedCallback = null;
            }
        }

        // The field is set to null after use so this step runs at most once.
        if (backCallback != null) {

            backCallback.a();
            backCallback = null;
        }

        // The flag is set before dialogs and handlers are cleared, so code that runs after this
        // point can check it.
        isDestroyed = true;

        if (pauseDialog != null && pauseDialog.isShowing()) {
            pauseDialog.dismiss();
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }

        if (uiHandler != null) {
            // Passing null removes every pending runnable and message on this handler, so no
            // delayed work touches views after destroy.
            uiHandler.removeCallbacksAndMessages(null);
        }

        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }

        if (interstitialAd != null) {
            // The interstitial is destroyed only if one was created, which happens only on the
            // ad-load path.
            interstitialAd.destroy();
        }

        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }

        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        if (dialogFragment != null && dialogFragment.q()) {
            dialogFragment.O();
        }

        if (toast != null) {
            toast.cancel();
        }

        if (cancelHandler != null) {
            cancelHandler.removeCallbacksAndMessages(null);
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
        // The running flag is cleared on every destroy, so a session never stays marked as running
        // after the activity is gone.
        settings.setTestRunning (false);

        // The passage key is cleared on every destroy. Any later onCreate, including one after a
        // recreation, therefore finds no stored key and runs the random pick in its level's pool
        // again, unless a custom passage is in use.
        settings.setSetPara("");

        // Resets the custom passage id to -1, the value onCreate treats as "none chosen". The next
        // custom-passage start then takes a random database row instead of the row used in this
        // run.
        settings.setCustomPassageId (-1);

        // super.onDestroy runs last, after all cleanup that still uses this activity.
        super.onDestroy();
    }

}
