package app.listeners;

/**
 * The name QuizMenuClickHandler gives DialogDismissListener (the same dialog per action).
 */
public final class EditDialogClickListener extends DialogDismissListener {

    public EditDialogClickListener(QuizMenuClickHandler holder, int action) {
        super(holder, action);
    }
}
