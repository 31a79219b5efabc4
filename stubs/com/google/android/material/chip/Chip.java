// Stand-in for com.google.android.material.chip.Chip: a checkable label on the framework CheckBox;
// i = the checked-change listener the app set on it.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    public OnCheckedChangeListener i;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        i = listener;
        super.setOnCheckedChangeListener(listener);
    }
}
