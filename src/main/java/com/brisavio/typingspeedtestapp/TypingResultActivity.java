/*
 * Shows the outcome of one typing test, read from String extras in the launching Intent. It
 * applies the stored theme, font scale, bar colours and orientation, fills the result views, and
 * works out net speed, time taken, key depressions per hour and error percentage. The AppPrefs
 * instance in settings is the shared state: it picks the styling, counts result screens and
 * decides whether the AppLovin SDK is initialised or an interstitial is loaded. Learning-mode and
 * exam-mode extras hide or annotate parts of the screen. handleFinishClick either returns to
 * MainActivity or blinks the finish button, and onDestroy releases the callbacks, ad and animator.
 */
package com.brisavio.typingspeedtestapp;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.BackPressedCallback;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import androidx.activity.EdgeToEdge;

import app.storage.AppPrefs;

import app.listeners.ActivityInsetsHandler;
import app.listeners.BackInvokeDispatcher;
import app.listeners.BackInvokedCompat;
import app.listeners.TypingResultClickListener;
import app.listeners.TypingResultSdkListener;
import app.listeners.ResultSdkInitListener;

import base.ActivityRef;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import np.NPFog;

import androidx.core.view.WindowInsetsControllerCompat;

import app.libraries.DelegatingCallbacks;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

import decor.DecorViewWrapper;

/**
 * Fields are public, and the listener objects built in onCreate receive this activity, so they can
 * reach this state directly.
 */
public class TypingResultActivity extends ActivityRef {
    public Dialog dialog;
    public Dialog loadingDialog;
    /**
     * Created anew by each loadInterstitialAd call. onDestroy destroys it and sets it to null, and
     * handleFinishClick checks it for null and readiness before showing it.
     */
    public MaxInterstitialAd interstitialAd;
    /**
     * Not assigned in this class; onDestroy clears its pending callbacks and messages only when it
     * is non-null.
     */
    public Handler handler;
    /**
     * Holds the "typed" extra, which can contain HTML. It is rendered with Html.fromHtml, so
     * markup becomes spans and tags do not count toward the displayed length. It becomes null when
     * the extra is missing.
     */
    public String typedText = "";
    /**
     * Set to true in onDestroy and never set back to false here.
     */
    public boolean destroyed = false;
    /**
     * Registered on the OnBackPressedDispatcher in onCreate and unregistered and nulled in
     * onDestroy.
     */
    public BackPressedCallback backCallback;
    /**
     * Only created on API 34 and above, so it stays null on older devices; onDestroy relies on
     * that null check.
     */
    public BackInvokeDispatcher predictiveBackCallback;
    public ObjectAnimator pulseAnimator;
    /**
     * Rebuilt by every blink in handleFinishClick; onDestroy cancels it if it is still running.
     */
    public ObjectAnimator blinkAnimator;
    public ObjectAnimator fadeAnimator;
    /**
     * The finish button: its label changes to "Finish" in learning and character modes, and it is
     * the target of the blink animation.
     */
    public Button finishButton;
    public WeakReference<TypingResultActivity> activityRef;
    /**
     * The raw "wpm" extra, which may be null. It is shown as is and parsed into wpmNumber only
     * when a total is present and isChars is missing.
     */
    public String wpmValue = null;
    public static final int NO_FLAG = 0;
    public int lastCount=0;
    public String pendingText = "";
    public String pendingLabel = "";
    public AlertDialog alertDialog;
    /**
     * Starts false and is not set in this class. When true, handleFinishClick goes to MainActivity
     * instead of blinking.
     */
    public boolean returnToMain=false;
    /**
     * Stays 0 when the speed extra is missing or is not a plain integer, and 0 suppresses the
     * speed feedback message.
     */
    public int wpmNumber=0;
    /**
     * Assigned twice: first in attachBaseContext from the base context to pick the font scale,
     * then in onCreate from the activity. The second instance is the one every later method uses.
     */
    public AppPrefs settings;
    /**
     * Re-entry guard for handleFinishClick, set while a call is acting.
     */
    public boolean navigating = false;
    public int retryCount;

