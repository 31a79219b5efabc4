/*
 * Records each text change as an undo entry: beforeTextChanged keeps the replaced text,
 * onTextChanged pairs it with the inserted text and the start offset, then pushes the pair onto
 * the tracker's UndoStack. Nothing is recorded while the tracker is suppressed.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.UndoStack;
import editing.EditTracker;

import java.util.LinkedList;

public final class UndoTextWatcher implements TextWatcher {
    public CharSequence previousText;
    public final EditTracker tracker;

    public UndoTextWatcher(EditTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (tracker.suppressed) return;
        // onTextChanged reads this value, so it must be captured here first.
        previousText = s.subSequence(start, start + count);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (tracker.suppressed) return;
        CharSequence newText = s.subSequence(start, start + count);
        UndoStack undoStack = (UndoStack) tracker.history;
        ColoredLabel edit = new ColoredLabel(start, previousText, newText);
        // Drop every entry after the current position, then record the new edit
        LinkedList edits = (LinkedList) undoStack.edits;
        // Entries past position are discarded, so a new edit ends any redo. With 5 entries at
        // position 3, two are removed, the edit is added, and position becomes 4.
        while (edits.size() > undoStack.position) {
            edits.removeLast();
        }
        edits.add(edit);
        undoStack.position++;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
