// Stand-in for the Material TextInputLayout: a text field's frame; c = its end part (g = the end icon),
// e = the frame the field sits in.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final EndLayout c;
    public final FrameLayout e;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        e = new FrameLayout(context);
        c = new EndLayout(context);
        addView(e);
        addView(c);
    }

    /** The end part of the field, holding its end icon. */
    public static final class EndLayout extends LinearLayout {
        public final View g;

        EndLayout(Context context) {
            super(context);
            g = new ImageButton(context);
            addView(g);
        }
    }
}
