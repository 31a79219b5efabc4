// Stand-in for the Play Billing BillingClientStateListener (R8 name d3.b_2): a = setup finished,
// i = service disconnected.
package d3;

public interface b_2 {
    void a(f_2 billingResult);

    void i();
}
