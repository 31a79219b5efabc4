package app.dispatch;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.brisavio.typingspeedtestapp.AboutActivity;
import com.brisavio.typingspeedtestapp.SplashActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;

import java.util.List;

import app.storage.AppPrefs;
import app.webkit.features.DispatchListener;
import billing.BillingConnection;

/**
 * The app's billing-connection listener; secondary is the screen, primary the BillingConnection it
 * was started on. Once connected it asks for the owned purchases of one product type. The
 * lifetime purchase (kind 6 Subscription, 7 Splash, 8 About) goes to DispatchListener, which saves
 * it; the subscriptions (9 About, 10 Subscription, 11 Splash) come back here and set the
 * subscription flag.
 */
public final class CompositeDelegate implements d3.b_2, d3.l_2 {
    public final int kind;
    public Object primary;
    public Object secondary;

    public CompositeDelegate(Object secondary, int kind, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public void a(d3.f_2 billingResult) {
        if (billingResult.a != 0) {
            return;
        }
        BillingConnection client = (BillingConnection) primary;
        switch (kind) {
            case 6:
                client.queryPurchasesAsync("inapp", new DispatchListener(22, this));
                return;
            case 7:
                client.queryPurchasesAsync("inapp", new DispatchListener(20, this));
                return;
            case 8:
                client.queryPurchasesAsync("inapp", new DispatchListener(15, this));
                return;
            default:
                client.queryPurchasesAsync("subs", this);
                return;
        }
    }

    /**
     * A lost connection is not retried: the purchases are checked again the next time the screen
     * opens.
     */
    @Override
    public void i() {
    }

    /**
     * The owned subscriptions: the flag follows whether one is active, and the About and
     * subscription screens keep its details for their plan dialogs.
     */
    @Override
    public void f(d3.f_2 billingResult, List purchases) {
        if (billingResult.a != 0) {
            return;
        }
        boolean subscribed = false;
        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            if (purchase.c() == 1) {
                subscribed = true;
                if (kind == 9) {
                    AboutActivity activity = (AboutActivity) secondary;
                    activity.purchaseTime = purchase.d();
                    activity.purchaseToken = purchase.a();
                } else if (kind == 10) {
                    SubscriptionActivity activity = (SubscriptionActivity) secondary;
                    activity.purchasedProductId = purchase.b().toString();
                    activity.lastPurchaseTime = purchase.d();
                    activity.pendingToken = purchase.a();
                } else if (kind == 11) {
                    // As for a restored lifetime purchase, the splash then goes home with no ad.
                    ((SplashActivity) secondary).isAdRequested = true;
                }
            }
        }
        new AppPrefs((Context) secondary, 1).setSProMode(subscribed);
    }

    /** TaskRunnable case 0 (measurement): the trigger URI in primary failed to register with secondary. */
    public void handleRegistrationFailure(Throwable error) {
        ((app.measurement.TriggerUriScheduler) secondary).onRegistrationFailed((app.measurement.TriggerUriEntry) primary, error);
    }

    /** TaskRunnable case 0 (measurement): the trigger URI in primary was registered; secondary keeps it. */
    public void saveUriTriggers() {
        ((app.measurement.TriggerUriScheduler) secondary).saveRegistered((app.measurement.TriggerUriEntry) primary);
    }
}
