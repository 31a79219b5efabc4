// Stand-in for com.google.android.material.tabs.TabLayout.Tab: one tab of a TabLayout, at index
// position, shown as a text label; tapping it selects it.
package pagertabs;

import android.widget.TextView;

public final class PagerTab {
    public int position = -1;
    public final TextView view;

    public PagerTab(TextView view) {
        this.view = view;
    }

    public PagerTab setText(CharSequence text) {
        view.setText(text);
        return this;
    }
}
