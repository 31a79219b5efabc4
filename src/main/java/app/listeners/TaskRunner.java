/*
 * Runs one of many unrelated jobs from a single Runnable. The job is chosen by the kind fixed at
 * construction, and target is cast to the type that job expects. Kind and target must be paired
 * correctly, because a mismatch only fails with ClassCastException when run executes, not when the
 * runner is built. The jobs include ad loading and fetching, app set ID expiry, menu rebuilding,
 * consent callbacks, analytics service setup and background handling, edge-scroll animation, wake
 * lock timeout and database table invalidation. Kinds 2 and 20 and the default case delegate to
 * the helper methods below, and the default case calls collectInvalidatedTables inside a
 * transaction.
 */
package app.listeners;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.work.Worker;

import com.brisavio.typingspeedtestapp.TypingRulesActivity;
import com.google.android.gms.internal.ads.id;
import com.google.android.gms.internal.ads.is;
import com.google.android.gms.internal.ads.uh;
import com.google.android.gms.internal.ads.vb;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.ump.ConsentInformation;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

public final class TaskRunner implements Runnable {

    /**
     * Selects the case in run; every value not listed there, including negatives, runs the default
     * invalidation job.
     */
    public final int kind;
    /**
     * Not final, so it can be assigned after the one-argument constructor. Every case in run casts
     * it, so it must be set before run is called.
     */
    public Object target;

    public TaskRunner(int kind) {
        this.kind = kind;
    }

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 14; the boolean is ignored, and the pool's service is looked up only when run
     * executes.
     */
    public TaskRunner(app.util.ServiceTask pool, boolean unused) {
        this.kind = 14;
        this.target = pool;
    }

    /**
     * Fixes kind 16; the callback is not stored, and only the service is kept as target.
     */
    public TaskRunner(analytics.AnalyticsService service, callbacks.Callback callback) {
        this.kind = 16;
        this.target = service;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                TypingRulesActivity rulesActivity = (TypingRulesActivity) target;
                rulesActivity.adView.loadAd();
                break;
            }

            case 1: {
                // Calls perform on the fetch task, on whatever thread this runner was posted to.
                adfetch.FetchTask listener = (adfetch.FetchTask) target;
                Thread thread = Thread.currentThread();
                listener.perform();
                break;
            }

            case 2: {
                // Delegates to startFetching, which returns early unless a fetch is needed.
                startFetching();
                break;
            }

