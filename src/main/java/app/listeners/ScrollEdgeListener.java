package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Shared scroll listener for two chart fragments. Mode 0 treats owner as QuizHistoryChartFragment
 * and any other mode as HistoryChartFragment; a mismatched owner throws ClassCastException.
 */
public final class ScrollEdgeListener implements View.OnScrollChangeListener {
    public final int mode;
    public final Fragment owner;

    public ScrollEdgeListener(int mode, Fragment owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (mode) {
            case 0 -> {
                final QuizHistoryChartFragment f = (QuizHistoryChartFragment) owner;
                // Get the width of the chart
                int chartWidth = f.scrollView.getChildAt(0).getMeasuredWidth();
                // Get the width of the HorizontalScrollView
                int scrollViewWidth = f.scrollView.getMeasuredWidth();
                // Check if scrolled to the end
                int offset = chartWidth - scrollViewWidth;
                // The label hides once the right edge of the chart is in view. For example, a 1200
                // px chart in a 400 px view gives offset 800, so scrollX 800 or more hides it. A
                // chart narrower than the view gives a negative offset, which hides the label on
                // any scroll.
                if (scrollX >= offset) {
                    f.emptyLabel.setVisibility(View.INVISIBLE);
                } else {
                    f.emptyLabel.setVisibility(View.VISIBLE);
                }
            }
            default -> {
                final HistoryChartFragment f = (HistoryChartFragment) owner;
                // Get the width of the chart
                int chartWidth = f.scrollView.getChildAt(0).getMeasuredWidth();
                // Get the width of the HorizontalScrollView
                int scrollViewWidth = f.scrollView.getMeasuredWidth();
                // Check if scrolled to the end
                int offset = chartWidth - scrollViewWidth;
                // Same rule as mode 0, applied to hintView.
                if (scrollX >= offset) {
                    f.hintView.setVisibility(View.INVISIBLE);
                } else {
                    f.hintView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
