// Stand-in for AppCompatSpinner's drop-down popup (obfuscated o.l0_2): the popup list of a spinner
// (H) showing its adapter (E).
package o;

import android.widget.AdapterView;
import android.widget.ListAdapter;

public class l0_2 extends z1_2 {
    public final AdapterView H;
    public ListAdapter E;

    public l0_2(AdapterView spinner) {
        super(spinner.getContext());
        H = spinner;
    }
}
