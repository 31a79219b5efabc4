// Stand-in for com.google.android.material.tabs.TabLayoutMediator (R8 placed it at
// com.google.android.gms.internal.ads.l8_2): links a TabLayout to a ViewPager2.
// populateTabsFromPagerAdapter: one tab per adapter item, each labelled by the strategy, and the
// pager's current item selected. Field a = attached, d = the pager's adapter (the caller attaches it
// field by field). The code also uses this name for a keys map (a, b = AtomicMarkableReference,
// c = AtomicReference, d), so b and c are plain objects here.
package com.google.android.gms.internal.ads;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import pagertabs.PagerTab;

public final class l8_2 {

    /** Labels the tab made for each pager position. */
    public interface TabConfigurationStrategy {
        void onConfigureTab(PagerTab tab, int position);
    }

    public boolean a;
    public Object b;
    public Object c;
    public Object d;

    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final TabConfigurationStrategy strategy;

    public l8_2(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    public void populateTabsFromPagerAdapter() {
        tabLayout.removeAllTabs();
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) d;
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            PagerTab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, position);
            tabLayout.addTab(tab);
        }
        if (count > 0) {
            int current = Math.min(viewPager.getCurrentItem(), tabLayout.getTabCount() - 1);
            if (current != tabLayout.getSelectedTabPosition()) {
                tabLayout.selectTab(tabLayout.getTabAt(current));
            }
        }
    }
}
