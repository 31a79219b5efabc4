/*
 * Holds the title and subtitle views of one row for TestListAdapter mode 0, and makes the whole
 * row clickable through ScreenClickListener mode 6.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import np.NPFog;

public final class TestItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TestListAdapter adapter;
    public final TextView titleView, subtitleView;

    public TestItemHolder(TestListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = itemView.findViewById(NPFog.d(2119628036));
        subtitleView = itemView.findViewById(NPFog.d(2119628037));
        itemView.setOnClickListener(new ScreenClickListener(6, this));
    }
}