    /**
     * Replaces the system font scale, rather than multiplying it, before any resources of this
     * activity are resolved. Small mode gives 1.05, large mode gives 1.08, and anything else gives
     * 1.06. Small wins if both flags are set.
     */
    @Override
    public final void attachBaseContext(Context base) {
        Configuration originalConfig = base.getResources().getConfiguration();
        // The copy is edited instead of the base resources' own Configuration object, so the base
        // context is left unchanged.
        Configuration newConfig = new Configuration(originalConfig);

        settings = new AppPrefs(base, 1);

        if (settings.getSmFontMode()) {
            newConfig.fontScale = 1.05f;
        } else if (settings.getLFontMode()) {
            newConfig.fontScale = 1.08f;
        } else {
            newConfig.fontScale = 1.06f;
        }

        // The wrapped context carries the new fontScale, so every sp text size and sp dimension
        // read by this activity is scaled by it.
        super.attachBaseContext(base.createConfigurationContext(newConfig));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content now draws under the system bars; the insets listener attached to the root view
        // below receives the bar sizes.
        EdgeToEdge.enable(TypingResultActivity.this);
        //..............theme settings..........
        settings = new AppPrefs(this, 1);
        // setTheme must run before setContentView inflates the layout, or themed attributes would
        // resolve against the manifest theme. The flags are checked in a fixed order: night beats
        // pastel peach, pastel peach beats pastel mint, and pastel mint beats cool.
        if (settings.getNightTm()) {
            setTheme(R.style.Theme_NightModeTheme);//Night Theme

        } else if (settings.getPPTheme()) {
            setTheme(R.style.Theme_PastelPeachTheme);//Pastel Peach Theme

        } else if (settings.getPMTheme()) {
            setTheme(R.style.Theme_PastelMintTheme);//Pastel Mint Theme

        } else if (settings.getCoolTm()) {
            setTheme(R.style.Theme_CoolTheme);

        } else {
            //Default Theme
            setTheme(R.style.Theme_DefaultThem);
        }
        setContentView(NPFog.d(2119431787));
        // find the root view
        View root = findViewById(NPFog.d(2119628687));
        // set the insets listener
        ActivityInsetsHandler insetsHandler = new ActivityInsetsHandler(21);
        WeakHashMap viewTags = ViewCompat.viewMap;
        // ViewCompat delivers window insets for the root view to insetsHandler; the 21 passed to
        // its constructor is used only inside ActivityInsetsHandler.
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsHandler);
        //..............theme settings end..........
        //.........setting Status bar & navigation bar color, text color....
        try {
            // Pick the window insets controller for the running Android version
            Window window = getWindow();
            View decorView = window.getDecorView();
            DecorViewWrapper decorWrapper = new DecorViewWrapper(decorView);
            // The controller class is chosen by API level: 35 and above, 30 to 34, 26 to 29, and
            // below 26. Each wraps the same window and decor view.
            int sdkInt = Build.VERSION.SDK_INT;
            WindowInsetsControllerCompat wi;
            if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                wi = new BarController35(window, decorWrapper);
            } else if (sdkInt >= Build.VERSION_CODES.R) {
                wi = new BarController30(window, decorWrapper);
            } else if (sdkInt >= Build.VERSION_CODES.O) {
                wi = new BarController26(window, decorWrapper);
            } else {
                wi = new BarControllerLegacy(window, decorWrapper);
            }

