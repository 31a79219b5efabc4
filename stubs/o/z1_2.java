// Stand-in for androidx.appcompat.widget.ListPopupWindow (obfuscated o.z1_2): a list (c) shown in a
// popup window (z).
package o;

import android.content.Context;
import android.widget.ListView;
import android.widget.PopupWindow;

public class z1_2 {
    public final PopupWindow z;
    public final ListView c;

    public z1_2(Context context) {
        z = new PopupWindow(context);
        c = new ListView(context);
        z.setContentView(c);
    }

    public void dismiss() {
        z.dismiss();
    }
}
