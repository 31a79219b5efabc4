/*
 * Handles the buttons of AddOwnWordsActivity's exit dialog, and the action number given at
 * construction picks the branch. Action 0 saves the typed paragraph through the activity's
 * wordStore. After a successful save it either shows a toast and hands a delayed ToastFinishTask
 * to a Handler, or opens OwnWordsActivity with an isParaAdded extra and finishes. Any other action
 * finishes without saving. Both paths first dismiss exitDialog if it is showing, and both write
 * allSavedBeforeGoingBack directly on the activity, which this listener shares as mutable state.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.inputmethod.EditorInfo;

import com.brisavio.typingspeedtestapp.AddOwnWordsActivity;
import com.brisavio.typingspeedtestapp.OwnWordsActivity;

public final class AddOwnWordsDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the save path in onClick; every other value selects the exit-without-saving path.
     */
    public final int action;
    public final AddOwnWordsActivity activity;

    public AddOwnWordsDialogListener(AddOwnWordsActivity addOwnWordsActivity, int i) {
        this.action = i;
        this.activity = addOwnWordsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                AddOwnWordsActivity addOwnWordsActivity = this.activity;
                Dialog dialog = addOwnWordsActivity.exitDialog;
                if (dialog != null && dialog.isShowing()) {
                    addOwnWordsActivity.exitDialog.dismiss();
                }
                try {
                    // The new paragraph id is one past the last stored id, and -1 means nothing is
                    // stored yet, so the first id is 1. Example: a last id of 7 gives cursorStart
                    // 7 and cursorEnd 8.
                    int lastId = addOwnWordsActivity.wordStore.getLastParagraphId();
                    addOwnWordsActivity.cursorStart = lastId;
                    if (lastId != -1) {
                        addOwnWordsActivity.cursorEnd = lastId + 1;
                    } else {
                        addOwnWordsActivity.cursorEnd = 1;
                    }
                    String string = addOwnWordsActivity.wordsInput.getText().toString();
                    // insertParagraph's boolean becomes isSaved, which later sets
                    // allSavedBeforeGoingBack. An exception thrown here or above skips this
                    // assignment, so isSaved keeps whatever value it held before.
                    boolean saved = addOwnWordsActivity.wordStore.insertParagraph(addOwnWordsActivity.cursorEnd, string);
                    addOwnWordsActivity.isSaved = saved;
                    if (saved) {
                        // cameFromActivity picks what follows a save. SentenceAct and GiveTestAct
                        // stay on a toast and a delayed task, and any other value, null included,
                        // opens OwnWordsActivity.
                        String str = addOwnWordsActivity.cameFromActivity;
                        if (str != null && str.equals("SentenceAct")) {
                            // The done action is sent only while the keyboard is visible.
                            if (addOwnWordsActivity.isKeyboardVisible()) {
                                addOwnWordsActivity.wordsInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
                            }
                            AddOwnWordsActivity.showAddedToast(addOwnWordsActivity);
                            // new Handler() binds to the calling thread's Looper, and the task
                            // runs 1000 ms later. Its second argument is 0 here and 1 in the
                            // GiveTestAct branch.
                            new Handler().postDelayed(new ToastFinishTask(this, 0), 1000L);
                        } else {
                            String str2 = addOwnWordsActivity.cameFromActivity;
                            if (str2 == null || !str2.equals("GiveTestAct")) {
                                String str3 = addOwnWordsActivity.cameFromActivity;
                                if (str3 != null && str3.equals("OwnWordsAct")) {
                                    Intent intent = new Intent(addOwnWordsActivity, OwnWordsActivity.class);
                                    // OwnWordsActivity receives isParaAdded set to yesAdded, and
                                    // finish right after makes the new screen replace this one.
                                    intent.putExtra("isParaAdded", "yesAdded");
                                    addOwnWordsActivity.startActivity(intent);
                                    addOwnWordsActivity.finish();
                                } else {
                                    Intent intent2 = new Intent(addOwnWordsActivity, OwnWordsActivity.class);
                                    intent2.putExtra("isParaAdded", "yesAdded");
                                    addOwnWordsActivity.startActivity(intent2);
                                    addOwnWordsActivity.finish();
                                }
                            } else {
                                if (addOwnWordsActivity.isKeyboardVisible()) {
                                    addOwnWordsActivity.wordsInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
                                }
                                AddOwnWordsActivity.showAddedToast(addOwnWordsActivity);
                                new Handler().postDelayed(new ToastFinishTask(this, 1), 1000L);
                            }
                        }
                    } else {
                        // A false result keeps the screen open with a snackbar and leaves isSaved
                        // false.
                        addOwnWordsActivity.showSnackbar("Something went wrong. Please try again later");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This flag follows the save result, so a failed save still offers to save on exit.
                addOwnWordsActivity.allSavedBeforeGoingBack = addOwnWordsActivity.isSaved;
                return;
            default:
                AddOwnWordsActivity addOwnWordsActivity2 = this.activity;
                Dialog dialog2 = addOwnWordsActivity2.exitDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    addOwnWordsActivity2.exitDialog.dismiss();
                }
                // Leaving without saving still sets the flag to true before finish, unlike the
                // save path, which copies the save result.
                addOwnWordsActivity2.allSavedBeforeGoingBack = true;
                addOwnWordsActivity2.finish();
                return;
        }
    }
}
