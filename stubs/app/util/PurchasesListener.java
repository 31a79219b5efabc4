// Stand-in for the Play Billing PurchasesUpdatedListener as the billing client's broadcast manager holds it.
package app.util;

import java.util.List;

public interface PurchasesListener {
    void onUpdate(d3.f_2 billingResult, List purchases);
}
