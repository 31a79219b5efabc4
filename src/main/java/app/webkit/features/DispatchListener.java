/*
 * Implements twelve callback interfaces in one class: the int kind chosen at construction picks
 * which branch of each shared callback runs, and the Object target holds what that branch acts on.
 * Billing connection, product and purchase results feed subscription, about and splash activities.
 * Activity results go either to fragments or to a billing proxy activity. Other callbacks show
 * notification-permission dialogs, close drawers, convert WebView messages for a listener, write a
 * JSON body summary and run ad retry and follow-up steps in three activities. Several callbacks,
 * such as a, i, d and onComplete, ignore kind and just cast target.
 */
package app.webkit.features;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import app.listeners.DelayedLoadTask;
import app.listeners.DelayedTask;
import androidx.fragment.app.k0_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.y0_2;
import androidx.fragment.app.y_2;

import c5.r_2;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.android.billingclient.api.Purchase;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.brisavio.typingspeedtestapp.AboutActivity;
import com.brisavio.typingspeedtestapp.CompTheoryActivity;
import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.ReminderActivity3;
import com.brisavio.typingspeedtestapp.SplashActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;
import com.brisavio.typingspeedtestapp.TypingReminderActivity2;
import com.brisavio.typingspeedtestapp.WordPractActivity;
import com.google.android.gms.internal.ads.np0;
import com.google.android.gms.internal.ads.xg;
import com.google.android.gms.internal.ads.xq0;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.play_billing.c0_2;
import com.google.android.gms.internal.play_billing.n1_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import app.dispatch.CompositeDelegate;
import app.libraries.DelegatingCallbacks;
import app.listeners.DelayedCheckRunnable;
import app.listeners.HistoryChartFragment;
import app.listeners.PurchaseListener;
import app.listeners.QuizHistoryChartFragment;
import app.listeners.ReminderDialogClickListener4;
import app.listeners.ReminderPermissionListener;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import p2.a0_2;

/**
 * Shared callback implementation; {@link #kind} selects which target the callbacks act on.
 */
public final class DispatchListener implements WebMessageListenerBoundaryInterface, f.b_2, o0.b_2, np0, OnCompleteListener, t0.m_2, d3.l_2, MaxAdListener, gb.a_2, PermissionRequestErrorListener, d3.b_2, g5.f_2 {
    /**
     * Set once at construction. Callbacks that switch on it send every unlisted value to their
     * default branch, so in b any kind other than 3 is handled as a billing proxy activity result.
     */
    public final int kind;
    /**
     * Its runtime type has to match the cast in whichever callback fires, for example a
     * FragmentManager for b with kind 3 or a byte array for g, or that callback throws
     * ClassCastException.
     */
    public Object target;

    public DispatchListener(int kind) {
        this.kind = kind;
        // Only kind 26 starts with a ConcurrentHashMap target; every other kind built through this
        // constructor starts with a null target.
        switch (kind) {
            case 26:
                this.target = new ConcurrentHashMap();
                new AtomicInteger(0);
                return;
            default:
                this.target = null;
                return;
        }
    }

    public DispatchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null; the boolean only selects this overload.
     */
    public DispatchListener(int kind, boolean ignored) {
        this.kind = kind;
    }

    /**
     * Fixes kind at 29 and wraps the view in an h1.g_2 as target.
     */
    public DispatchListener(TextView textView) {
        this.kind = 29;
        this.target = new h1.g_2(textView);
    }

    public DispatchListener(ia.l_2 callback) {
        this.kind = 1;
        // Fixes kind at 1; the callback has to be a ja.j, or the cast throws ClassCastException.
        this.target = (ja.j) callback;
    }

    public DispatchListener(DelegatingCallbacks delegate) {
        this.kind = 9;
        // Builds a kind 9 listener whose target is the product list held by the
        // DelegatingCallbacks; a hands such listeners to connectionClient.d.
        this.target = (c0_2) delegate.target;
    }

    private final void dismissAd(MaxAd ad) {
    }

    private final void hideAd(MaxAd ad) {
    }

