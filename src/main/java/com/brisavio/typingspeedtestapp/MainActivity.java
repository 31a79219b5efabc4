/*
 * Drives the app's main screen: attachBaseContext sets the font scale, and onCreate applies the
 * stored theme, wires the drawer, toolbar and buttons to listener objects given this activity, and
 * uses stored counters to decide on the permission request, promo dialog, rate prompt and
 * interstitial ad. rescheduleReminders reads reminders row by row through loadReminderAt, which
 * hands each row over in shared fields, and re-arms their alarms when the version code differs
 * from the one last stored. The public dialog, flag and helper fields are reachable by those
 * listeners, and onPause, onStop and onDestroy release what they hold.
 */
package com.brisavio.typingspeedtestapp;

import android.animation.ObjectAnimator;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import app.listeners.BackPressedCallback;
import app.listeners.DialogDismissHandler;

import b8.g_2;

import com.google.android.gms.activity;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.karumi.dexter.Dexter;

import androidx.activity.EdgeToEdge;

import app.util.Api33Calls;
import app.util.AppHelpers;

import app.storage.AppPrefs;

import com.applovin.mediation.ads.MaxInterstitialAd;

import app.listeners.ActivityInsetsHandler;
import app.listeners.BackInvokeDispatcher;
import app.listeners.BackInvokedCompat;
import app.listeners.ButtonPulseListener;
import app.listeners.DelayedTask;
import app.listeners.MainDialogClickListener;
import app.listeners.MainMenuClickListener;
import app.listeners.MainMenuClickListener2;
import app.listeners.MessagingSetupContinuation;
import app.listeners.OpenUrlListener;
import app.listeners.PermissionResultHandler;
import app.listeners.QuizDatabaseHelper;

import navigation.NavItemSelectListener;

import permissions.PermissionErrorListener;

import i.a_2;
import i.b_2;
import base.ActivityRef;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Objects;

import np.NPFog;

import androidx.core.view.WindowInsetsControllerCompat;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

/**
 * Listener objects built in this class receive the activity itself, so the public fields below are
 * where the dialogs, flags and helpers live that both those objects and the methods here can
 * reach.
 */
public class MainActivity extends ActivityRef {

    /**
     * Assigned 0 once by the static initializer further down and not reassigned anywhere in this
     * class.
     */
    public static final int defaultFlag;

    /**
     * Created in onCreate before any dialog can be built; showRatePrompt shows its dialog only
     * while get() still returns this activity and isDestroyed is false.
     */
    public WeakReference<MainActivity> activityRef;
    /**
     * Bound in onCreate to MainMenuClickListener codes 0 and 1; unlike the other main-screen
     * buttons, which stay locals of onCreate, these two are kept as fields.
     */
    public Button primaryButton,secondaryButton;

    /**
     * Never assigned in this class, only dismissed in onPause, onStop and onDestroy when it is
     * non-null and showing.
     */
    public AlertDialog alertDialog;
    /**
     * Created by onCreate only at certain stored result counts, and dismissed again in onPause,
     * onStop and onDestroy if still on screen.
     */
    public Dialog promoDialog;
    /**
     * Built anew by each showFullScreenPromo call that gets past the fullScreenShown guard, and
     * dismissed in onDestroy when showing.
     */
    public Dialog fullScreenDialog;

    /**
     * Set in onDestroy after super.onDestroy(); showRatePrompt checks it so a prompt is not shown
     * for an activity that is already going away.
     */
    public boolean isDestroyed = false;
    /**
     * Every assignment in this class sets both names to one AppPrefs instance, first in
     * attachBaseContext from the base context and twice more in onCreate.
     */
    public AppPrefs settings, appPrefs;
    /**
     * Opened for writing in onCreate and in rescheduleReminders when not already open, and closed
     * in onDestroy only if it is open then.
     */
    public QuizDatabaseHelper dbHelper;

    public String lastTitle = "", lastDescription = "";

    /**
     * Holds the notification-permission toast from onActivityResult so that onDestroy can cancel
     * it if it is still showing.
     */
    public Toast toast;

    /**
     * Set by showNoInternetDialog and dismissed in onDestroy if it is still showing.
     */
    public AlertDialog noInternetDialog;
    /**
     * Set in onCreate from the layout; further down in onCreate a local of the same name hides
     * this field for the rest of that method.
     */
    public DrawerLayout drawerLayout;
    /**
     * Created in onCreate only when getIAProMode() is false and stays null otherwise; onDestroy
     * clears its queue only when it exists.
     */
    public Handler handler;
    /**
     * pulseAnimator holds the star pulse started in showRatePrompt and is cancelled in onDestroy;
     * buttonAnimator is not set in this class.
     */
    public ObjectAnimator pulseAnimator,buttonAnimator;
    /**
     * ratePromptDialog is the dialog from showRatePrompt, dismissed in onDestroy when showing;
     * alert_d is not set in this class.
     */
    public Dialog ratePromptDialog,alert_d;
    // The listeners name the rate prompt ratingDialog and rateDialog, and the promo dialog shareDialog;
    // ratingDialog names the feedback box once that replaces the rate prompt.
    public Dialog ratingDialog, rateDialog, shareDialog;
    // Dialogs the listeners build: "Why N star only?", the feedback input, "Have you already rated?".
    public Dialog feedbackDialog, promptDialog;
    /**
     * Dismissed in onDestroy when showing; it is not created in this class.
     */
    public AlertDialog confirmRateDialog;
    /** Stars picked in the rate prompt (1 to 5, 0 when none). */
    public int starRating;
    public String ratingStars = "", notificationPermission = "";
    public boolean drawerOpen, suppressAd;
    /**
     * Created only for users with neither pro flag set. For pro users it stays null, which
     * canSkipAd reads as no ad to show, and onDestroy destroys it only when it exists.
     */
    public MaxInterstitialAd interstitialAd;
    /**
     * Registered in onCreate with this activity as lifecycle owner, then unregistered and set back
     * to null in onDestroy.
     */
    public BackPressedCallback backCallback;
    /**
     * Only created on API 34 and above; onDestroy unregisters it through Api33Calls and sets it
     * back to null.
     */
    public BackInvokeDispatcher backInvokeDispatcher;

    /**
     * Keeps showFullScreenPromo to one dialog at a time. The dialog's Yes and No buttons reset it, and
     * so does a failed show().
     */
    public boolean fullScreenShown = false;
    public int counter = 0;

    /**
     * Only request code 6833 is handled: if POST_NOTIFICATIONS is still not granted when that
     * result comes back, a short toast says reminders need it. The toast is kept in toast so
     * onDestroy can cancel it; every other request code does nothing beyond the super call.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 6833) {
            // Check if notification permission is granted
            if (checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                // Notification permission is not granted, show a toast message
                toast = Toast.makeText  (this,
                        "You must grant the notification permissions to receive the reminder", Toast.LENGTH_SHORT);
                toast.show();
            }
        }

    }
    /**
     * Runs before onCreate, so it builds its own AppPrefs from the incoming context. The stored
     * text size picks the font scale on a copy of the current configuration: small gives 1.02,
     * large 1.15, neither 1.08, and small wins if both flags are set. The value replaces the
     * system font scale rather than multiplying it, so a device set to 1.3 with large mode on
     * renders at 1.15.
     */
    @Override
    public final void attachBaseContext(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Configuration configuration1 = new Configuration(configuration);
        appPrefs = settings = new AppPrefs(context,1);
        if (settings.getSmFontMode()){
            configuration1.fontScale  = 1.02f;
        }else if (settings.getLFontMode()) {
            configuration1.fontScale  = 1.15f;
        }else {
            configuration1.fontScale  = 1.08f;
        }
        // Handing the wrapped context to super makes every resource this activity loads use the
        // overridden font scale instead of the system one.
        Context context1 = context.createConfigurationContext(configuration1);

        super.attachBaseContext(context1);
    }
    static {
        // Gives defaultFlag its value once when the class loads; being static, it is shared by
        // every instance.
        defaultFlag = 0;
    }

