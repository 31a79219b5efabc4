// Stand-in for the Play Billing AcknowledgePurchaseResponseListener.
package billing;

public interface AcknowledgeListener {
    void b(d3.f_2 billingResult);
}
