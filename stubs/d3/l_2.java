// Stand-in for the Play Billing PurchasesResponseListener (R8 name d3.l_2).
package d3;

import java.util.List;

public interface l_2 {
    void f(f_2 billingResult, List purchases);
}
