/*
 * Runs one of many small, unrelated jobs, chosen by the integer kind, on whatever thread executes
 * it. The jobs include writing cached ad signals to disk, draining a serial executor's queue,
 * loading or creating an app set ID, loading ad preferences, reporting billing timeouts, finishing
 * sign-in and service connection, and updating quiz and typing screens. Each kind casts payload
 * and extra to its own types, so a task built with a kind and mismatched objects fails with
 * ClassCastException when run. Kind 25 also reuses payload to hold the task it is running, which
 * toString reports.
 */
package app.task;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.k_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.y0_2;

import app.ads.BackPressCallback;

import app.adsclient.AdsClient;
import app.adsclient.AdsServices;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.brisavio.typingspeedtestapp.CompTheoryActivity;
import com.brisavio.typingspeedtestapp.ComputerQuizResultActivity;
import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.HelpQueryActivity;
import com.brisavio.typingspeedtestapp.HowToUseActivity;
import com.brisavio.typingspeedtestapp.LearnTypingActivity;
import com.brisavio.typingspeedtestapp.QuizHistoryActivity;
import com.brisavio.typingspeedtestapp.QuizSolutionsActivity;
import com.brisavio.typingspeedtestapp.R;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.internal.n_2;
import com.google.android.gms.common.api.internal.w_2;
import com.google.android.gms.internal.ads.cl0;
import com.google.android.gms.internal.ads.dt;
import com.google.android.gms.internal.ads.et;
import com.google.android.gms.internal.ads.f90;
import com.google.android.gms.internal.ads.mp0;
import com.google.android.gms.internal.ads.nw0;
import com.google.android.gms.internal.ads.vh;
import com.google.android.gms.internal.ads.z70;
import com.google.android.gms.internal.play_billing.c0_2;
import com.google.android.gms.internal.play_billing.n1_2;
import com.google.android.gms.internal.play_billing.r0_2;
import com.google.android.gms.internal.play_billing.z_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.util.BillingResponses;
import app.util.BillingService;
import app.util.ProductDetailsCallback;
import app.util.PurchasesListener;

import app.listeners.QuizHistoryChartFragment;
import app.listeners.QuizHistoryClickListener;
import app.listeners.PurchaseListener;
import app.listeners.QuizHistoryFragment;

import app.adsutil.CancelClickListener;
import app.adsutil.DismissClickListener;

import app.futures.ToastActivityHolder;

import app.adslog.AdsLog;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import app.web.JavascriptSupport;
import app.web.MenuItemClickListener;
import app.web.WebSession;
import app.web.WebTask;

import app.diskcache.CacheStore;
import app.diskcache.CacheWriteTask;
import app.diskcache.CachedSignals;
import app.diskcache.DiskCachingManager;
import app.diskcache.SignalPrefetcher;

import org.json.JSONException;
import org.json.JSONObject;

import app.measurement.TriggerUriEntry;
import app.measurement.TriggerUriScheduler;

import app.signin.SignInResponse;

import app.account.AccountAccessor;
import app.account.AccountAccessorStub;
import app.account.QuizContinuePromptListener;
import app.account.ResolveAccountResponse;
import app.account.ScreenHolder;

import app.dispatch.AdViewHost;
import app.dispatch.CompositeDelegate;
import app.dispatch.DescriptionNode;

import app.adview.AdFrameLayout;
import app.appsetid.AppSetIdException;
import app.appsetid.AppSetIdStore;
import app.callbacks.ReferenceCallback;
import app.client.ServiceClient;
import app.concurrent.SerialExecutor;
import app.connection.ConnectionStatus;
import app.dynamic.Unwrapper;
import app.dynamic.WrappedObject;
import app.handlers.FailureHandler;
import app.overlay.OverlayActivityHost;
import app.recreate.RecreationCallbacks;
import app.recreate.RecreationHelper;
import resources.ThreadLocalHolder;
import app.text.DescriptionBuilder;
import app.transition.OperationState;

