// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter (obfuscated name d_2): a ViewPager2
// adapter whose pages are fragments. Each page is a container view; binding a position adds the
// fragment that createFragment gives for it to that container through the activity's
// FragmentManager.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import base.ActivityRef;

public abstract class d_2 extends RecyclerView.Adapter {
    private final FragmentManager fragmentManager;

    public d_2(ActivityRef activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    /** The fragment shown on the page at this position. */
    public abstract Fragment createFragment(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(container) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.doAddOp(holder.itemView.getId(), createFragment(position), "f" + position, 2);
        transaction.commitInternal(false);
    }
}
