// Stand-in for the hellocharts column chart data (hb.e_2 in the R8 build): the columns and the bottom and
// left axes.
package chartmodel;

import java.util.List;

public class ColumnChartModel {
    public final List<ChartColumn> columns;
    public hb.a_2 axisXBottom;
    public hb.a_2 axisYLeft;

    public ColumnChartModel(List<ChartColumn> columns) {
        this.columns = columns;
    }
}
