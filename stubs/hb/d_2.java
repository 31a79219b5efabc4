// Stand-in for the hellocharts column (R8 name hb.d_2): its values, drawn side by side; a = each bar shows its
// value as a label.
package hb;

import java.util.List;

public class d_2 {
    public final List<g_2> values;
    public boolean a;

    public d_2(List<g_2> values) {
        this.values = values;
    }
}
