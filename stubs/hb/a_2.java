// Stand-in for the hellocharts axis (R8 name hb.a_2): a = text size in sp, c = name, e = draw grid lines,
// f = text colour, with the labelled values along it.
package hb;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<b_2> values;
    public int a = 12;
    public String c;
    public boolean e;
    public int f = Color.DKGRAY;

    public a_2() {
        this(new ArrayList<>());
    }

    public a_2(List<b_2> values) {
        this.values = values;
    }
}
