// Stand-in for androidx.core.graphics.Insets (the code's obfuscated k0.c_2): four edge sizes in pixels,
// a = left, b = top, c = right, d_3 = bottom.
package k0;

public final class c_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int d_3;

    public c_2(int left, int top, int right, int bottom) {
        a = left;
        b = top;
        c = right;
        d_3 = bottom;
    }
}
