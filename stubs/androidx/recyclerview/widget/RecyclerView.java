// Stand-in for androidx.recyclerview.widget.RecyclerView with its Adapter (the code also names it
// g0_2), ViewHolder (f1_2), AdapterDataObserver and LayoutManager: a scrolling list that holds one
// item view per adapter position, laid out in a line in the layout manager's orientation, made and
// bound when it is given the adapter (no code here reports a change of an adapter's data).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The adapter position this holder was last bound to in a RecyclerView, or -1. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class AdapterDataObserver {
    }

    public abstract static class Adapter {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (observers.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            observers.add(observer);
        }
    }

    public abstract static class LayoutManager {
        abstract int orientation();
    }

    private final LinearLayout items;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** A size hint for the real list's layout passes; here the list always measures its item views. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layout) {
        items.setOrientation(layout.orientation() == 0 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Makes one item view per adapter position and binds each to its position. */
    public void setAdapter(Adapter adapter) {
        items.removeAllViews();
        this.adapter = adapter;
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(items, 0);
            items.addView(holder.itemView);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
        }
    }
}