    private final void reportAd(MaxAd ad) {
    }

    private final void handleAdError(MaxAd ad, MaxError error) {
    }

    private final void releaseAd(MaxAd ad) {
    }

    @Override // d3.b_2
    public void a(d3.f_2 billingResult) {
        // Ignores kind, so any listener reaching this callback has to carry a
        // SubscriptionActivity. Nothing happens unless the result's a field is 0. Then two queries
        // go out: one for the lifetime product as "inapp", and one for the monthly, half-yearly
        // and yearly products as "subs".
        SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.target;
        if (billingResult.a == 0) {
            int defaultIndex = SubscriptionActivity.DEFAULT_INDEX;
            DelegatingCallbacks delegatingCallbacks = new DelegatingCallbacks(8, false);
            q4_2 lifetimeBuilder = new q4_2();
            lifetimeBuilder.a = subscriptionActivity.lifetimeProductId;
            lifetimeBuilder.b = "inapp";
            billing.ProductQuery lifetimeProduct = lifetimeBuilder.h();
            collections.FixedList emptyList = z7.d_2.b;
            Object[] inAppProducts = {lifetimeProduct};
            // The count passed here and to z7.d_2.m next has to equal the array length, 1 for the
            // single lifetime product.
            b8.b_2.a(1, inAppProducts);
            delegatingCallbacks.validateProducts(z7.d_2.m(1, inAppProducts));
            // If validateProducts left target null, this throws IllegalArgumentException instead
            // of sending a query with no products.
            if ((c0_2) delegatingCallbacks.target == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            DispatchListener dispatchListener = new DispatchListener(delegatingCallbacks);
            // Each query gets its own kind 9 listener and a PurchaseListener on the same activity.
            // The listener is tagged 0 for this in-app query and 2 for the subscription query
            // below, so the two responses stay apart.
            subscriptionActivity.connectionClient.d(dispatchListener, new PurchaseListener(subscriptionActivity, 0));
            DelegatingCallbacks delegatingCallbacks2 = new DelegatingCallbacks(8, false);
            q4_2 monthlyBuilder = new q4_2();
            monthlyBuilder.a = subscriptionActivity.monthlyProductId;
            monthlyBuilder.b = "subs";
            billing.ProductQuery monthlyProduct = monthlyBuilder.h();
            q4_2 halfYearlyBuilder = new q4_2();
            halfYearlyBuilder.a = subscriptionActivity.halfYearlyProductId;
            halfYearlyBuilder.b = "subs";
            billing.ProductQuery halfYearlyProduct = halfYearlyBuilder.h();
            q4_2 thirdBuilder = new q4_2();
            thirdBuilder.a = subscriptionActivity.yearlyProductId;
            thirdBuilder.b = "subs";
            Object[] subsProducts = {monthlyProduct, halfYearlyProduct, thirdBuilder.h()};
            // Count 3 matches the three subscription entries in the array above.
            b8.b_2.a(3, subsProducts);
            delegatingCallbacks2.validateProducts(z7.d_2.m(3, subsProducts));
            if ((c0_2) delegatingCallbacks2.target == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            DispatchListener dispatchListener2 = new DispatchListener(delegatingCallbacks2);
            subscriptionActivity.connectionClient.d(dispatchListener2, new PurchaseListener(subscriptionActivity, 2));
        }
    }

    @Override // f.b_2
    public void b(Object obj) {
        // Kind 3 delivers an activity result to a fragment; every other kind treats target as a
        // ProxyBillingActivityV2.
        switch (this.kind) {
            case 3:
                results.ActivityOutcome result = (results.ActivityOutcome) obj;
                FragmentManager manager = (FragmentManager) this.target;
                // Results are matched to launches first-in first-out: the oldest pending entry
                // supplies the fragment key and request code. An empty queue only logs a warning.
                k0_2 launchedInfo = (k0_2) manager.launchedFragments.pollFirst();
                if (launchedInfo == null) {
                    Log.w("FragmentManager", "No Activities were started for result for " + this);
                    return;
                }
                String who = launchedInfo.a;
                int requestCode = launchedInfo.b;
                // If no fragment with that key is in the store any more, the result is dropped
                // with a warning.
                Fragment fragment = manager.fragmentStore.d(who);
                if (fragment == null) {
                    Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
                    return;
                }
                fragment.onActivityResult(requestCode, result.resultCode, result.data);
                return;
            default:
                ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
                results.ActivityOutcome result2 = (results.ActivityOutcome) obj;
                proxyBillingActivityV2.getClass();
                Intent intent = result2.data;
                // The code is derived from the returned intent, which may be null. The result
                // receiver, if set, gets this code with the intent extras, or null extras when
                // there is no intent.
                int responseCode = n1_2.c(intent, "ProxyBillingActivityV2").a;
                ResultReceiver resultReceiver = proxyBillingActivityV2.x;
                if (resultReceiver != null) {
                    resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
                }
                int resultCode = result2.resultCode;
                // Logs unless the activity returned RESULT_OK (-1) and billing reported 0;
                // resultCode 0 with responseCode 0 still logs. The activity finishes in every
                // case.
                if (resultCode != -1 || responseCode != 0) {
                    n1_2.f("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
                }
                proxyBillingActivityV2.finish();
                return;
        }
    }

    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public void onError(DexterError dexterError) {
        // Kind 19 builds the dialog for ReminderActivity3 and any other kind for
        // TypingReminderActivity2. The two branches differ only in the click listener class and
        // the liveness flag they check.
        switch (this.kind) {
            case 19:
                final ReminderActivity3 reminderActivity3 = (ReminderActivity3) this.target;
                final AlertDialog.Builder builder = new AlertDialog.Builder(reminderActivity3);
                builder.setTitle("Need notification permissions");
                // 0 is PackageManager.PERMISSION_GRANTED, so the explanation text is added only
                // while notifications are not granted. Otherwise the dialog has just its title and
                // buttons.
                if (reminderActivity3.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                    builder.setMessage("This app needs notification permissions to send you reminder. To allow the permissions, go to Settings-->Permissions-->All notifications--> Allow");
                }
                // The button listeners receive this listener, not the activity, tagged 0 for
                // Settings and 1 for Cancel.
                builder.setPositiveButton("Go to Settings", new ReminderPermissionListener(this, 0));
                builder.setNeutralButton("Cancel", new ReminderPermissionListener(this, 1));
                // The dialog is stored on the activity before the liveness check, so it is kept
                // even when it is not shown.
                reminderActivity3.permissionDialog = builder.create();
                // Shows only while the weak activity reference is still set and the activity is
                // not marked destroyed, so no dialog is attached to an activity that is gone.
                if (reminderActivity3.activityRef.get() != null && !reminderActivity3.destroyed) {
                    reminderActivity3.permissionDialog.show();
                }
                return;
            default:
                final TypingReminderActivity2 typingReminderActivity2 = (TypingReminderActivity2) this.target;
                final AlertDialog.Builder builder2 = new AlertDialog.Builder(typingReminderActivity2);
                builder2.setTitle("Need notification permissions");
                if (typingReminderActivity2.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                    builder2.setMessage("This app needs notification permissions to send you reminder. To allow the permissions, go to Settings-->Permissions-->All notifications--> Allow");
                }
                builder2.setPositiveButton("Go to Settings", new ReminderDialogClickListener4(this, 0));
                builder2.setNeutralButton("Cancel", new ReminderDialogClickListener4(this, 1));
                typingReminderActivity2.permissionDialog = builder2.create();
                // Same guard, but this activity uses isStopped as its liveness flag.
                if (typingReminderActivity2.activityRef.get() != null && !typingReminderActivity2.isStopped) {
                    typingReminderActivity2.permissionDialog.show();
                }
                return;
        }
    }

    @Override // t0.m_2
    public boolean d(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        // Closes an open drawer and reports the event as handled. A drawer with lock mode 2
        // (locked open) stays open and returns false, as a closed drawer does.
        if (DrawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
            drawerLayout.closeDrawer(view, true);
            return true;
        }
        return false;
    }

    @Override // d3.l_2
    public void f(d3.f_2 billingResult, List list) {
        Purchase purchase;
        // Kind 15 updates AboutActivity, kind 20 SplashActivity and any other kind
        // SubscriptionActivity. In each case target is a CompositeDelegate whose secondary field
        // holds the activity.
        switch (this.kind) {
            case 15:
                AboutActivity aboutActivity = (AboutActivity) ((CompositeDelegate) this.target).secondary;
                // Only a result whose a field is 0 is processed; otherwise nothing is saved.
                if (billingResult.a == 0) {
                    if (list.size() > 0) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            purchase = (Purchase) it.next();
                            // Only purchases whose c() is 1 are recorded. When several match, each
                            // overwrites the saved id, token, time and state, so the last one in
                            // the list wins. The saved state string is always "1".
                            if (purchase.c() == 1) {
                                aboutActivity.isPurchaseRestored = true;
                                aboutActivity.isPurchaseQueried = true;
                                String strE = purchase.e();
                                String string = purchase.b().toString();
                                aboutActivity.purchaseTime = purchase.d();
                                aboutActivity.purchaseState = purchase.c();
                                aboutActivity.purchaseToken = purchase.a();
                                aboutActivity.themeHelper.savePurchaseId(strE);
                                aboutActivity.themeHelper.savePurchaseToken(aboutActivity.purchaseToken);
                                aboutActivity.themeHelper.savePurchaseTime(aboutActivity.purchaseTime);
                                aboutActivity.themeHelper.savePurchaseState("" + aboutActivity.purchaseState);
                            }
                        }
                    }
                    // Runs even for an empty list and saves the flag's current value. That value
                    // stays false unless a matching purchase set it in this call or an earlier
                    // one.
                    aboutActivity.themeHelper.savePurchased(aboutActivity.isPurchaseRestored);
                    break;
                }
                break;
            case 20:
                SplashActivity splashActivity = (SplashActivity) ((CompositeDelegate) this.target).secondary;
                if (billingResult.a == 0) {
                    if (list.size() > 0) {
                        Iterator it2 = list.iterator();
                        while (it2.hasNext()) {
                            purchase = (Purchase) it2.next();
                            if (purchase.c() == 1) {
                                splashActivity.isLaunching = true;
                                splashActivity.isAdRequested = true;
                                String strE2 = purchase.e();
                                String string2 = purchase.b().toString();
                                splashActivity.lastTimestamp = purchase.d();
                                splashActivity.pendingState = purchase.c();
                                splashActivity.pendingAction = purchase.a();
                                splashActivity.settings.savePurchaseId(strE2);
                                splashActivity.settings.savePurchaseToken(splashActivity.pendingAction);
                                splashActivity.settings.savePurchaseTime(splashActivity.lastTimestamp);
                                splashActivity.settings.savePurchaseState("" + splashActivity.pendingState);
                            }
                        }
                    }
                    // As in the about branch, the flag is saved even when no purchase matched in
                    // this call.
                    splashActivity.settings.savePurchased(splashActivity.isLaunching);
                    break;
                }
                break;
            default:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) ((CompositeDelegate) this.target).secondary;
                if (billingResult.a == 0) {
                    if (list.size() > 0) {
                        Iterator it3 = list.iterator();
                        while (it3.hasNext()) {
                            purchase = (Purchase) it3.next();
                            if (purchase.c() == 1) {
                                // Unlike the other two branches, this one keeps the product string
                                // on the activity and stores c() in selectedTabIndex.
                                subscriptionActivity.isBillingReady = true;
                                String strE3 = purchase.e();
                                subscriptionActivity.purchasedProductId = purchase.b().toString();
                                subscriptionActivity.lastPurchaseTime = purchase.d();
                                subscriptionActivity.selectedTabIndex = purchase.c();
                                subscriptionActivity.pendingToken = purchase.a();
                                subscriptionActivity.settings.savePurchaseId(strE3);
                                subscriptionActivity.settings.savePurchaseToken(subscriptionActivity.pendingToken);
                                subscriptionActivity.settings.savePurchaseTime(subscriptionActivity.lastPurchaseTime);
                                subscriptionActivity.settings.savePurchaseState("" + subscriptionActivity.selectedTabIndex);
                            }
                        }
                    }
                    subscriptionActivity.settings.savePurchased(subscriptionActivity.isBillingReady);
                    return;
                }
                return;
        }
    }