    /**
     * Order matters here: the theme has to be set before setContentView inflates the layout, views
     * can only be looked up after it, and FtOpenMode is cleared only at the very end so every
     * first-launch check above still reads its old value.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        activity.onCreate(this);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        appPrefs = settings = new AppPrefs(this, 1);

        // The checks run in a fixed order, so night beats pastel peach, which beats pastel mint,
        // then cool, and no flag set falls back to the default style; the bar colours below follow
        // the same order so both stay matched.
        if (settings.getNightTm()) {
            this.setTheme(com.brisavio.typingspeedtestapp.R.style.Theme_NightModeTheme);
        }else if (settings.getPPTheme()) {
            this.setTheme(com.brisavio.typingspeedtestapp.R.style.Theme_PastelPeachTheme);
        }else if (settings.getPMTheme()) {
            this.setTheme(com.brisavio.typingspeedtestapp.R.style.Theme_PastelMintTheme);
        }else if (settings.getCoolTm()) {
            this.setTheme(com.brisavio.typingspeedtestapp.R.style.Theme_CoolTheme);

        }else {
            this.setTheme(com.brisavio.typingspeedtestapp.R.style.Theme_DefaultThem);
        }
        setContentView(NPFog.d(2119431798));
        View drawerLayout1 = findViewById(NPFog.d(2119628707));

        // EdgeToEdge.enable lets the content draw behind the system bars, so the root view gets a
        // listener that receives the window insets and can pad for them.
        ViewCompat.setOnApplyWindowInsetsListener(drawerLayout1,new ActivityInsetsHandler(6));
        // The bar controller class is picked by API level, 35, 30, 26 or anything older, and each
        // one wraps the window together with a wrapper around the decor view. Any exception in
        // this block is printed and startup goes on with whatever bar colours the theme gives.
        try {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            decor.DecorViewWrapper keyboardController = new decor.DecorViewWrapper(decorView);
            WindowInsetsControllerCompat windowInsetsController1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                windowInsetsController1 = new BarController35(window, keyboardController);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowInsetsController1 = new BarController30(window, keyboardController);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                windowInsetsController1 = new BarController26(window, keyboardController);
            } else {
                windowInsetsController1 = new BarControllerLegacy(window, keyboardController);
            }
            // A light status or navigation bar here means dark icons drawn on a light bar. Night
            // and cool get light icons on both bars, the two pastel themes dark icons on both, and
            // the default theme light status icons with dark navigation icons.
            if (settings.getNightTm()) {
                windowInsetsController1.setLightStatusBars(false);
                windowInsetsController1.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824777)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824783)));

            }else  if (settings.getPPTheme()) {
                windowInsetsController1.setLightStatusBars(true);
                windowInsetsController1.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824831)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824829)));

            }else  if (settings.getPMTheme()) {
                windowInsetsController1.setLightStatusBars(true);
                windowInsetsController1.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824770)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824768)));

            }else  if (settings.getCoolTm()) {
                windowInsetsController1.setLightStatusBars(false);
                windowInsetsController1.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824902)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824900)));
            }else  {
                windowInsetsController1.setLightStatusBars(false);
                windowInsetsController1.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119823960)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824898)));
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        // These views come from the layout just set, so the lookups must follow setContentView; a
        // null drawer or toolbar would throw in the calls just below.
        NavigationView navigationView = (NavigationView) findViewById(NPFog.d(2119627837));
        drawerLayout = (DrawerLayout) findViewById(NPFog.d(2119628649));
        Toolbar toolbar = (Toolbar) findViewById(NPFog.d(2119627319));
        // The toolbar becomes the support action bar first, so getSupportActionBar() on the next
        // line has something to return.
        setSupportActionBar(toolbar);
        // requireNonNull makes startup fail right here if getSupportActionBar() returns null, rather than at a later
        // call.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        // Registering the object built from the drawer and toolbar as a drawer listener lets it
        // follow every slide, open and close of the drawer.
        b_2 toggle = new b_2(this,drawerLayout,toolbar);
        drawerLayout.addDrawerListener(toggle);
        // Sync the drawer indicator with the current drawer state
        DrawerLayout drawerLayout = toggle.b;
        // 8388611 is Gravity.START. A null result, meaning no drawer sits at the start edge,
        // counts as closed, so the value passed on is 1.0 only when that drawer is open and 0.0 in
        // every other case.
        View drawerView = drawerLayout.findDrawerWithGravity(8388611);
        if (drawerView != null ? DrawerLayout.isDrawerOpen(drawerView) : false) {
            toggle.d(1.0F);
        } else {
            toggle.d(0.0F);
        }

        k.f_2 arrowDrawable = toggle.c;
        // The start drawer is looked up a second time rather than reusing drawerView; when it is
        // open idRes comes from toggle.e, otherwise from toggle.d.
        View drawerView1 = drawerLayout.findDrawerWithGravity(8388611);
        boolean isOpen = drawerView1 != null ? DrawerLayout.isDrawerOpen(drawerView1) : false;
        int idRes = isOpen ? toggle.e : toggle.d;
        a_2 actionBarDrawerToggleDelegate = toggle.a;
        // The warning is written at most once for this toggle, because toggle.f is set to true
        // right after it is logged and the check then fails.
        if (!toggle.f && !actionBarDrawerToggleDelegate.c()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.f = true;
        }

        actionBarDrawerToggleDelegate.f(arrowDrawable, idRes);


        // Apart from primaryButton and secondaryButton these views are locals; once their
        // listeners are set further down, nothing in this class refers to them again.
        Button html_guide_btn = (Button) findViewById(NPFog.d(2119628527));

        primaryButton = (Button) findViewById(NPFog.d(2119628425));

        secondaryButton = (Button) findViewById(NPFog.d(2119628483));

        Button quicK_startB = (Button) findViewById(NPFog.d(2119628517));

        Button comp_quickQuiz = (Button) findViewById(NPFog.d(2119628443));

        Button comp_typingQuiz = (Button) findViewById(NPFog.d(2119628531));

        Button ownWordsB = (Button) findViewById(NPFog.d(2119628536));

        Button more_apps_BTN= (Button) findViewById(NPFog.d(2119628537));

        ScrollView scroll = (ScrollView) findViewById(NPFog.d(2119628177));
        TextView tryPro = (TextView) findViewById(NPFog.d(2119628530));
        TextView watch_btn = (TextView) findViewById(NPFog.d(2119628521));
        TextView read_btn = (TextView) findViewById(NPFog.d(2119628524));


        // Taken before any dialog can be shown, since showRatePrompt reads it to decide whether to
        // show.
        activityRef = new WeakReference<>(this);

        // settings is rebuilt once more here; both names still end up on this newest instance,
        // which the rest of onCreate reads.
        appPrefs = settings = new AppPrefs(this, 1);

        // The helper is opened for writing here when not already open, so the reminder pass and
        // the history count further down can query it.
        dbHelper = new QuizDatabaseHelper(this);
        if (!dbHelper.isDatabaseOpen()){
            dbHelper.openWritableDatabase();
        }
        // A failure while re-arming reminders is printed and does not stop the rest of startup.
        try {
            rescheduleReminders();
        }catch (Exception e){
            e.printStackTrace();
        }
        try {

            // FtOpenMode defaults to true when the key is absent and is written false at the end
            // of onCreate, so only the first launch takes this branch. On API 33 and above it asks
            // for POST_NOTIFICATIONS when it is not yet granted; older versions make no request.
            if (settings.prefs.getBoolean("FtOpenMode", true)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                        requestNotificationPermission();
                    }
                }

            }else {

                // After the first launch the request is repeated only when the stored result count
                // is exactly 1, 6, 14 or 23 and the permission is still missing; a count of 6 asks
                // again, a count of 7 does not.
                if (settings.getStoreNoOfResult() == 1 || settings.getStoreNoOfResult() == 6 || settings.getStoreNoOfResult() == 14 || settings.getStoreNoOfResult() == 23){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                            requestNotificationPermission();
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // UserV is written only while it is still empty: "no" when there is more than one stored
        // result, any quiz result or any history row, otherwise "yes". A count of 1 with no quiz
        // results and no history gives "yes", and later launches leave the stored value as it is.
        String a = settings.prefs.getString("UserV","");
        if (a.equals("")){
            if ((settings.getStoreNoOfResult() > 1) || (settings.getStoreNoOfQuizR() > 0) || (dbHelper.countHistory() > 0)){
                SharedPreferences.Editor editor = settings.prefs.edit();
                editor.putString("UserV", "no");
                editor.apply();
            }else {
                SharedPreferences.Editor editor = settings.prefs.edit();
                editor.putString("UserV", "yes");
                editor.apply();
            }
        }


        // The landscape setting locks the orientation, and without it the request goes back to
        // unspecified; on API 36 and above no orientation is requested in either case.
        if (settings.getLandscapeMode()) {
            if (Build.VERSION.SDK_INT < 36){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        else {
            if (Build.VERSION.SDK_INT < 36){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
        // MessagingSetupContinuation(12) is chained with onSuccessTask, so it runs only after that
        // task completes successfully and is skipped when the task fails.
        FirebaseMessaging messaging = FirebaseMessaging.getInstance(g_2.c());
        messaging.h.onSuccessTask(new MessagingSetupContinuation(12));


        // Only the two custom actions are acted on: both stop the sounds held by
        // ReminderNotificationHandler3, and the button action also cancels notification id 0 when
        // that class's manager has been set. A null or any other action leaves everything alone,
        // and any exception is printed.
        try {
            if (getIntent().getAction() != null){
                if (getIntent().getAction().equals("typingApp.ACTION_TO_OPEN_BY_DEFAULT")){
                    ReminderNotificationHandler3.stopSounds();

                }else if(getIntent().getAction().equals("typingApp.ACTION_TO_OPEN_BY_BUTTON")){
                    ReminderNotificationHandler3.stopSounds();
                    if (ReminderNotificationHandler3.notificationManager != null) {
                        ReminderNotificationHandler3.notificationManager.cancel(0);
                    }

                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        // The dispatcher callback is tied to this activity's lifecycle; on API 34 and above a
        // platform back callback is registered as well, and onDestroy removes both.
        backCallback = new BackPressedCallback(this,7);
        getOnBackPressedDispatcher().addCallback(backCallback, this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            backInvokeDispatcher = new BackInvokeDispatcher(this,6);
            BackInvokedCompat.registerDefaultBackCallback(Api33Calls.i(this),backInvokeDispatcher);
        }
        try {
            // Pro users, with either flag set, lose the try-pro link, see the own-words item
            // renamed and the pro item tinted #AAA0A0; free users get the pro item in #DDA73B. The
            // span covers the whole title, and a missing menu item is printed rather than stopping
            // startup.
            Menu menu = navigationView.getMenu();
            MenuItem menuItem = menu.findItem(com.brisavio.typingspeedtestapp.R.id.navPro);
            if (settings.getSProMode() || settings.getIAProMode()) {
                tryPro.setVisibility(View.GONE);
                MenuItem menuItem1 = menu.findItem(com.brisavio.typingspeedtestapp.R.id.navOwnWords);
                menuItem1.setTitle("Custom/own paragraphs");
                String title = menuItem.getTitle().toString();
                SpannableString spannableString = new SpannableString(title);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#AAA0A0"));
                spannableString.setSpan(foregroundColorSpan, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                menuItem.setTitle(spannableString);
            }else {
                String title = menuItem.getTitle().toString();
                SpannableString spannableString = new SpannableString(title);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#DDA73B"));
                spannableString.setSpan(foregroundColorSpan, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                menuItem.setTitle(spannableString);
            }
        }catch (Exception e){
            e.printStackTrace();
        }



        // The same listener class is reused with different codes for different views, and every
        // listener is handed this activity.
        navigationView.setNavigationItemSelectedListener(new NavItemSelectListener(6,this));
        watch_btn.setOnClickListener(new MainMenuClickListener2(this,6));
        read_btn.setOnClickListener(new MainMenuClickListener2(this,7));

        html_guide_btn.setOnClickListener(new MainMenuClickListener2(this,8));

        // MainMenuClickListener codes used in this class are 0 to 5 and 8 on the buttons here, 9
        // and 10 on the promo dialog, and 6 and 7 in the rate prompt; MainMenuClickListener2 uses
        // 6 to 9 here, 4 and 5 in showFullScreenPromo, and 0, 1 and 3 in the rate prompt.
        primaryButton.setOnClickListener(new MainMenuClickListener(this,0));

        secondaryButton.setOnClickListener(new MainMenuClickListener(this,1));

        comp_quickQuiz.setOnClickListener(new MainMenuClickListener(this,2));

        comp_typingQuiz.setOnClickListener(new MainMenuClickListener(this,3));

        quicK_startB.setOnClickListener(new MainMenuClickListener(this,4));
        more_apps_BTN.setOnClickListener(new MainMenuClickListener(this,5));
        ownWordsB.setOnClickListener(new MainMenuClickListener(this,8));


        tryPro.setOnClickListener(new MainMenuClickListener2(this,9));

        // The promo dialog appears only at stored result counts 15, 37, 71, 99, 128 and 137. At
        // 137 the rate prompt below may also open in the same onCreate, after this dialog.
        if (settings.getStoreNoOfResult() == 15 || settings.getStoreNoOfResult() == 37 || settings.getStoreNoOfResult() == 71 || settings.getStoreNoOfResult() == 99 || settings.getStoreNoOfResult() == 128 || settings.getStoreNoOfResult() == 137) {
            try {


                shareDialog = promoDialog = new Dialog(this, com.brisavio.typingspeedtestapp.R.style.FullScreenDialog);
                int i = NPFog.d(2119431811);
                promoDialog.setContentView(i);
                // Back presses and outside touches do not close it, so it stays until it is
                // dismissed, for example by onPause, onStop or onDestroy.
                promoDialog.setCancelable(false);

                Button butOK = promoDialog.findViewById(NPFog.d(2119628523));
                Button butGetPro = promoDialog.findViewById(NPFog.d(2119628516));





                butGetPro.setOnClickListener(new MainMenuClickListener(this,9));

                butOK.setOnClickListener(new MainMenuClickListener(this,10));

                promoDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                // A failure while building or showing it is printed and also shown to the user as
                // a short toast with the exception's message.
                Toast.makeText(this, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }



        // No rate prompt once StoreAlreadyRated is true. NRS150CRS below 1 uses the longer list of
        // counts, exactly 1 uses 26, 61, 109 and 137, and anything above 1 shows nothing. Pro and
        // free users differ only in the longer list: pro starts at 3 and 14, free at 5, 7 and 8. A
        // free user at count 7 sees the prompt while NRS150CRS is 0, not once it is 1.
        if (!settings.prefs.getBoolean("StoreAlreadyRated", false)) {
            if (settings.getSProMode() || settings.getIAProMode()) {
                if (settings.getNRS150CRS() < 1) {
                    if (settings.getStoreNoOfResult() == 3 || settings.getStoreNoOfResult() == 14 || settings.getStoreNoOfResult() == 26 || settings.getStoreNoOfResult() == 42 || settings.getStoreNoOfResult() == 61 || settings.getStoreNoOfResult() == 84 || settings.getStoreNoOfResult() == 109 || settings.getStoreNoOfResult() == 137) {

                        showRatePrompt();
                    }
                }else if (settings.getNRS150CRS() == 1){
                    if (settings.getStoreNoOfResult() == 26 || settings.getStoreNoOfResult() == 61 || settings.getStoreNoOfResult() == 109 || settings.getStoreNoOfResult() == 137) {
                        showRatePrompt();
                    }
                }

            } else {
                if (settings.getNRS150CRS() < 1) {
                    if (settings.getStoreNoOfResult() == 5 || settings.getStoreNoOfResult() == 7 || settings.getStoreNoOfResult() == 8 || settings.getStoreNoOfResult() == 26 || settings.getStoreNoOfResult() == 42 || settings.getStoreNoOfResult() == 61 || settings.getStoreNoOfResult() == 84 || settings.getStoreNoOfResult() == 109 || settings.getStoreNoOfResult() == 137) {

                        showRatePrompt();
                    }
                }else if (settings.getNRS150CRS() == 1){
                    if (settings.getStoreNoOfResult() == 26 || settings.getStoreNoOfResult() == 61 || settings.getStoreNoOfResult() == 109 || settings.getStoreNoOfResult() == 137) {
                        showRatePrompt();
                    }
                }
            }
        }


        // Only getIAProMode() is tested here, so a user with just the other pro flag still gets
        // DelayedTask(22); it runs 3500 ms after onCreate unless onDestroy clears the handler
        // first.
        if (!settings.getIAProMode()) {
            handler = new Handler();
            handler.postDelayed(new DelayedTask(22,this), 3500);
        }
        // Free users get an interstitial ready for the practice and test buttons (canSkipAd).
        if (!settings.getSProMode() && !settings.getIAProMode()) {
            // Loading begins at once, so an ad may already be ready by the time one of the buttons
            // is tapped.
            interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.max_interstitial_ad_unit_id), this);
            interstitialAd.loadAd();
        }





        // Cleared last so every first-launch check above still read true; apply() writes the
        // change in the background.
        SharedPreferences.Editor editor = settings.prefs.edit();
        editor.putBoolean("FtOpenMode", false);
        editor.apply();



    }
    /**
     * Does its work only when at least one reminder row exists and the stored PrAppV differs from
     * the current version code, so alarms are re-armed once after a fresh install or an update
     * rather than on every launch. If the package lookup fails versionCode falls back to -1, which
     * matches the default for a missing PrAppV, and then nothing is re-armed.
     */
    public final void rescheduleReminders(){
        if (!dbHelper.isDatabaseOpen()){
            dbHelper.openWritableDatabase();
        }
        if (dbHelper.countReminders() > 0) {
            int versionCode;
            try {
                versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionCode = -1;
            }
            // The version code is kept in the field as well as the local; this field is what gets
            // saved to PrAppV after the loop.
            appVersionCode = versionCode;
            if (settings.prefs.getInt("PrAppV", -1) != appVersionCode) {
                // The count is read again, and rows are then addressed by position from 0 to count
                // minus 1; with three reminders loadReminderAt is called with 0, 1 and 2.
                long allRemsCount = dbHelper.countReminders();
                if (allRemsCount>0) {
                    try {
                        for (int i2 = 0; i2 < allRemsCount; i2++) {
                            if (!dbHelper.isDatabaseOpen()) {
                                dbHelper.openWritableDatabase();
                            }
                            loadReminderAt(i2);
                            // Only rows whose isOn text is exactly "This reminder is: ON" get an
                            // alarm; any other row is passed over and left untouched.
                            if (pendingReminderId != null && pendingReminderStatus != null) {
                                if (pendingReminderStatus.equals("This reminder is: ON")) {
                                    long timeInMillis;
                                    // A stored time that is still in the future is kept as it is.
                                    // Otherwise the reminder goes to the next day at the stored
                                    // hour and minute, or later today if that time has not come yet.
                                    if (pendingReminderTime > System.currentTimeMillis()) {
                                        timeInMillis = pendingReminderTime;
                                    } else {
                                        Calendar calendar = Calendar.getInstance();
                                        // HOUR_OF_DAY takes the 24-hour value, so a stored rHours
                                        // of 20 gives 8 pm; seconds and milliseconds are zeroed so
                                        // the alarm lands on the minute.
                                        calendar.set(Calendar.HOUR_OF_DAY, reminderHours);
                                        calendar.set(Calendar.MINUTE, reminderMinutes);
                                        calendar.set(Calendar.SECOND, 0);
                                        calendar.set(Calendar.MILLISECOND, 0);
                                        // This moves one day ahead only when today's time has
                                        // already passed. For 08:30 at 07:00 the result is
                                        // 08:30 today, and at 21:00 it is 08:30 tomorrow.
                                        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                                            calendar.add(Calendar.DAY_OF_MONTH, 1);
                                        }
                                        timeInMillis = calendar.getTimeInMillis();
                                    }
                                    // The PendingIntent is keyed by the row's requestC, so each
                                    // reminder has its own broadcast; FLAG_UPDATE_CURRENT swaps in
                                    // the new remId extra for an existing one with the same code,
                                    // and FLAG_IMMUTABLE covers API 31 and above, where a
                                    // mutability flag is required.
                                    Intent intent = new Intent(this, ReminderNotificationHandler3.class);
                                    intent.setAction("typingApp.ACTION_TO_SEND_NOTIFICATION");
                                    intent.putExtra("remId", pendingReminderId);

                                    int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                                    // A matching request code and intent give back the same
                                    // PendingIntent, and setting an alarm with it replaces the
                                    // earlier alarm for that reminder instead of adding a second
                                    // one.
                                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, pendingRequestCode, intent, flags);
                                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                    // On Android 12 and above, the alarm is set only when canScheduleExactAlarms()
                                    // returns true, and then with setExact, which Doze may defer.
                                    // Older versions use the while-idle variant.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                        if (alarmManager.canScheduleExactAlarms()) {
                                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
                                        }
                                    } else {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
                                    }
                                    // The chosen time and request code are written back to the
                                    // row; this also happens on API 31 and above when exact alarms
                                    // are not allowed and no alarm was set.
                                    dbHelper.updateReminderSchedule(pendingReminderId, reminderHours, reminderMinutes, pendingRequestCode, timeInMillis);
                                }
                            }
                        }
                        // PrAppV is saved only after every row has been handled; an exception
                        // anywhere in the loop skips the save, so the next launch goes through all
                        // reminders again.
                        SharedPreferences.Editor editor = settings.prefs.edit();
                        editor.putInt("PrAppV", appVersionCode);
                        editor.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }
    /**
     * These fields carry one row from loadReminderAt to rescheduleReminders; each call overwrites
     * them, and before the first call the id and status are null.
     */
    public String pendingReminderId = null;
    public String pendingReminderStatus = null;
    public long pendingReminderTime = 0;
    public int pendingRequestCode = 0;
    public int reminderHours = 0;
    public int reminderMinutes = 0;
    /**
     * Set by rescheduleReminders only when at least one reminder exists; it stays 0 otherwise.
     */
    public int appVersionCode;
    /**
     * Asks for POST_NOTIFICATIONS through Dexter; onSameThread() delivers the callbacks on the
     * calling thread, PermissionResultHandler(this, 0) receives the outcome and
     * PermissionErrorListener(10) any error raised by the request itself.
     */
    public final void requestNotificationPermission() {
        Dexter.withContext(this)
                .withPermissions("android.permission.POST_NOTIFICATIONS")
                .withListener(new PermissionResultHandler(this,0))
                .withErrorListener(new PermissionErrorListener(10))
                .onSameThread()
                .check();
    }
    /**
     * Reads the row at zero-based position index of reminderT, so index 2 gives the third row in
     * the order the query returns. An empty result leaves every field as the previous call set it;
     * a missing column throws from getColumnIndexOrThrow, which is printed, and fields already
     * assigned keep their new values. The cursor is closed by try-with-resources either way.
     */
    public final void loadReminderAt(int index) {
        SQLiteDatabase dbR = dbHelper.getReadableDatabase();
        String query = "SELECT * FROM reminderT LIMIT 1 OFFSET " + index;
        try (Cursor cursor = dbR.rawQuery(query, null)) {
            if (cursor.moveToFirst()) {
                // _id is read as a string and later passed on as the remId extra and to
                // updateReminderSchedule; title, description and type are read but not kept.
                pendingReminderId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                String reminderTitle  = cursor.getString(cursor.getColumnIndexOrThrow("rTitle"));
                String reminderDesc  = cursor.getString(cursor.getColumnIndexOrThrow("rDesc"));
                reminderHours = cursor.getInt(cursor.getColumnIndexOrThrow("rHours"));
                reminderMinutes = cursor.getInt(cursor.getColumnIndexOrThrow("rMinutes"));
                pendingReminderTime = cursor.getLong(cursor.getColumnIndexOrThrow("rDateTM"));
                pendingRequestCode = cursor.getInt(cursor.getColumnIndexOrThrow("requestC"));
                String reminderType = cursor.getString(cursor.getColumnIndexOrThrow("rType"));

                // isOn holds display text, not a boolean, and rescheduleReminders compares it with
                // the exact ON sentence.
                pendingReminderStatus = cursor.getString(cursor.getColumnIndexOrThrow("isOn"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Static and takes the activity explicitly. The guard flag is set before anything is built, so
     * a second call while it is true returns at once. Pro users get the second container of
     * custom_alr_dialog_layout2; free users get either a card for one package that is not
     * installed or that same layout, depending on getMainBackP().
     */
    public static void showFullScreenPromo(MainActivity mainActivity){
        if (mainActivity.fullScreenShown) {
            return;
        }
        mainActivity.fullScreenShown = true;
        mainActivity.fullScreenDialog = new Dialog(mainActivity, com.brisavio.typingspeedtestapp.R.style.FullScreenDialog);
        if (mainActivity.settings.getSProMode() || mainActivity.settings.getIAProMode()) {
            mainActivity.fullScreenDialog.setContentView(com.brisavio.typingspeedtestapp.R.layout.custom_alr_dialog_layout2);
            final FrameLayout frameL1 = (FrameLayout) mainActivity.fullScreenDialog.findViewById(com.brisavio.typingspeedtestapp.R.id.dialog_container);
            final FrameLayout frameL2 = (FrameLayout) mainActivity.fullScreenDialog.findViewById(com.brisavio.typingspeedtestapp.R.id.dialog_container2);
            frameL1.setVisibility(View.GONE);
            frameL2.setVisibility(View.VISIBLE);
        }else {

            AppPrefs settings = mainActivity.settings;
            // For free users the getMainBackP() value picks the layout: a listed value such as 6
            // shows the package card, while an unlisted one such as 7 falls to the same layout pro
            // users see.
            if (settings.getMainBackP() == 3 || settings.getMainBackP() == 6 || settings.getMainBackP() == 8 || settings.getMainBackP() == 11 || settings.getMainBackP() == 15 || settings.getMainBackP() == 18 || settings.getMainBackP() == 22 || settings.getMainBackP() == 25 || settings.getMainBackP() == 28 || settings.getMainBackP() == 31 || settings.getMainBackP() == 35 || settings.getMainBackP() == 38 || settings.getMainBackP() == 44 || settings.getMainBackP() == 49 || settings.getMainBackP() == 52 || settings.getMainBackP() == 55 || settings.getMainBackP() == 57 || settings.getMainBackP() == 61 || settings.getMainBackP() == 66 || settings.getMainBackP() == 72 || settings.getMainBackP() == 76 || settings.getMainBackP() == 82 || settings.getMainBackP() == 86 || settings.getMainBackP() == 91 || settings.getMainBackP() == 94 || settings.getMainBackP() == 97 || settings.getMainBackP() == 101 || settings.getMainBackP() == 106 || settings.getMainBackP() == 110 || settings.getMainBackP() == 113 || settings.getMainBackP() == 118 || settings.getMainBackP() == 123 || settings.getMainBackP() == 128 || settings.getMainBackP() == 135 || settings.getMainBackP() == 141 || settings.getMainBackP() == 146 || settings.getMainBackP() == 149) {


                int i = NPFog.d(2119431700);
                mainActivity.fullScreenDialog.setContentView(i);
                LinearLayout linearLy = mainActivity.fullScreenDialog.findViewById(NPFog.d(2119628690));
                ImageView imgAppIcon = mainActivity.fullScreenDialog.findViewById(NPFog.d(2119628789));
                Button framDown = mainActivity.fullScreenDialog.findViewById(NPFog.d(2119628491));
                TextView txtAppName = mainActivity.fullScreenDialog.findViewById(NPFog.d(2119627480));
                String a = null;
                // The switch names cases 0 to 7 and sends any other value to default. Each case
                // tries its packages top to bottom and shows the first one isPackageInstalled
                // reports missing; a later branch runs only when all earlier ones are installed.
                int randomIndex = AppHelpers.randomIndex(9);
                switch (randomIndex) {
                    case 0:
                        // photoResizerApp
                        if (!mainActivity.isPackageInstalled("com.brisavio.photoresizerconverterapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.photo_resizer_app_icon_432);
                            txtAppName.setText("Photo Resizer for Form Fill Up");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.photoresizerconverterapp";
                        }
                        // ageCalculatorApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.agecalculatorapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.age_calculator_app_icon_144);
                            txtAppName.setText("Age Calculator App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.agecalculatorapp";
                        }
                        // mathSpeedApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.mathscalculationboosterapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.math_speed_app_icon_144);
                            txtAppName.setText("Math Calculation Speed Booster");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp";
                        }
                        // compTypingQuizApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.computerknowledgetestapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.computer_test_app_icon_144);
                            txtAppName.setText("Computer Knowledge Test App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.computerknowledgetestapp";
                        }
                        // bmiCalcApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.bmicalculatorapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.bmi_calc_app_icon_144);
                            txtAppName.setText("BMI(Body Mass Index) Calculator App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.bmicalculatorapp";
                        }
                        // audioRecorderApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.audiovoicerecorderapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.audio_recorder_app_icon_432);
                            txtAppName.setText("Audio & Voice Recorder");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.audiovoicerecorderapp";
                        }
                        // all apps installed
                        else {
                            // With every package of this case installed, the card row turns
                            // INVISIBLE, which still keeps its space in the layout, and a stays
                            // null.
                            linearLy.setVisibility(View.INVISIBLE);
                        }
                        break;

                    // Cases 1 and 2 check the same six packages in the same order; they differ
                    // from case 0 only in the last package tried.
                    case 1:
                        // photoResizerApp
                        if (!mainActivity.isPackageInstalled("com.brisavio.photoresizerconverterapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.photo_resizer_app_icon_432);
                            txtAppName.setText("Photo Resizer for Form Fill Up");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.photoresizerconverterapp";
                        }
                        // ageCalculatorApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.agecalculatorapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.age_calculator_app_icon_144);
                            txtAppName.setText("Age Calculator App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.agecalculatorapp";
                        }
                        // mathSpeedApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.mathscalculationboosterapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.math_speed_app_icon_144);
                            txtAppName.setText("Math Calculation Speed Booster");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp";
                        }
                        // compTypingQuizApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.computerknowledgetestapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.computer_test_app_icon_144);
                            txtAppName.setText("Computer Knowledge Test App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.computerknowledgetestapp";
                        }
                        // bmiCalcApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.bmicalculatorapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.bmi_calc_app_icon_144);
                            txtAppName.setText("BMI(Body Mass Index) Calculator App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.bmicalculatorapp";
                        }
                        // passportSizeApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.passportsizephotomakerapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.water_rem_app_icon_144);
                            txtAppName.setText("Passport Size Photo Maker");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.passportsizephotomakerapp";
                        }
                        // all apps installed
                        else {
                            linearLy.setVisibility(View.INVISIBLE);
                        }
                        break;

                    case 2:
                        // photoResizerApp
                        if (!mainActivity.isPackageInstalled("com.brisavio.photoresizerconverterapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.photo_resizer_app_icon_432);
                            txtAppName.setText("Photo Resizer for Form Fill Up");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.photoresizerconverterapp";
                        }
                        // ageCalculatorApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.agecalculatorapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.age_calculator_app_icon_144);
                            txtAppName.setText("Age Calculator App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.agecalculatorapp";
                        }
                        // mathSpeedApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.mathscalculationboosterapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.math_speed_app_icon_144);
                            txtAppName.setText("Math Calculation Speed Booster");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp";
                        }
                        // compTypingQuizApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.computerknowledgetestapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.computer_test_app_icon_144);
                            txtAppName.setText("Computer Knowledge Test App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.computerknowledgetestapp";
                        }
                        // bmiCalcApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.bmicalculatorapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.bmi_calc_app_icon_144);
                            txtAppName.setText("BMI(Body Mass Index) Calculator App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.bmicalculatorapp";
                        }
                        // passportSizeApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.passportsizephotomakerapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.water_rem_app_icon_144);
                            txtAppName.setText("Passport Size Photo Maker");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.passportsizephotomakerapp";
                        }
                        // all apps installed
                        else {
                            linearLy.setVisibility(View.INVISIBLE);
                        }
                        break;

                    // Same six packages as cases 1 and 2, with the first two tried in swapped
                    // order.
                    case 3:
                        // ageCalculatorApp
                        if (!mainActivity.isPackageInstalled("com.brisavio.agecalculatorapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.age_calculator_app_icon_144);
                            txtAppName.setText("Age Calculator App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.agecalculatorapp";
                        }
                        // photoResizerApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.photoresizerconverterapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.photo_resizer_app_icon_432);
                            txtAppName.setText("Photo Resizer for Form Fill Up");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.photoresizerconverterapp";
                        }
                        // mathSpeedApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.mathscalculationboosterapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.math_speed_app_icon_144);
                            txtAppName.setText("Math Calculation Speed Booster");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp";
                        }
                        // compTypingQuizApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.computerknowledgetestapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.computer_test_app_icon_144);
                            txtAppName.setText("Computer Knowledge Test App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.computerknowledgetestapp";
                        }
                        // bmiCalcApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.bmicalculatorapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.bmi_calc_app_icon_144);
                            txtAppName.setText("BMI(Body Mass Index) Calculator App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.bmicalculatorapp";
                        }
                        // passportSizeApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.passportsizephotomakerapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.water_rem_app_icon_144);
                            txtAppName.setText("Passport Size Photo Maker");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.passportsizephotomakerapp";
                        }
                        // all apps installed
                        else {
                            linearLy.setVisibility(View.INVISIBLE);
                        }
                        break;

                    // Same six packages as case 1, starting with the one case 1 tries fourth.
                    case 4:
                        // compTypingQuizApp
                        if (!mainActivity.isPackageInstalled("com.brisavio.computerknowledgetestapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.computer_test_app_icon_144);
                            txtAppName.setText("Computer Knowledge Test App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.computerknowledgetestapp";
                        }
                        // ageCalculatorApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.agecalculatorapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.age_calculator_app_icon_144);
                            txtAppName.setText("Age Calculator App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.agecalculatorapp";
                        }
                        // photoResizerApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.photoresizerconverterapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.photo_resizer_app_icon_432);
                            txtAppName.setText("Photo Resizer for Form Fill Up");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.photoresizerconverterapp";
                        }
                        // mathSpeedApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.mathscalculationboosterapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.math_speed_app_icon_144);
                            txtAppName.setText("Math Calculation Speed Booster");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp";
                        }
                        // bmiCalcApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.bmicalculatorapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.bmi_calc_app_icon_144);
                            txtAppName.setText("BMI(Body Mass Index) Calculator App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.bmicalculatorapp";
                        }
                        // passportSizeApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.passportsizephotomakerapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.water_rem_app_icon_144);
                            txtAppName.setText("Passport Size Photo Maker");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.passportsizephotomakerapp";
                        }
                        // all apps installed
                        else {
                            linearLy.setVisibility(View.INVISIBLE);
                        }
                        break;

                    // Cases 5, 6 and 7 try five packages rather than six; the one case 1 tries
                    // fifth is not among them.
                    case 5:
                        // passportSizeApp
                        if (!mainActivity.isPackageInstalled("com.brisavio.passportsizephotomakerapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.water_rem_app_icon_144);
                            txtAppName.setText("Passport Size Photo Maker");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.passportsizephotomakerapp";
                        }
                        // compTypingQuizApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.computerknowledgetestapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.computer_test_app_icon_144);
                            txtAppName.setText("Computer Knowledge Test App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.computerknowledgetestapp";
                        }
                        // ageCalculatorApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.agecalculatorapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.age_calculator_app_icon_144);
                            txtAppName.setText("Age Calculator App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.agecalculatorapp";
                        }
                        // photoResizerApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.photoresizerconverterapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.photo_resizer_app_icon_432);
                            txtAppName.setText("Photo Resizer for Form Fill Up");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.photoresizerconverterapp";
                        }
                        // mathSpeedApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.mathscalculationboosterapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.math_speed_app_icon_144);
                            txtAppName.setText("Math Calculation Speed Booster");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp";
                        }
                        // all apps installed
                        else {
                            linearLy.setVisibility(View.INVISIBLE);
                        }
                        break;

                    // Cases 6 and 7 check the same five packages in the same order.
                    case 6:
                        // mathSpeedApp
                        if (!mainActivity.isPackageInstalled("com.brisavio.mathscalculationboosterapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.math_speed_app_icon_144);
                            txtAppName.setText("Math Calculation Speed Booster");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp";
                        }
                        // compTypingQuizApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.computerknowledgetestapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.computer_test_app_icon_144);
                            txtAppName.setText("Computer Knowledge Test App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.computerknowledgetestapp";
                        }
                        // ageCalculatorApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.agecalculatorapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.age_calculator_app_icon_144);
                            txtAppName.setText("Age Calculator App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.agecalculatorapp";
                        }
                        // photoResizerApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.photoresizerconverterapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.photo_resizer_app_icon_432);
                            txtAppName.setText("Photo Resizer for Form Fill Up");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.photoresizerconverterapp";
                        }
                        // passportSizeApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.passportsizephotomakerapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.water_rem_app_icon_144);
                            txtAppName.setText("Passport Size Photo Maker");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.passportsizephotomakerapp";
                        }
                        // all apps installed
                        else {
                            linearLy.setVisibility(View.INVISIBLE);
                        }
                        break;

                    case 7:
                        // mathSpeedApp
                        if (!mainActivity.isPackageInstalled("com.brisavio.mathscalculationboosterapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.math_speed_app_icon_144);
                            txtAppName.setText("Math Calculation Speed Booster");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp";
                        }
                        // compTypingQuizApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.computerknowledgetestapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.computer_test_app_icon_144);
                            txtAppName.setText("Computer Knowledge Test App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.computerknowledgetestapp";
                        }
                        // ageCalculatorApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.agecalculatorapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.age_calculator_app_icon_144);
                            txtAppName.setText("Age Calculator App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.agecalculatorapp";
                        }
                        // photoResizerApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.photoresizerconverterapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.photo_resizer_app_icon_432);
                            txtAppName.setText("Photo Resizer for Form Fill Up");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.photoresizerconverterapp";
                        }
                        // passportSizeApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.passportsizephotomakerapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.water_rem_app_icon_144);
                            txtAppName.setText("Passport Size Photo Maker");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.passportsizephotomakerapp";
                        }
                        // all apps installed
                        else {
                            linearLy.setVisibility(View.INVISIBLE);
                        }
                        break;

                    // Reached for any randomIndex value outside 0 to 7; it tries the same six
                    // packages as case 0, in a different order.
                    default:
                        // bmiCalcApp
                        if (!mainActivity.isPackageInstalled("com.brisavio.bmicalculatorapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.bmi_calc_app_icon_144);
                            txtAppName.setText("BMI(Body Mass Index) Calculator App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.bmicalculatorapp";
                        }
                        // compTypingQuizApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.computerknowledgetestapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.computer_test_app_icon_144);
                            txtAppName.setText("Computer Knowledge Test App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.computerknowledgetestapp";
                        }
                        // ageCalculatorApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.agecalculatorapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.age_calculator_app_icon_144);
                            txtAppName.setText("Age Calculator App");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.agecalculatorapp";
                        }
                        // photoResizerApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.photoresizerconverterapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.photo_resizer_app_icon_432);
                            txtAppName.setText("Photo Resizer for Form Fill Up");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.photoresizerconverterapp";
                        }
                        // mathSpeedApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.mathscalculationboosterapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.math_speed_app_icon_144);
                            txtAppName.setText("Math Calculation Speed Booster");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp";
                        }
                        // audioRecorderApp
                        else if (!mainActivity.isPackageInstalled("com.brisavio.audiovoicerecorderapp")) {
                            imgAppIcon.setImageResource(com.brisavio.typingspeedtestapp.R.drawable.audio_recorder_app_icon_432);
                            txtAppName.setText("Audio & Voice Recorder");
                            a = "https://play.google.com/store/apps/details?id=com.brisavio.audiovoicerecorderapp";
                        }
                        // all apps installed
                        else {
                            linearLy.setVisibility(View.INVISIBLE);
                        }
                        break;
                }

                // a is still null when every package of the chosen case was installed; the same
                // value goes to both the button and the icon, whose listeners differ only in code
                // 0 and 1.
                final String finalA = a;
                framDown.setOnClickListener(new OpenUrlListener(mainActivity,finalA,0));
                imgAppIcon.setOnClickListener(new OpenUrlListener(mainActivity,finalA,1));
            }else {
                mainActivity.fullScreenDialog.setContentView(com.brisavio.typingspeedtestapp.R.layout.custom_alr_dialog_layout2);
                final FrameLayout frameL1 = (FrameLayout) mainActivity.fullScreenDialog.findViewById(com.brisavio.typingspeedtestapp.R.id.dialog_container);
                final FrameLayout frameL2 = (FrameLayout) mainActivity.fullScreenDialog.findViewById(com.brisavio.typingspeedtestapp.R.id.dialog_container2);
                frameL1.setVisibility(View.GONE);
                frameL2.setVisibility(View.VISIBLE);
            }



        }

        // Both layouts are expected to hold the yes and no button ids, since these lookups run
        // after either branch. Back presses and outside touches cannot close the dialog.
        mainActivity.fullScreenDialog.setCancelable(false);
        Button yesButton = mainActivity.fullScreenDialog.findViewById(NPFog.d(2119628528));
        Button noButton = mainActivity.fullScreenDialog.findViewById(NPFog.d(2119628535));

        yesButton.setOnClickListener(new MainMenuClickListener2(mainActivity,4));
        noButton.setOnClickListener(new MainMenuClickListener2(mainActivity,5));

        // If show() throws, the guard is reset so a later call can try again, and the activity is
        // finished.
        try {
            mainActivity.fullScreenDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            mainActivity.fullScreenShown = false;
            mainActivity.finish();
        }
    }
    /**
     * Any package the manager cannot find counts as not installed; GET_ACTIVITIES only adds
     * activity details to the result, which the non-null test does not use.
     */
    public final boolean isPackageInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            return pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Pro users, with either flag set, get the own-words item renamed and the pro item's title
     * drawn in gray; each change sits in its own try so a missing item does not block the other.
     * Returning true lets the menu be shown.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.brisavio.typingspeedtestapp.R.menu.op_menu_main, menu);
        if (settings.getSProMode() || settings.getIAProMode()) {
            try {
                MenuItem menuItem1 = menu.findItem(com.brisavio.typingspeedtestapp.R.id.opMainOwnWords);
                menuItem1.setTitle("Custom/own paragraphs");
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                MenuItem menuItem = menu.findItem(com.brisavio.typingspeedtestapp.R.id.opMainPro);
                SpannableString spannableString = new SpannableString(menuItem.getTitle());
                spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 0, spannableString.length(), 0);
                menuItem.setTitle(spannableString);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return true;
    }

    /**
     * Each known item id starts its screen inside its own try, so a failed start is printed and
     * the menu stays usable. Every id, matched or not, returns true, and
     * super.onOptionsItemSelected is never called.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == com.brisavio.typingspeedtestapp.R.id.opMainTypingRules) {

            try {
                Intent intent = new Intent(this, TypingRulesActivity.class);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (item.getItemId() == com.brisavio.typingspeedtestapp.R.id.opMainUsesGuide) {
            try {
                Intent intent = new Intent(this, HowToUseActivity.class);
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }  else if (item.getItemId() == com.brisavio.typingspeedtestapp.R.id.opMainReminder) {

            try {
                Intent intent = new Intent(this, TypingReminderActivity.class);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if (item.getItemId() == com.brisavio.typingspeedtestapp.R.id.opMainOwnWords) {

            try {
                Intent intent = new Intent(this, OwnWordsActivity.class);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (item.getItemId() == com.brisavio.typingspeedtestapp.R.id.opMainPro) {

            try {
                Intent intent = new Intent(this, SubscriptionActivity.class);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (item.getItemId() == com.brisavio.typingspeedtestapp.R.id.opMainCompQuiz) {

            try {
                Intent intent = new Intent(this, ComputerQuizActivity.class);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (item.getItemId() == com.brisavio.typingspeedtestapp.R.id.opMainTypingHistory) {

            try {
                Intent intent = new Intent(this, TypingHistoryActivity.class);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (item.getItemId() == com.brisavio.typingspeedtestapp.R.id.opMainCompHistory) {

            try {
                Intent intent = new Intent(this, QuizHistoryActivity.class);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if (item.getItemId() == com.brisavio.typingspeedtestapp.R.id.opMainShare) {

            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Install this awesome Typing Test App to boost your typing speed. I am using this App. This App is very useful and simple to use. install it from Google Play Store here\u21D2 https://play.google.com/store/apps/details?id=com.brisavio.typingspeedtestapp");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Typing Test App");

                // createChooser shows the app picker each time, even when a default sharing app
                // has been chosen before.
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (item.getItemId() == com.brisavio.typingspeedtestapp.R.id.opMainMoreApps) {

            // Pro users go to the store developer page through ACTION_VIEW, free users to
            // MoreAppsActivity; when no app can handle the view intent the exception is printed.
            if (settings.getIAProMode() || settings.getSProMode()) {
                try {
                    Uri webpage = Uri.parse("https://play.google.com/store/apps/developer?id=BrisaVio");
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(webIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Intent intent = new Intent(this, MoreAppsActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        return true; // Return true to indicate that we've handled this menu item event
    }


    /**
     * Dialogs still showing are dismissed when the activity leaves the foreground; the promo comes
     * back only if a later onCreate hits a matching result count.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (promoDialog != null && promoDialog.isShowing()) {
            promoDialog.dismiss();
        }

    }

    /**
     * Repeats the onPause dismissals; since onStop follows onPause, this only finds a dialog still
     * showing if one was shown in between.
     */
    @Override
    public final void onStop() {

        super.onStop();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (promoDialog != null && promoDialog.isShowing()) {
            promoDialog.dismiss();
        }

    }

    /**
     * Releases in order: back callbacks first, then isDestroyed so showRatePrompt stops showing,
     * then each tracked dialog that is still showing, the star animator, toast, ad, database,
     * own-words mode and pending handler work. When ratingDialog and ratePromptDialog name the
     * same dialog, the second check finds it no longer showing and skips it.
     */
    @Override
    public final void onDestroy() {

        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            if (backInvokeDispatcher != null) {
                // Removes the API 34 and above back callback registered in onCreate before the
                // field is cleared.
                Api33Calls.D(Api33Calls.i(this), backInvokeDispatcher);
                backInvokeDispatcher = null;
            }
        }
        if (backCallback != null) {
            backCallback.unregister();
            backCallback = null;
        }

        isDestroyed = true;
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (promoDialog != null && promoDialog.isShowing()) {
            promoDialog.dismiss();
        }
        if (fullScreenDialog != null && fullScreenDialog.isShowing()) {
            fullScreenDialog.dismiss();
        }
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            noInternetDialog.dismiss();
        }
        if (ratePromptDialog != null && ratePromptDialog.isShowing()) {
            ratePromptDialog.dismiss();
        }
        if (ratingDialog != null && ratingDialog.isShowing()) {
            ratingDialog.dismiss();
        }
        if (feedbackDialog != null && feedbackDialog.isShowing()) {
            feedbackDialog.dismiss();
        }
        if (promptDialog != null && promptDialog.isShowing()) {
            promptDialog.dismiss();
        }
        if (confirmRateDialog != null && confirmRateDialog.isShowing()) {
            confirmRateDialog.dismiss();
        }
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        if (toast != null ){
            toast.cancel();
        }
        if (interstitialAd != null) {
            // destroy() runs only when the ad was created, which happens only for users with
            // neither pro flag.
            interstitialAd.destroy();
        }
        if (dbHelper.isDatabaseOpen()){
            // dbHelper itself is not null-checked here, so this relies on onCreate having reached
            // the point where the helper is created.
            dbHelper.close();
        }
        // Own-words mode does not outlive this activity: whenever it is on at destroy time it is
        // reset to false.
        if (settings.getOwnWMode()){
            settings.setOwnWMode(false);
        }
        if (handler != null ){
            // Passing null removes every pending callback and message, including the DelayedTask
            // if its 3500 ms have not yet passed.
            handler.removeCallbacksAndMessages(null);
        }


    }


    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives false; one that exists but does not report connected gives false
        // too.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /**
     * A practice or test button opens its screen at once unless an interstitial is loaded and
     * ready; then the tap shows the ad instead (showInterstitialAd).
     */
    public final boolean canSkipAd() {
        // For a pro user interstitialAd is null, so this returns true; for a free user it returns
        // true until the ad has finished loading.
        return interstitialAd == null || !interstitialAd.isReady();
    }
    /**
     * Shows the ready interstitial and loads the next one for a later tap.
     */
    public final void showInterstitialAd() {
        // Needs interstitialAd to be non-null, which canSkipAd() returning false guarantees.
        interstitialAd.showAd();
        interstitialAd.loadAd();
    }
    /**
     * The dialog cannot be cancelled, so only the OK button, handled by MainDialogClickListener
     * code 1, closes it; it is kept in noInternetDialog so onDestroy can dismiss it.
     */
    public final void showNoInternetDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("    No Internet connection!");
        builder.setMessage("Please Turn On the internet of your Mobile to use this app smoothly without any problem. If you want to use this app without internet(Offline), then you need to buy the Pro Version of this app. Many additional premium and advance features are also available in the Pro Version. Also the Pro Version can run in Offline. To use the Pro Features of this app, you need to get any one pro plan(Lifetime or Yearly or Half-Yearly or Monthly). To avail the most benefits of the pro version, buy the LifeTime plan(one time payment and Lifetime uses of the Pro Version in ths plan). We recommend to get the LifeTime plan.");
        builder.setPositiveButton("OK", new MainDialogClickListener(this,1));
        builder.setCancelable(false);
        noInternetDialog = builder.create();
        noInternetDialog.show();
    }
    /**
     * Every call builds a new dialog and a new animator and overwrites the fields that held the
     * old ones. Nothing is shown once activityRef has been cleared or isDestroyed is set, and any
     * failure is printed.
     */
    public final void showRatePrompt() {
        try {

            // One Dialog is stored under three names, so dismissing it through any of them closes
            // the same window.
            rateDialog = ratingDialog = ratePromptDialog = new Dialog(this, com.brisavio.typingspeedtestapp.R.style.FullScreenDialog);
            int i = NPFog.d(2119431820);
            ratePromptDialog.setContentView(i);
            ratePromptDialog.setCancelable(false);

            Button butLater = ratePromptDialog.findViewById(NPFog.d(2119628523));
            Button butNoThanks = ratePromptDialog.findViewById(NPFog.d(2119628490));
            Button butSubmit = ratePromptDialog.findViewById(NPFog.d(2119628516));

            ImageView star1 = ratePromptDialog.findViewById(NPFog.d(2119628770));
            ImageView star2 = ratePromptDialog.findViewById(NPFog.d(2119628771));
            ImageView star3 = ratePromptDialog.findViewById(NPFog.d(2119628700));
            ImageView star4 = ratePromptDialog.findViewById(NPFog.d(2119628701));
            ImageView star5 = ratePromptDialog.findViewById(NPFog.d(2119628702));
            try {

                // The fifth star's alpha runs from 0.5 to 1.3 and back; 600 ms per run with 30
                // repeats gives 31 runs, about 18.6 seconds, unless onDestroy cancels it first.
                pulseAnimator = ObjectAnimator.ofFloat(star5, "alpha", 0.5f, 1.3f);
                pulseAnimator.setDuration(600);
                pulseAnimator.setRepeatCount(30);
                pulseAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                pulseAnimator.start();

            } catch (Exception e) {
                e.printStackTrace();
            }




            // Stars 1 to 3 share ButtonPulseListener with the submit button and codes 0 to 2,
            // while stars 4 and 5 go to MainMenuClickListener2 codes 0 and 1.
            star1.setOnClickListener(new ButtonPulseListener(this,butSubmit,0));

            star2.setOnClickListener(new ButtonPulseListener(this,butSubmit,1));

            star3.setOnClickListener(new ButtonPulseListener(this,butSubmit,2));


            star4.setOnClickListener(new MainMenuClickListener2(this,0));


            star5.setOnClickListener(new MainMenuClickListener2(this,1));

            butSubmit.setOnClickListener(new MainMenuClickListener(this,6));

            butLater.setOnClickListener(new MainMenuClickListener(this,7));

            butNoThanks.setOnClickListener(new MainMenuClickListener2(this,3));

            // The dismiss handler runs on every dismissal, including the one onDestroy makes when
            // the prompt is still showing.
            ratePromptDialog.setOnDismissListener(new DialogDismissHandler(4,this));
            try {
                // Both the weak reference and isDestroyed are checked right before show(), so a
                // prompt built for an activity that is going away is not displayed.
                MainActivity mainActivity = (MainActivity) activityRef.get();
                if (mainActivity != null) {
                if (!isDestroyed) {
                    ratePromptDialog.show();
                }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
