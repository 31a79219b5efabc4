// Stand-in for the hellocharts column (hb.d_2 in the R8 build): its values, drawn side by side, and whether
// each bar shows its value as a label.
package chartmodel;

import java.util.List;

public class ChartColumn {
    public final List<ColumnValue> values;
    public boolean hasLabels;

    public ChartColumn(List<ColumnValue> values) {
        this.values = values;
    }
}
