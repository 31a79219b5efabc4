/*
 * Handles a dialog button click by closing the activity's confirmation dialog, if one is up, and
 * then opening a Yes/No dialog that asks whether to delete the paragraph identified by
 * paragraphId. Each of its two buttons gets a DeleteParagraphListener that carries this listener,
 * tagged 0 for Yes and 1 for No.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.OwnWordsActivity;

public final class DeleteParagraphClickListener implements DialogInterface.OnClickListener {
    public final OwnWordsActivity activity;
    public final long paragraphId;

    public DeleteParagraphClickListener(OwnWordsActivity ownWordsActivity, long j) {
        this.activity = ownWordsActivity;
        this.paragraphId = j;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OwnWordsActivity ownWordsActivity = this.activity;
        // Dismissing first keeps the old confirmation dialog from staying open under the new one.
        // The null check covers an activity that never built that dialog.
        Dialog dialog2 = ownWordsActivity.confirmDialog;
        if (dialog2 != null && dialog2.isShowing()) {
            ownWordsActivity.confirmDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ownWordsActivity);
        builder.setTitle("             Delete?");
        builder.setMessage("Do you want to delete this Paragraph?");
        builder.setPositiveButton("Yes  delete", new DeleteParagraphListener(this, 0));
        builder.setNeutralButton("No", new DeleteParagraphListener(this, 1));
        ownWordsActivity.infoDialog = builder.create();
        ownWordsActivity.infoDialog.show();
    }
}
