/*
 * Handles the clicks of the add-own-words screen, with mode choosing one of four actions on the
 * shared AddOwnWordsActivity: clearing the input, showing a word and character count, saving the
 * text as a new paragraph, or leaving the screen. Saving writes the activity's cursorStart,
 * cursorEnd, isSaved and allSavedBeforeGoingBack, and the leave path reads
 * allSavedBeforeGoingBack, so a save click changes whether a later leave click prompts. After a
 * save, where the screen goes next depends on the activity's cameFromActivity string. The count
 * dialog and the exit prompt are both stored in act.exitDialog, so each new one replaces the
 * reference to the previous one.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.brisavio.typingspeedtestapp.AddOwnWordsActivity;
import com.brisavio.typingspeedtestapp.OwnWordsActivity;

public final class AddOwnWordsClickListener implements View.OnClickListener {
    public final AddOwnWordsActivity activity;
    /**
     * 0 clears the input, 1 counts, 2 saves, and any other value runs the leave check in the
     * default branch.
     */
    public final int mode;

    public AddOwnWordsClickListener(AddOwnWordsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.wordsInput.setText("");
                break;
            }
            case 1: {
                AddOwnWordsActivity act = activity;
                try {
                    String line;
                    String[] lines;
                    line = act.wordsInput.getText().toString();
                    // Newlines become spaces so words on separate lines count apart. The trimmed
                    // text is split on runs of spaces, so "a  b" counts 2 words. Characters
                    // include spaces.
                    line = line.replace("\n", " ");
                    // Example: "  hi there\n" becomes "  hi there " and trims to "hi there",
                    // giving 2 words, while characters are counted on the untrimmed line, giving
                    // 11.
                    lines = line.trim().isEmpty() ? new String[0] : line.trim().split(" +");
                    AlertDialog.Builder exitBuilder = new AlertDialog.Builder(act);
                    // Only a truly empty input reports 0 characters; input of only spaces takes
                    // the else branch, giving 0 words because lines is empty and its space count
                    // as characters, so three spaces show 0 words and 3 characters.
                    if (line.equals("")) {
                        exitBuilder.setMessage("Total words= " + 0 + "\n" + "Total characters= " + 0);
                    } else {
                        exitBuilder.setMessage("Total words= " + lines.length + "\n" + "Total characters= " + line.length());
                    }
                    exitBuilder.setPositiveButton("OK", new DialogButtonListener(2, this));
                    act.exitDialog = exitBuilder.create();
                    act.exitDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                AddOwnWordsActivity act = activity;
                // Only a completely empty input is refused; whitespace-only text goes on to be
                // saved.
                if (act.wordsInput.getText().toString().equals("")) {
                    act.showSnackbar("No text found!. Please add some texts first");
                } else {
                    try {
                        // The new paragraph id is one past the store's last id, and -1 from
                        // getLastParagraphId gives 1 instead; a last id of 4 gives cursorEnd 5.
                        act.cursorStart = act.wordStore.getLastParagraphId();
                        if (act.cursorStart != -1) {
                            act.cursorEnd = act.cursorStart + 1;
                        } else {
                            act.cursorEnd = 1;
                        }
                        String text = act.wordsInput.getText().toString();
                        // The boolean from insertParagraph chooses between navigating away and the
                        // error snackbar, and stays in isSaved for the flag set after the try.
                        act.isSaved = act.wordStore.insertParagraph(act.cursorEnd, text);
                        if (act.isSaved) {
                            // A null cameFromActivity goes to the outer else and opens
                            // OwnWordsActivity. "SentenceAct" and "GiveTestAct" stay on this
                            // screen, show the added toast and post a ToastCancelFinisher with
                            // mode 0 or 1 to run one second later on this thread's Looper. Every
                            // other value opens OwnWordsActivity with isParaAdded set to
                            // "yesAdded" and finishes this activity.
                            if (act.cameFromActivity != null) if (act.cameFromActivity.equals("SentenceAct")) {
                                if (act.isKeyboardVisible()) {
                                    act.wordsInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
                                }
                                AddOwnWordsActivity.showAddedToast(act);

                                new Handler().postDelayed(new ToastCancelFinisher(this, 0), 1000);
                            } else {
                                if (act.cameFromActivity.equals("GiveTestAct")) {
                                    if (act.isKeyboardVisible()) {
                                        act.wordsInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
                                    }
                                    AddOwnWordsActivity.showAddedToast(act);

                                    new Handler().postDelayed(new ToastCancelFinisher(this, 1), 1000);
                                } else {
                                    if (act.cameFromActivity.equals("OwnWordsAct")) {
                                        Intent intent2 = new Intent(act, OwnWordsActivity.class);
                                        intent2.putExtra("isParaAdded", "yesAdded");
                                        act.startActivity(intent2);
                                        act.finish();
                                    } else {
                                        Intent intent2 = new Intent(act, OwnWordsActivity.class);
                                        intent2.putExtra("isParaAdded", "yesAdded");
                                        act.startActivity(intent2);
                                        act.finish();
                                    }
                                }
                            } else {
                                Intent intent2 = new Intent(act, OwnWordsActivity.class);
                                intent2.putExtra("isParaAdded", "yesAdded");
                                act.startActivity(intent2);
                                act.finish();
                            }
                        } else {
                            act.showSnackbar("Something went wrong. Please try again later");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This follows the save result, so a failed save still offers to save on exit.
                    act.allSavedBeforeGoingBack = act.isSaved;
                }
                break;
            }
            default: {
                final AddOwnWordsActivity act = activity;
                // Leaves at once when the input is empty or a save already succeeded.
                // Otherwise it asks Save or Don't save.
                if (!act.wordsInput.getText().toString().isEmpty()) {
                    if (!act.allSavedBeforeGoingBack) {

                        AlertDialog.Builder exitBuilder = new AlertDialog.Builder(act);
                        exitBuilder.setMessage("You have not saved the texts of this page. Do you want to save the texts?");
                        // Save and Don't save are handled by AddWordDialogListener modes 0 and 1,
                        // each given this listener.
                        exitBuilder.setPositiveButton("Save", new AddWordDialogListener(this, 0));
                        exitBuilder.setNeutralButton("Don't save", new AddWordDialogListener(this, 1));
                        act.exitDialog = exitBuilder.create();
                        act.exitDialog.show();
                    } else {
                        act.finish();
                    }
                } else {
                    act.finish();
                }
                break;
            }
        }
    }
}
