package app.util;

import android.content.Context;
import android.content.DialogInterface;

import java.util.LinkedList;

import app.base.AlertDialogBuilder;
import app.base.AlertDialogRef;
import app.listeners.ColoredLabel;

/**
 * Two roles under one name, as the code uses it. As an EditTracker's history it holds the recorded
 * edits and the position of the next redo step (entries below position can be undone). Built with
 * a Context it is the builder of UpdateActivity's dialog: params collects title, message and
 * buttons, and create() makes the dialog from them.
 */
public final class UndoStack {
    public int position;
    public final LinkedList<ColoredLabel> edits = new LinkedList<>();
    public final AlertDialogBuilder params;

    public UndoStack() {
        this.params = null;
    }

    public UndoStack(Context context) {
        this.params = new AlertDialogBuilder(context);
    }

    public final AlertDialogRef create() {
        AlertDialogBuilder p = params;
        AlertDialogRef dialog = new AlertDialogRef(p.context);
        dialog.setTitle(p.title);
        dialog.setMessage(p.message);
        if (p.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveButtonText, p.positiveButtonListener);
        }
        if (p.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeButtonText, p.negativeButtonListener);
        }
        return dialog;
    }
}
