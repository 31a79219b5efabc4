// Stand-in for com.google.android.material.tabs.TabLayout.OnTabSelectedListener: told when the
// user or the pager selects another tab of a TabLayout (listeners live in TabLayout.selectedListeners).
package pagertabs;

public interface TabSelectedCallback {
    void onTabSelected(PagerTab tab);
}
