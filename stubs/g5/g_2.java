// Stand-in for the ads SDK's request-body logger (R8 name g5.g_2): b = the one instance.
package g5;

public final class g_2 {
    public static final g_2 b = new g_2();

    private g_2() {
    }
}
