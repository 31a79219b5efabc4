// Stand-in for a text-view helper of the AndroidX text libraries (R8 name h1.g_2): holds the TextView it
// works on.
package h1;

import android.widget.TextView;

public final class g_2 {
    public final TextView textView;

    public g_2(TextView textView) {
        this.textView = textView;
    }
}
