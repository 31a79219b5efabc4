/*
 * Reacts to checked-state changes of the language choices: modes 0 and 1 keep Hindi and English
 * mutually exclusive in both the check boxes and the stored settings, and any other mode relays
 * the event to a chip's own listener. Checking a language makes it the only selected one, then
 * returns to MainActivity and finishes the language screen. Unchecking clears only that language,
 * so both can end up unselected while the screen stays open.
 */
package app.listeners;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.brisavio.typingspeedtestapp.LanguageActivity;
import com.brisavio.typingspeedtestapp.MainActivity;
import com.google.android.material.chip.Chip;

public final class LanguageCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The cast depends on mode: LanguageActivity for 0 and 1, Chip otherwise; any other type
     * throws ClassCastException.
     */
    public final KeyEvent.Callback target;
    public final int mode;

    public LanguageCheckListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                LanguageActivity act = (LanguageActivity) target;
                if (isChecked) {
                    act.hindiCheckBox.setChecked(true);
                    act.settings.setHindiSelected(true);
                    act.settings.setEnglishSelected(false);
                    act.englishCheckBox.setChecked(false);
                    Intent i = new Intent(act, MainActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task has the
                    // activities above it cleared instead of a second copy being stacked on top.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    act.startActivity(i);
                    act.finish();
                } else {
                    act.hindiCheckBox.setChecked(false);
                    act.settings.setHindiSelected(false);
                }
                break;
            }
            case 1: {
                LanguageActivity act = (LanguageActivity) target;
                if (isChecked) {
                    act.settings.setEnglishSelected(true);
                    act.englishCheckBox.setChecked(true);
                    act.settings.setHindiSelected(false);
                    act.hindiCheckBox.setChecked(false);
                    Intent i = new Intent(act, MainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    act.startActivity(i);
                    act.finish();
                } else {
                    act.settings.setEnglishSelected(false);
                    act.englishCheckBox.setChecked(false);
                }
                break;
            }
            default: {
                // The listener is read from the chip's i field on each change; when it is null the
                // event is dropped.
                CompoundButton.OnCheckedChangeListener listener = ((Chip) target).i;
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                break;
            }
        }
    }
}
