/*
 * Dismisses the host's confirm dialog and reads the chosen row's id and text from its TextViews.
 * It then opens EditOwnWordsActivity with them as the "id" and "texts" extras and finishes the
 * current activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brisavio.typingspeedtestapp.EditOwnWordsActivity;
import com.brisavio.typingspeedtestapp.OwnWordsActivity;
import com.brisavio.typingspeedtestapp.R;

import np.NPFog;

public final class EditWordClickListener implements DialogInterface.OnClickListener {

    public final OwnWordsActivity activity;
    public final View itemView;

    public EditWordClickListener(OwnWordsActivity activity, View itemView) {
        this.activity = activity;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The null check covers a dialog that was never created, and isShowing avoids dismissing
        // one that is already closed.
        if (activity.confirmDialog != null && activity.confirmDialog.isShowing()) {
            activity.confirmDialog.dismiss();
        }
        TextView idView = ((TextView) itemView.findViewById(R.id.id));
        TextView textsView = ((TextView) itemView.findViewById(NPFog.d(2119627290)));
        String id = idView.getText().toString();
        String texts = textsView.getText().toString();

        Intent intent = new Intent(activity, EditOwnWordsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("texts", texts);
        activity.startActivity(intent);
        // Finishing removes this screen from the back stack, so leaving the editor does not come
        // back to it.
        activity.finish();
    }
}
