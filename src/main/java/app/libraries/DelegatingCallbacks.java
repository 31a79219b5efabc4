/*
 * One class serves many unrelated callback interfaces, and its behaviour is chosen by the kind
 * code fixed at construction and the object held in target. Each interface method casts target to
 * the one type it expects, so an instance only works for the callbacks that match how it was
 * built. The ad listener methods switch on kind: 15 to 20 each name a particular screen, and any
 * other value falls to the typing result screen. The constructors either take the target directly
 * or build it: a decimal config for kind 12, a HashSet for other int-only kinds, an unmodifiable
 * map copy for kind 6, and a text-watching helper for kind 25.
 */
package app.libraries;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.listeners.DelayedLoadTask;
import app.listeners.DelayedTask;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.s_2;

import json.JsonEncoderConfig;
import json.JsonEncoderContext;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.bumptech.glide.g_2;
import com.brisavio.typingspeedtestapp.CharPractActivity;
import com.brisavio.typingspeedtestapp.ComputerQuizResultActivity;
import com.brisavio.typingspeedtestapp.LearnTypingActivity;
import com.brisavio.typingspeedtestapp.MainActivity;
import com.brisavio.typingspeedtestapp.QuizSolutionsActivity;
import com.brisavio.typingspeedtestapp.SentencePractActivity;
import com.brisavio.typingspeedtestapp.SplashActivity;
import com.brisavio.typingspeedtestapp.TypingReminderActivity;
import com.brisavio.typingspeedtestapp.TypingResultActivity;
import com.google.android.gms.internal.ads.k8_2;
import com.google.android.gms.internal.ads.m8_2;
import com.google.android.gms.internal.ads.ow;
import com.google.android.gms.internal.ads.pt;
import com.google.android.gms.internal.ads.wv;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.play_billing.c0_2;
import com.google.android.gms.internal.play_billing.n1_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import app.listeners.ReminderPermissionClickListener2;

import app.dispatch.ToastActivityHolder;

import callbacks.BackPressCallback;

import async.Completion;

import updates.UpdateRequest;

import streams.DataStream;

import dialogs.GiveTestDialogContext;

import results.ActivityOutcome;
import results.CancelClickListener2;

import scheduling.ScheduledService;
import scheduling.TaskScheduler;

import inject.Provider;

import appset.AppSetIdClient;

import format.DecimalConfig;

import textinput.EditTextWatcher;
import textinput.WatcherEditableFactory;

import layout.ChildLayoutParams;

import ads.AdHost;

import status.StatusException;

import collections.FixedList;
import collections.FixedListIterator;

import billing.ProductQuery;

import factories.ConfigFactory;

import java.io.IOException;
import java.io.StringWriter;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import menus.MenuCallback;
import menus.MenuModel;

import tuples.ValueBundle;

import androidx.core.view.ViewCompat;
import insets.InsetsListener;

import chartanimation.ChartCallback;
import holders.ScreenHolder;

import app.dispatch.CompositeDelegate;

