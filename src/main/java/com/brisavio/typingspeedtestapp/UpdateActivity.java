/*
 * Shows the update prompt: the message comes from the "updateDesc" intent extra and the user's Pro
 * status, the two buttons go to UpdateClickListener, and back presses go to a dispatcher callback
 * plus, on API 34 and up, a predictive back callback. handleUpdateRequirement decides what happens
 * next. A description asking strongly for an update makes the user try again, with a blinking
 * button and a toast, until the attempt count reaches three and a dialog appears; any other
 * description sends the user back to MainActivity. The fields are shared between that static
 * method and onDestroy, which cancels or dismisses whatever is still active.
 */
package com.brisavio.typingspeedtestapp;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import app.listeners.BackPressedCallback;

import androidx.activity.EdgeToEdge;

import app.util.UndoStack;

import app.storage.AppPrefs;

import app.listeners.ActivityInsetsHandler;
import app.listeners.UpdateClickListener;
import app.listeners.UpdateDialogClickListener;
import app.listeners.BackInvokeDispatcher;
import app.listeners.BackInvokedCompat;

import app.notify.QuizSubmitListener;

import app.base.AlertDialogBuilder;
import app.base.AlertDialogRef;
import base.ActivityRef;

import java.util.Objects;
import java.util.WeakHashMap;

import np.NPFog;

import androidx.core.view.WindowInsetsControllerCompat;

import decor.DecorViewWrapper;

import androidx.core.view.ViewCompat;
import viewsupport.BarControllerLegacy;
import viewsupport.BarController26;
import viewsupport.BarController30;
import viewsupport.BarController35;

import app.dispatch.ToastActivityHolder;

public class UpdateActivity extends ActivityRef {
    public static final int DEFAULT_VALUE = 0;
    public AppPrefs settings;
    /**
     * Set only when handleUpdateRequirement reaches the attempt limit; onDestroy dismisses it if
     * it is still showing.
     */
    public AlertDialogRef updateDialog;
    /**
     * Recreated on each retry below the limit; onDestroy cancels it only while it is running.
     */
    public ObjectAnimator blinkAnimator;
    /**
     * Kept as a field because handleUpdateRequirement animates it.
     */
    public Button updateButton;
    public BackPressedCallback backCallback;
    /**
     * Only assigned on API 34 and up; onDestroy unregisters and clears it.
     */
    public BackInvokeDispatcher predictiveBackCallback;
    /**
     * Guard around the redirect to MainActivity: a call that finds it true skips starting another
     * redirect.
     */
    public boolean redirecting = false;

    /**
     * Starts at 1 and rises by one per strongly-worded call below the limit. With a limit of 3,
     * the first call moves it to 2 and blinks, the second moves it to 3 and blinks, and the third
     * shows the dialog. The count does not rise once the dialog shows, so later calls show it
     * again.
     */
    public int attemptCount = 1;

    /**
     * Null when the launching intent has no "updateDesc" extra, in which case a fixed resource
     * message is shown and handleUpdateRequirement goes straight to the redirect.
     */
    public String updateDesc = null;
    /**
     * The most recent retry toast, kept so onDestroy can cancel it.
     */
    public Toast pendingToast;

