package app.listeners;

import com.brisavio.typingspeedtestapp.CompTheoryActivity;

// Adapter supplying the pages of the theory screen
public final class CompTheoryPagerAdapter extends androidx.viewpager2.adapter.d_2 {

    // Number of pages
    @Override
    public int getItemCount() {
        // Fixed count: the pager shows positions 0 to 15.
        return 16;
    }

    // The page shown at this position
    @Override
    public androidx.fragment.app.Fragment createFragment(int position) {
        return new CompTheoryPageFragment(position);
    }

    public CompTheoryPagerAdapter(CompTheoryActivity act) {
        super(act);
    }
}