    public void onLmdOverlayEvent(xq0 xq0Var) {
        // Turns an overlay event into state changes and named events on the target. The map
        // holding the error code is sent only with the failed-to-open event.
        com.google.android.gms.common.api.internal.p_2 overlayState = (com.google.android.gms.common.api.internal.p_2) this.target;
        HashMap map = new HashMap();
        map.put("error", String.valueOf(xq0Var.a));
        String str = xq0Var.b;
        // Non-empty event text is stored in b unless the flag read through r_2.d.c for xg.bb is
        // true.
        if (!TextUtils.isEmpty(str) && !((Boolean) r_2.d.c.a(xg.bb)).booleanValue()) {
            overlayState.b = str;
        }
        int i = xq0Var.a;
        // Codes 8152, 8153 and 8155 each fire one named event with an empty map and return. Codes
        // 8160 to 8162 fire onLMDOverlayFailedToOpen with the error map. Code 8157 clears b, c and
        // a. Any other code changes at most b.
        if (i == 8152) {
            overlayState.e("onLMDOverlayOpened", new HashMap());
            return;
        }
        if (i == 8153) {
            overlayState.e("onLMDOverlayClicked", new HashMap());
            return;
        }
        if (i == 8155) {
            overlayState.e("onLMDOverlayClose", new HashMap());
            return;
        }
        if (i == 8160 || i == 8161 || i == 8162) {
            overlayState.e("onLMDOverlayFailedToOpen", map);
        } else if (i == 8157) {
            overlayState.b = null;
            overlayState.c = null;
            overlayState.a = false;
        }
    }

