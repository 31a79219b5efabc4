/*
 * Keeps three mutually exclusive back modes of the sentence practice settings in step with three
 * checkboxes. caseIndex chooses the mode this listener owns: 0 owns the LBack mode, 1 owns the
 * NoBack mode, and any other value owns the FBack mode. firstBox must be the box for that owned
 * mode, because it is checked together with it. The order of the other two boxes differs per case.
 */
package app.listeners;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brisavio.typingspeedtestapp.SentencePractActivity;

public final class SentencePractCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int caseIndex;

    public final SentencePractActivity activity;
    public final CheckBox firstBox;
    public final CheckBox secondBox;
    public final CheckBox thirdBox;

    public SentencePractCheckListener(SentencePractActivity activity, CheckBox firstBox, CheckBox secondBox, CheckBox thirdBox, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (caseIndex) {
            case 0: {
                // Checking turns the owned mode on and both others off, in the settings and on
                // screen. Unchecking only clears the owned mode, so all three can end up off.
                if (isChecked) {
                    activity.settings.setLBackMode(true);
                    firstBox.setChecked(true);
                    // For case 0, secondBox must be the FBack box and thirdBox the NoBack box.
                    activity.settings.setFBackMode(false);
                    secondBox.setChecked(false);
                    activity.settings.setNoBackMode(false);
                    thirdBox.setChecked(false);
                } else {
                    activity.settings.setLBackMode(false);
                    firstBox.setChecked(false);
                }
                break;
            }
            case 1: {
                if (isChecked) {
                    activity.settings.setNoBackMode(true);
                    firstBox.setChecked(true);
                    activity.settings.setLBackMode(false);
                    // For case 1, secondBox must be the LBack box and thirdBox the FBack box.
                    secondBox.setChecked(false);
                    activity.settings.setFBackMode(false);
                    thirdBox.setChecked(false);
                } else {
                    activity.settings.setNoBackMode(false);
                    firstBox.setChecked(false);
                }
                break;
            }
            default: {
                if (isChecked) {
                    activity.settings.setFBackMode(true);
                    firstBox.setChecked(true);
                    activity.settings.setLBackMode(false);
                    // For the default case, secondBox must be the LBack box and thirdBox the
                    // NoBack box.
                    secondBox.setChecked(false);
                    activity.settings.setNoBackMode(false);
                    thirdBox.setChecked(false);
                } else {
                    activity.settings.setFBackMode(false);
                    firstBox.setChecked(false);
                }
                break;
            }
        }
    }
}