/**
 * Runnable whose work is chosen by {@link #kind}; {@link #payload} and {@link #extra}
 * carry the objects that work operates on.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run() and toString(). Values 0 through 28 each have their own case in
     * run(); any other value falls to the default disk-cache write.
     */
    public final int kind;
    /**
     * Not final because drainQueue stores the runnable being executed here and clears it
     * afterward. For every other kind it is the first object the branch operates on.
     */
    public Object payload;
    /**
     * The second object a branch works on. For kind 25 it is the SerialExecutor whose queue and
     * workerState the worker shares with whatever code enqueues tasks.
     */
    public final Object extra;

    /**
     * Builds a kind 1 task, which removes the operation from the list and applies its state. Only
     * the list and the operation are kept; the controller argument is not stored.
     */
    public TaskRunnable(final k_2 controller, final ArrayList operations, final y0_2 operation) {
        this.kind = 1;
        this.payload = operations;
        this.extra = operation;
    }

    /**
     * Builds the kind 25 worker. Payload starts as null, so toString reports the executor state
     * until the first task is taken from the queue.
     */
    public TaskRunnable(final SerialExecutor executor) {
        this.kind = 25;
        this.extra = executor;
    }

    /**
     * General form with the argument order payload, kind, extra.
     */
    public TaskRunnable(final Object payload, final int kind, final Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Sets the same three fields, but in the order extra, payload, kind. The boolean is not
     * stored; it only gives this overload a different signature from the one above.
     */
    public TaskRunnable(final Object extra, final boolean flag, final Object payload, final int kind) {
        this.kind = kind;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Copies stored ad settings from the private "admob" preferences into the listener's fields
     * and then notifies it. Each getter passes the field's current value as its default, so a key
     * that is absent leaves that field unchanged rather than resetting it.
     */
    private final void loadSharedPrefs() {
        final DismissClickListener dismissClickListener = (DismissClickListener)this.payload;
        // The preferences and the editor are obtained before the lock is taken and are kept on the
        // listener for later reads and writes.
        final SharedPreferences sharedPreferences = ((Context)this.extra).getSharedPreferences("admob", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        try {
            // Every field is assigned inside the listener's lock, and onPreferencesLoaded runs
            // before the lock is released, so code holding the same lock sees either no loaded
            // values or all of them.
            synchronized (dismissClickListener.lock) {
                dismissClickListener.preferences = sharedPreferences;
                dismissClickListener.editor = edit;
                NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                dismissClickListener.useHttps = dismissClickListener.preferences.getBoolean("use_https", dismissClickListener.useHttps);
                dismissClickListener.contentUrlOptedOut = dismissClickListener.preferences.getBoolean("content_url_opted_out", dismissClickListener.contentUrlOptedOut);
                dismissClickListener.contentUrlHashes = dismissClickListener.preferences.getString("content_url_hashes", dismissClickListener.contentUrlHashes);
                dismissClickListener.gadIdless = dismissClickListener.preferences.getBoolean("gad_idless", dismissClickListener.gadIdless);
                dismissClickListener.contentVerticalOptedOut = dismissClickListener.preferences.getBoolean("content_vertical_opted_out", dismissClickListener.contentVerticalOptedOut);
                dismissClickListener.contentVerticalHashes = dismissClickListener.preferences.getString("content_vertical_hashes", dismissClickListener.contentVerticalHashes);
                dismissClickListener.versionCode = dismissClickListener.preferences.getInt("version_code", dismissClickListener.versionCode);
                // When both checks hold, the app settings become an empty string with time 0, and
                // the stored values are ignored.
                if ((Boolean) vh.g.s() && AdsClient.instance.flags.useEmptyAppSettings) {
                    dismissClickListener.appSettings = new dt("", 0L);
                }
                else {
                    // Otherwise the stored settings JSON and its last-update time are used, each
                    // falling back to the value already held.
                    dismissClickListener.appSettings = new dt(dismissClickListener.preferences.getString("app_settings_json", dismissClickListener.appSettings.e), dismissClickListener.preferences.getLong("app_settings_last_update_ms", dismissClickListener.appSettings.f));
                }
                dismissClickListener.appLastBackgroundTimeMs = dismissClickListener.preferences.getLong("app_last_background_time_ms", dismissClickListener.appLastBackgroundTimeMs);
                dismissClickListener.requestInSessionCount = dismissClickListener.preferences.getInt("request_in_session_count", dismissClickListener.requestInSessionCount);
                dismissClickListener.firstAdRequestTimeMs = dismissClickListener.preferences.getLong("first_ad_req_time_ms", dismissClickListener.firstAdRequestTimeMs);
                dismissClickListener.neverPoolSlots = dismissClickListener.preferences.getStringSet("never_pool_slots", dismissClickListener.neverPoolSlots);
                dismissClickListener.displayCutout = dismissClickListener.preferences.getString("display_cutout", dismissClickListener.displayCutout);
                dismissClickListener.appMeasurementNpa = dismissClickListener.preferences.getInt("app_measurement_npa", dismissClickListener.appMeasurementNpa);
                dismissClickListener.sdAppMeasureNpa = dismissClickListener.preferences.getInt("sd_app_measure_npa", dismissClickListener.sdAppMeasureNpa);
                dismissClickListener.sdAppMeasureNpaTimestamp = dismissClickListener.preferences.getLong("sd_app_measure_npa_ts", dismissClickListener.sdAppMeasureNpaTimestamp);
                dismissClickListener.inspectorInfo = dismissClickListener.preferences.getString("inspector_info", dismissClickListener.inspectorInfo);
                dismissClickListener.linkedDevice = dismissClickListener.preferences.getBoolean("linked_device", dismissClickListener.linkedDevice);
                dismissClickListener.linkedAdUnit = dismissClickListener.preferences.getString("linked_ad_unit", dismissClickListener.linkedAdUnit);
                dismissClickListener.inspectorUiStorage = dismissClickListener.preferences.getString("inspector_ui_storage", dismissClickListener.inspectorUiStorage);
                dismissClickListener.tcString = dismissClickListener.preferences.getString("IABTCF_TCString", dismissClickListener.tcString);
                dismissClickListener.hasConsentForCookies = dismissClickListener.preferences.getInt("gad_has_consent_for_cookies", dismissClickListener.hasConsentForCookies);
                // A missing key parses as "{}", giving an empty object. Malformed stored JSON is
                // only logged, and nativeAdvancedSettings keeps its earlier value.
                try {
                    dismissClickListener.nativeAdvancedSettings = new JSONObject(dismissClickListener.preferences.getString("native_advanced_settings", "{}"));
                }
                catch (JSONException ex) {
                    AdsLog.error("Could not convert native advanced settings to json object", ex);
                }
                dismissClickListener.onPreferencesLoaded();
            }
        }
        catch (final Throwable t) {
            // Any Throwable, Errors included, is reported and logged rather than rethrown. Fields
            // assigned before the failure stay set, and onPreferencesLoaded is not called.
            BackPressCallback.instance.exceptionReporter.report("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", t);
            CancelClickListener.logException("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", t);
        }
    }
    
    /**
     * Runs drainQueue. RuntimeExceptions from queued tasks are already caught inside that loop, so
     * only an Error reaches the catch below.
     */
    private final void runOrResetState() {
        try {
            this.drainQueue();
        }
        catch (final Error error) {
            // the worker dies with the error, so the executor must accept new work again
            synchronized (((SerialExecutor)this.extra).queue) {
                ((SerialExecutor)this.extra).workerState = 1;
            }
            // The Error is rethrown after the state reset, so the thread's own handling still sees
            // it.
            throw error;
        }
    }
    
    /**
     * Runs the script in the web view. The first call probes whether evaluateJavascript works and
     * caches the answer in the static JavascriptSupport.evaluateSupported. Locking on
     * JavascriptSupport.class makes threads that race on the first call perform the probe only
     * once.
     */
    private final void evaluateScript() {
        final MenuItemClickListener menuItemClickListener = (MenuItemClickListener)this.payload;
        final String script = (String)this.extra;
        final boolean booleanValue;
        synchronized (JavascriptSupport.class) {
            if (JavascriptSupport.evaluateSupported == null) {
                try {
                    // The probe runs an empty function. Only IllegalStateException marks
                    // evaluation as unsupported; any other exception propagates and leaves the
                    // cache null, so the next call probes again.
                    menuItemClickListener.evaluateJavascript("(function(){})()", null);
                    JavascriptSupport.evaluateSupported = Boolean.TRUE;
                }
                catch (final IllegalStateException ex) {
                    JavascriptSupport.evaluateSupported = Boolean.FALSE;
                }
            }
            booleanValue = JavascriptSupport.evaluateSupported;
        }
        if (booleanValue) {
            menuItemClickListener.evaluateJavascript(script, null);
        }
        else {
            // Fallback path: the script "f()" becomes the URL "javascript:f()".
            menuItemClickListener.loadUrl("javascript:".concat(script));
        }
    }
    
    /**
     * Only element 0 of the array is used. A null element adds nothing, and an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    private final void enqueueFirst() {
        final SignalPrefetcher prefetcher = (SignalPrefetcher)this.payload;
        final z70 signalSource = ((z70[])this.extra)[0];
        if (signalSource != null) {
            final cl0 queueHolder = prefetcher.queue;
            // The result of mp0.c0 is placed at the front with addFirst, under the holder's lock,
            // so it comes out ahead of items already queued.
            final nw0 signal = mp0.c0(signalSource);
            synchronized (queueHolder) {
                queueHolder.a.addFirst(signal);
            }
        }
    }
    
    /**
     * Worker loop for SerialExecutor. It claims the executor, runs queued tasks one at a time
     * until the queue is empty, and then marks the executor idle. The numeric states follow
     * toString: 1 is IDLE and 4 is RUNNING. The labeled blocks give two exits, one when another
     * worker already holds the executor and one when the queue is empty, and both restore any
     * interrupt seen while tasks ran.
     */
    public void drainQueue() {
        // Set once this call has claimed the executor, so later passes through the loop skip the
        // claim and the run count is raised only once per call.
        boolean started = false;
        // Collects every interrupt cleared between tasks, so it can be restored on the way out.
        boolean interrupted = false;
        try {
            while (true) {
                final ArrayDeque queue = ((SerialExecutor)this.extra).queue;
                stopped: {
                    emptied: {
                        synchronized (queue) {
                            if (!started) {
                                final SerialExecutor executor = (SerialExecutor)this.extra;
                                // State 4 means another worker is already draining the queue, so
                                // this call leaves without running anything. Without this check,
                                // two workers could run tasks at the same time and break the
                                // serial order.
                                if (executor.workerState == 4) {
                                    break stopped;
                                }
                                // Counts how many times a worker has claimed the executor, then
                                // marks it RUNNING while still holding the lock.
                                executor.workerRunCount += 1L;
                                executor.workerState = 4;
                                started = true;
                            }
                            // The poll and the IDLE reset on an empty queue happen under the same
                            // lock as the claim. Code that enqueues after this point therefore
                            // sees state 1 rather than a RUNNING worker that is about to stop.
                            if ((this.payload = (Runnable)((SerialExecutor)this.extra).queue.poll()) == null) {
                                ((SerialExecutor)this.extra).workerState = 1;
                                break emptied;
                            }
                        }
                        // Clears the interrupt flag before each task, so an interrupt raised
                        // during one task does not reach the next. The value is remembered in
                        // interrupted.
                        interrupted |= Thread.interrupted();
                        // The task runs outside the lock, so other threads can enqueue while it
                        // executes.
                        try {
                            ((Runnable)this.payload).run();
                        }
                        catch (final RuntimeException ex) {
                            // A RuntimeException is logged at SEVERE and the loop moves to the
                            // next task. An Error propagates to runOrResetState.
                            SerialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + (Runnable)this.payload, ex);
                        }
                        finally {
                            // Clearing the field makes toString report the executor state again
                            // between tasks.
                            this.payload = null;
                        }
                        continue;
                    }
                    // Breaking out of the loop leads to the interrupt restore after it; returning
                    // skips the restore when no interrupt was seen.
                    if (interrupted) {
                        break;
                    }
                    return;
                }
                if (interrupted) {
                    break;
                }
                return;
            }
        }
        catch (final Throwable t) {
            // Restores the interrupt before rethrowing, so the caller still sees it even when a
            // task failed.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            throw t;
        }
        // restore the interrupt flag swallowed while running tasks
        Thread.currentThread().interrupt();
    }
    
    /**
     * Dispatches on kind. Each case reads its own pair of objects from payload and extra and
     * returns after doing its work.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Any kind outside 0–28 writes cached signals to disk under the write task's key. It
            // does nothing when the key is empty or the manager reports itself disabled.
            default: {
                final CacheWriteTask writeTask = (CacheWriteTask)this.payload;
                final CachedSignals cachedSignals = (CachedSignals)this.extra;
                final DiskCachingManager manager = writeTask.manager;
                final String key = writeTask.key;
                manager.getClass();
                if (TextUtils.isEmpty(key) || manager.isDisabled()) {
                    return;
                }
                // The written value has the shape
                // {"sr":{"params":…,"signal_dictionary":…},"rs":encoded response,"ts_ms":write
                // time}.
                final JSONObject jsonObject = new JSONObject();
                String string;
                try {
                    final JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("params", cachedSignals.params);
                    jsonObject2.put("signal_dictionary", AdsServices.instance.jsonConverter.toJson(cachedSignals.signals));
                    jsonObject.put("sr", jsonObject2);
                    final String response = cachedSignals.response;
                    // An empty response yields an empty string, so no entry is written. The "rs"
                    // and "ts_ms" keys appear only when a response exists.
                    if (TextUtils.isEmpty(response)) {
                        string = "";
                    }
                    else {
                        // The stored value has no line breaks and no '+' or '/'.
                        jsonObject.put("rs", Base64.encodeToString(DiskCachingManager.prepareForStorage(response).getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP));
                        BackPressCallback.instance.clock.getClass();
                        // Stored as the wall-clock time in milliseconds since the epoch.
                        jsonObject.put("ts_ms", System.currentTimeMillis());
                        string = jsonObject.toString();
                    }
                }
                catch (final JSONException ex) {
                    BackPressCallback.instance.exceptionReporter.report("DiskCachingManager.createStringToWrite", ex);
                    // After a JSON failure, the object built so far is written. Even an object
                    // with no keys serializes to "{}", so the emptiness check below does not stop
                    // it.
                    string = jsonObject.toString();
                }
                if (TextUtils.isEmpty(string)) {
                    return;
                }
                final CacheStore store = manager.store;
                // Loads the store before its lock is taken. commit() writes synchronously, so the
                // entry is on disk before this task returns.
                store.ensureLoaded();
                synchronized (store.lock) {
                    store.editor.putString(key, string).commit();
                    return;
                }
            }
            case 28: {
                // Kind 28: puts the first signal source's converted value at the front of the
                // prefetch queue.
                this.enqueueFirst();
                return;
            }
            case 27: {
                // Kind 27: runs the JavaScript string in extra on the web view in payload.
                this.evaluateScript();
                return;
            }
            case 26: {
                // Kind 26: attaches callbacks to the web task. Success goes to a ReferenceCallback
                // built with the session's result reference, and failure goes to
                // FailureHandler(21).
                final WebSession session = (WebSession)this.payload;
                final WebTask task = (WebTask)this.extra;
                final AtomicReference resultRef = session.resultRef;
                // Throws NullPointerException now if the session has no result reference, rather
                // than later inside a callback.
                Objects.requireNonNull(resultRef);
                task.addCallbacks(new ReferenceCallback(6, resultRef), new FailureHandler(21));
                return;
            }
            case 25: {
                this.runOrResetState();
                return;
            }
            case 24: {
                // Kind 24: completes the task with an app set ID. It reuses the stored ID while it
                // is unexpired and otherwise creates and stores a new one. Any storage failure
                // completes the task with an AppSetIdException instead of a result.
                final AppSetIdStore appSetIdStore = (AppSetIdStore)this.payload;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.extra;
                final Context context = (Context)appSetIdStore.context;
                String appSetId = AppSetIdStore.getPreferences(context).getString("app_set_id", (String)null);
                final long lastUsedTime = AppSetIdStore.getPreferences(context).getLong("app_set_id_last_used_time", -1L);
                // Expiry is 33,696,000,000 ms (390 days) after the last use. Last used at
                // 1,000,000,000,000 gives expiry 1,033,696,000,000. A missing time (-1) gives
                // expiry -1, which the current time always exceeds, so a new ID is made.
                final long expiryTime = lastUsedTime != -1L ? 33696000000L + lastUsedTime : -1L;
                if (appSetId != null && System.currentTimeMillis() <= expiryTime) {
                    try {
                        // Using a still-valid ID refreshes its last-used time, so expiry moves
                        // forward on each use.
                        AppSetIdStore.touchLastUsedTime(context);
                    }
                    catch (final AppSetIdException ex) {
                        taskCompletionSource.setException(ex);
                        return;
                    }
                }
                else {
                    // A new random UUID string; it is stored before it is returned.
                    appSetId = UUID.randomUUID().toString();
                    try {
                        // commit() returns false when the write fails, and that is turned into an
                        // AppSetIdException so the task fails rather than returning an ID that was
                        // never saved.
                        if (!context.getSharedPreferences("app_set_id_storage", 0).edit().putString("app_set_id", appSetId).commit()) {
                            final StringBuilder sb = new StringBuilder("Failed to store app set ID generated for App ");
                            sb.append(context.getPackageName());
                            Log.e("AppSet", sb.toString());
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                        // The new ID gets a last-used time first, then a creation time. Either
                        // write failing fails the task.
                        AppSetIdStore.touchLastUsedTime(context);
                        final SharedPreferences sharedPreferences = context.getSharedPreferences("app_set_id_storage", 0);
                        final long currentTimeMillis = System.currentTimeMillis();
                        if (!sharedPreferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                            final StringBuilder sb2 = new StringBuilder("Failed to store app set ID creation time for App ");
                            sb2.append(context.getPackageName());
                            Log.e("AppSet", sb2.toString());
                            throw new AppSetIdException("Failed to store the app set ID creation time.");
                        }
                    }
                    catch (final AppSetIdException ex) {
                        taskCompletionSource.setException(ex);
                        return;
                    }
                }
                // Reached only when the ID was stored or refreshed without error.
                taskCompletionSource.setResult(new AppSetIdInfo(appSetId, 1));
                return;
            }
            case 23: {
                // Kind 23: stops the activity identified by the token, through reflection on the
                // activity thread object, without a configuration change.
                final Object token = this.extra;
                final Object activityThread = this.payload;
                try {
                    final Method method = RecreationHelper.stopWithReasonMethod;
                    // Uses the overload that takes a reason string when RecreationHelper found
                    // one; otherwise it uses the two-argument version.
                    if (method != null) {
                        method.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    }
                    else {
                        RecreationHelper.stopMethod.invoke(activityThread, token, Boolean.FALSE);
                    }
                }
                catch (final RuntimeException ex2) {
                    // Only an exception whose class is exactly RuntimeException and whose message
                    // starts with "Unable to stop" is rethrown. Any other RuntimeException is
                    // dropped without logging.
                    if (ex2.getClass() == RuntimeException.class && ex2.getMessage() != null && ex2.getMessage().startsWith("Unable to stop")) {
                        throw ex2;
                    }
                }
                catch (final Throwable t) {
                    // Exceptions thrown inside the reflected method arrive wrapped in
                    // InvocationTargetException, so they land here and are only logged.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                return;
            }
            case 22: {
                ((Application)this.payload).unregisterActivityLifecycleCallbacks((RecreationCallbacks)this.extra);
                return;
            }
            case 21: {
                ((RecreationCallbacks)this.payload).trackedActivity = this.extra;
                return;
            }
            case 20: {
                // Kind 20: loads ad preferences into the listener in payload.
                this.loadSharedPrefs();
                return;
            }
            case 19: {
                ((QuizSolutionsActivity)this.extra).nativeAdLoader.loadAd((MaxNativeAdView)this.payload);
                return;
            }
            case 18: {
                // Kind 18: sets up the two quiz-history tabs. The intent extra "isToViewGraph"
                // equal to "yes", together with a null payload, opens the chart with the subtitle
                // tab highlighted; any other value opens the history list with the title tab
                // highlighted.
                final QuizHistoryActivity quizHistoryActivity = (QuizHistoryActivity)this.extra;
                final String stringExtra = quizHistoryActivity.getIntent().getStringExtra("isToViewGraph");
                if (stringExtra != null && stringExtra.equals("yes")) {
                    // When the graph is requested but payload is non-null, no tab is highlighted
                    // and no fragment is shown; only the click listeners below are attached.
                    if (this.payload == null) {
                        if (quizHistoryActivity.settings.isDarkTheme()) {
                            final ThreadLocal valueCache = ThreadLocalHolder.tempValue;
                            quizHistoryActivity.subtitleText.setBackground(quizHistoryActivity.getResources().getDrawable(R.drawable.selected_button_bg, quizHistoryActivity.getTheme()));
                            quizHistoryActivity.titleText.setBackground(quizHistoryActivity.getResources().getDrawable(R.drawable.unselected_button_bg, quizHistoryActivity.getTheme()));
                        }
                        else if (quizHistoryActivity.settings.getCoolTm()) {
                            final ThreadLocal valueCache = ThreadLocalHolder.tempValue;
                            quizHistoryActivity.subtitleText.setBackground(quizHistoryActivity.getResources().getDrawable(R.drawable.selected_button_bg, quizHistoryActivity.getTheme()));
                            quizHistoryActivity.titleText.setBackground(quizHistoryActivity.getResources().getDrawable(R.drawable.unselected_button_bg, quizHistoryActivity.getTheme()));
                        }
                        else {
                            final ThreadLocal valueCache = ThreadLocalHolder.tempValue;
                            quizHistoryActivity.subtitleText.setBackground(quizHistoryActivity.getResources().getDrawable(R.drawable.selected_button_bg, quizHistoryActivity.getTheme()));
                            quizHistoryActivity.titleText.setBackground(quizHistoryActivity.getResources().getDrawable(R.drawable.unselected_button_bg, quizHistoryActivity.getTheme()));
                        }
                        // Shows the chart fragment after the tab backgrounds are set.
                        QuizHistoryActivity.showFragment(quizHistoryActivity,new QuizHistoryChartFragment());
                    }
                }
                else {
                    if (quizHistoryActivity.settings.isDarkTheme()) {
                        final ThreadLocal valueCache = ThreadLocalHolder.tempValue;
                        quizHistoryActivity.titleText.setBackground(quizHistoryActivity.getResources().getDrawable(R.drawable.selected_button_bg, quizHistoryActivity.getTheme()));
                        quizHistoryActivity.subtitleText.setBackground(quizHistoryActivity.getResources().getDrawable(R.drawable.unselected_button_bg, quizHistoryActivity.getTheme()));
                    }
                    else if (quizHistoryActivity.settings.getCoolTm()) {
                        final ThreadLocal valueCache = ThreadLocalHolder.tempValue;
                        quizHistoryActivity.titleText.setBackground(quizHistoryActivity.getResources().getDrawable(R.drawable.selected_button_bg, quizHistoryActivity.getTheme()));
                        quizHistoryActivity.subtitleText.setBackground(quizHistoryActivity.getResources().getDrawable(R.drawable.unselected_button_bg, quizHistoryActivity.getTheme()));
                    }
                    else {
                        final ThreadLocal valueCache = ThreadLocalHolder.tempValue;
                        quizHistoryActivity.titleText.setBackground(quizHistoryActivity.getResources().getDrawable(R.drawable.selected_button_bg, quizHistoryActivity.getTheme()));
                        quizHistoryActivity.subtitleText.setBackground(quizHistoryActivity.getResources().getDrawable(R.drawable.unselected_button_bg, quizHistoryActivity.getTheme()));
                    }
                    // Shows the history list fragment after the tab backgrounds are set.
                    QuizHistoryActivity.showFragment(quizHistoryActivity,new QuizHistoryFragment());
                }
                // Both listeners receive this task, with index 0 for the title tab and 1 for the
                // subtitle tab, so a click can reach the same activity and payload.
                quizHistoryActivity.titleText.setOnClickListener(new QuizHistoryClickListener(this, 0));
                quizHistoryActivity.subtitleText.setOnClickListener(new QuizHistoryClickListener(this, 1));
                return;
            }
            case 17: {
                // Kind 17: dismisses the progress dialog, cancels everything queued on both
                // handlers, and only then starts the intent in payload, so no delayed callback
                // fires after leaving the screen.
                final LearnTypingActivity learnTypingActivity = (LearnTypingActivity)this.extra;
                final Fragment progressFragment = learnTypingActivity.progressDialog;
                // Dismiss is called only when the dialog fragment is currently added.
                if (progressFragment != null && progressFragment.isAdded()) {
                    learnTypingActivity.progressDialog.dismiss();
                }
                final Handler mainHandler = learnTypingActivity.handler;
                if (mainHandler != null) {
                    mainHandler.removeCallbacksAndMessages(null);
                }
                final Handler delayHandler = learnTypingActivity.delayedOpenResultHandler;
                if (delayHandler != null) {
                    delayHandler.removeCallbacksAndMessages(null);
                }
                learnTypingActivity.startActivity((Intent)this.payload);
                return;
            }
            case 16: {
                ((HowToUseActivity)this.extra).nativeAdLoader.loadAd((MaxNativeAdView)this.payload);
                return;
            }
            case 15: {
                ((HelpQueryActivity)this.extra).nativeAdLoader.loadAd((MaxNativeAdView)this.payload);
                return;
            }
            case 14: {
                // Kind 14: clears every running flag before starting the intent in payload. A
                // running test, practice or lesson is also marked interrupted; countdown and pause
                // flags are simply cleared.
                final GiveTestActivity giveTestActivity = (GiveTestActivity)this.extra;
                if (giveTestActivity.settings.isTestRunning()) {
                    giveTestActivity.settings.setTestRunning(Boolean.FALSE);
                    giveTestActivity.settings.setTestInterrupted(Boolean.TRUE);
                }
                if (giveTestActivity.settings.isCountdownActive()) {
                    giveTestActivity.settings.setCountdownActive(Boolean.FALSE);
                }
                if (giveTestActivity.settings.isTimerPaused()) {
                    giveTestActivity.settings.setTimerPaused(Boolean.FALSE);
                }
                if (giveTestActivity.settings.isPracticeRunning()) {
                    giveTestActivity.settings.setPracticeRunning(Boolean.FALSE);
                    giveTestActivity.settings.setPracticeInterrupted(Boolean.TRUE);
                }
                if (giveTestActivity.settings.isLessonRunning()) {
                    giveTestActivity.settings.setLessonRunning(Boolean.FALSE);
                    giveTestActivity.settings.setLessonInterrupted(Boolean.TRUE);
                }
                // Then, as in kind 17, the progress dialog is dismissed and all three handlers are
                // emptied before the activity starts.
                Fragment progressFragment = giveTestActivity.progressDialog;
                if (progressFragment !=null && progressFragment.isAdded()) {
                    giveTestActivity.progressDialog.dismiss();
                }
                final Handler delayHandler2 = giveTestActivity.delayHandler;
                if (delayHandler2 != null) {
                    delayHandler2.removeCallbacksAndMessages(null);
                }
                final Handler handler = giveTestActivity.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                final Handler startHandler = giveTestActivity.startHandler;
                if (startHandler != null) {
                    startHandler.removeCallbacksAndMessages(null);
                }
                giveTestActivity.startActivity((Intent)this.payload);
                return;
            }
            case 13: {
                ((ComputerQuizResultActivity)this.extra).nativeAdLoader.loadAd((MaxNativeAdView)this.payload);
                return;
            }
            case 12: {
                ((CompTheoryActivity)this.extra).nativeAdLoader.loadAd((MaxNativeAdView)this.payload);
                return;
            }
            case 11: {
                ((OverlayActivityHost)((et)this.payload).c).activity.getWindow().setBackgroundDrawable((BitmapDrawable)this.extra);
                return;
            }
            case 10: {
                // Kind 10: records the service-timeout response with codes 24 and 3, then calls
                // the callback with that same response.
                final BillingService billingService = (BillingService)this.payload;
                final com.applovin.impl.sdk.ad.f_2 callback = (com.applovin.impl.sdk.ad.f_2)this.extra;
                billingService.getClass();
                final d3.f_2 timeout = BillingResponses.serviceTimeout;
                billingService.logFailure(24, 3, timeout);
                callback.b(timeout);
                return;
            }
            case 9: {
                final BillingService billingService = (BillingService)this.payload;
                final d3.f_2 billingResponse = (d3.f_2)this.extra;
                // Kind 9: passes the billing response with a null purchase list to the registered
                // listener, or logs that none is registered.
                if ((PurchasesListener)billingService.broadcastManager.purchasesListener != null) {
                    ((PurchasesListener)billingService.broadcastManager.purchasesListener).onUpdate(billingResponse, null);
                }
                else {
                    n1_2.f("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            case 8: {
                // Kind 8: records a timeout with codes 24 and 7, then gives the listener an empty
                // product list rather than leaving it waiting.
                final BillingService billingService = (BillingService)this.payload;
                final PurchaseListener purchaseListener = (PurchaseListener)this.extra;
                billingService.logFailure(24, 7, BillingResponses.serviceTimeout);
                purchaseListener.setProductList(new ArrayList<>());
                return;
            }
            case 7: {
                // Kind 7: a timeout guard. An unfinished future is cancelled with interruption,
                // and the optional fallback in extra runs. A future that is already done or
                // cancelled is left alone.
                final Future future = (Future)this.payload;
                if (!future.isDone() && !future.isCancelled()) {
                    final Runnable runnable = (Runnable)this.extra;
                    future.cancel(true);
                    n1_2.f("BillingClient", "Async task is taking too long, cancel it!");
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                return;
            }
            case 6: {
                // Kind 6: records a timeout with codes 24 and 9, then answers the product-details
                // callback with the timeout response and the list r0_2.e.
                final BillingService billingService = (BillingService)this.payload;
                final ProductDetailsCallback callback = (ProductDetailsCallback)this.extra;
                billingService.getClass();
                final d3.f_2 timeout = BillingResponses.serviceTimeout;
                billingService.logFailure(24, 9, timeout);
                final z_2 billingList = c0_2.b;
                callback.onResult(timeout, r0_2.e);
                return;
            }
            case 5: {
                // Kind 5: handles a sign-in result. An errorCode of 0 means both sign-in and
                // account resolution succeeded; a non-zero code at either level is passed on and
                // ends the flow.
                final w_2 coordinator = (w_2)this.extra;
                final SignInResponse signInResponse = (SignInResponse)this.payload;
                final ConnectionStatus status = signInResponse.status;
                if (status.errorCode == 0) {
                    final ResolveAccountResponse accountResponse = signInResponse.accountResponse;
                    // A successful sign-in must carry an account response; the check fails fast
                    // otherwise.
                    ScreenHolder.checkNotNull(accountResponse);
                    final ConnectionStatus accountStatus = accountResponse.status;
                    if (accountStatus.errorCode != 0) {
                        final String value = String.valueOf(accountStatus);
                        final StringBuilder message = new StringBuilder("Sign-in succeeded with resolve account failure: ");
                        message.append(value);
                        Log.wtf("SignInCoordinator", message.toString(), new Exception());
                        coordinator.h.d(accountStatus);
                        coordinator.g.h();
                        return;
                    }
                    final com.google.android.gms.common.api.internal.p_2 callbacks = coordinator.h;
                    final IBinder binder = accountResponse.accountBinder;
                    AccountAccessor accessor = null;
                    if (binder != null) {
                        final int transactionCode = AccountAccessorStub.transactionCode;
                        // queryLocalInterface returns the object itself when the binder lives in
                        // this process. Otherwise the binder is wrapped in a
                        // QuizContinuePromptListener with the same descriptor.
                        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (queryLocalInterface instanceof AccountAccessor) {
                            accessor = (AccountAccessor)queryLocalInterface;
                        }
                        else {
                            accessor = new QuizContinuePromptListener(binder, "com.google.android.gms.common.internal.IAccountAccessor", 4);
                        }
                    }
                    final Set scopes = coordinator.e;
                    callbacks.getClass();
                    // A null accessor or null scopes is reported as ConnectionStatus(4) instead of
                    // being stored.
                    if (accessor == null || scopes == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        callbacks.d(new ConnectionStatus(4));
                    }
                    else {
                        // Stores the accessor and scopes, then requests the service only if field
                        // a is already true. Kind 4 sets a when its status code is 0 and reads d
                        // and e, so whichever of the two runs second makes the request.
                        callbacks.d = accessor;
                        callbacks.e = scopes;
                        if (callbacks.a) {
                            ((ServiceClient)callbacks.b).getRemoteService(accessor, scopes);
                        }
                    }
                }
                else {
                    coordinator.h.d(status);
                }
                // Reached both after a stored result and after a sign-in failure, but not after
                // the resolve-account failure above, which makes the same call before returning.
                coordinator.g.h();
                return;
            }
            case 4: {
                // Kind 4: handles a connection result for the API looked up by key c in map j. If
                // that entry is gone, the result is ignored.
                final ConnectionStatus status = (ConnectionStatus)this.payload;
                final com.google.android.gms.common.api.internal.p_2 callbacks = (com.google.android.gms.common.api.internal.p_2)this.extra;
                final ServiceClient client = (ServiceClient)callbacks.b;
                final n_2 apiHolder = (n_2)((d_2)callbacks.f).j.get((com.google.android.gms.common.api.internal.a_2)callbacks.c);
                if (apiHolder != null) {
                    if (status.errorCode == 0) {
                        callbacks.a = true;
                        // A client that needs sign-in waits for the accessor from kind 5. If the
                        // accessor is already stored, the service is requested now.
                        if (client.requiresSignIn()) {
                            if (callbacks.a) {
                                final AccountAccessor accessor = (AccountAccessor)callbacks.d;
                                if (accessor != null) {
                                    client.getRemoteService(accessor, (Set)callbacks.e);
                                }
                            }
                        }
                        else {
                            try {
                                // A client without sign-in requests the service with no accessor
                                // and its own scopes. A SecurityException disconnects the client
                                // and reports ConnectionStatus(10).
                                client.getRemoteService(null, client.getScopes());
                            }
                            catch (final SecurityException ex3) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", ex3);
                                client.disconnect("Failed to get service from broker.");
                                apiHolder.l(new ConnectionStatus(10), null);
                            }
                        }
                    }
                    else {
                        apiHolder.l(status, null);
                    }
                }
                return;
            }
            case 3: {
                // Kind 3: unwraps the wrapped object into a View and adds it to the host's frame
                // layout.
                final AdViewHost host = (AdViewHost)this.payload;
                final View view = (View)Unwrapper.unwrap((WrappedObject)this.extra);
                ((AdFrameLayout)host.container).addView(view);
                return;
            }
            case 2: {
                // Kind 2: records under "cld_r" the time elapsed since the Long in extra, using
                // SystemClock.elapsedRealtime(), so the start value must come from that same
                // clock. A start of 5,000 with now at 5,250 records 250.
                final f90 metrics = (f90)this.payload;
                final Long startTime = (Long)this.extra;
                BackPressCallback.instance.clock.getClass();
                androidx.recyclerview.widget.b_2.y(metrics, "cld_r", SystemClock.elapsedRealtime() - startTime);
                return;
            }
            case 1: {
                // Kind 1: removes the operation and applies its state to the view only if the
                // operation is still in the list, so a second run, or a run after it was removed
                // elsewhere, does nothing.
                final ArrayList operations = (ArrayList)this.payload;
                final y0_2 operation = (y0_2)this.extra;
                if (operations.contains(operation)) {
                    operations.remove(operation);
                    final View view = operation.c.view;
                    OperationState.applyTo(operation.a, view);
                }
                return;
            }
            case 0: {
                // Kind 0: waits for the registration future. A failure goes to the delegate with
                // the underlying cause of an ExecutionException, or the exception itself for other
                // failures.
                final CompositeDelegate compositeDelegate = (CompositeDelegate)this.extra;
                final TaskFuture future = (TaskFuture)this.payload;
                try {
                    ToastActivityHolder.awaitDone(future);
                }
                catch (final ExecutionException ex5) {
                    compositeDelegate.handleRegistrationFailure(ex5.getCause());
                    return;
                }
                catch (final RuntimeException | Error failure) {
                    compositeDelegate.handleRegistrationFailure(failure);
                    return;
                }
                final TriggerUriScheduler scheduler = (TriggerUriScheduler)compositeDelegate.secondary;
                // On success, it checks the worker thread and saves the triggers before clearing
                // the in-progress flag and resetting the attempt count to 1. Only then is the next
                // trigger registered.
                scheduler.checkOnWorkerThread();
                compositeDelegate.saveUriTriggers();
                scheduler.registrationInProgress = false;
                scheduler.registrationAttempt = 1;
                scheduler.getLogger().verbose.log(((TriggerUriEntry)compositeDelegate.primary).uri, "Successfully registered trigger URI");
                scheduler.registerNextTrigger();
                return;
            }
        }
    }
    
    /**
     * Only kinds 0 and 25 have custom text; every other kind uses Object's default.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 0: {
                final DescriptionBuilder builder = new DescriptionBuilder(TaskRunnable.class.getSimpleName());
                final CompositeDelegate compositeDelegate = (CompositeDelegate)this.extra;
                // Appends one node holding the delegate to the end of the builder's linked list,
                // then moves the tail to it, so the output names this class followed by the
                // delegate.
                final DescriptionNode node = new DescriptionNode(23, false);
                ((DescriptionNode)builder.tail).next = node;
                builder.tail = node;
                node.value = compositeDelegate;
                return builder.toString();
            }
            case 25: {
                // While a task is running, it is shown. Between tasks, the executor state number
                // is mapped to its name, and any number outside 1–4 prints "null".
                final Runnable running = (Runnable)this.payload;
                String s;
                if (running != null) {
                    s = "SequentialExecutorWorker{running=" + running + "}";
                }
                else {
                    final StringBuilder sb2 = new StringBuilder("SequentialExecutorWorker{state=");
                    switch (((SerialExecutor)this.extra).workerState) {
                        default: {
                            s = "null";
                            break;
                        }
                        case 4: {
                            s = "RUNNING";
                            break;
                        }
                        case 3: {
                            s = "QUEUED";
                            break;
                        }
                        case 2: {
                            s = "QUEUING";
                            break;
                        }
                        case 1: {
                            s = "IDLE";
                            break;
                        }
                    }
                    sb2.append(s);
                    sb2.append("}");
                    s = sb2.toString();
                }
                return s;
            }
        }
    }
}
