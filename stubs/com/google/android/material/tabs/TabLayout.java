// Stand-in for com.google.android.material.tabs.TabLayout: a scrollable row of text tabs
// (pagertabs.PagerTab). Tapping a tab selects it and tells the listeners in selectedListeners
// (pagertabs.TabSelectedCallback); setScrollPosition marks and scrolls to a tab without telling them.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import pagertabs.PagerTab;
import pagertabs.TabSelectedCallback;

public class TabLayout extends HorizontalScrollView {
    public final ArrayList<TabSelectedCallback> selectedListeners = new ArrayList<>();

    private final LinearLayout strip;
    private final ArrayList<PagerTab> tabs = new ArrayList<>();
    private int selected = -1;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public PagerTab newTab() {
        TextView view = new TextView(getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setAllCaps(true);
        PagerTab tab = new PagerTab(view);
        view.setOnClickListener(v -> selectTab(tab));
        return tab;
    }

    public void addTab(PagerTab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Adding a tab never selects one. The library selects the first tab added to an empty
        // layout and tells the listeners; here none is marked until one is tapped or marked.
        mark(selected);
    }

    public void removeAllTabs() {
        for (PagerTab tab : tabs) {
            tab.position = -1;
        }
        tabs.clear();
        strip.removeAllViews();
        selected = -1;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public PagerTab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    /** Selects the tab and, if it was not the selected one, tells the listeners. */
    public void selectTab(PagerTab tab) {
        // Tapping the selected tab does nothing here, where the library reports it as reselected.
        // This stub also never reports the tab being left as unselected.
        if (tab == null || tab.position < 0 || tab.position == selected) {
            return;
        }
        mark(tab.position);
        scrollToTab(tab.position);
        for (int i = selectedListeners.size() - 1; i >= 0; i--) {
            selectedListeners.get(i).onTabSelected(tab);
        }
    }

    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedTabView, boolean updateIndicatorPosition, boolean updateLayout) {
        int index = Math.round(position + positionOffset);
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        if (updateSelectedTabView) {
            mark(index);
        }
        scrollToTab(index);
    }

    private void mark(int index) {
        selected = index;
        for (PagerTab tab : tabs) {
            boolean on = tab.position == index;
            tab.view.setSelected(on);
            tab.view.setAlpha(on ? 1f : 0.6f);
            tab.view.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private void scrollToTab(int index) {
        TextView view = tabs.get(index).view;
        post(() -> smoothScrollTo(view.getLeft() - (getWidth() - view.getWidth()) / 2, 0));
    }
}