            // Uses the same flag order as the theme choice, so the bar colours always match the
            // applied theme. A light flag of true asks for dark icons. The default theme uses
            // light status-bar icons but dark navigation-bar icons.
            if (settings.getNightTm()) {
                wi.setLightStatusBars(false);
                wi.setLightNavigationBars(false);

                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824777)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824783)));
            } else if (settings.getPPTheme()) {
                wi.setLightStatusBars(true);      // dark icons/text
                wi.setLightNavigationBars(true);// dark icons/text

                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824831)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824829)));
            } else if (settings.getPMTheme()) {
                wi.setLightStatusBars(true);      // dark icons/text
                wi.setLightNavigationBars(true);// dark icons/text

                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824770)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824768)));

            } else if (settings.getCoolTm()) {
                wi.setLightStatusBars(false);
                wi.setLightNavigationBars(false);

                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824902)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824900)));
            } else {
                wi.setLightStatusBars(false);
                wi.setLightNavigationBars(true);// dark icons/text

                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119823960)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824898)));
            }
        } catch (Exception e) {
            // A failure anywhere in the bar setup is only logged, leaving the window's bar styling
            // as the theme set it.
            e.printStackTrace();
        }
        //.......Landscape Mode or Portrait mode....orientation is only requested below API level 36
        if (settings.getLandscapeMode()) {
            // Orientation is requested only below API 36. From 36 on, neither branch calls
            // setRequestedOrientation, so the system default applies.
            if (Build.VERSION.SDK_INT < 36) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (Build.VERSION.SDK_INT < 36) {
                // UNSPECIFIED lets the system choose the orientation again, rather than keeping a
                // fixed one.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
        //..............UI Settings End.........

        TextView correct=findViewById(NPFog.d(2119627499));
        TextView errorW=findViewById(NPFog.d(2119627494));
        TextView rTAccuracy=findViewById(NPFog.d(2119627498));
        TextView speedCaption=findViewById(NPFog.d(2119628264));
        TextView tvSPeed1=findViewById(NPFog.d(2119627493));
        TextView originalS=findViewById(NPFog.d(2119628268));
        TextView wordsTypedo=findViewById(NPFog.d(2119627492));
        TextView typedS=findViewById(NPFog.d(2119628267));
        LinearLayout btmView=findViewById(NPFog.d(2119628682));
        Button shReExam=findViewById(NPFog.d(2119628437));
        TextView importantNote=findViewById(NPFog.d(2119628266));
        TextView realS = findViewById(NPFog.d(2119627475));
        TextView netS=findViewById(NPFog.d(2119627469));
        TextView errorP=findViewById(NPFog.d(2119627474));
        TextView keyD=findViewById(NPFog.d(2119627468));
        TextView rNoOfBackSp=findViewById(NPFog.d(2119627473));
        TextView rTimeTaken=findViewById(NPFog.d(2119627470));
        TextView tvPer=findViewById(NPFog.d(2119628265));
        TextView hVeryfastTyper=findViewById(NPFog.d(2119627478));
        TextView tvTyping2=findViewById(NPFog.d(2119627324));
        TextView rSTyped=findViewById(NPFog.d(2119627266));
        TextView rSOriginal=findViewById(NPFog.d(2119627268));
        TextView res_tvCorrectWords2=findViewById(NPFog.d(2119628269));
        TextView res_tvCorrectWords3=findViewById(NPFog.d(2119628270));
        TextView res_tvOriginalWords2=findViewById(NPFog.d(2119628271));
        TextView tvPerUnit=findViewById(NPFog.d(2119628265));
        TextView tvTypedWords2=findViewById(NPFog.d(2119627269));


        finishButton = findViewById(NPFog.d(2119628533));

        activityRef = new WeakReference<>(this);

        // Runs on every onCreate, including when the activity is recreated. isAdAllowed and the ad
        // gate further down read this count after the increment.
        settings.incrementStoreNoOfResult();
        //.................get the intent..............
        Intent getIn = getIntent();
        String cl=getIn.getStringExtra("isLearningActivity");

        // Only the exact value "yesLearningA" switches on learning mode; a missing or different
        // extra leaves the normal layout.
        if(cl != null){
            if (cl.equals("yesLearningA")){

                // StoreLM is incremented only while it reads below 20, so it stops growing there.
                // The note below is shown only while it is still below 18, read after this
                // increment.
                if(settings.prefs.getInt("StoreLM",0) < 20) {
                    settings.incrementStoreLM();
                }

                try{
                    // Learning mode hides the speed caption, the unit, accuracy and speed. Any
                    // failure is only logged, so the button text below is still set.
                    speedCaption.setVisibility(View.GONE);
                    tvPer.setVisibility(View.GONE);
                    rTAccuracy.setVisibility(View.GONE);
                    tvSPeed1.setVisibility(View.GONE);
                    if(settings.prefs.getInt("StoreLM",0) < 18) {
                        importantNote.setVisibility(View.VISIBLE);
                        importantNote.setText("** Note: In Learning Mode, the Typing Speed, Accuracy and Result in Details will not be shown **");
                        importantNote.setTextSize(11);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
                finishButton.setText("Finish");

            }
        }

        String emM=getIn.getStringExtra("isExamM");
        if(emM != null){
            // Only the exact value "yesExamM" enables the exam note; this check is separate from
            // learning mode, so both can apply together.
            if (emM.equals("yesExamM")){

                // StoreEM stops being incremented once it reads 24 or more. The exam note shows
                // only while it is below 22, checked after the increment.
                if(settings.prefs.getInt("StoreEM",0) < 24) {
                    settings.incrementStoreEM();
                }
                if (settings.prefs.getInt("StoreEM",0) < 22) {
                    try {
                        importantNote.setVisibility(View.VISIBLE);
                        importantNote.setText("** Note: In Exam Mode, the Wrong Words will not be highlighted **");
                        importantNote.setTextSize(11);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        backCallback = new BackPressedCallback(TypingResultActivity.this, 12);
        // Registered with this activity as lifecycle owner, so the dispatcher also drops it on
        // destruction. onDestroy unregisters it explicitly as well.
        getOnBackPressedDispatcher().addCallback(backCallback, TypingResultActivity.this);

        //...........predictive back callback on Android 14 & above..
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14 and above also get a callback on the platform back dispatcher. onDestroy
            // removes it under the same version check.
            predictiveBackCallback = new BackInvokeDispatcher(TypingResultActivity.this, 11);
            BackInvokedCompat.registerFifthBackCallback(BackInvokedCompat.getTypingResultBackDispatcher(TypingResultActivity.this), predictiveBackCallback);
        }
//.............typing Input
        String total=getIn.getStringExtra("total");
        // Every extra is a String and any of them may be null. Each use below checks for null
        // first, and numbers are parsed from these strings only where a figure is derived.
        String wrongWord=getIn.getStringExtra("wrongWord");
        String accuracy=getIn.getStringExtra("accuracy");
        String original=getIn.getStringExtra("original");
        typedText=getIn.getStringExtra("typed");
        String cWords=getIn.getStringExtra("correct");
        wpmValue=getIn.getStringExtra("wpm");
        String usChChnged=getIn.getStringExtra("isChars");
        String wordsOrnum=getIn.getStringExtra("wordsOrNumbers");
        String timeTaken=getIn.getStringExtra("timeTaken");
        String noOfBackSpace=getIn.getStringExtra("noOfBackS");

        //..........Set Font size.............
        try {
            // Dimensions come back already in pixels, scaled by the font scale from
            // attachBaseContext. COMPLEX_UNIT_PX applies them as they are, so sp sizes are not
            // scaled twice. The small, large and default branches mirror the font-scale choice.
            if (settings.getSmFontMode()) {
                tvTyping2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                res_tvCorrectWords2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                res_tvCorrectWords3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                res_tvOriginalWords2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                speedCaption.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                tvPerUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                wordsTypedo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_11dp));
                correct.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                errorW.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                rTAccuracy.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                tvSPeed1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                rSOriginal.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                rSTyped.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                tvTypedWords2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                shReExam.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
            } else if (settings.getLFontMode()) {

                tvTyping2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                res_tvCorrectWords2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                res_tvCorrectWords3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                res_tvOriginalWords2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                speedCaption.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                tvPerUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                wordsTypedo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_12dp));
                correct.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                errorW.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                rTAccuracy.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                tvSPeed1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                rSOriginal.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
                rSTyped.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
                tvTypedWords2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22dp));
                shReExam.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
            } else {

                tvTyping2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                res_tvCorrectWords2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                res_tvCorrectWords3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                res_tvOriginalWords2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                speedCaption.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                tvPerUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                wordsTypedo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                correct.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                errorW.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                rTAccuracy.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                tvSPeed1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                rSOriginal.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                rSTyped.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                tvTypedWords2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
                shReExam.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
            }
        }catch(Exception e){
            e.printStackTrace();
        }
       //............set results to view.........
        try {
            // Each result view is filled in its own try, so one failing view does not stop the
            // rest from being set.
            if (cWords != null) {
                correct.setText(cWords);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        //..........set speed..........
        try {
            if (wpmValue != null) {
                tvSPeed1.setText(wpmValue);
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        try{
            if (accuracy != null) {
                rTAccuracy.setText(accuracy);
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        try{
            if (wrongWord != null) {
                errorW.setText(wrongWord);
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        try{
            if (typedText != null) {
                // Below API 24 only the one-argument fromHtml exists. SPANNABLE keeps the rendered
                // spans, such as highlighted words, editable as spans.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    typedS.setText(Html.fromHtml(typedText), TextView.BufferType.SPANNABLE);
                } else {
                    typedS.setText(Html.fromHtml(typedText, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        try{
            if (original != null) {
                originalS.setText(original);
            }
        }catch(Exception e){
            e.printStackTrace();
        }


        // The words-count text depends on the isChars extra. "yesChars" shows only the key strokes
        // total; a missing extra shows the words total and key strokes counted from the rendered
        // text. Any other non-null value leaves the view as the layout set it.
        if(total != null){
            if(usChChnged != null) {
                if (usChChnged.equals("yesChars")) {
                    try {
                        wordsTypedo.setText("key strokes\n" + "=" + total);
                        wordsTypedo.setTextSize(17);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    // Key strokes are counted from typedS after HTML rendering, so tags in the
                    // typed string are not counted. For example, total "50" and 280 rendered
                    // characters give "words=50;", then "key strokes" and "=280" on separate
                    // lines.
                    wordsTypedo.setText("words=" + total + ";\n" + "key strokes\n" + "=" + typedS.getText().toString().length());
                    wordsTypedo.setTextSize(13);
                }catch(Exception e){
                    e.printStackTrace();
                }

                if (wpmValue != null) {
                    //Take the element from the speed and convert it to integer:
                    try {
                        // A value such as "45.5" or "" throws and is logged, leaving wpmNumber at
                        // 0, which skips the whole feedback block below.
                        wpmNumber = Integer.parseInt(wpmValue);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                // Bands: 21 to 39 gets the middle message, 40 and up gets the good one, and
                // anything else (1 to 20, or a negative value) gets the below-average one. For
                // example, 30 lands in the first band and 20 in the last. Text colour checks night
                // first, then cool, then a fallback for every other theme.
                if(wpmNumber != 0) {
                    if (settings.getSProMode() || settings.getIAProMode()) {
                        if (wpmNumber > 20 && wpmNumber < 40) {
                            hVeryfastTyper.setText("[** Your gross typing speed is " + wpmValue
                                    + " Words per Minute in this test which is good but you need to achieve more speed in less time. Practice more and more daily to increase your speed & accuracy.]");

                            if (settings.getNightTm()) {
                                hVeryfastTyper.setTextColor(Color.parseColor("#ABA8A8"));
                            } else if (settings.getCoolTm()) {
                                hVeryfastTyper.setTextColor(Color.parseColor("#B6C5C9"));
                            } else {
                                hVeryfastTyper.setTextColor(Color.parseColor("#010101"));
                            }
                        } else if (wpmNumber >= 40) {
                            hVeryfastTyper.setText("[** Your typing speed is " + wpmValue
                                    + " Words per Minute in this test which is good. However, you can achieve more speed in less time. Practice more and more daily to increase your speed & accuracy.]");

                            if (settings.getNightTm()) {
                                hVeryfastTyper.setTextColor(Color.parseColor("#0F420C"));
                            } else if (settings.getCoolTm()) {
                                hVeryfastTyper.setTextColor(Color.parseColor("#316F2C"));
                            } else {
                                hVeryfastTyper.setTextColor(Color.parseColor("#23BB19"));
                            }
                        } else {
                            hVeryfastTyper.setText("[** Your gross typing speed is " + wpmValue
                                    + " Words per Minute in this test. This is below average. You need to practice daily to achieve a good typing speed. Practice more and more daily to increase your typing speed & accuracy.]");

                            if (settings.getNightTm()) {
                                hVeryfastTyper.setTextColor(Color.parseColor("#D77067"));
                            } else if (settings.getCoolTm()) {
                                hVeryfastTyper.setTextColor(Color.parseColor("#D79486"));
                            } else {
                                hVeryfastTyper.setTextColor(Color.parseColor("#750000"));
                            }
                        }
                    } else {
                        // Users without either pro flag get the same three bands and colours, with
                        // messages that also point to the Pro Version.
                        if (wpmNumber > 20 && wpmNumber < 40) {
                            hVeryfastTyper.setText("[** Your gross typing speed is " + wpmValue
                                    + " Words per Minute in this test which is good but you need to achieve more speed in less time. You can increase the typing speed more quickly if you use the Pro Version of this app. The Pro Version has many advance & effective features which can increase your typing speed speed & accuracy quickly.]");

                            if (settings.getNightTm()) {
                                hVeryfastTyper.setTextColor(Color.parseColor("#ABA8A8"));
                            } else if (settings.getCoolTm()) {
                                hVeryfastTyper.setTextColor(Color.parseColor("#B6C5C9"));
                            } else {
                                hVeryfastTyper.setTextColor(Color.parseColor("#010101"));
                            }
                        } else if (wpmNumber >= 40) {
                            hVeryfastTyper.setText("[** Your gross typing speed is " + wpmValue
                                    + " Words per Minute in this test which is good. However, you need to achieve more speed in less time. You can increase the typing speed more quickly if you use the Pro Version of this app. The Pro Version has many advance & effective features which can increase your typing speed & accuracy quickly.]");

                            if (settings.getNightTm()) {
                                hVeryfastTyper.setTextColor(Color.parseColor("#0F420C"));
                            } else if (settings.getCoolTm()) {
                                hVeryfastTyper.setTextColor(Color.parseColor("#316F2C"));
                            } else {
                                hVeryfastTyper.setTextColor(Color.parseColor("#23BB19"));
                            }
                        } else {
                            hVeryfastTyper.setText("[** Your gross typing speed is " + wpmValue
                                    + " Words per Minute in this test. This is below average. You need to practice more to gain a good typing speed . You can increase the speed and accuracy more faster if you use the Pro Version of this app. The Pro Version has many advance & effective features which can increase your speed & accuracy quickly.]");

                            if (settings.getNightTm()) {
                                hVeryfastTyper.setTextColor(Color.parseColor("#D77067"));
                            } else if (settings.getCoolTm()) {
                                hVeryfastTyper.setTextColor(Color.parseColor("#D79486"));
                            } else {
                                hVeryfastTyper.setTextColor(Color.parseColor("#750000"));
                            }
                        }
                    }
                }
            }
        }

        // Unit labels: "yesChars" gives cpm, character captions and a "Finish" button. Without
        // isChars, "numbers" gives npm, and any other wordsOrNumbers value gives wpm. If both
        // extras are missing, the layout's own captions stay.
        if(usChChnged != null) {
            if (usChChnged.equals("yesChars")) {
                finishButton.setText("Finish");
                try {
                    tvPer.setText("cpm");
                    rSOriginal.setText("Original Characters");
                    rSTyped.setText("Typed Characters");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else{
            if (wordsOrnum != null){
                if (wordsOrnum.equals("numbers")){
                    try {
                        tvPer.setText("npm");
                        rSOriginal.setText("Original Numbers");
                        rSTyped.setText("Typed Numbers");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    try {
                        tvPer.setText("wpm");
                        rSOriginal.setText("Original Words");
                        rSTyped.setText("Typed Words");
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        }
        // Learning mode hides the bottom view and skips every derived figure. Otherwise each
        // figure below is computed only when its own inputs are present.
        if(cl != null && cl.equals("yesLearningA")){
            btmView.setVisibility(View.GONE);
        } else {

            if (wpmValue!=null) {
                try {
                    // Reads tvPer after the unit block above, so the unit shown matches the one
                    // just set, for example "Gross Speed= 42 wpm".
                    realS.setText("Gross Speed= " + wpmValue + " " + tvPer.getText().toString());
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            // The net speed, time taken and key depressions figures all need both timeTaken, in
            // minutes, and cWords.
            if (timeTaken != null && cWords != null) {
                if (Double.parseDouble(timeTaken) < 1.0) {
                    try {
                        // Under one minute, net speed is cWords exactly as given, and the time
                        // becomes whole seconds, truncated. For example, 0.75 gives 45 seconds.
                        int mSec = (int) (Double.parseDouble(timeTaken) * 60);
                        netS.setText("Net Speed= " + cWords + " " + tvPer.getText().toString());
                        rTimeTaken.setText("Time taken: " + mSec + " seconds");

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                } else {
                    try {
                        // From one minute up, the minutes are the integer part and the seconds are
                        // the fraction times 60, truncated. Net speed is cWords divided by
                        // minutes. For example, timeTaken 2.5 with cWords 75 gives "2 minutes, 30
                        // seconds" and a net speed of 30.
                        int minute = (int) Double.parseDouble(timeTaken);
                        double sec = Double.parseDouble(timeTaken) - minute;

                        int calcNetSpeed = (int) (Double.parseDouble(cWords) / Double.parseDouble(timeTaken));
                        netS.setText("Net Speed= " + calcNetSpeed + " " + tvPer.getText().toString());
                        rTimeTaken.setText("Time taken: " + minute + " minutes, " + (int) (sec * 60) + " seconds");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                //........calc key depressions per hour................
                try {
                    // Rendered typed length times 60, divided by the minutes, truncated to an int.
                    // For example, 300 characters in 2.5 minutes gives 18000 / 2.5 = 7200.
                    int typedLength = typedS.getText().toString().length();
                    keyD.setText("Key Depressions per Hour= " + (int) ((typedLength * 60) / Double.parseDouble(timeTaken)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (accuracy != null) {
                try {

                    // Drops the last two characters of accuracy before parsing, so a two-character
                    // suffix after the number is expected. "92 %" gives 92 and an error of 8 %. A
                    // parse failure shows its message in a short Toast as well as the log.
                    int accuracyR = Integer.parseInt(accuracy.substring(0, accuracy.length() - 2));
                    int calcError = 100 - accuracyR;
                    errorP.setText("Error Percentage: " + calcError+" %");
                }catch (Exception e){
                    Toast.makeText(this,"Error: " + e.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
            if (noOfBackSpace != null) {
                try {
                    rNoOfBackSp.setText("Number of Backspace used= " + noOfBackSpace);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }

        // These run in every mode, after the branches above: shReExam is always hidden and the
        // detail rows are always made visible.
        shReExam.setVisibility(View.GONE);
        realS.setVisibility(View.VISIBLE);
        netS.setVisibility(View.VISIBLE);
        rTimeTaken.setVisibility(View.VISIBLE);
        keyD.setVisibility(View.VISIBLE);
        errorP.setVisibility(View.VISIBLE);
        rNoOfBackSp.setVisibility(View.VISIBLE);

        // When getNRS150CRS() is 0, ads are considered only after more than two counted results
        // and only without either pro flag. Any other value drops the result-count condition. In
        // both branches, an uninitialised SDK is initialised if the device is online; an
        // initialised one loads an interstitial only when online and isAdAllowed agrees.
        if(settings.getNRS150CRS()==0) {
            if (settings.getStoreNoOfResult() > 2 && !settings.getSProMode() && !settings.getIAProMode()) {

                if (!AppLovinSdk.getInstance(this).isInitialized()) {
                    if (isNetworkAvailable()) {
                        // The SDK key comes from string resources. Initialisation is attempted
                        // only when the network check passed, so an offline result screen skips
                        // it.
                        String key = getResources().getString(R.string.applovinSdkKey);
                        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration
                                .builder(key, this)
                                .setMediationProvider("max")
                                .build();
                        // Initialisation completes asynchronously, and its outcome goes to
                        // ResultSdkInitListener, which holds this activity; no ad is loaded on
                        // this path inside onCreate.
                        AppLovinSdk.getInstance(this).initialize(initConfig, new ResultSdkInitListener(this));

                    }
                } else {

                    if (isNetworkAvailable()) {
                        if (isAdAllowed()) {
                            loadInterstitialAd();
                        }
                    }
                }
            }
        } else {

            if(!settings.getSProMode() && ! settings.getIAProMode()) {
                if (!AppLovinSdk.getInstance(this).isInitialized()) {
                    if (isNetworkAvailable()) {
                        String key = getResources().getString(R.string.applovinSdkKey);
                        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration
                                .builder(key, this)
                                .setMediationProvider("max")
                                .build();
                        // Same initialisation as the branch above, except the outcome goes to
                        // TypingResultSdkListener.
                        AppLovinSdk.getInstance(this).initialize(initConfig, new TypingResultSdkListener(this));

                    }
                } else {
                    if (isNetworkAvailable()) {
                        if (isAdAllowed()) {
                            loadInterstitialAd();
                        }
                    }
                }
            }
        }

        // Wired last, after every view is filled. The 3 is passed through to
        // TypingResultClickListener unchanged.
        finishButton.setOnClickListener(new TypingResultClickListener(this,3));

    }

    /**
     * Teardown runs after super.onDestroy. Each release step is guarded by a null check and nulls
     * its field, so repeated calls skip the steps already done.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters under the same API 34 check used when registering. Nulling the field makes a
        // second pass skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && predictiveBackCallback != null) {
            BackInvokedCompat.unregisterFifthBackCallback(BackInvokedCompat.getTypingResultBackDispatcher(this), predictiveBackCallback);
            predictiveBackCallback = null;
        }
        if (backCallback != null) {
            backCallback.unregister();
            backCallback = null;
        }

        // Set before the handler is cleared, so anything that reads it afterwards sees the
        // activity as torn down.
        destroyed = true;
        if (handler != null) {
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }

        if (interstitialAd != null) {
            // Releases the ad object; the field is nulled so later null checks see that no ad is
            // held.
            interstitialAd.destroy();
            interstitialAd = null;
        }

        // Cancels only a blink that is still running; a finished animator is left alone.
        if (blinkAnimator!=null && blinkAnimator.isRunning()){
            blinkAnimator.cancel();
        }
    }

    /**
     * True only for stored result counts in a fixed set between 3 and 154. Most counts qualify,
     * but 1, 2, 4, 7, 10, 14, 20, 26, 32, 37, 42, 49, 56, 65, 72, 78, 86, 92, 98, 103, 109, 115,
     * 120, 125, 131, 137, 143, 148 and 153 do not, and no count above 154 does. For example, 5 and
     * 6 give true, while 7 gives false.
     */
    public final boolean isAdAllowed(){

        // getStoreNoOfResult is read again for each comparison, and the expression stops at the
        // first match.
        return (settings.getStoreNoOfResult()==3 || settings.getStoreNoOfResult()==5 ||
                settings.getStoreNoOfResult()==6 || settings.getStoreNoOfResult()==8 || settings.getStoreNoOfResult()==9 ||
                settings.getStoreNoOfResult()==11 || settings.getStoreNoOfResult()==12 || settings.getStoreNoOfResult()==13
                || settings.getStoreNoOfResult()==15 || settings.getStoreNoOfResult()==16 || settings.getStoreNoOfResult()==17 ||
                settings.getStoreNoOfResult()==18 || settings.getStoreNoOfResult()==19 || settings.getStoreNoOfResult()==21 ||
                settings.getStoreNoOfResult()==22 || settings.getStoreNoOfResult()==23 || settings.getStoreNoOfResult()==24 ||
                settings.getStoreNoOfResult()==25 || settings.getStoreNoOfResult()==27 || settings.getStoreNoOfResult()==28 ||
                settings.getStoreNoOfResult()==29 || settings.getStoreNoOfResult()==30 || settings.getStoreNoOfResult()==31 ||
                settings.getStoreNoOfResult()==33 || settings.getStoreNoOfResult()==34 || settings.getStoreNoOfResult()==35 ||
                settings.getStoreNoOfResult()==36 || settings.getStoreNoOfResult()==38 || settings.getStoreNoOfResult()==39 ||
                settings.getStoreNoOfResult()==40 || settings.getStoreNoOfResult()==41 || settings.getStoreNoOfResult()==43 ||
                settings.getStoreNoOfResult()==44 || settings.getStoreNoOfResult()==45 || settings.getStoreNoOfResult()==46 ||
                settings.getStoreNoOfResult() ==47 || settings.getStoreNoOfResult()==48 || settings.getStoreNoOfResult()==50 ||
                settings.getStoreNoOfResult()==51 || settings.getStoreNoOfResult()==52 || settings.getStoreNoOfResult()==53 ||
                settings.getStoreNoOfResult()==54 || settings.getStoreNoOfResult()==55 || settings.getStoreNoOfResult()==57 ||
                settings.getStoreNoOfResult()==58 || settings.getStoreNoOfResult()==59 || settings.getStoreNoOfResult()==60 ||
                settings.getStoreNoOfResult()==61 || settings.getStoreNoOfResult()==62 || settings.getStoreNoOfResult()==63 ||
                settings.getStoreNoOfResult()==64 || settings.getStoreNoOfResult()==66 || settings.getStoreNoOfResult()==67 ||
                settings.getStoreNoOfResult()==68 || settings.getStoreNoOfResult()==69 || settings.getStoreNoOfResult()==70 ||
                settings.getStoreNoOfResult()==71 || settings.getStoreNoOfResult()==73 || settings.getStoreNoOfResult()==74 ||
                settings.getStoreNoOfResult()==75 || settings.getStoreNoOfResult()==76 || settings.getStoreNoOfResult()==77 ||
                settings.getStoreNoOfResult()==79 || settings.getStoreNoOfResult()==80 || settings.getStoreNoOfResult()==81 ||
                settings.getStoreNoOfResult()==82 || settings.getStoreNoOfResult()==83 || settings.getStoreNoOfResult()==84 ||
                settings.getStoreNoOfResult()==85 || settings.getStoreNoOfResult()==87 || settings.getStoreNoOfResult()==88 ||
                settings.getStoreNoOfResult()==89 || settings.getStoreNoOfResult()==90 || settings.getStoreNoOfResult()==91||
                settings.getStoreNoOfResult()==93 || settings.getStoreNoOfResult()==94 || settings.getStoreNoOfResult()==95 ||
                settings.getStoreNoOfResult()==96 || settings.getStoreNoOfResult()==97 || settings.getStoreNoOfResult()==99 ||
                settings.getStoreNoOfResult()==100 || settings.getStoreNoOfResult()==101 || settings.getStoreNoOfResult()==102 ||
                settings.getStoreNoOfResult()==104 || settings.getStoreNoOfResult()==105 || settings.getStoreNoOfResult()==106 ||
                settings.getStoreNoOfResult()==107 || settings.getStoreNoOfResult()==108 || settings.getStoreNoOfResult()==110 ||
                settings.getStoreNoOfResult()==111 || settings.getStoreNoOfResult()==112 || settings.getStoreNoOfResult()==113 ||
                settings.getStoreNoOfResult()==114 || settings.getStoreNoOfResult()==116 || settings.getStoreNoOfResult()==117 ||
                settings.getStoreNoOfResult() ==118 || settings.getStoreNoOfResult()==119 || settings.getStoreNoOfResult()==121 ||
                settings.getStoreNoOfResult()==122 || settings.getStoreNoOfResult()==123 || settings.getStoreNoOfResult()==124 ||
                settings.getStoreNoOfResult()==126 || settings.getStoreNoOfResult()==127 || settings.getStoreNoOfResult()==128 ||
                settings.getStoreNoOfResult()==129 || settings.getStoreNoOfResult()==130 || settings.getStoreNoOfResult()==132 ||
                settings.getStoreNoOfResult()==133 || settings.getStoreNoOfResult()==134 || settings.getStoreNoOfResult()==135 ||
                settings.getStoreNoOfResult()==136 || settings.getStoreNoOfResult()==138 || settings.getStoreNoOfResult()==139 ||
                settings.getStoreNoOfResult()==140 || settings.getStoreNoOfResult()==141 || settings.getStoreNoOfResult()==142 ||
                settings.getStoreNoOfResult()==144 || settings.getStoreNoOfResult()==145 || settings.getStoreNoOfResult()==146 ||
                settings.getStoreNoOfResult()==147 || settings.getStoreNoOfResult()==149 || settings.getStoreNoOfResult()==150 ||
                settings.getStoreNoOfResult()==151 || settings.getStoreNoOfResult()==152 || settings.getStoreNoOfResult()==154);

    }


    /**
     * True only when the system reports an active network that is connected. No active network, or
     * one that is not connected, gives false.
     */
    public final boolean isNetworkAvailable(){
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which the check below
        // handles.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();

    }

    /**
     * Builds a new interstitial for the ad unit named in string resources, with this activity as
     * its context, and starts an asynchronous load. Any exception is only logged.
     */
    public final void loadInterstitialAd() {

        //.............Ad.....AppLovin Max........

        try {
            interstitialAd = new MaxInterstitialAd(getResources().getString(NPFog.d(2119038560)), this);
            // The listener is attached before loadAd, so the callbacks for this load reach
            // DelegatingCallbacks, which holds this activity.
            interstitialAd.setListener(new DelegatingCallbacks(22,this));
            interstitialAd.loadAd();

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

    }

    // Handles a back press (BackInvokeDispatcher 11): returns to MainActivity once returnToMain is
    // set, else blinks the finish button.
    public static void handleFinishClick(TypingResultActivity activity){
        // A second call while navigating is true returns at once. The flag is set before acting,
        // and reset after navigation starts or the blink begins.
        if (activity.navigating) {
            return;
        }
        activity.navigating = true;


        if(activity.returnToMain){
            // CLEAR_TOP closes the activities above an existing MainActivity in the task,
            // including this one, instead of stacking a new copy on top.
            Intent returnIn = new Intent(activity,MainActivity.class);
            returnIn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(returnIn);
            activity.navigating = false;
            // setInsShowed(false) is stored only after the MainActivity start is requested.
            activity.settings.setInsShowed(false);
            return;
        }

        try {
            // Alpha animates from 0.3 to 1.3 over 150 ms and repeats 4 more times in reverse. The
            // five runs take 750 ms and end on the forward value, 1.3. This activity stays open.
            activity.blinkAnimator = ObjectAnimator.ofFloat(activity.finishButton, "alpha", 0.3f, 1.3f);
            activity.blinkAnimator.setDuration(150);
            activity.blinkAnimator.setRepeatCount(4);
            activity.blinkAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            activity.blinkAnimator.start();
            // Reset right after start, so another call can start a new blink while this one runs,
            // replacing blinkAnimator.
            activity.navigating = false;
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
                if (activity.isAdAllowed()) {
                    if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {
                        activity.interstitialAd.showAd();
                        activity.navigating = false;
                    } else {
                        Intent returnIn = new Intent(activity,MainActivity.class);
                        returnIn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(returnIn);
                        activity.navigating = false;
                        activity.settings.setInsShowed(false);
                    }
                } else {
                    Intent returnIn = new Intent(activity,MainActivity.class);
                    returnIn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(returnIn);
                    activity.settings.setInsShowed(false);
                    activity.navigating = false;
                }
                activity.finish();
            }
        }

    }


}