    @Override
    public final void attachBaseContext(Context base) {
        // Same preference-driven scaling as the other screens but with smaller factors: 1.02 for
        // small, 1.15 for large and 1.08 otherwise.
        Configuration configuration = base.getResources().getConfiguration();
        Configuration config = new Configuration(configuration);

        settings = new AppPrefs(base, 1);

        if (settings.getSmFontMode()) {
            config.fontScale = 1.02f;
        } else if (settings.getLFontMode()) {
            config.fontScale = 1.15f;
        } else {
            config.fontScale = 1.08f;
        }

        Context newBase = base.createConfigurationContext(config);
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        settings = new AppPrefs(this, 1);

        // The theme must be applied before setContentView; night mode takes precedence over the
        // other theme flags.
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

        setContentView(NPFog.d(2119431781));

        View mainView = findViewById(NPFog.d(2119628707));
        // Ensures the view helper class is initialised
        WeakHashMap viewMap = ViewCompat.viewMap;
        ViewCompat.setOnApplyWindowInsetsListener(mainView, new ActivityInsetsHandler(23));

        TextView textViewMsg = findViewById(NPFog.d(2119628612));
        TextView laterButton = findViewById(NPFog.d(2119627413));
        updateButton = findViewById(NPFog.d(2119628429));

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing, which selects the default texts
        // below.
        updateDesc = intent.getStringExtra("updateDesc");

        // Bar controller and colour setup; a failure is printed and the screen continues with the
        // default bars.
        try {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            DecorViewWrapper callback = new DecorViewWrapper(decorView);

            WindowInsetsControllerCompat insetsController;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                insetsController = new BarController35(window, callback);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insetsController = new BarController30(window, callback);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                insetsController = new BarController26(window, callback);

            } else {
                insetsController = new BarControllerLegacy(window, callback);
            }

            // Same theme precedence as above, so the bar colours and icon contrast match the
            // applied theme.
            if (settings.getNightTm()) {
                insetsController.setLightStatusBars(false);
                insetsController.setLightNavigationBars(false);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824777)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824783)));

            } else if (settings.getPPTheme()) {
                insetsController.setLightStatusBars(true);
                insetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824831)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824829)));

            } else if (settings.getPMTheme()) {
                insetsController.setLightStatusBars(true);
                insetsController.setLightNavigationBars(true);
                getWindow().setStatusBarColor(getResources().getColor(NPFog.d(2119824770)));
                getWindow().setNavigationBarColor(getResources().getColor(NPFog.d(2119824768)));

            } else if (settings.getCoolTm()) {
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

        Toolbar toolbar = findViewById(NPFog.d(2119627321));
        setSupportActionBar(toolbar);
        ToastActivityHolder delegate = getSupportActionBar();
        Objects.requireNonNull(delegate);
        delegate.setDisplayShowTitleEnabled(false);

        settings = new AppPrefs(this, 1);

        // Picks one of four messages by Pro status and whether a description was passed. For a
        // non-Pro user with description "X" the text is "X Currently you are using the " plus a
        // resource string plus ", but a newer Pro version…"; the Pro variant has a space before
        // the comma.
        if (settings.getSProMode() || settings.getIAProMode()) {
            if (updateDesc == null) {
                textViewMsg.setText(getResources().getString(NPFog.d(2119038124)));
            } else {
                textViewMsg.setText(updateDesc + " Currently you are using the " + getResources().getString(NPFog.d(2119038127)) +
                        " , but a newer Pro version of this app is available on Play Store.");
            }

        } else {
            if (updateDesc == null) {
                textViewMsg.setText(getResources().getString(NPFog.d(2119038131)));
            } else {
                textViewMsg.setText(updateDesc + " Currently you are using the " + getResources().getString(NPFog.d(2119038126)) +
                        ", but a newer Pro version of this app is available on Play Store.");
            }
        }

        try {
            // Cancels, through this listener's manager, the entry with no tag and the fixed id,
            // inside a try so a failure does not stop the screen from loading.
            QuizSubmitListener quizSubmitListener = new QuizSubmitListener(this);
            quizSubmitListener.manager.cancel(null, 98056);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Register Global Back Press on Older & Newer OS Version Both
        backCallback = new BackPressedCallback(this, 13);
        // Passing the activity as lifecycle owner ties the callback to this screen's lifecycle.
        getOnBackPressedDispatcher().addCallback(backCallback, this);

        // From API 34 an extra predictive back callback is registered; onDestroy unregisters it
        // again under the same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Register predictive back callback on 14+
            predictiveBackCallback = new BackInvokeDispatcher(this, 12);
            BackInvokedCompat.registerSixthBackCallback(BackInvokedCompat.getUpdateBackDispatcher(this), predictiveBackCallback);
        }

        // The same listener class handles both buttons, selected by mode 0 for update and 1 for
        // later.
        updateButton.setOnClickListener(new UpdateClickListener(this, 0));
        laterButton.setOnClickListener(new UpdateClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        // Cleanup here runs after the framework's destroy.
        super.onDestroy();
        // Unregister predictive back callback if registered
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (predictiveBackCallback != null) {
                BackInvokedCompat.unregisterTertiaryBackCallback(BackInvokedCompat.getUpdateBackDispatcher(this), predictiveBackCallback);
                // Cleared so that a repeated destroy does not try to unregister it again.
                predictiveBackCallback = null;
            }
        }

        if (backCallback != null) {
            backCallback.unregister();
            backCallback = null;
        }

        // Cancel pending toast
        if (pendingToast != null) {
            pendingToast.cancel();
        }

        if (blinkAnimator != null && blinkAnimator.isRunning()) {
            blinkAnimator.cancel();
        }

        // Dismiss the dialog if it is still showing
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
    }

    /**
     * Decides what to do when called for this activity. A description containing one of four exact
     * spellings of "strongly recommend to update" either shows a retry cue or, from the third
     * attempt on, a dialog. A null or non-matching description redirects to MainActivity and
     * finishes.
     */
    public static void handleUpdateRequirement(UpdateActivity activity) {
        int MAX_ATTEMPTS = 3;

        if (activity.updateDesc != null) {
            // Plain case-sensitive substring checks: only these four capitalisations match, so for
            // example an all-caps phrase falls through to the redirect.
            if (activity.updateDesc.contains("Strongly recommend to update")
                    || activity.updateDesc.contains("strongly recommend to update")
                    || activity.updateDesc.contains("strongly recommend to Update")
                    || activity.updateDesc.contains("Strongly recommend to Update")) {

                // After enough attempts, show the update dialog
                if (activity.attemptCount >= MAX_ATTEMPTS) {
                    // The params object is filled with the title, message and buttons, and create
                    // then builds the dialog from them.
                    UndoStack undoStack = new UndoStack(activity);
                    AlertDialogBuilder params = (AlertDialogBuilder) undoStack.params;
                    params.title = "We recommend to Update this app";

                    // Pro mode shows a Pro-specific message
                    if (activity.settings.getSProMode() || activity.settings.getIAProMode()) {
                        if (activity.updateDesc == null) {
                            params.message = activity.getResources().getString(NPFog.d(2119038124));
                        } else {
                            params.message = activity.updateDesc  + " Currently you are using the " + activity.getResources().getString(NPFog.d(2119038127)) +
                                    " , but a newer Pro version of this app is available on Play Store.";
                        }

                    } else {
                        if (activity.updateDesc == null) {
                            params.message = activity.getResources().getString(NPFog.d(2119038131));
                        } else {
                            params.message = activity.updateDesc + " Currently you are using the " + activity.getResources().getString(NPFog.d(2119038126)) +
                                    ", but a newer Pro version of this app is available on Play Store.";
                        }
                    }

                    // Cancel is the negative button and uses UpdateDialogClickListener mode 0;
                    // "Update Now" is the positive button and uses mode 1.
                    UpdateDialogClickListener backListener = new UpdateDialogClickListener(activity, 0);
                    params.negativeButtonText = "Cancel";
                    params.negativeButtonListener = backListener;

                    UpdateDialogClickListener retryListener = new UpdateDialogClickListener(activity, 1);
                    params.positiveButtonText = "Update Now";
                    params.positiveButtonListener = retryListener;

                    AlertDialogRef dialog = undoStack.create();

                    // Stored so onDestroy can dismiss it; the return skips both the retry cue and
                    // the redirect.
                    activity.updateDialog = dialog;
                    dialog.show();
                    return;
                }

                // Increase attempt count
                activity.attemptCount++;

                try {
                    try {
                        // Start blinking animation on update button
                        activity.blinkAnimator = ObjectAnimator.ofFloat(activity.updateButton, "alpha", 0.3f, 1.3f);
                        activity.blinkAnimator.setDuration(150);
                        activity.blinkAnimator.setRepeatCount(4);
                        activity.blinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
                        activity.blinkAnimator.start();
                    } catch (Exception e) {
                        e.printStackTrace();

                        // If starting the animation fails, the user is sent to MainActivity and
                        // this screen finishes; the toast below still runs unless a redirect was
                        // already in progress.
                        if (activity.redirecting) {
                            return;
                        }
                        activity.redirecting = true;

                        Intent intent = new Intent(activity, MainActivity.class);
                        // REORDER_TO_FRONT brings an existing MainActivity in the task forward
                        // instead of stacking a new one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        activity.startActivity(intent);
                        activity.redirecting = false;
                        activity.finish();
                    }

                    // Show Toast message
                    activity.pendingToast = Toast.makeText(activity, "You should Update this app", Toast.LENGTH_SHORT);
                    activity.pendingToast.show();

                } catch (Exception e) {
                    // Any failure while showing the toast falls back to the same redirect, guarded
                    // by redirecting.
                    e.printStackTrace();

                    if (!activity.redirecting) {
                        activity.redirecting = true;

                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        activity.startActivity(intent);
                        activity.redirecting = false;
                        activity.finish();
                    }
                }
                // Ends the retry path so the redirect below does not run after a blink.
                return;
            }
        }

        // Reached when updateDesc is null or lacks the phrase: the user returns to MainActivity
        // and this screen finishes.
        if (!activity.redirecting) {
            activity.redirecting = true;
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
            activity.redirecting = false;
            activity.finish();
        }
    }
}
