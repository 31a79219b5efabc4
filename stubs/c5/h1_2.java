// Stand-in for the Play Billing acknowledge-purchase parameters (R8 name c5.h1_2): b = the purchase token.
package c5;

public final class h1_2 {
    public String b;

    public h1_2(int kind) {
    }
}
