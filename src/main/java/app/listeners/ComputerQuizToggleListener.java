/*
 * Saves the answer for the current quiz question when one of four option buttons becomes checked.
 * The variant fixes which option code, "0" to "3", this instance writes. Events that uncheck a
 * button are ignored. While the next button still reads "Start", the quiz has not begun, so the
 * full-screen dialog is shown instead and nothing is saved. The answer is saved only when
 * questionIndex is between 0 and 19. The key is the question number counted from one.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.brisavio.typingspeedtestapp.ComputerQuizActivity;

public final class ComputerQuizToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Variants 0, 1 and 2 save option "0", "1" and "2". Any other value saves "3".
     */
    public final int variant;
    public final ComputerQuizActivity activity;

    public ComputerQuizToggleListener(ComputerQuizActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (variant) {
            case 0: {
                // Unchecking a button also fires this callback, so returning here means only a
                // newly selected option is saved.
                if (!isChecked) return;
                ComputerQuizActivity activity = this.activity;
                // The exact text "Start" is compared, so a button label with different case or
                // spacing counts as a started quiz.
                boolean isStart = activity.nextButton.getText().toString().equals("Start");
                if (isStart) {
                    ComputerQuizActivity.showFullScreenDialog(activity);
                    return;
                }
                int current = activity.questionIndex;
                // Indexes outside 0..19 are dropped without any save. For example, index 4 is
                // saved under key "5", and index 20 is not saved.
                if (current >= 0 && current < 20) {
                    // A failure while saving is printed and swallowed, so the radio button stays
                    // checked even if nothing was stored.
                    try {
                        ComputerQuizActivity.saveChosenOption(activity, "" + (activity.questionIndex + 1), "0");
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                }
                return;
            }

            case 1: {
                if (!isChecked) return;
                ComputerQuizActivity activity = this.activity;
                boolean isStart = activity.nextButton.getText().toString().equals("Start");
                if (isStart) {
                    ComputerQuizActivity.showFullScreenDialog(activity);
                    return;
                }
                int current = activity.questionIndex;
                if (current >= 0 && current < 20) {
                    try {
                        ComputerQuizActivity.saveChosenOption(activity, "" + (activity.questionIndex + 1), "1");
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                }
                return;
            }

            case 2: {
                if (!isChecked) return;
                ComputerQuizActivity activity = this.activity;
                boolean isStart = activity.nextButton.getText().toString().equals("Start");
                if (isStart) {
                    ComputerQuizActivity.showFullScreenDialog(activity);
                    return;
                }
                int current = activity.questionIndex;
                if (current >= 0 && current < 20) {
                    try {
                        ComputerQuizActivity.saveChosenOption(activity, "" + (activity.questionIndex + 1), "2");
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                }
                return;
            }

            default: {
                if (!isChecked) return;
                // Reads the activity field directly. Apart from that it matches the other
                // branches, with option "3".
                boolean isStart = activity.nextButton.getText().toString().equals("Start");
                if (isStart) {
                    ComputerQuizActivity.showFullScreenDialog(activity);
                    return;
                }
                int current = activity.questionIndex;
                if (current >= 0 && current < 20) {
                    try {
                        ComputerQuizActivity.saveChosenOption(activity, "" + (activity.questionIndex + 1), "3");
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                }
                return;
            }
        }
    }
}
