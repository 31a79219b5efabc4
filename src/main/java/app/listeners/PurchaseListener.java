/*
 * Handles two billing callbacks for the subscription screen. setProductList replaces one of the
 * activity's product lists and schedules a follow-up task 50 ms later on a handler. Which list and
 * handler it uses depends on the variant. b goes through the purchases from a billing update and
 * sends an acknowledge request for each one that passes the checks. While the activity is
 * restoring, no acknowledge request is made.
 */
package app.listeners;

import com.android.billingclient.api.Purchase;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseListener implements d3.m_2, billing.ProductDetailsListener {
    public final int variant;
    public final SubscriptionActivity activity;

    public PurchaseListener(SubscriptionActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }


    /**
     * clear() followed by addAll() replaces the list, so items from an earlier call are dropped.
     * Passing null makes addAll throw NullPointerException after the list has already been
     * cleared.
     */
    public void setProductList(ArrayList productDetails) {
        switch (variant) {
            case 0: {
                SubscriptionActivity activity = this.activity;
                activity.subscriptionItems.clear();
                activity.subscriptionItems.addAll(productDetails);
                // The task runs 50 ms later on the activity's handler, after the list has been
                // updated, so it sees the new items.
                activity.handler.postDelayed(new DelayedTask(29, this), 50L);
                return;
            }


            default: {
                SubscriptionActivity activity = this.activity;
                activity.productItems.clear();
                activity.productItems.addAll(productDetails);
                // Any variant other than 0 fills productItems and uses handler1 instead.
                activity.handler1.postDelayed(new DelayedCheckRunnable(1, this), 50L);
                return;
            }
        }
    }


    @Override
    public void b(d3.f_2 billingResult, List purchaseList) {
        // Only a result code of 0 leads to processing. Any other code, or a null purchase list,
        // leaves the method without doing anything.
        boolean success = billingResult.a == 0;
        if(success && purchaseList != null) {
            for(Purchase purchase: (List<Purchase>) purchaseList) {
                SubscriptionActivity self = this.activity;
                // Acknowledge purchased items that have not been acknowledged yet
                if(!self.isRestoring && purchase.c() == 1 &&
                        !purchase.c.optBoolean("acknowledged", true)) {
                    String token = purchase.e();
                    if(token == null) {
                        // This exception propagates out of b, so the purchases after this one in
                        // the list are not processed.
                        throw new IllegalArgumentException("Purchase token must be set");
                    } else {
                        c5.h1_2 params = new c5.h1_2(1);
                        params.b = token;
                        self.connectionClient.a(params, new com.applovin.impl.sdk.ad.f_2(self, 2, purchase));
                    }
                }
            }
        }
    }
}
