// Stand-in for the hellocharts sub-column value (hb.g_2 in the R8 build): one bar of a column, its colour
// and its height; originValue is where an animation starts from.
package chartmodel;

public class ColumnValue {
    public final int color;
    public float value;
    public float originValue;

    public ColumnValue(int color, float value) {
        this.color = color;
        this.value = value;
        this.originValue = value;
    }
}
