/*
 * Fills a RecyclerView from a list of TestSummary items in one of two styles, fixed by mode. Mode
 * 0 builds TestItemHolder rows showing a title and a detail description. Any other mode builds
 * RecordViewHolder rows showing a title and the text of the first paragraph. Both styles inflate
 * the same row layout and count every item.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util.ParagraphItem;
import app.util.SectionItem;
import app.util.TestSummary;

import np.NPFog;

public final class TestListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    public final int mode;
    /**
     * Held by reference, not copied, so changes the caller makes to its list appear once the
     * adapter is notified.
     */
    public final List items;
    public final Object extra;

    public TestListAdapter(ArrayList items, Object extra, int mode) {
        this.mode = mode;
        this.items = items;
        this.extra = extra;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                View v = LayoutInflater.from(parent.getContext()).inflate(NPFog.d(2119431828), parent, false);
                // The holder type must match the cast in onBindViewHolder for the same mode.
                return new TestItemHolder(this, v);
            }

            default: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(NPFog.d(2119431828), parent, false);
                return new RecordViewHolder(this, v);
            }
        }
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                TestItemHolder holder1 = (TestItemHolder) holder;
                TestSummary testSummary = (TestSummary) items.get(position);
                holder1.titleView.setText(testSummary.title);
                // getDetail() must be non-null for every item shown in mode 0, or requireNonNull
                // throws NullPointerException during binding.
                holder1.subtitleView.setText(
                        Objects.requireNonNull(testSummary.getDetail()).description
                );
                break;
            }

            default: {
                RecordViewHolder holder2 = (RecordViewHolder) holder;
                // Items must be TestSummary in both modes, or this cast throws ClassCastException.
                TestSummary TestSummary = (TestSummary) items.get(position);
                holder2.titleView.setText(TestSummary.title);
                List sections = TestSummary.sections;
                // Only the first paragraph of the first section is shown. A non-null list must
                // contain at least one section with one paragraph, or get throws. A null list
                // clears the detail view.
                if (sections != null) {
                    holder2.detailView.setText(((ParagraphItem) ((SectionItem) sections.get(0)).content.paragraphs.get(0)).text);
                } else {
                    holder2.detailView.setText("");
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0: {
                return items.size();
            }

            default: {
                return items.size();
            }
        }
    }
}
