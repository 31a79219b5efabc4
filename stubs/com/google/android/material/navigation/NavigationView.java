// Stand-in for com.google.android.material.navigation.NavigationView: a drawer panel that shows the
// layout named by its app:headerLayout attribute, then one row per visible item of the menu named by
// its app:menu attribute (rows are made when the panel is attached, after the app has adjusted the
// items); tapping a row hands its item to the listener set with setNavigationItemSelectedListener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class NavigationView extends FrameLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private final LinearLayout rows;
    private View header;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        ScrollView scroll = new ScrollView(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (getBackground() == null) {
            TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
            setBackgroundColor(a.getColor(0, 0xFFFFFFFF));
            a.recycle();
        }
        setClickable(true);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("menu".equals(name)) {
                    new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
                } else if ("headerLayout".equals(name)) {
                    header = LayoutInflater.from(context).inflate(attrs.getAttributeResourceValue(i, 0), rows, false);
                    rows.addView(header);
                }
            }
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        int first = header == null ? 0 : 1;
        // Rows are built only here, on attach. The library's panel follows later menu changes at
        // once, so here an item changed after attach shows only on the next attach.
        rows.removeViews(first, rows.getChildCount() - first);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        // Only top-level items get rows. The library also lists each submenu's items under a
        // subheader.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setCompoundDrawablePadding(pad);
            Drawable icon = item.getIcon();
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
            row.setEnabled(item.isEnabled());
            row.setOnClickListener(v -> {
                if (listener != null) {
                    // The listener's return value is ignored. The library marks a checkable item
                    // checked when the listener returns true; this stub never checks one.
                    listener.onNavigationItemSelected(item);
                }
            });
            rows.addView(row);
        }
    }
}
