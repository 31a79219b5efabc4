// Stand-in for com.google.android.material.textfield.MaterialAutoCompleteTextView (obfuscated
// v7.t_2): an AutoCompleteTextView with its own popup list (e); a(view, item) gives the text an
// item puts in the field.
package v7;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import o.z1_2;

public class t_2 extends AutoCompleteTextView {
    public final z1_2 e;

    public t_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        e = new z1_2(context);
    }

    public static CharSequence a(t_2 view, Object item) {
        return view.convertSelectionToString(item);
    }
}
