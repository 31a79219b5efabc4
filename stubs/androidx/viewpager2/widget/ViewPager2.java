// Stand-in for androidx.viewpager2.widget.ViewPager2: shows the page of its current item, made by
// its RecyclerView adapter (one item view per position, kept once made), and tells the page-change
// callbacks in c.b which page is selected. b(item) = setCurrentItem from a tab; n.b = the scroll
// state (0 idle: pages change at once here).
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ViewPager2 extends FrameLayout {

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    /** The page-change callbacks, in b. */
    public static final class Callbacks {
        public final List<OnPageChangeCallback> b = new ArrayList<>();
    }

    /** The scroll state, in b. */
    public static final class ScrollState {
        public int b;
    }

    public final Callbacks c = new Callbacks();
    public final ScrollState n = new ScrollState();

    private RecyclerView.Adapter adapter;
    private final SparseArray<RecyclerView.ViewHolder> pages = new SparseArray<>();
    private int currentItem;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        reload();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == currentItem && pages.get(item) != null) {
            return;
        }
        currentItem = item;
        showCurrent();
        for (OnPageChangeCallback callback : new ArrayList<>(c.b)) {
            callback.onPageSelected(item);
        }
    }

    public void b(int item) {
        setCurrentItem(item);
    }

    /** Drops the made pages and shows the current item's page again. */
    private void reload() {
        pages.clear();
        removeAllViews();
        if (adapter == null || adapter.getItemCount() <= 0) {
            currentItem = 0;
            return;
        }
        currentItem = Math.max(0, Math.min(currentItem, adapter.getItemCount() - 1));
        showCurrent();
    }

    private void showCurrent() {
        RecyclerView.ViewHolder page = pages.get(currentItem);
        if (page == null) {
            page = adapter.onCreateViewHolder(this, 0);
            pages.put(currentItem, page);
            addView(page.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            adapter.onBindViewHolder(page, currentItem);
        }
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).itemView.setVisibility(pages.keyAt(i) == currentItem ? View.VISIBLE : View.GONE);
        }
    }
}
