// Stand-in for the Play Billing BillingClient.Builder (R8 name g_2): new(context), b() = enable pending
// purchases, field c = the PurchasesUpdatedListener, a() = build.
package androidx.emoji2.text;

import android.content.Context;

import billing.BillingConnection;

public final class g_2 {
    private final Context context;
    public d3.m_2 c;

    public g_2(Context context) {
        this.context = context;
    }

    public g_2 b() {
        return this;
    }

    public BillingConnection a() {
        return new BillingConnection(context, c);
    }
}
