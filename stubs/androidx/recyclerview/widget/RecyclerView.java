// Stand-in for androidx.recyclerview.widget.RecyclerView with its Adapter (the code also names it
// g0_2), ViewHolder (f1_2), AdapterDataObserver and LayoutManager: a scrolling list that holds one
// item view per adapter position, laid out in a line in the layout manager's orientation, and
// creates, binds or drops item views when the adapter reports a change.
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
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }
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

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (int i = observers.size() - 1; i >= 0; i--) observers.get(i).onChanged();
        }

        public final void notifyItemChanged(int position) {
            for (int i = observers.size() - 1; i >= 0; i--) observers.get(i).onItemRangeChanged(position, 1);
        }

        public final void notifyItemInserted(int position) {
            for (int i = observers.size() - 1; i >= 0; i--) observers.get(i).onItemRangeInserted(position, 1);
        }

        public final void notifyItemRemoved(int position) {
            for (int i = observers.size() - 1; i >= 0; i--) observers.get(i).onItemRangeRemoved(position, 1);
        }
    }

    public abstract static class LayoutManager {
        abstract int orientation();
    }

    private final LinearLayout items;
    private final List<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            relayout();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            for (int i = positionStart; i < positionStart + itemCount && i < holders.size(); i++) {
                bind(i);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            relayout();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            relayout();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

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

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        holders.clear();
        items.removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            relayout();
        }
    }

    /** Keeps one item view per adapter position and binds each to its position. */
    private void relayout() {
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1).position = -1;
            items.removeViewAt(items.getChildCount() - 1);
        }
        while (holders.size() < count) {
            ViewHolder holder = adapter.onCreateViewHolder(items, 0);
            holders.add(holder);
            items.addView(holder.itemView);
        }
        for (int i = 0; i < count; i++) {
            bind(i);
        }
    }

    private void bind(int position) {
        ViewHolder holder = holders.get(position);
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
    }
}
