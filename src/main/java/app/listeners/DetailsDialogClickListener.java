package app.listeners;

import android.widget.TextView;

/**
 * The name QuizMenuClickHandler gives SetChoiceListener (the same set per index).
 */
public final class DetailsDialogClickListener extends SetChoiceListener {

    public DetailsDialogClickListener(QuizMenuClickHandler holder, TextView label, int setIndex) {
        super(holder, label, setIndex);
    }
}
