package app.listeners;

import android.widget.TextView;

/**
 * The name QuizMenuClickHandler gives SetChoiceClickListener's quiz-set constructor (kinds 0 to 10).
 */
public final class DurationClickListener extends SetChoiceClickListener {

    public DurationClickListener(QuizMenuClickHandler holder, TextView label, int kind) {
        super(holder, label, kind);
    }
}
