/*
 * Handles a tab selection in one of two ways, chosen by the index fixed at construction. Index 0
 * moves the CompTheoryActivity pager to the chosen tab and may then show an interstitial; any
 * other index passes the tab position to the ViewPager2 held as target.
 */
package app.listeners;

import android.view.KeyEvent;

import androidx.viewpager2.widget.ViewPager2;

import com.brisavio.typingspeedtestapp.CompTheoryActivity;

import pagertabs.PagerTab;
import pagertabs.TabSelectedCallback;

public final class PagerTabListener implements TabSelectedCallback {

    public final int index;
    /**
     * Must be a CompTheoryActivity for index 0 and a ViewPager2 otherwise, or the cast in
     * onTabSelected throws.
     */
    public final KeyEvent.Callback target;

    public PagerTabListener(KeyEvent.Callback callback, int i) {
        this.index = i;
        this.target = callback;
    }

    @Override
    public void onTabSelected(PagerTab tab) {
        switch (this.index) {
            case 0:
                CompTheoryActivity activity = (CompTheoryActivity) this.target;
                activity.viewPager.setCurrentItem(tab.position);

                // Show interstitial only if eligible
                if (activity.isAdEligibleLevel() && activity.interstitialAd != null && activity.interstitialAd.isReady()) {
                    activity.interstitialAd.showAd();
                }
                break;

            default:
                ViewPager2 viewPager2 = (ViewPager2) this.target;
                int position = tab.position;
                Object dragState = viewPager2.n.b;
                viewPager2.b(position);
                break;
        }
    }
}
