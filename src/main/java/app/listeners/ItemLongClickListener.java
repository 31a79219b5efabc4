/*
 * Opens an options dialog when an entry of the history list is long-pressed. The dialog shows the
 * pressed row's text as its heading and wires three actions to listeners that receive the
 * fragment, and also the row's id and position or the row view.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisavio.typingspeedtestapp.R;

import np.NPFog;

public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

    public final HistoryFragment fragment;

    public ItemLongClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, final int position, final long id) {
        Dialog dialog = new Dialog(fragment.requireContext(), R.style.CenterScreenDialog);
        // The dialog is stored on the fragment before it is filled, so listeners given the
        // fragment can reach this same dialog through that field.
        fragment.dialog = dialog;
        fragment.dialog.setContentView(NPFog.d(2119431810));
        TextView selectedModeVal = (TextView) fragment.dialog.findViewById(NPFog.d(2119627417));
        LinearLayout deleteImageIv = (LinearLayout) fragment.dialog.findViewById(NPFog.d(2119628681));
        LinearLayout shareImageIv = (LinearLayout) fragment.dialog.findViewById(NPFog.d(2119628729));
        TextView imageSaverIv = (TextView) fragment.dialog.findViewById(NPFog.d(2119628754));
        String selectedItem = ((TextView) view.findViewById(NPFog.d(2119628630))).getText().toString();
        selectedModeVal.setText("");
        selectedModeVal.setText(selectedItem);
        deleteImageIv.setOnClickListener(new ResultDeleteClickListener(fragment, id, position, 2));
        shareImageIv.setOnClickListener(new BitmapSaveClickListener(fragment, view, id, 1));
        imageSaverIv.setOnClickListener(new ScreenClickListener2(13, fragment));
        fragment.dialog.show();
        // Returning true marks the long press as consumed, so the list does not also deliver it as
        // a normal item click.
        return true;
    }
}
