// Stand-in for the hellocharts axis value (R8 name hb.b_2): a position on the axis and its label b.
package hb;

public class b_2 {
    public final float value;
    public char[] b;

    public b_2(int value) {
        this.value = value;
    }
}
