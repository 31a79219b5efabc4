// Stand-in for the hellocharts sub-column value (R8 name hb.g_2): one bar of a column, its colour and its
// height; originValue is where an animation starts from.
package hb;

public class g_2 {
    public final int color;
    public float value;
    public float originValue;

    public g_2(int color, float value) {
        this.color = color;
        this.value = value;
        this.originValue = value;
    }
}