public final class DelegatingCallbacks implements Observer, ChartCallback, GiveTestDialogContext,
        CancelClickListener2, ow, InsetsListener, MaxAdListener, PermissionRequestErrorListener,
        k8_2, Continuation, MenuCallback, ConfigFactory {

    public static volatile DelegatingCallbacks instance;
    /**
     * Object this instance acts for. Every method casts it without a check, so calling a callback
     * that does not match the stored type throws ClassCastException.
     */
    public Object target;
    /**
     * Drives the ad listener switches and the int constructor. Values 15 to 20 map to specific
     * screens, and every other value takes the default branch.
     */
    public final int kind;

    public DelegatingCallbacks(int i) {
        this.kind = i;
        switch (i) {
            // Kind 12 builds a DecimalConfig and copies the locale's decimal separator into it,
            // but only when NumberFormat.getInstance() returns a DecimalFormat. Otherwise the
            // config keeps its own default separator.
            case 12:
                DecimalConfig config = new DecimalConfig();
                this.target = config;
                NumberFormat instance = NumberFormat.getInstance();
                if (instance instanceof DecimalFormat) {
                    config.decimalSeparator = ((DecimalFormat) instance).getDecimalFormatSymbols().getDecimalSeparator();
                    return;
                }
                return;

            // Every other kind gets an empty HashSet, which snapshotSet later reads under the
            // set's own monitor.
            default:
                this.target = new HashSet();
                break;
        }
    }

    /**
     * Stores the given object as target unchanged; the caller must pass the type that the kind's
     * callbacks will cast to.
     */
    public DelegatingCallbacks(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Records only kind and leaves target null. Of the shown methods, only validateProducts
     * assigns target afterwards; any other method that reads it before then fails.
     */
    public DelegatingCallbacks(int i, boolean b) {
        this.kind = i;
    }

    /**
     * Kind 6 copies the map held in source.a into a new HashMap and wraps it as unmodifiable, so
     * later changes to source's map do not show through.
     */
    public DelegatingCallbacks(g_2 source) {
        this.kind = 6;
        this.target = Collections.unmodifiableMap(new HashMap(source.a));
    }

    public DelegatingCallbacks(EditText editText) {
        this.kind = 25;
        q4_2 helper = new q4_2();
        helper.a = editText;
        // The watcher is attached to the EditText before the editable factory is swapped, and both
        // are kept in the helper stored as target.
        EditTextWatcher watcher = new EditTextWatcher(editText);
        helper.b = watcher;
        editText.addTextChangedListener(watcher);
        // The shared factory is created lazily with double-checked locking on
        // WatcherEditableFactory.LOCK. The outer check skips locking once it exists, and the inner
        // check stops two racing threads from each creating one.
        if (WatcherEditableFactory.instance == null) {
            synchronized (WatcherEditableFactory.LOCK) {
                if (WatcherEditableFactory.instance == null) {
                    WatcherEditableFactory factory = new WatcherEditableFactory();
                    try {
                        // Looks up DynamicLayout$ChangeWatcher without initializing it. Any
                        // failure is swallowed and leaves changeWatcherClass unset, but the
                        // factory is still published either way.
                        WatcherEditableFactory.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable unused) {
                    }
                    WatcherEditableFactory.instance = factory;
                }
            }
        }
        // Every EditText built through this constructor shares the same factory instance.
        editText.setEditableFactory(WatcherEditableFactory.instance);
        this.target = helper;
    }

    // Ad events that need no action on the given screen.
    private void onCharPractAdClicked(MaxAd ad) {}

    private void onComputerQuizResultAdClicked(MaxAd ad) {}

    private void onLearnTypingAdClicked(MaxAd ad) {}

    private void onQuizSolutionsAdClicked(MaxAd ad) {}

    private void onSentencePractAdClicked(MaxAd ad) {}

    private void onSplashAdClicked(MaxAd ad) {}

    private void onTypingResultAdClicked(MaxAd ad) {}

    private void onComputerQuizResultAdDisplayed(MaxAd ad) {}

    private void onQuizSolutionsAdDisplayed(MaxAd ad) {}

    private void onTypingResultAdDisplayed(MaxAd ad) {}

    private void onSplashAdLoaded(MaxAd ad) {}

    @Override
    public Object collect(BackPressCallback callback, Completion completion) {
        return ((ScreenHolder) this.target).update(new UpdateRequest(callback, null, 0), completion);
    }

    @Override
    public void onBillingResult(Object obj) {
        // Handles the result of the proxy billing activity held in target. It reports the billing
        // response to that activity's receiver, logs unexpected outcomes, and then closes the
        // activity.
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        ActivityOutcome outcome = (ActivityOutcome) obj;
        Intent intent = outcome.data;
        // The billing response code is read from the result intent through n1_2.c; the same
        // intent's extras are what the receiver gets.
        int responseCode = n1_2.c(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.w;
        // The receiver is told only when the activity has one; a null intent sends null extras
        // rather than failing on getExtras.
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int i = outcome.resultCode;
        // Logs whenever the activity result is not -1 (Activity.RESULT_OK) or the response code is
        // non-zero. For example, resultCode 0 with response 0 is still logged, while -1 with 0 is
        // not.
        if (i != -1 || responseCode != 0) {
            n1_2.f("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + i + " and billing's responseCode: " + responseCode);
        }
        // The activity finishes on every path, after the receiver has been notified.
        proxyBillingActivityV2.finish();
    }

    /**
     * Builds a fresh JsonEncoderContext over a StringWriter from the JsonEncoderConfig target's
     * encoders, fallback encoder and null-handling setting. It then encodes obj, finishes the
     * context and flushes it. An IOException is swallowed, so the method returns whatever reached
     * the writer before the failure, possibly an empty string.
     */
    public String encodeToString(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonEncoderConfig config = (JsonEncoderConfig) this.target;
            JsonEncoderContext context = new JsonEncoderContext(stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            context.encodeValue(obj);
            context.finish();
            // Flushing pushes anything the JSON writer still holds into stringWriter before its
            // contents are read.
            context.jsonWriter.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    @Override
    public s0.n1_2 onApplyWindowInsets(View view, s0.n1_2 insets) {
        s0.n1_2.Impl impl = insets.impl;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinatorLayout.n, insets)) {
            coordinatorLayout.n = insets;
            boolean willNotDraw = true;
            // A positive top inset is remembered in field o and forces drawing. With no top inset,
            // drawing is skipped unless the layout has a background.
            boolean hasTopInset = insets.getTopInset() > 0;
            coordinatorLayout.o = hasTopInset;
            if (hasTopInset || coordinatorLayout.getBackground() != null) {
                willNotDraw = false;
            }
            coordinatorLayout.setWillNotDraw(willNotDraw);
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewCompat.viewMap;
                    if (childAt.getFitsSystemWindows() && ((ChildLayoutParams) childAt.getLayoutParams()).behavior != null
                            && impl.isConsumed()) {
                        break;
                    }
                }
            }
            // A layout pass is requested only after the stored insets actually changed.
            coordinatorLayout.requestLayout();
        }
        // The insets are always returned as received; this listener never consumes them.
        return insets;
    }

    /**
     * Wraps the HashSet target in an unmodifiable view while holding the set's monitor. The view
     * is live, not a copy, so later additions to the set show through it;
     * LibraryVersionsInfo.describeLibraries reads it this way.
     */
    public Set snapshotSet() {
        Set unmodifiableSet;
        synchronized ((HashSet) this.target) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) this.target);
        }
        return unmodifiableSet;
    }

    @Override
    public void f(m8_2 request) {
        ((pt)this.target).d(request);
    }

    @Override
    public Object buildConfig() {
        // Unpacks a seven-slot ValueBundle target into a new ScheduledService in slot order: four
        // Providers, two TaskSchedulers, then the AppSetIdClient. The slot order must match the
        // constructor's parameter order, because each cast relies on it.
        ValueBundle bundle = (ValueBundle) this.target;
        return new ScheduledService((Provider) bundle.first, (Provider) bundle.second, (Provider) bundle.third, (Provider) bundle.fourth, (TaskScheduler) bundle.fifth, (TaskScheduler) bundle.sixth, (AppSetIdClient) bundle.seventh);
    }

    @Override
    public DataStream getData() {
        // Returns the ScreenHolder target's data field directly, with no copy.
        return ((ScreenHolder) this.target).data;
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public void l(String name, int code, String details, boolean enabled) {
        wv adListener = ((AdHost) this.target).callback;
        if (adListener != null) {
            adListener.Z1();
        }
    }

    @Override
    public void onChanged(Object obj) {
        s_2 owner = (s_2) obj;
        DialogFragment fragment = (DialogFragment) this.target;
        if (owner != null && fragment.showsDialog) {
            View view = fragment.requireView();
            // A view that already has a parent cannot be placed in the dialog, so this throws
            // instead of moving it.
            if (view.getParent() != null) {
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            } else if (fragment.dialog != null) {
                // Level 3 is Log.DEBUG, so the message is written only when FragmentManager debug
                // logging is on.
                if (FragmentManager.isLoggingEnabled(3)) {
                    Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.dialog);
                }
                fragment.dialog.setContentView(view);
            }
        }
    }

    @Override
    public void onAdClicked(MaxAd MaxAd) {
        int i = this.kind;
    }

    @Override
    public void onAdDisplayFailed(MaxAd MaxAd, MaxError error) {
        switch (this.kind) {
            // Kind 15 is the character practice screen, which opens its result screen.
            case 15:
                CharPractActivity charPractActivity = (CharPractActivity) this.target;
                int i = CharPractActivity.ZERO_VALUE;
                charPractActivity.openResultScreen();
                return;
            // Kinds 16 and 18 are the quiz result and quiz solutions screens, which simply finish.
            case 16:
                ((ComputerQuizResultActivity) this.target).finish();
                return;
            // Kind 17 is the learn typing screen, which opens its results.
            case 17:
                LearnTypingActivity learnTypingActivity = (LearnTypingActivity) this.target;
                int i2 = LearnTypingActivity.ZERO_VALUE;
                learnTypingActivity.openResults();
                return;
            case 18:
                ((QuizSolutionsActivity) this.target).finish();
                return;
            // Kind 19 is the sentence practice screen, which saves its result.
            case 19:
                SentencePractActivity sentencePractActivity = (SentencePractActivity) this.target;
                int i3 = SentencePractActivity.INITIAL_STATE;
                sentencePractActivity.saveResult();
                return;
            // Kind 20 is the splash screen, which starts MainActivity and finishes itself.
            case 20:
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                splashActivity.finish();
                return;
            // Any other kind treats target as TypingResultActivity. It starts MainActivity with
            // FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing MainActivity in the task
            // are closed, and then stores FALSE through setInsShowed.
            default:
                TypingResultActivity typingResultActivity = (TypingResultActivity) this.target;
                Intent intent = new Intent(typingResultActivity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                typingResultActivity.startActivity(intent);
                typingResultActivity.settings.setInsShowed(Boolean.FALSE);
                return;
        }
    }

    @Override
    public void onAdDisplayed(MaxAd MaxAd) {
        switch (this.kind) {
            case 15:
                CharPractActivity charPractActivity = (CharPractActivity) this.target;
                charPractActivity.prefs.setInsShowed(Boolean.TRUE);
                charPractActivity.finishing = true;
                return;
            case 16:
                return;
            case 17:
                LearnTypingActivity learnTypingActivity = (LearnTypingActivity) this.target;
                learnTypingActivity.appPrefs.setInsShowed(Boolean.TRUE);
                learnTypingActivity.submitRequested = true;
                // break has the same effect as return here, because nothing follows the switch.
                break;
            case 19:
                SentencePractActivity sentencePractActivity = (SentencePractActivity) this.target;
                sentencePractActivity.settings.setInsShowed(Boolean.TRUE);
                sentencePractActivity.isPracticeDone = true;
                return;
            case 18:
                return;
            case 20:
                ((SplashActivity) this.target).settings.setInsShowed(Boolean.TRUE);
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdHidden(MaxAd MaxAd) {
        switch (this.kind) {
            case 15:
                CharPractActivity charPractActivity = (CharPractActivity) this.target;
                int i = CharPractActivity.ZERO_VALUE;
                charPractActivity.openResultScreen();
                return;
            case 16:
                ((ComputerQuizResultActivity) this.target).finish();
                return;
            case 17:
                LearnTypingActivity learnTypingActivity = (LearnTypingActivity) this.target;
                int i2 = LearnTypingActivity.ZERO_VALUE;
                learnTypingActivity.openResults();
                return;
            case 18:
                ((QuizSolutionsActivity) this.target).finish();
                return;
            case 19:
                SentencePractActivity sentencePractActivity = (SentencePractActivity) this.target;
                int i3 = SentencePractActivity.INITIAL_STATE;
                sentencePractActivity.saveResult();
                return;
            case 20:
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                splashActivity.finish();
                return;
            default:
                TypingResultActivity typingResultActivity = (TypingResultActivity) this.target;
                Intent intent = new Intent(typingResultActivity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                typingResultActivity.startActivity(intent);
                typingResultActivity.settings.setInsShowed(Boolean.FALSE);
                return;
        }
    }

    @Override
    public void onAdLoadFailed(String str, MaxError error) {
        switch (this.kind) {
            case 15:
                CharPractActivity charPractActivity = (CharPractActivity) this.target;
                int i = charPractActivity.pendingValue + 1;
                charPractActivity.pendingValue = i;
                long millis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, (double) Math.min(6, i)));
                // new Handler() binds to the calling thread's Looper, so this callback must arrive
                // on a thread that has one. A fresh Handler replaces the stored one on each
                // failure.
                charPractActivity.handler = new Handler();
                // Each screen's retry task gets its own code (18, 19, 21, 24, 28 or 29) along with
                // this listener instance.
                charPractActivity.handler.postDelayed(new DelayedLoadTask(18, this), millis);
                return;
            case 16:
                ComputerQuizResultActivity computerQuizResultActivity = (ComputerQuizResultActivity) this.target;
                int i2 = computerQuizResultActivity.pendingCount + 1;
                computerQuizResultActivity.pendingCount = i2;
                long millis2 = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, (double) Math.min(6, i2)));
                computerQuizResultActivity.handler = new Handler();
                computerQuizResultActivity.handler.postDelayed(new DelayedTask(19, this), millis2);
                return;
            case 17:
                LearnTypingActivity learnTypingActivity = (LearnTypingActivity) this.target;
                int i3 = learnTypingActivity.unusedCount + 1;
                learnTypingActivity.unusedCount = i3;
                long millis3 = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, (double) Math.min(6, i3)));
                learnTypingActivity.handler = new Handler();
                learnTypingActivity.handler.postDelayed(new DelayedTask(21, this), millis3);
                return;
            case 18:
                QuizSolutionsActivity quizSolutionsActivity = (QuizSolutionsActivity) this.target;
                int i4 = quizSolutionsActivity.retryCount + 1;
                quizSolutionsActivity.retryCount = i4;
                long millis4 = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, (double) Math.min(6, i4)));
                quizSolutionsActivity.delayHandler = new Handler();
                quizSolutionsActivity.delayHandler.postDelayed(new DelayedTask(24, this), millis4);
                return;
            case 19:
                SentencePractActivity sentencePractActivity = (SentencePractActivity) this.target;
                int i5 = sentencePractActivity.adCounter + 1;
                sentencePractActivity.adCounter = i5;
                long millis5 = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, (double) Math.min(6, i5)));
                sentencePractActivity.uiHandler = new Handler();
                sentencePractActivity.uiHandler.postDelayed(new DelayedTask(28, this), millis5);
                return;
            // The splash screen does not retry: a load failure sends the user straight to
            // MainActivity.
            case 20:
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                splashActivity.finish();
                return;
            default:
                TypingResultActivity typingResultActivity = (TypingResultActivity) this.target;
                int i6 = typingResultActivity.retryCount + 1;
                typingResultActivity.retryCount = i6;
                long millis6 = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, (double) Math.min(6, i6)));
                typingResultActivity.handler = new Handler();
                typingResultActivity.handler.postDelayed(new DelayedLoadTask(29, this), millis6);
                return;
        }
    }

    @Override
    public void onAdLoaded(MaxAd MaxAd) {
        switch (this.kind) {
            case 15:
                ((CharPractActivity) this.target).pendingValue = 0;
                return;
            case 16:
                ((ComputerQuizResultActivity) this.target).pendingCount = 0;
                return;
            case 17:
                ((LearnTypingActivity) this.target).unusedCount = 0;
                return;
            case 18:
                ((QuizSolutionsActivity) this.target).retryCount = 0;
                return;
            case 19:
                ((SentencePractActivity) this.target).adCounter = 0;
                return;
            case 20:
                return;
            default:
                ((TypingResultActivity) this.target).retryCount = 0;
                return;
        }
    }

    @Override
    public void onError(DexterError DexterError) {
        TypingReminderActivity typingReminderActivity = (TypingReminderActivity) this.target;
        AlertDialog.Builder builder = new AlertDialog.Builder(typingReminderActivity);
        builder.setTitle("Need notification permissions");
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held. The
        // explanatory message is therefore added only while notification permission is still
        // missing; otherwise the dialog shows just its title and buttons.
        if (typingReminderActivity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
            builder.setMessage("This app needs notification permissions to send you reminder. To allow the permissions, go to Settings-->Permissions-->All notifications--> Allow");
        }
        // Both buttons use ReminderPermissionClickListener2 with this instance, and the second
        // argument tells the two buttons apart.
        builder.setPositiveButton("Go to Settings", new ReminderPermissionClickListener2(this, 0));
        builder.setNeutralButton("Cancel", new ReminderPermissionClickListener2(this, 1));
        typingReminderActivity.confirmDialog = builder.create();
        // The dialog is shown only while activityRef still yields the activity and isDestroyed is
        // false. Otherwise it is built and stored but not shown.
        if (((TypingReminderActivity) typingReminderActivity.activityRef.get()) != null && !typingReminderActivity.isDestroyed) {
            typingReminderActivity.confirmDialog.show();
        }
    }

    @Override
    public void onMenuPrepared(MenuModel menu) {
        // Toggles the toolbar menu through the window callback, using feature id 108. If the menu
        // is showing, that panel is reported closed. Otherwise the panel is prepared, and it is
        // reported opened only if onPreparePanel returns true.
        ToastActivityHolder computerQuizHolder = (ToastActivityHolder) this.target;
        Window.Callback callback = computerQuizHolder.windowCallback;
        if (computerQuizHolder.decorToolbar.toolbar.isMenuShowing()) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public Object then(Task task) {
        CompositeDelegate compositeDelegate = (CompositeDelegate) this.target;
        if (!(task.isSuccessful() || task.isCanceled())) {
            Exception exception = task.getException();
            if (exception instanceof StatusException) {
                int i = ((StatusException) exception).status.statusCode;
                // Codes 43001, 43002, 43003 and 17 fall back to the secondary AppSetIdClient's own
                // request. Codes 43000 and 15 become a failed task with a readable message, and
                // any other code returns the original failed task. For example, 17 gives the
                // secondary client's task, 15 gives the timeout message, and 8 gives the original
                // task.
                if (i != 43001 && i != 43002 && i != 43003 && i != 17) {
                    if (i == 43000) {
                        return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    }
                    if (i == 15) {
                        return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                } else {
                    task = ((AppSetIdClient) compositeDelegate.secondary).getAppSetIdInfo();
                }
            }
        }
        return task;
    }

    /**
     * Rejects a null or empty list, then collects the distinct product types while ignoring
     * "play_pass_subs". More than one distinct type is rejected. For example, [subs,
     * play_pass_subs] passes, but [inapp, subs] throws. target is replaced with c0_2.t(products)
     * only after both checks pass, so a rejected list leaves target as it was.
     */
    public void validateProducts(FixedList products) {
        if (products == null || products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet hashSet = new HashSet();
        FixedListIterator listIterator = products.listIterator(0);
        while (listIterator.hasNext()) {
            ProductQuery product = (ProductQuery) listIterator.next();
            if (!"play_pass_subs".equals(product.productType)) {
                hashSet.add(product.productType);
            }
        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        this.target = c0_2.t(products);
    }
}
