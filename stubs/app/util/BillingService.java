// Stand-in for the Play Billing client's internals: logFailure(reason, operation, result) logs a failed call;
// broadcastManager holds the listener purchase updates go to.
package app.util;

import android.util.Log;

public final class BillingService {
    public final BroadcastManager broadcastManager = new BroadcastManager();

    public void logFailure(int reason, int operation, d3.f_2 result) {
        Log.w("BillingClient", "Operation " + operation + " failed (reason " + reason + "): " + result.a + " " + result.b);
    }

    /** Where purchase updates go. */
    public static final class BroadcastManager {
        public PurchasesListener purchasesListener;
    }
}
