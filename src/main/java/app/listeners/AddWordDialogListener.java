/*
 * Handles a button of the dialog held in AddOwnWordsActivity.exitDialog, reaching the activity
 * through owner.activity. Mode 0 stores the text of wordsInput as a new paragraph in wordStore and
 * then leaves the screen in the way picked by cameFromActivity; any other mode leaves without
 * saving anything. Both modes first dismiss exitDialog when it is showing.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.inputmethod.EditorInfo;

import com.brisavio.typingspeedtestapp.AddOwnWordsActivity;
import com.brisavio.typingspeedtestapp.OwnWordsActivity;

/**
 * Mode 0: dismiss the dialog, save the typed words and go on by the calling screen.
 * Other modes: dismiss the dialog and finish.
 */
public final class AddWordDialogListener implements DialogInterface.OnClickListener {

    /**
     * Picks the branch in onClick: 0 saves, any other value discards.
     */
    public final int mode;
    public final AddOwnWordsClickListener owner;

    public AddWordDialogListener(AddOwnWordsClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                AddOwnWordsActivity a = owner.activity;

                if (a.exitDialog != null && a.exitDialog.isShowing()) {
                    a.exitDialog.dismiss();
                }

                // Any exception from the store or the views is printed and swallowed, which leaves
                // the activity open and isSaved unassigned if insertParagraph threw.
                try {
                    // The words go to slot getLastParagraphId() + 1, or to slot 1 when it returns
                    // -1. For example, 4 gives cursorEnd 5.
                    a.cursorStart = a.wordStore.getLastParagraphId();
                    if (a.cursorStart != -1) {
                        a.cursorEnd = a.cursorStart + 1;
                    } else {
                        a.cursorEnd = 1;
                    }
                    // The text is passed on as typed; an empty input is not filtered here.
                    String wordSeries = a.wordsInput.getText().toString();
                    a.isSaved = a.wordStore.insertParagraph(a.cursorEnd, wordSeries);
                    if (a.isSaved) {
                        // Set only on a successful insert; a failed insert leaves it as it was.
                        a.allSavedBeforeGoingBack = true;
                        if (a.cameFromActivity != null && a.cameFromActivity.equals("SentenceAct")) {
                            // The keyboard is closed by sending the Done editor action to
                            // wordsInput before the toast appears.
                            if (a.isKeyboardVisible()) {
                                a.wordsInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
                            }
                            AddOwnWordsActivity.showAddedToast(a);
                            // The runnable is posted one second later on the current thread's
                            // looper, which gives the toast time to show. Passing mode 0 here and
                            // mode 1 in the GiveTestAct branch is the one difference between these
                            // two branches.
                            new Handler().postDelayed(new FinishActivityRunnable(this, 0), 1000);
                        } else if (a.cameFromActivity != null && a.cameFromActivity.equals("GiveTestAct")) {
                            if (a.isKeyboardVisible()) {
                                a.wordsInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
                            }
                            AddOwnWordsActivity.showAddedToast(a);
                            new Handler().postDelayed(new FinishActivityRunnable(this, 1), 1000);
                        } else if (a.cameFromActivity != null && a.cameFromActivity.equals("OwnWordsAct")) {
                            // OwnWordsAct and any other or null origin take the same path: start
                            // OwnWordsActivity with isParaAdded set to yesAdded, then finish this
                            // screen.
                            Intent intent = new Intent(a, OwnWordsActivity.class);
                            intent.putExtra("isParaAdded", "yesAdded");
                            a.startActivity(intent);
                            a.finish();
                        } else {
                            Intent i = new Intent(a, OwnWordsActivity.class);
                            i.putExtra("isParaAdded", "yesAdded");
                            a.startActivity(i);
                            a.finish();
                        }
                    } else {
                        // On a false insert result there is no navigation, and the screen stays
                        // open.
                        a.showSnackbar("Something went wrong. Please try again later");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                AddOwnWordsActivity a = owner.activity;
                if (a.exitDialog != null && a.exitDialog.isShowing()) {
                    a.exitDialog.dismiss();
                }
                // Marks the screen as done even though nothing was stored, then finishes it.
                a.allSavedBeforeGoingBack = true;
                a.finish();
                break;
            }
        }
    }
}