            case 3: { // clears the app set ID once its last use is too long ago
                Context context = (Context) ((app.appsetid.AppSetIdStore) target).context;
                // -1 is the default returned when no last-used time was ever stored.
                long lastUsed = app.appsetid.AppSetIdStore.getPreferences(context).getLong("app_set_id_last_used_time", -1L);
                // The deadline is the last-used time plus a fixed span. When no time is stored it
                // stays -1, and the check below clears nothing.
                long deadline = (lastUsed != -1) ? (lastUsed + 33696000000L) : -1L;

                if (deadline != -1 && System.currentTimeMillis() > deadline) {
                    // commit writes synchronously and returns false on failure, which is only
                    // logged. The second removal below still runs whatever this one returns.
                    if (!app.appsetid.AppSetIdStore.getPreferences(context).edit().remove("app_set_id").commit()) {
                        String msg = String.valueOf(context.getPackageName());
                        Log.e("AppSet", msg.length() != 0 ? "Failed to clear app set ID generated for App ".concat(msg) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String msg = String.valueOf(context.getPackageName());
                        Log.e("AppSet", msg.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(msg) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                break;
            }

            case 4: { // rebuilds the panel menu through the window callback
                app.dispatch.ToastActivityHolder holder = (app.dispatch.ToastActivityHolder) target;
                Window.Callback windowCallback = holder.windowCallback;
                Menu menuRef = holder.getMenu();

                // Only a MenuModel supports suspending updates; other Menu types are cleared and
                // refilled without suspension.
                menus.MenuModel refMenu = (menuRef instanceof menus.MenuModel) ? (menus.MenuModel) menuRef : null;
                if (refMenu != null) {
                    // Updates are suspended before the clear and resumed in finally, so they are
                    // resumed even when a window callback throws.
                    refMenu.suspendUpdates();
                }
                try {
                    menuRef.clear();
                    // onPreparePanel runs only when onCreatePanelMenu returns true. If either
                    // returns false, the menu is cleared again and left empty.
                    if (!windowCallback.onCreatePanelMenu(0, menuRef) ||
                            !windowCallback.onPreparePanel(0, null, menuRef)) {
                        menuRef.clear();
                    }
                } finally {
                    if (refMenu != null) {
                        refMenu.resumeUpdates();
                    }
                }
                break;
            }

            case 5: { // drains the reference queue until interrupted
                is cleaner = (is) target;
                // Each removed reference is passed to c. An interrupt sets the thread's flag again
                // and ends the loop.
                while (true) {
                    // ReferenceQueue.remove blocks until a reference is enqueued, so this thread
                    // waits between items rather than spinning.
                    try {
                        cleaner.c((refs.TrackedReference) (((ReferenceQueue) cleaner.c).remove()));
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                        // This return is the only exit from the loop, which is why no break is
                        // needed to keep execution out of case 6.
                        return;
                    }
                }
            }

            case 6: {
                drawables.StateDrawable drawable = (drawables.StateDrawable) target;
                // State is refreshed before invalidateSelf, so the redraw that invalidation
                // requests sees the new state.
                drawable.refresh(true);
                drawable.invalidateSelf();
                break;
            }

            case 7: {
                String errorMessage = "Web view timed out.";
                // The error code 4 and the timeout message are converted into the form error
                // passed to the listener.
                consent.ConsentError timeoutError = new consent.ConsentError(4, errorMessage);
                // getAndSet(null) takes the listener at most once. If another path has already
                // taken it, the timeout reports nothing; otherwise, no later path can report
                // through it.
                consent.FormLoadListener cb = (consent.FormLoadListener) ((consent.ConsentFormLoader) target).listenerRef.getAndSet(null);
                if (cb != null) {
                    cb.onConsentFormLoadFailure(timeoutError.toFormError());
                }
                break;
            }

            case 8: {
                consent.BillingAgent agent = (consent.BillingAgent) target;
                agent.process();
                break;
            }

            case 9: {
                ConsentInformation.OnConsentInfoUpdateSuccessListener successListener = (ConsentInformation.OnConsentInfoUpdateSuccessListener) target;
                successListener.onConsentInfoUpdateSuccess();
                break;
            }

            case 10: {
                widgets.PopupListView view = ((widgets.PopupListView) target);
                view.pendingAction = null;
                view.drawableStateChanged();
                break;
            }

            case 11: {
                SearchView.SearchAutoComplete autoComplete = ((SearchView.SearchAutoComplete) target);
                // The keyboard is requested only while f is set, and f is cleared right after. One
                // setting of f therefore leads to at most one request from this runner.
                if (autoComplete.f) {
                    ((InputMethodManager) autoComplete.getContext().getSystemService("input_method")).showSoftInput(autoComplete, 0);
                    autoComplete.f = false;
                }
                break;
            }

            case 12: {
                ((Toolbar) target).u();
                break;
            }

            case 13: {
                Worker worker = (Worker) target;
                // doWork runs on the calling thread. Its result goes to e.j and any Throwable goes
                // to e.k, so a failing doWork never escapes run.
                try {
                    androidx.work.ListenableWorker.Result outcome = worker.doWork();
                    worker.e.j(outcome);
                } catch (Throwable th) {
                    worker.e.k(th);
                }
                break;
            }

            case 14: {
                // The service is read from the pool when run executes, not when the runner is
                // built.
                analytics.AnalyticsService service = (analytics.AnalyticsService) ((app.util.ServiceTask) target).service;
                service.processQueue();
                break;
            }

            case 15: { // handles the app moving to the background
                analytics.BackgroundTask doneCallback = (analytics.BackgroundTask) target;

                lifecycle.LifecycleHandler dispatcher = doneCallback.handler;
                long thresholdMs = doneCallback.timestampMillis;
                long slotKey = doneCallback.sessionEndTime;

                ((analytics.ActivityTracker) dispatcher.tracker).checkOnThread();
                analytics.ActivityTracker queueHandler = (analytics.ActivityTracker) dispatcher.tracker;
                com.google.android.gms.internal.ads.q3_2 trackerCore = queueHandler.sessionHandler;
                queueHandler.logger().debug.log("Application going to the background");

                // The background state is recorded in preferences and on the tracker first, so
                // both show it as backgrounded even when this case ends early at the batch-upload
                // flag check.
                queueHandler.prefs().inBackground.setValue(true);
                queueHandler.checkOnThread();
                queueHandler.backgrounded = true;

                analytics.AnalyticsHost acquired = (analytics.AnalyticsHost) queueHandler.host;
                analytics.AnalyticsConfig secondaryCfg = acquired.config;
                Context appContext = acquired.context;

                // When skipsSessionEnd is true, trackerCore.b is not called and the session timer
                // keeps running.
                if (!secondaryCfg.skipsSessionEnd()) {
                    trackerCore.b(slotKey, false, false);
                    ((analytics.SessionTimer) trackerCore.c).cancel();
                }
                queueHandler.logger().info.logValue(thresholdMs, "Application backgrounded at: timestamp_millis");

                analytics.TriggerManager bloomGuard = queueHandler.triggers();
                bloomGuard.checkOnThread();
                bloomGuard.checkInitialized();

                analytics.AnalyticsHost activeSvc = (analytics.AnalyticsHost) bloomGuard.host;
                analytics.RemoteConnection utilOps = activeSvc.connection();
                utilOps.checkOnThread();
                utilOps.checkInitialized();
                // The request is submitted in every case except a remote service whose version is
                // below 242600; that combination submits nothing here.
                if (utilOps.usesRemoteService() && utilOps.utils().serviceVersion() < 242600) {
                } else {
                    analytics.RemoteConnection opsHelper = activeSvc.connection();
                    opsHelper.checkOnThread();
                    opsHelper.checkInitialized();
                    analytics.RequestInfo descriptor = opsHelper.buildRequest(true);
                    opsHelper.submit(new analytics.ConnectionTask(opsHelper, descriptor, 2));
                }

                // With the batch upload flag off, the case ends here and no upload is scheduled.
                if (!secondaryCfg.isEnabled(null, analytics.Flags.batchUploadFlag)) {
                    break;
                }

                // The latency is 1000 ms when matchesTarget accepts the package name and appId;
                // otherwise it is read from uploadLatencyFlag for this package. For example, a
                // matching package has its upload scheduled with a 1000 ms minimum latency.
                long pendingWork = queueHandler.utils().matchesTarget(appContext.getPackageName(), secondaryCfg.appId)
                        ? 1000L
                        : secondaryCfg.getLong(appContext.getPackageName(), analytics.Flags.uploadLatencyFlag);

                queueHandler.logger().verbose.logValue(pendingWork, "[sgtm] Scheduling batch upload with minimum latency in millis");

                acquired.batchScheduler().scheduleUpload(pendingWork);
                break;
            }

            case 16: { // sets up the service components and prunes stale trigger uris
                analytics.AnalyticsService service = (analytics.AnalyticsService) target;
                service.scheduler().checkOnThread();
                // Each component is created, initialized and then stored on the service. The
                // database is created before the others and is used by the trigger cleanup further
                // down.
                service.helper = new analytics.ServiceHelper(service);

                analytics.AnalyticsDatabase svc = new analytics.AnalyticsDatabase(service);
                svc.initialize();
                service.database = svc;

                analytics.AnalyticsConfig cfg = service.config();
                analytics.ServiceProvider app0 = service.provider;
                // The provider must be non-null before it is copied into the config.
                checks.Require.notNull(app0);
                cfg.provider = app0;

                analytics.StateStore gmsSvc = new analytics.StateStore(service);
                gmsSvc.initialize();
                service.stateStore = gmsSvc;

                analytics.ProcessingComponent p4self = new analytics.ProcessingComponent(service);
                p4self.initialize();
                service.processing = p4self;

                analytics.NetworkComponent aSvc = new analytics.NetworkComponent(service, 1);
                aSvc.initialize();
                service.network = aSvc;

                analytics.UploadComponent v3svc = new analytics.UploadComponent(service);
                v3svc.initialize();
                service.uploader = v3svc;

                service.serviceTask = new app.util.ServiceTask(service);

                // A mismatch between the initialized and expected component counts is only logged;
                // initialized is set to true either way.
                if (service.initializedCount != service.expectedCount) {
                    service.logger().error.logValues(service.initializedCount, service.expectedCount, "Not all upload components initialized");
                }
                service.initialized = true;

                service.scheduler().checkOnThread();
                analytics.AnalyticsDatabase persistMgr = service.database;
                analytics.AnalyticsService.checkComponent(persistMgr);
                persistMgr.prepare();
                analytics.AnalyticsDatabase persistMgr2 = service.database;
                analytics.AnalyticsService.checkComponent(persistMgr2);
                persistMgr2.checkOnThread();

                persistMgr2.verifyInitialized();
                if (persistMgr2.hasDatabase()) {
                    analytics.Flag cleanEnabled = analytics.Flags.triggerUriTtlFlag;
                    long retention = ((Long) cleanEnabled.get(null)).longValue();
                    // A retention value of 0 turns the cleanup off.
                    if (retention != 0) {
                        SQLiteDatabase db = persistMgr2.getDatabase();
                        // Deletes rows whose timestamp differs from now by more than the
                        // retention, in either direction. For example, with now 10000 and
                        // retention 3000, a row at 6000 (difference 4000) is deleted and a row at
                        // 8000 (difference 2000) is kept.
                        String whereClause = "abs(timestamp_millis - ?) > cast(? as integer)";
                        String nowStr = String.valueOf(System.currentTimeMillis());
                        String ttlStr = String.valueOf(cleanEnabled.get(null));
                        int removed = db.delete("trigger_uris", whereClause, new String[]{nowStr, ttlStr});
                        if (removed > 0) {
                            persistMgr2.logger().verbose.logValue(removed, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }

                // firstRunTime is written only while it is 0, so later runs keep the time of the
                // first run.
                if (service.stateStore.firstRunTime.get() == 0L) {
                    service.stateStore.firstRunTime.set(System.currentTimeMillis());
                }
                // The queue is processed only after all components are set up and the cleanup has
                // finished.
                service.processQueue();
                break;
            }

            case 17: {
                analytics.AnalyticsHost services = (analytics.AnalyticsHost) target;
                analytics.EligibilityChecker configurationManager = services.eligibility;
                analytics.TriggerManager db = services.triggers;
                analytics.AnalyticsHost.checkPresent(configurationManager);
                configurationManager.checkOnThread();
                // Only eligibility level 1 registers the trigger; any other value logs a warning
                // and does nothing else.
                long remoteVer = configurationManager.eligibilityLevel();
                if (remoteVer == 1) {
                    analytics.AnalyticsHost.checkInitialized(db);
                    db.checkOnThread();
                    analytics.TriggerObserver observer = db.observer;
                    // Any existing observer is cancelled before the new TriggerTask is started, so
                    // the old one is stopped before its replacement runs.
                    if (observer != null) {
                        observer.cancel();
                    }
                    analytics.AnalyticsHost.checkInitialized(db);

                    analytics.TriggerTask job = new analytics.TriggerTask(4);
                    job.target = db;
                    // The task runs on its own new thread, so this case returns before the task
                    // finishes.
                    new Thread(job).start();
                } else {
                    analytics.AnalyticsLog mainDb = services.log;
                    analytics.AnalyticsHost.checkLogReady(mainDb);
                    mainDb.warning.log("registerTrigger called but app not eligible");
                }
                break;
            }

            case 18: {
                vb callback = (vb) target;
                analytics.AnalyticsHost ref = (analytics.AnalyticsHost) callback.b;
                // Schedules a batch upload after the delay held in uploadDelayFlag.
                ref.batchScheduler().scheduleUpload((Long) (analytics.Flags.uploadDelayFlag.get(null)));
                break;
            }

            case 19: {
                Exception error = new IOException("TIMEOUT");
                // trySetException succeeds only if the task has not completed yet. The warning is
                // therefore logged only when no response arrived before this timeout ran.
                if (((TaskCompletionSource) target).trySetException(error)) {
                    Log.w("Rpc", "No response");
                }
                break;
            }

            case 20: {
                releaseExpiredWakeLock();
                break;
            }

            case 21: {
                TextInputLayout inputContainer = (TextInputLayout) target;
                // Clicks the view at c.g, then jumps its drawables to their current state so no
                // state-change animation is left playing.
                inputContainer.c.g.performClick();
                inputContainer.c.g.jumpDrawablesToCurrentState();
                break;
            }

            case 22: { // one frame of automatic edge scrolling
                scroll.EdgeScroller stateMachine = (scroll.EdgeScroller) target;
                widgets.PopupListView scrollPanel = stateMachine.view;
                scroll.ScrollState velocityEngine = stateMachine.scrollState;

                // Once running is false, this runner stops re-posting itself and the scroll loop
                // ends.
                if (stateMachine.running) {
                    // The first frame after a start resets the timing. startTime and lastDeltaTime
                    // become now, stopTime -1 keeps the timeout check below false, and stopValue
                    // becomes 0.5.
                    if (stateMachine.needsStart) {
                        stateMachine.needsStart = false;
                        long tick = AnimationUtils.currentAnimationTimeMillis();
                        velocityEngine.startTime = tick;
                        velocityEngine.stopTime = -1L;
                        velocityEngine.lastDeltaTime = tick;
                        velocityEngine.stopValue = 0.5f;
                    }
                    // Scrolling stops once a stop time has been set and its ramp-down duration has
                    // passed, or when canScroll returns false.
                    boolean timedOut = (velocityEngine.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > (velocityEngine.stopTime + velocityEngine.rampDownDuration));
                    if (!timedOut && stateMachine.canScroll()) {
                        // A single ACTION_CANCEL event (action 3) is sent before scrolling, so the
                        // view ends any touch gesture it was handling; needsCancel makes this
                        // happen once.
                        if (stateMachine.needsCancel) {
                            stateMachine.needsCancel = false;
                            long now = SystemClock.uptimeMillis();
                            MotionEvent cancel = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                            scrollPanel.onTouchEvent(cancel);
                            cancel.recycle();
                        }
                        // lastDeltaTime is set by the start block above, so 0 here means that
                        // block never ran.
                        if (velocityEngine.lastDeltaTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long nowMs = AnimationUtils.currentAnimationTimeMillis();
                        float progress = velocityEngine.valueAt(nowMs);
                        long elapsed = nowMs - velocityEngine.lastDeltaTime;
                        velocityEngine.lastDeltaTime = nowMs;
                        // The factor -4p²+4p is 0 at p=0 and p=1 and peaks at 1 when p=0.5. For
                        // example, with 16 ms elapsed, progress 0.5 and targetVelocity 2, delta is
                        // 16*1*2 = 32. The int cast truncates toward zero.
                        int delta = (int) (elapsed * (-4f * progress * progress + 4f * progress) * velocityEngine.targetVelocity);
                        stateMachine.list.scrollListBy(delta);
                        // Posting this same runner for the next animation frame repeats the step
                        // until one of the conditions above fails.
                        scrollPanel.postOnAnimation(this);
                    } else {
                        stateMachine.running = false;
                    }
                }
                break;
            }

            case 23: {
                ((drag.DragTracker) target).setDragState(0);
                break;
            }

            default: { // refreshes invalidated tables and notifies the observers
                storage.ChangeTracker tracker = (storage.ChangeTracker) target;
                // The read lock is held for the whole refresh, so code taking the write side of
                // closeLock waits until it ends. It is released in finally, including on the early
                // return below.
                Lock mutex = tracker.database.closeLock.readLock();
                mutex.lock();
                Set updates;
                try {
                    boolean online = tracker.isReady();
                    // compareAndSet consumes the pending flag, so each request leads to at most
                    // one refresh. When isReady is false the flag is left set for a later run.
                    boolean pending = online && tracker.pendingRefresh.compareAndSet(true, false);
                    boolean active = pending && tracker.database.openHelper().writableDatabase().inTransaction();

                    // Nothing is refreshed when no refresh is pending or a transaction is already
                    // open. In the second case the flag has already been reset above.
                    if (!pending || active) {
                        return;
                    }

                    sql.SqlDatabase conn = tracker.database.openHelper().writableDatabase();
                    // Collecting the invalidated rows and the cleanup inside it share one
                    // transaction. setSuccessful is reached only when collecting returns normally.
                    conn.begin();
                    try {
                        updates = collectInvalidatedTables();
                        conn.setSuccessful();
                    } finally {
                        conn.end();
                    }
                } catch (IllegalStateException problem) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", problem);
                    updates = sets.NoElements.instance;
                } catch (SQLiteException problem) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", problem);
                    updates = sets.NoElements.instance;
                } finally {
                    mutex.unlock();
                }

                if (!updates.isEmpty()) {
                    // Observers are notified after the lock is released, while holding the
                    // observers collection's monitor during iteration.
                    synchronized (tracker.observers) {
                        Iterator ob = tracker.observers.iterator();
                        iteration.EntryIterator it = (iteration.EntryIterator) ob;
                        while (it.hasNext()) {
                            storage.ChangeObserver handler = (storage.ChangeObserver) ((Map.Entry) it.next()).getValue();
                            // Every observer receives the same set of changed values.
                            handler.onChanged(updates);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns without fetching when the client is disabled, when content is already loaded and
     * valid, when uh.b.s() is false, or when there is no main looper.
     */
    private void startFetching() {
        adfetch.ContentFetcher client = (adfetch.ContentFetcher) target;
        if (!client.enabled) {
            return;
        }
        if (client.isLoaded() && client.isValid()) {
            return;
        }
        if (!((Boolean) uh.b.s())) {
            return;
        }
        // Under client.lock the fetcher is created only once and then reused, and b is called on
        // it each time a fetch starts.
        synchronized (client.lock) {
            if (Looper.getMainLooper() == null) {
                return;
            }

            if (client.fetcher == null) {
                client.fetcher = new id();
            }
            client.fetcher.b();
            app.adslog.AdsLog.info("start fetching content...");
        }
    }

    /**
     * Reads every row flagged invalidated = 1 and collects the int in its first column. The set is
     * passed through e_2.b, and when the result is non-empty cleanupStatement is executed before
     * the result is returned. run's default case calls this inside an open transaction.
     */
    public buildsets.BuildableSet collectInvalidatedTables() {
        try {
            storage.ChangeTracker tracker = (storage.ChangeTracker) target;
            buildsets.BuildableSet collectedSet = new buildsets.BuildableSet();

            androidx.emoji2.text.t_2 query = new androidx.emoji2.text.t_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;");
            Cursor cursor = tracker.database.query(query);

            try {
                while (cursor.moveToNext()) {
                    int val = cursor.getInt(0);
                    collectedSet.add(val);
                }
            } catch (Throwable t) {
                // If reading the cursor throws, d_2.b receives the cursor and the throwable, and
                // then the throwable is rethrown.
                try {
                    throw t;
                } finally {
                    com.bumptech.glide.d_2.b(cursor, t);
                }
            }
            // On the normal path the cursor is closed here, before the result is built.
            cursor.close();

            buildsets.BuildableSet result = com.bumptech.glide.e_2.b(collectedSet);

            // cleanupStatement runs only when at least one row was flagged. It must be non-null at
            // that point, or IllegalStateException is thrown.
            if (!result.backing.isEmpty()) {
                storage.ChangeTracker tracker2 = (storage.ChangeTracker) target;
                if (tracker2.cleanupStatement == null) {
                    throw new IllegalStateException("Required value was null.");
                }

                sql.SqlStatement current = ((storage.ChangeTracker) target).cleanupStatement;
                if (current == null) {
                    throw new IllegalArgumentException("Required value was null.");
                } else {
                    current.execute();
                    return result;
                }
            }
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Called when a timeout fires. It does nothing if the lock is no longer held; otherwise it
     * logs the tag and releases once. If the lock is still held after that, heldCount is set to 1
     * and forceRelease is called.
     */
    private void releaseExpiredWakeLock() {
        wakelock.TimedWakeLock timeoutWakeLock = (wakelock.TimedWakeLock) target;
        // Holding timeoutWakeLock.lock keeps the held checks and releases from interleaving with
        // other code that synchronizes on the same monitor.
        synchronized (timeoutWakeLock.lock) {
            if (!timeoutWakeLock.isHeld()) {
                return;
            }

            Log.e("WakeLock", String.valueOf(timeoutWakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
            timeoutWakeLock.release();
            if (!timeoutWakeLock.isHeld()) {
                return;
            }
            timeoutWakeLock.heldCount = 1;
            timeoutWakeLock.forceRelease();
        }
    }
}
