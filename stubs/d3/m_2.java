// Stand-in for the Play Billing PurchasesUpdatedListener (R8 name d3.m_2).
package d3;

import java.util.List;

public interface m_2 {
    void b(f_2 billingResult, List purchases);
}
