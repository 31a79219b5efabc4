// Stand-in for the hellocharts column chart data (R8 name hb.e_2): the columns, a = the bottom axis,
// b = the left axis.
package hb;

import java.util.List;

public class e_2 {
    public final List<d_2> columns;
    public a_2 a;
    public a_2 b;

    public e_2(List<d_2> columns) {
        this.columns = columns;
    }
}
