/*
 * Handles check changes on the reminder settings checkboxes by first writing the new state to the
 * activity's appPrefs and then setting the paired boxes to match. setChecked notifies listeners
 * only when the state actually changes. So re-checking the clicked box does nothing more, but if
 * the other box has its own listener, changing it runs that listener too.
 */
package app.listeners;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brisavio.typingspeedtestapp.TypingReminderActivity;

/**
 * Keeps paired checkboxes and their preferences in step. kind 0 and 1 make the first and second
 * choices exclusive; kind 2 and any other kind toggle the sound or vibrate option, which clears
 * the none option when switched on.
 */
public final class TypingOptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the pairing rule; see the class comment.
     */
    public final int kind;
    public final CheckBox firstBox;
    public final CheckBox secondBox;
    public final TypingReminderActivity activity;

    public TypingOptionCheckedListener(TypingReminderActivity activity, CheckBox firstBox, CheckBox secondBox, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            // Unchecking the first choice selects the second, so exactly one of the two choices is
            // always stored as on.
            case 0: {

                TypingReminderActivity typingReminderActivity = this.activity;
                CheckBox firstOption = this.firstBox;
                CheckBox secondOption = this.secondBox;

                if (isChecked) {
                    typingReminderActivity.appPrefs.setFirstChoice(true);
                    firstOption.setChecked(true);

                    typingReminderActivity.appPrefs.setSecondChoice(false);
                    secondOption.setChecked(false);
                } else {
                    typingReminderActivity.appPrefs.setFirstChoice(false);
                    firstOption.setChecked(false);
                    typingReminderActivity.appPrefs.setSecondChoice(true);
                    secondOption.setChecked(true);
                }

                break;
            }
            case 1: {

                TypingReminderActivity typingReminderActivity = this.activity;
                CheckBox firstOption = this.firstBox;
                CheckBox secondOption = this.secondBox;

                // In this kind the roles are swapped: firstBox follows the second choice and
                // secondBox follows the first, so the listener should be given its boxes in that
                // order.
                if (isChecked) {
                    typingReminderActivity.appPrefs.setSecondChoice(true);
                    firstOption.setChecked(true);

                    typingReminderActivity.appPrefs.setFirstChoice(false);
                    secondOption.setChecked(false);
                } else {
                    typingReminderActivity.appPrefs.setSecondChoice(false);
                    firstOption.setChecked(false);
                    typingReminderActivity.appPrefs.setFirstChoice(true);
                    secondOption.setChecked(true);
                }

                break;
            }
            case 2: {

                TypingReminderActivity typingReminderActivity = this.activity;
                CheckBox soundCheckBox = this.firstBox;

                // Turning the sound option on also clears the none option and unchecks secondBox.
                if (isChecked) {
                    typingReminderActivity.appPrefs.setSoundOR(true);
                    typingReminderActivity.appPrefs.setNoneOR(false);
                    soundCheckBox.setChecked(true);
                    // secondBox is the box that shows the none option.
                    this.secondBox.setChecked(false);
                } else {
                    // Turning it off leaves the none option and secondBox as they are, so every
                    // option can end up off.
                    typingReminderActivity.appPrefs.setSoundOR(false);
                    soundCheckBox.setChecked(false);
                }

                break;
            }
            default: {

                TypingReminderActivity typingReminderActivity = this.activity;
                // firstBox is the vibrate box here, and secondBox again shows the none option.
                CheckBox vibrateCheckBox = this.firstBox;

                // Same rule as kind 2, for the vibrate option.
                if (isChecked) {
                    typingReminderActivity.appPrefs.setVibrateOR(true);
                    typingReminderActivity.appPrefs.setNoneOR(false);
                    vibrateCheckBox.setChecked(true);
                    this.secondBox.setChecked(false);
                } else {
                    typingReminderActivity.appPrefs.setVibrateOR(false);
                    vibrateCheckBox.setChecked(false);
                }

                break;
            }
        }
    }
}
