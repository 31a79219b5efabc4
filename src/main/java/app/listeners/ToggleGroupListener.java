/*
 * Keeps a group of three check boxes and the matching GiveTestActivity settings in step. Each mode
 * names the setting its own box controls; checking that box turns the setting on and turns the
 * other two off, with box1 being the box for this mode's setting.
 */
package app.listeners;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brisavio.typingspeedtestapp.GiveTestActivity;

public final class  ToggleGroupListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final GiveTestActivity activity;
    /**
     * box1 is set to match the new state in every branch; box2 and box3 are the other members of
     * the group, in the order each branch clears them.
     */
    public final CheckBox box1, box2, box3;

    public ToggleGroupListener(GiveTestActivity giveTestActivity, CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3, int that_mode) {
        mode = that_mode;
        activity = giveTestActivity;
        box1 = checkBox1;
        box2 = checkBox2;
        box3 = checkBox3;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
        switch (mode) {
            case 0:
                // setChecked notifies a box's OnCheckedChangeListener only when its state actually
                // changes, so re-setting box1 to its current state does not fire again, while
                // unchecking box2 or box3 runs any listener they carry.
                if (isCheck) {
                    activity.settings.setLBackMode(true);
                    box1.setChecked(true);

                    activity.settings.setFBackMode(false);
                    box2.setChecked(false);

                    activity.settings.setNoBackMode(false);
                    box3.setChecked(false);
                } else {
                    activity.settings.setLBackMode(false);
                    box1.setChecked(false);
                }
                break;
            case 1:
                if (isCheck) {
                    activity.settings.setNoBackMode(true);
                    box1.setChecked(true);

                    activity.settings.setLBackMode(false);
                    box2.setChecked(false);

                    activity.settings.setFBackMode(false);
                    box3.setChecked(false);
                } else {
                    activity.settings.setNoBackMode(false);
                    box1.setChecked(false);
                }
                break;
            case 2:
                if (isCheck) {
                    activity.settings.setFBackMode(true);
                    box1.setChecked(true);

                    activity.settings.setLBackMode(false);
                    box2.setChecked(false);

                    activity.settings.setNoBackMode(false);
                    box3.setChecked(false);
                } else {
                    activity.settings.setFBackMode(false);
                    box1.setChecked(false);
                }
                break;
            default:
                if (isCheck) {
                    activity.settings.setAScrMode(true);
                    box1.setChecked(true);

                    activity.settings.setNotHighlightMode(false);
                    box2.setChecked(false);

                    activity.settings.setMnlScrMode(false);
                    box3.setChecked(false);
                } else {
                    activity.settings.setAScrMode(false);
                    box1.setChecked(false);

                    activity.settings.setMnlScrMode(true);
                    box3.setChecked(true);
                }
        }
    }
}
