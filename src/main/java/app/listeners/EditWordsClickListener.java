/*
 * Handles the three buttons of EditOwnWordsActivity, picked by the index fixed at construction: 0
 * empties the text input, 1 shows a dialog counting the words and characters typed, and any other
 * value finishes the activity.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.brisavio.typingspeedtestapp.EditOwnWordsActivity;

public final class EditWordsClickListener implements View.OnClickListener {

    public final int index;
    public final EditOwnWordsActivity activity;

    public EditWordsClickListener(EditOwnWordsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.index) {
            case 0: // Clear button
                this.activity.textInput.setText("");
                break;
            case 1: // Total words count button
                EditOwnWordsActivity context = this.activity;
                try {
                    String inputText = context.textInput.getText().toString();
                    // The trimmed text is split on runs of whitespace, so extra spaces or newlines
                    // between, before or after words add nothing: "a  b" counts 2.
                    String trimmedText = inputText.trim();
                    // Blank input trims to empty and gets an empty array, because splitting an
                    // empty string would return one empty element and count 1.
                    String[] words = trimmedText.isEmpty() ? new String[0] : trimmedText.split("\\s+");

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    // Only a truly empty input takes this branch. Whitespace-only input falls
                    // through, so "  " reports 0 words and 2 characters, because characters count
                    // the untrimmed text.
                    if (inputText.equals("")) {
                        builder.setMessage("Total words= 0\nTotal characters= 0");
                    } else {
                        builder.setMessage("Total words= " + words.length + "\nTotal characters= " + inputText.length());
                    }
                    builder.setPositiveButton("OK", new DialogButtonListener(4, this));
                    context.dialog = builder.create();
                    context.dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default: // Close activity button
                this.activity.finish();
                break;
        }
    }
}
