package app.click;

import com.google.android.gms.internal.ads.l8_2;

import pagertabs.PagerTab;

/**
 * Names the tabs of the theory pager (kind 10): one tab per page, numbered from 1.
 */
public final class CancelClickListener2 implements l8_2.TabConfigurationStrategy {
    public final int kind;

    public CancelClickListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(PagerTab tab, int position) {
        tab.setText("Topic " + (position + 1));
    }
}