    @Override // org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean z, InvocationHandler invocationHandler2) {
        // Wraps the raw handler as a message interface, then wraps each port in its own h8.h_2 so
        // the message can carry them. A message without ports gets an empty array.
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) mb.b_2.d(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        h8.h_2[] portArr = new h8.h_2[ports.length];
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler invocationHandler3 = ports[i];
            h8.h_2 port = new h8.h_2(23, false);
            port.b = (WebMessagePortBoundaryInterface) mb.b_2.d(WebMessagePortBoundaryInterface.class, invocationHandler3);
            portArr[i] = port;
        }
        n2.c_2 message = null;
        // With the payload feature enabled, type 0 is read as a string and type 1 as a byte array.
        // Any other type leaves message null, and the listener is not called. Without the feature,
        // the plain string data is used.
        if (FeatureRegistry.MESSAGE_PAYLOAD.isEnabled()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) mb.b_2.d(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type != 0) {
                if (type == 1) {
                    byte[] asArrayBuffer = webMessagePayloadBoundaryInterface.getAsArrayBuffer();
                    message = new n2.c_2(asArrayBuffer, portArr);
                }
            } else {
                String asString = webMessagePayloadBoundaryInterface.getAsString();
                message = new n2.c_2(asString, portArr);
            }
        } else {
            String data = webMessageBoundaryInterface.getData();
            message = new n2.c_2(data, portArr);
        }
        if (message != null) {
            // The reply handler becomes a ReplyProxyPeer through getOrCreatePeer, given a b5.l_2
            // factory over the same boundary object. The message then goes to the n2.d_2 target.
            IsomorphicObjectBoundaryInterface replyBoundary = (JsReplyProxyBoundaryInterface) mb.b_2.d(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            ReplyProxyPeer replyProxy = (ReplyProxyPeer) replyBoundary.getOrCreatePeer(new b5.l_2(5, replyBoundary));
            n2.d_2 listener = (n2.d_2) this.target;
            listener.onPostMessage(webView, message, uri, z, replyProxy);
        }
    }

    @Override // org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
    public String[] getSupportedFeatures() {
        // Advertises listener support and array-buffer payloads, the two payload forms
        // onPostMessage converts besides strings.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    public void refreshList() {
        y_2 owner = (y_2) this.target;
        owner.d.P();
    }

    @Override // d3.b_2
    public void i() {
        // Ignores kind. It passes connectionClient.f a kind 22 listener on the same activity;
        // because a and i never check kind, that listener can receive these callbacks in turn.
        SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.target;
        int defaultIndex = SubscriptionActivity.DEFAULT_INDEX;
        subscriptionActivity.connectionClient.f(new DispatchListener(22, subscriptionActivity));
    }

    /**
     * Reports elapsed time as the current wall-clock time minus j, so j is a currentTimeMillis
     * start stamp; a start 1,500 ms ago gives 1500.
     */
    @Override
    public void e(int i, String str, long j) {
        ((b5.g_2) this.target).h.t(i, System.currentTimeMillis() - j, null, null, str);
    }

    /**
     * Same elapsed-time rule as e, passed to h.r instead of h.t.
     */
    @Override
    public void c(int i, long j) {
        ((b5.g_2) this.target).h.r(i, System.currentTimeMillis() - j);
    }

    @Override
    public void k(int i) {
        // Kind 18 shows the marks for tapped chart point i, and any other kind shows the typing
        // speed. The dates and the value list are read at the same index i.
        switch (this.kind) {
            case 18:
                QuizHistoryChartFragment quizHistoryChartFragment = (QuizHistoryChartFragment) this.target;
                try {
                    QuizHistoryChartFragment.showToast(quizHistoryChartFragment, "Date: " + ((String) quizHistoryChartFragment.dates.get(i)) + ", \nMarks: " + ((Integer) quizHistoryChartFragment.marks.get(i)).intValue());
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            default:
                HistoryChartFragment historyChartFragment = (HistoryChartFragment) this.target;
                // Any exception, such as an index past the end of either list, is printed and no
                // toast appears. A valid point shows its date and, for example, "Speed: 45 WPM".
                try {
                    HistoryChartFragment.showCustomToast(historyChartFragment, "Date: " + ((String) historyChartFragment.dates.get(i)) + ", \nSpeed: " + ((Integer) historyChartFragment.speeds.get(i)).intValue() + " WPM");
                    break;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    break;
                }
        }
    }

    @Override // g5.f_2
    public void g(JsonWriter jsonWriter) throws IOException {
        // Writes a params object holding either body or bodydigest, and always bodylength.
        Object instance = g5.g_2.b;
        jsonWriter.name("params").beginObject();
        byte[] bArr = (byte[]) this.target;
        int length = bArr.length;
        // Base64.DEFAULT inserts line breaks. The 10,000 limit is on raw bytes, so 9,999 bytes
        // still go inline as roughly 13,300 encoded characters.
        String strEncodeToString = Base64.encodeToString(bArr, Base64.DEFAULT);
        // small bodies are sent inline, larger ones only as an MD5 digest
        if (length < 10000) {
            jsonWriter.name("body").value(strEncodeToString);
        } else {
            // The MD5 is taken over the Base64 text, not the raw bytes. If g5.e_2.o returns null,
            // params holds only bodylength.
            String digest = g5.e_2.o(strEncodeToString, "MD5");
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        // The raw byte count, e.g. 12000 for a 12,000-byte body even though only its digest was
        // written.
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Bridges a Task to the sa.f_2 target. A failure resumes with a0_2.f of the exception, a
        // cancelled task calls m(null), and success resumes with the result. The exception is
        // checked first, so a failed task is never reported as cancelled.
        sa.f_2 continuation = (sa.f_2) this.target;
        Exception exception = task.getException();
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.m(null);
                return;
            } else {
                continuation.resumeWith(task.getResult());
                return;
            }
        }
        continuation.resumeWith(a0_2.f(exception));
    }

    @Override // o0.b_2
    public void onCancel() {
        ((y0_2) this.target).a();
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdClicked(MaxAd ad) {
        int i = this.kind;
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdLoaded(MaxAd ad) {
        // A successful load resets the activity's retry counter, so the next failure waits 2
        // seconds again instead of continuing the longer backoff.
        switch (this.kind) {
            case 16:
                ((CompTheoryActivity) this.target).counter = 0;
                break;
            case 17:
                ((GiveTestActivity) this.target).adRetryCount = 0;
                break;
            default:
                ((WordPractActivity) this.target).retryAttempt = 0;
                break;
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdLoadFailed(String str, final MaxError maxError) {
        // retry with exponential backoff, capped at 64 seconds
        switch (this.kind) {
            case 16:
                CompTheoryActivity compTheoryActivity = (CompTheoryActivity) this.target;
                int i = compTheoryActivity.counter + 1;
                compTheoryActivity.counter = i;
                // For the nth consecutive failure the delay is 2^min(6, n) seconds: n=1 gives
                // 2,000 ms, n=3 gives 8,000 ms, and n of 6 or more gives 64,000 ms.
                long millis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(6, i)));
                // Each failure replaces the previous Handler with a new one on the calling
                // thread's Looper, so that thread needs a Looper. The posted task receives this
                // listener.
                compTheoryActivity.adHandler = new Handler();
                compTheoryActivity.adHandler.postDelayed(new DelayedLoadTask(19, this), millis);
                return;
            case 17:
                GiveTestActivity giveTestActivity = (GiveTestActivity) this.target;
                int i2 = giveTestActivity.adRetryCount + 1;
                giveTestActivity.adRetryCount = i2;
                // Same schedule for GiveTestActivity, counted in adRetryCount.
                long millis2 = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(6, i2)));
                giveTestActivity.handler = new Handler();
                giveTestActivity.handler.postDelayed(new DelayedTask(20, this), millis2);
                return;
            default:
                WordPractActivity wordPractActivity = (WordPractActivity) this.target;
                int i3 = wordPractActivity.retryAttempt + 1;
                wordPractActivity.retryAttempt = i3;
                // Same schedule for WordPractActivity, counted in retryAttempt.
                long millis3 = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(6, i3)));
                wordPractActivity.adHandler = new Handler();
                wordPractActivity.adHandler.postDelayed(new DelayedCheckRunnable(3, this), millis3);
                return;
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdDisplayed(MaxAd ad) {
        // Records that an ad was shown: kind 16 in its prefs, and kind 17 and the default kind in
        // their settings plus an activity flag.
        switch (this.kind) {
            case 16:
                ((CompTheoryActivity) this.target).prefs.setInsShowed(true);
                break;
            case 17:
                GiveTestActivity giveTestActivity = (GiveTestActivity) this.target;
                giveTestActivity.settings.setAdShown(true);
                giveTestActivity.dialogShownFlag = true;
                break;
            default:
                WordPractActivity wordPractActivity = (WordPractActivity) this.target;
                wordPractActivity.storeIds.setAdShown(true);
                wordPractActivity.sessionActive = true;
                break;
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
        // When an ad fails to display, kind 17 finishes the test and the default kind opens the
        // results, so the flow goes on without the ad. Kind 16 does nothing.
        switch (this.kind) {
            case 16:
                break;
            case 17:
                GiveTestActivity giveTestActivity = (GiveTestActivity) this.target;
                int i = GiveTestActivity.DEFAULT_STATE;
                giveTestActivity.finishTest();
                return;
            default:
                WordPractActivity wordPractActivity = (WordPractActivity) this.target;
                int i2 = WordPractActivity.INITIAL_VALUE;
                wordPractActivity.openResults();
                return;
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdHidden(MaxAd ad) {
        // Closing the ad moves on the same way as a display failure, and kind 16 again does
        // nothing here.
        switch (this.kind) {
            case 16:
                break;
            case 17:
                GiveTestActivity giveTestActivity = (GiveTestActivity) this.target;
                int i = GiveTestActivity.DEFAULT_STATE;
                giveTestActivity.finishTest();
                return;
            default:
                WordPractActivity wordPractActivity = (WordPractActivity) this.target;
                int i2 = WordPractActivity.INITIAL_VALUE;
                wordPractActivity.openResults();
                return;
        }
    }
}
