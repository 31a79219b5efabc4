/*
 * Holds the two text views of one list row for a TestListAdapter, and sends taps on the whole row
 * to ScreenClickListener2 with index 11 and this holder.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import np.NPFog;

public final class RecordViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {


    public final TextView titleView;
    public final TextView detailView;
    public final TestListAdapter adapter;

    public RecordViewHolder(final TestListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleView = itemView.findViewById(NPFog.d(2119628036));
        this.detailView = itemView.findViewById(NPFog.d(2119628037));
        itemView.setOnClickListener(new ScreenClickListener2(11, this));
    }
}
