package com.applovin.impl.sdk.ad;

import com.android.billingclient.api.Purchase;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;

import app.listeners.PurchaseSuccessRunnable;
import billing.AcknowledgeListener;

/**
 * Hears that a new purchase on the subscription screen was acknowledged (kind 2). Only then is it
 * saved, as the purchase restore saves it (the lifetime flag for the lifetime product, the
 * subscription flag otherwise), and the success dialog shown with the matching wording.
 */
public final class f_2 implements AcknowledgeListener {
    public final SubscriptionActivity activity;
    public final int kind;
    public final Purchase purchase;

    public f_2(SubscriptionActivity activity, int kind, Purchase purchase) {
        this.activity = activity;
        this.kind = kind;
        this.purchase = purchase;
    }

    @Override
    public void b(d3.f_2 billingResult) {
        if (billingResult.a != 0) {
            return;
        }
        boolean lifetime = purchase.b().contains(activity.lifetimeProductId);
        activity.settings.savePurchaseId(purchase.e());
        activity.settings.savePurchaseToken(purchase.a());
        activity.settings.savePurchaseTime(purchase.d());
        activity.settings.savePurchaseState("" + purchase.c());
        if (lifetime) {
            activity.settings.savePurchased(true);
        } else {
            activity.settings.setSProMode(true);
        }
        activity.handler.post(new PurchaseSuccessRunnable(activity, lifetime ? 1 : 0));
    }
}
