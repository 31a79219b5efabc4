/*
 * Performs one deferred step on a payload object; the kind number given at construction fixes both
 * the step and the payload's expected type. Each case casts the payload, reaches the activities,
 * views, preferences or helper objects hanging off it, and acts on them: it may show a purchase
 * details dialog, install the product list, load ads, recreate an activity, show the keyboard,
 * flush queued strings to preferences, settle a side sheet, remove a view or sync dropdown state.
 * No state is kept between runs beyond the two final fields. A payload whose type does not match
 * the kind fails with a ClassCastException at the cast.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.CoroutineWorker;

import com.brisavio.typingspeedtestapp.SubscriptionActivity;
import com.brisavio.typingspeedtestapp.TypingHistoryActivity;
import com.brisavio.typingspeedtestapp.WordPractActivity;
import com.google.android.gms.internal.ads.l8_2;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

// Runs one of several deferred tasks, chosen by kind
public final class DelayedCheckRunnable implements Runnable{
    /**
     * Selects the case in run. Values above 15 or below 0 take the default branch, which expects a
     * TextInputLayout.
     */
    public final int kind;
    /**
     * Held as Object and cast inside each case, so the creator must pair it with the right kind.
     */
    public final Object payload;

    public DelayedCheckRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                SubscriptionClickListener listener = (SubscriptionClickListener) payload;
                SubscriptionActivity activityP = listener.activity;
                // Skips the dialog when the activity's reference is cleared or the activity is
                // flagged destroyed, so no dialog is built for an activity that is gone.
                if (activityP.activityRef.get() != null && !activityP.isDestroyed){
                    if (activityP.toast != null)
                        activityP.toast.cancel();

                    // Show the details of the purchased plan, if any
                    try {

                        AlertDialog.Builder builder = new AlertDialog.Builder(activityP);
                        // Lifetime ownership is checked before the subscription flag, so a user
                        // with both sees the lifetime details. The time uses a two-digit day,
                        // short month name, year and a 12-hour clock with AM/PM in the device
                        // locale.
                        if (activityP.settings.isLifetimePro()){
                            String formattedDateTime2 = new SimpleDateFormat("dd-MMM-yyyy, hh:mm a", Locale.getDefault())
                                    .format(new Date(activityP.lastPurchaseTime));
                            builder.setTitle("Details of Your Pro Plan");
                            builder.setMessage("Plan type: LifeTime,\n" + "Purchased Date & Time:\n" + formattedDateTime2 + ",\n"
                                    + "Order Id:\n" + activityP.pendingToken +",\n" + "Purchase Status: Active");

                        } else if (activityP.settings.getSProMode()) {
                            builder.setTitle("Details of Your Pro Plan");
                            String formattedDateTime = new SimpleDateFormat("dd-MMM-yyyy, hh:mm a", Locale.getDefault())
                                    .format(new Date(activityP.lastPurchaseTime));
                            // The plan name comes from matching the stored product id against
                            // three fixed ids. When none matches, the dialog keeps its title but
                            // gets no message.
                            if (activityP.purchasedProductId != null && activityP.purchasedProductId.equals("[typing_app_pro_subs_yearly_id]")) {
                                builder.setMessage("Plan type: yearly,\n" + "Purchased Date & Time:\n" + formattedDateTime + ",\n"
                                        + "Order Id:\n" + activityP.pendingToken +",\n" + "Purchase Status: Active");
                            } else if (activityP.purchasedProductId != null && activityP.purchasedProductId.equals("[typing_app_pro_subs_half_yearly_id]")) {
                                builder.setMessage("Plan type: half-yearly,\n" + "Purchased Date & Time:\n" + formattedDateTime + ",\n"
                                        + "Order Id:\n" + activityP.pendingToken + ",\n" + "Purchase Status: Active");
                            } else if (activityP.purchasedProductId != null && activityP.purchasedProductId.equals("[typing_app_pro_subs_monthly_id]")){
                                builder.setMessage("Plan type: Monthly,\n" + "Purchased Date & Time:\n" + formattedDateTime + ",\n"
                                        + "Order Id:\n" + activityP.pendingToken+ ",\n" + "Purchase Status: Active");
                            }

                        } else {
                            builder.setTitle("No Purchased Plan Found");
                            builder.setMessage("Either you have not purchased any Pro Plan yet or your pro plan has been expired. " +
                                    "To enjoy all the premium features and ads free experience of this app then please get a Pro Plan");
                        }

                        // Closing is handled by DialogButtonListener kind 12, which is handed the
                        // same click listener.
                        builder.setPositiveButton("Ok", new DialogButtonListener(12,
                                listener));

                        builder.setCancelable(false);
                        // The dialog is kept in promptDialog on the activity before being shown.
                        // Any exception while building or showing it is printed and swallowed.
                        activityP.promptDialog = builder.create();
                        activityP.promptDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                PurchaseListener listener2 = (PurchaseListener) payload;
                SubscriptionActivity activity = listener2.activity;
                // The product list is wrapped in a TestListAdapter in mode 1 and attached to the
                // recycler. The status text is made visible only after the adapter is set.
                activity.purchaseUpdate = new TestListAdapter(activity.productItems,activity, 1);
                activity.productRecycler.setHasFixedSize(false);
                activity.productRecycler.setLayoutManager(new LinearLayoutManager(1));
                activity.productRecycler.setAdapter(activity.purchaseUpdate);

                activity.statusText.setVisibility(View.VISIBLE);
                break;

            case 2:
                TypingHistoryActivity typingHistoryActivity = (TypingHistoryActivity) payload;
                typingHistoryActivity.adView.loadAd();

                break;

            // Kind 3 reaches the ad through the dispatch listener's target, which must be a
            // WordPractActivity.
            case 3:
                app.webkit.features.DispatchListener adListener = (app.webkit.features.DispatchListener) payload;
                ((WordPractActivity) adListener.target).interstitialAd.loadAd();

                break;
            case 4:
                // Recreates the activity; below API 28 it goes through the relaunch hooks when they are available
                Activity activity2 = (Activity) payload;
                // Nothing happens when the activity is already finishing.
                if (!activity2.isFinishing()) {
                    Handler mainHandler = app.recreate.RecreationHelper.mainHandler;
                    Method m = app.recreate.RecreationHelper.relaunchMethod;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        activity2.recreate();
                    } else {
                        // On every old release the hook path needs a stop method, and on API 26
                        // and 27 it also needs the relaunch method. Without them the code drops to
                        // the plain recreate() below.
                        if ((!(Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) || m != null)
                                && (app.recreate.RecreationHelper.stopWithReasonMethod != null || app.recreate.RecreationHelper.stopMethod != null)) {
                            try {
                                // Both the activity token and its thread object must be non-null.
                                // If either is null, or any reflective call throws, control
                                // reaches the plain recreate() at the end.
                                Object token = app.recreate.RecreationHelper.tokenField.get(activity2);
                                if (token != null) {
                                    Object aThread = app.recreate.RecreationHelper.threadField.get(activity2);
                                    if (aThread != null) {
                                        Application app = activity2.getApplication();
                                        app.recreate.RecreationCallbacks callbacks = new app.recreate.RecreationCallbacks(activity2);
                                        // The callbacks are registered on the Application, and a
                                        // TaskRunnable of kind 21 carrying the token is posted to
                                        // the main handler before the relaunch starts.
                                        app.registerActivityLifecycleCallbacks(callbacks);
                                        mainHandler.post(new app.task.TaskRunnable(callbacks, 21,token));
                                        boolean isOreo = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1;

                                        try {
                                            // On API 26 and 27 the thread's relaunch method is
                                            // called directly with the token and fixed arguments.
                                            // On older releases recreate() is used while the
                                            // callbacks are registered.
                                            if (isOreo) {
                                                m.invoke(aThread, token, null, null, 0, false, null, null, false, false);
                                            } else {
                                                activity2.recreate();
                                            }
                                        } finally {
                                            // Posted in finally, so the kind 22 task with the
                                            // Application and callbacks is queued whether the
                                            // relaunch succeeds or throws.
                                            mainHandler.post(new app.task.TaskRunnable(app, 22,callbacks));
                                        }
                                        // Returning here skips the fallback recreate(), so the
                                        // activity is recreated only once.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {

                            }
                        }
                        activity2.recreate();
                    }
                }
                break;
            case 5:
                View textInputView = (View) payload;
                InputMethodManager imm = textInputView.getContext()
                        .getSystemService(InputMethodManager.class);
                // Asks for the soft keyboard for the payload view with SHOW_IMPLICIT, which the
                // system may decline when the user did not explicitly request input.
                imm.showSoftInput(textInputView, InputMethodManager.SHOW_IMPLICIT);
                break;

            case 6:
                // The navigation callback is invoked only when one is set, with the from and to
                // views and a true flag.
                navigation.NavigationHolder holder = (navigation.NavigationHolder) payload;

                if (holder.callback != null) {
                    ((navigation.NavigationCallback) holder.callback).onNavigate(
                            (NavigationView) holder.fromView,
                            (NavigationView) holder.toView,
                            true
                    );
                }
                break;
            case 7:
                storage.PrefsWriter writerTask = (storage.PrefsWriter) payload;
                // Save everything in one go
                synchronized ((ArrayDeque) writerTask.queue) {
                    // The whole queue is joined, with each entry followed by the separator:
                    // entries "a" and "b" with "," store "a,b,". The deque's lock is held
                    // throughout, so code locking the same deque cannot change it mid-join, and
                    // commit() writes synchronously before the lock is released.
                    SharedPreferences.Editor editor = ((SharedPreferences) writerTask.prefs).edit();
                    StringBuilder sb = new StringBuilder();
                    for (String v : (ArrayDeque<String>) writerTask.queue) {
                        sb.append(v).append((String) writerTask.separator);
                    }
                    editor.putString((String) writerTask.key, sb.toString()).commit(); // blocking write
                }
                break;
            case 8:
                // Runs when intent handling overran its time: the action is logged and the
                // completion is resolved with null.
                messaging.IntentTimeoutTask task = (messaging.IntentTimeoutTask) payload;

                Log.w("FirebaseMessaging", "Service took too long to process intent: "
                        + task.intent.getAction() + " finishing.");

                task.completion.trySetResult(null);
                break;

            case 9:
                l8_2 holderGls = (l8_2) payload;
                ((AtomicReference) holderGls.c).set(null);
                // Headers are taken only when the markable reference is marked. The snapshot and
                // the clearing of the mark happen under the holder's lock, so two runs of this
                // case cannot both take the same pending headers; the reference itself is kept,
                // and only the mark is cleared.
                Map<String, String> pendingHeaders = null;

                synchronized (holderGls) {
                    if (((AtomicMarkableReference) holderGls.b).isMarked()) {
                        pendingHeaders = ((metadata.PendingEntry) ((AtomicMarkableReference) holderGls.b).getReference()).snapshot();
                        ((AtomicMarkableReference) holderGls.b).set(((metadata.PendingEntry) ((AtomicMarkableReference) holderGls.b).getReference()), false);
                    }
                }

                // The write happens outside the lock and is skipped when nothing was marked.
                if (pendingHeaders != null) {
                    dispatch.DispatchInfo networkInfo = (dispatch.DispatchInfo) holderGls.d;
                    ((metadata.MetadataWriter) networkInfo.writer).write((String) networkInfo.id, pendingHeaders, holderGls.a);
                }
                break;
            case 10:
                CoroutineWorker worker = (CoroutineWorker) payload;

                // Cancellation is built only when the checked value is a FailureResult; any other
                // value leaves the task holder untouched.
                if (worker.f.a instanceof futures.FailureResult) {
                    jobs.TaskHolder holderWorker = worker.e;
                    // getClass() is called only for its null check: a null holder throws here
                    // before a callback is built.
                    holderWorker.getClass();
                    jobs.TaskCallback cvlw = new jobs.TaskCallback(
                            holderWorker.cancellationMessage(),
                            null,
                            holderWorker
                    );
                    holderWorker.cancelWith(cvlw);
                }

                break;

            case 11:
                adloading.AdLoadHolder arLoader = (adloading.AdLoadHolder) payload;
                ((adrequests.AdRequester) arLoader.requester).enqueue(new deferred.DeferredCall(24, arLoader));
                break;


            case 12:
                settling.SideSheetTask sideSheetTask = (settling.SideSheetTask) payload;

                // The posted flag is cleared first, so the task counts as no longer pending before
                // any re-post below.
                sideSheetTask.posted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetTask.behavior;
                drag.DragTracker sideSheetAnimator = sideSheetBehavior.i;
                // While the drag tracker is still settling, the task is handed back with the same
                // target. Otherwise the target is applied through w only when h holds 2, and
                // nothing happens for other values.
                if (sideSheetAnimator != null && sideSheetAnimator.isSettling()) {
                    // Still settling, wait until it finishes
                    sideSheetTask.continueSettling(sideSheetTask.targetState);
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.w(sideSheetTask.targetState);
                }

                break;

            case 13:
                removal.ViewRemovalHolder viewToRemove = (removal.ViewRemovalHolder) payload;

                // Make sure view belongs to a parent
                ViewParent parentViewDelayed = viewToRemove.view.getParent();
                // A view with no parent, or with a parent that is not a ViewGroup, is left as is.
                if (parentViewDelayed instanceof ViewGroup) {
                    ((ViewGroup) parentViewDelayed).removeView(viewToRemove.view);
                }

                break;

            case 14:
                ((dropdown.DropdownController) payload).setActive(true);
                break;

            case 15:
                dropdown.DropdownMenuState ddms = (dropdown.DropdownMenuState) payload;
                // The popup's actual showing state is read back and written both through
                // setExpanded and into expanded, so the stored flag matches what is on screen.
                boolean isReallyOpen = ddms.autoCompleteView.isPopupShowing();
                ddms.setExpanded(isReallyOpen);
                ddms.expanded = isReallyOpen;
                break;

            default:
                ((TextInputLayout) payload).e.requestLayout();
                break;

        }
    }

}
