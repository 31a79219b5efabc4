package editing;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

import app.listeners.ColoredLabel;
import app.listeners.UndoTextWatcher;
import app.util.UndoStack;

/**
 * Undo/redo for one EditText. The UndoTextWatcher it attaches records every change in history as
 * (start, replaced text, new text); undo undoes the last recorded change and
 * redo redoes it. While suppressed is set (during its own replays) nothing is recorded.
 */
public final class EditTracker {
    public final EditText editText;
    public final UndoStack history = new UndoStack();
    public boolean suppressed;

    public EditTracker(EditText editText) {
        this.editText = editText;
        editText.addTextChangedListener(new UndoTextWatcher(this));
    }

    /** Undo: puts back the text the last change replaced. */
    public final void undo() {
        if (history.position <= 0) {
            return;
        }
        history.position--;
        ColoredLabel edit = history.edits.get(history.position);
        replace(edit.color, edit.subtitle, edit.title);
    }

    /** Redo: applies again the change the last undo took back. */
    public final void redo() {
        if (history.position >= history.edits.size()) {
            return;
        }
        ColoredLabel edit = history.edits.get(history.position);
        history.position++;
        replace(edit.color, edit.title, edit.subtitle);
    }

    private void replace(int start, CharSequence current, CharSequence replacement) {
        Editable text = editText.getEditableText();
        int end = start + (current == null ? 0 : current.length());
        CharSequence with = replacement == null ? "" : replacement;
        suppressed = true;
        try {
            text.replace(start, end, with);
        } finally {
            suppressed = false;
        }
        Selection.setSelection(text, start + with.length());
    }
}
