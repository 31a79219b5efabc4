// Stand-in for the Play Billing BillingResult (R8 name d3.f_2): a = response code (0 = OK), b = debug message.
package d3;

public final class f_2 {
    public final int a;
    public final String b;

    public f_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
