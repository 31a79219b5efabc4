/*
 * Answers the two buttons of the confirm dialog for deleting a saved paragraph. Mode 0 deletes the
 * row with the paragraph's id from paraTable, closes the activity's info dialog and reports the
 * outcome with a toast, reloading the list only on success. Any other mode just closes the dialog.
 * The holder supplies both the activity and the paragraph id.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.brisavio.typingspeedtestapp.OwnWordsActivity;


public final class DeleteParagraphListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Gives access to the activity, whose database, dialog and toast helpers are used, and to
     * paragraphId.
     */
    public final DeleteParagraphClickListener holder;

    public DeleteParagraphListener(DeleteParagraphClickListener holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                DeleteParagraphClickListener deleteParagraphClickListener = holder;
                try {
                    // delete returns how many rows it removed, so the comparison turns that count
                    // into success. For paragraphId 7 the clause is "_id = 7": one removed row
                    // gives true, while an id with no row gives 0, which is false. The outcome is
                    // stored in the activity's paragraphLoaded field, which the branch below
                    // reads.
                    deleteParagraphClickListener.activity.paragraphLoaded = deleteParagraphClickListener.activity.dbHelper.database.delete("paraTable","_id = "+deleteParagraphClickListener.paragraphId , null) > 0;

                    if (deleteParagraphClickListener.activity.paragraphLoaded) {
                        if(deleteParagraphClickListener.activity.infoDialog != null && deleteParagraphClickListener.activity.infoDialog.isShowing()) {
                            deleteParagraphClickListener.activity.infoDialog.dismiss();
                        }
                        // On success the dialog closes and the existing OwnWordsActivity is brought
                        // to the front without stacking a new copy. The
                        // list on this instance is also rebuilt from a new cursor, so the deleted
                        // row is gone from it too.
                        deleteParagraphClickListener.activity.startActivity(new Intent(deleteParagraphClickListener.activity, OwnWordsActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        deleteParagraphClickListener.activity.showToast("The selected paragraph deleted successfully");

                        // Reload the paragraph list; the old cursor is closed
                        deleteParagraphClickListener.activity.loadParagraphs();
                    }
                    else {
                        // No row matched the id, so nothing changed; the dialog is closed and the
                        // list is left as it was.
                        if(deleteParagraphClickListener.activity.infoDialog != null && deleteParagraphClickListener.activity.infoDialog.isShowing()) {
                            deleteParagraphClickListener.activity.infoDialog.dismiss();
                        }
                        deleteParagraphClickListener.activity.showToast("Something went wrong. Please try again later");
                    }
                }
                catch (Exception exception) {
                    // Any exception from the delete or from a later step ends up here, so the
                    // dialog is still closed and the user still gets a message.
                    exception.printStackTrace();

                    // Dismiss the dialog
                    if(deleteParagraphClickListener.activity.infoDialog != null && deleteParagraphClickListener.activity.infoDialog.isShowing()) {
                        deleteParagraphClickListener.activity.infoDialog.dismiss();
                    }
                    deleteParagraphClickListener.activity.showToast("Unable to delete. Please try again later");
                }

                break;
            default:
                // Cancel path: the database is not touched.
                DeleteParagraphClickListener deleteParagraphClickListener2 = holder;
                // Dismiss the dialog
                if(deleteParagraphClickListener2.activity.infoDialog != null && deleteParagraphClickListener2.activity.infoDialog.isShowing()) {
                    deleteParagraphClickListener2.activity.infoDialog.dismiss();
                }

                break;
        }
    }
}
