/*
 * Mirrors a toggle into two check boxes and the hide and instant mode settings of either the test
 * screen (branch 0) or the sentence practice screen (any other branch), and both cases run
 * identical steps on that activity's settings object. A third box decides what happens when the
 * toggle is cleared.
 */
package app.listeners;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import base.ActivityRef;

import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.SentencePractActivity;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int branch;
    public final ActivityRef activityRef;
    public final CheckBox firstBox;
    public final CheckBox secondBox;
    public final CheckBox thirdBox;

    public CheckedChangeListener(ActivityRef activity, CheckBox one, CheckBox two, CheckBox three, int branch) {
        this.branch = branch;
        activityRef = activity;
        this.firstBox = one;
        this.secondBox = two;
        this.thirdBox = three;

    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The branch value must match the real type of the held activity, or the cast below throws
        // ClassCastException.
        switch (branch)
        {
            case 0 -> {
                var ctx = (GiveTestActivity) activityRef;
                CompoundButton one = firstBox;
                CompoundButton two = secondBox;

                if (isChecked) {
                    ctx.settings.setHideRMode(true);
                    one.setChecked(true);
                    ctx.settings.setInstantRMode(false);
                    two.setChecked(false);
                } else {
                    ctx.settings.setHideRMode(false);
                    one.setChecked(false);
                    // Example: clearing while the third box is checked ends with hide mode true
                    // and the first box checked again, and instant mode is left as it was. With
                    // the third box clear, instant mode and the second box are turned on instead.
                    if (thirdBox.isChecked()) {
                        ctx.settings.setHideRMode(true);
                        one.setChecked(true);
                    } else {
                        ctx.settings.setInstantRMode(true);
                        two.setChecked(true);
                    }
                }
            }
            default -> {
                var ctx = (SentencePractActivity) activityRef;
                CompoundButton one = firstBox;
                CompoundButton two = secondBox;

                if (isChecked) {
                    ctx.settings.setHideRMode(true);
                    one.setChecked(true);
                    ctx.settings.setInstantRMode(false);
                    two.setChecked(false);
                } else {
                    ctx.settings.setHideRMode(false);
                    one.setChecked(false);
                    if (thirdBox.isChecked()) {
                        ctx.settings.setHideRMode(true);
                        one.setChecked(true);
                    } else {
                        ctx.settings.setInstantRMode(true);
                        two.setChecked(true);
                    }
                }
            }
        }
    }
}
