package app.dispatch;

import app.webkit.features.DispatchListener;
import billing.BillingConnection;

/**
 * The app's billing-connection listener; secondary is the screen, primary the BillingConnection it
 * was started on. Once connected it asks for the owned purchases of one product type and hands
 * them to DispatchListener, which saves them: kind 6 Subscription lifetime, 7 Splash lifetime, 8
 * About lifetime, 9 About subscriptions, 10 Subscription subscriptions, 11 Splash subscriptions.
 */
public final class CompositeDelegate implements d3.b_2 {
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
            case 9:
                client.queryPurchasesAsync("subs", new DispatchListener(15, this));
                return;
            case 10:
                client.queryPurchasesAsync("subs", new DispatchListener(22, this));
                return;
            default:
                client.queryPurchasesAsync("subs", new DispatchListener(20, this));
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
}
