/*
 * Reacts to one mode checkbox on the test settings screen. Each mode and option flag is written to
 * activity.settings first, and then the matching checkbox is set, so the stored settings and the
 * boxes agree. The mode field picks how the eleven boxes map to options: with 0, firstBox is exam
 * and thirdBox is practice; with any other value the two swap and several option boxes move.
 * Unchecking never leaves both modes off: with thirdBox off, exam is applied, and with it on, the
 * settings of thirdBox's mode are applied.
 */
package app.listeners;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brisavio.typingspeedtestapp.GiveTestActivity;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the mapping where firstBox is exam mode. Any other value puts practice on firstBox
     * and exam on thirdBox, and moves several option boxes.
     */
    public final int mode;
    public final GiveTestActivity activity;
    /**
     * Boxes are used by position only, and which option each controls depends on mode. For
     * example, highlight is sixthBox in both mappings, while instant result is eighthBox for 0 and
     * fifthBox otherwise.
     */
    public final CheckBox firstBox, secondBox, thirdBox, fourthBox, fifthBox, sixthBox, seventhBox, eighthBox, ninthBox,
            tenthBox, eleventhBox;

    public SettingsCheckListener(GiveTestActivity activityObj,
                                  CheckBox first, CheckBox second, CheckBox third, CheckBox fourth,
                                  CheckBox fifth, CheckBox sixth, CheckBox seventh, CheckBox eighth,
                                  CheckBox ninth, CheckBox tenth, CheckBox eleventh, int type)
    {
        mode = type;
        activity = activityObj;
        firstBox = first;
        secondBox = second;
        thirdBox = third;
        fourthBox = fourth;
        fifthBox = fifth;
        sixthBox = sixth;
        seventhBox = seventh;
        eighthBox = eighth;
        ninthBox = ninth;
        tenthBox = tenth;
        eleventhBox = eleventh;
    }

    // Saves the chosen test mode and keeps the dependent option boxes in step with it.
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        // CompoundButton.setChecked calls a box's own OnCheckedChangeListener when its state
        // changes. So the setChecked calls below can run the listeners attached to the other boxes
        // while this method is still running.
        switch (mode) {
            case 0 -> {
                if (isChecked) {
                    // Exam in mode 0: manual scroll and hide-result are on, and auto scroll and
                    // highlight are off with their boxes disabled. The instant result box is
                    // disabled and cleared, and first feedback is chosen over the other two
                    // feedback modes.
                    activity.settings.setExmMode(true);
                    firstBox.setChecked(true);
                    activity.settings.setLrnMode(false);
                    secondBox.setChecked(false);
                    activity.settings.setPrcMode(false);
                    thirdBox.setChecked(false);
                    activity.settings.setAScrMode(false);
                    fourthBox.setChecked(false);
                    fourthBox.setEnabled(false);
                    activity.settings.setMnlScrMode(true);
                    fifthBox.setChecked(true);
                    activity.settings.setHighlightMode(false);
                    sixthBox.setChecked(false);
                    sixthBox.setEnabled(false);
                    activity.settings.setHideRMode(true);
                    seventhBox.setChecked(true);
                    eighthBox.setEnabled(false);
                    eighthBox.setChecked(false);
                    activity.settings.clearShowInsM();
                    activity.settings.setFBackMode(true);
                    ninthBox.setChecked(true);
                    activity.settings.setLBackMode(false);
                    tenthBox.setChecked(false);
                    activity.settings.setNoBackMode(false);
                    eleventhBox.setChecked(false);
                } else if (!thirdBox.isChecked()) {
                    activity.settings.setExmMode(true);
                    firstBox.setChecked(true);
                    activity.settings.setLrnMode(false);
                    secondBox.setChecked(false);
                    activity.settings.setPrcMode(false);
                    thirdBox.setChecked(false);
                    activity.settings.setAScrMode(false);
                    fourthBox.setChecked(false);
                    fourthBox.setEnabled(false);
                    activity.settings.setMnlScrMode(true);
                    fifthBox.setChecked(true);
                    activity.settings.setHighlightMode(false);
                    sixthBox.setChecked(false);
                    sixthBox.setEnabled(false);
                    activity.settings.setHideRMode(true);
                    seventhBox.setChecked(true);
                    eighthBox.setEnabled(false);
                    eighthBox.setChecked(false);
                    activity.settings.clearShowInsM();
                    activity.settings.setLBackMode(false);
                    tenthBox.setChecked(false);
                    activity.settings.setNoBackMode(false);
                    eleventhBox.setChecked(false);
                } else {
                    // Unchecking with practice still checked applies practice: auto scroll,
                    // instant result and highlight are turned on with their boxes enabled, and
                    // first feedback and no-feedback are both turned off.
                    activity.settings.setPrcMode(true);
                    thirdBox.setChecked(true);
                    activity.settings.setLrnMode(false);
                    secondBox.setChecked(false);
                    activity.settings.setExmMode(false);
                    firstBox.setChecked(false);
                    activity.settings.setAScrMode(true);
                    fourthBox.setChecked(true);
                    activity.settings.setInstantRMode(true);
                    eighthBox.setChecked(true);
                    activity.settings.setHighlightMode(true);
                    sixthBox.setChecked(true);
                    eighthBox.setEnabled(true);
                    fourthBox.setEnabled(true);
                    eighthBox.setEnabled(true);
                    activity.settings.setNoBackMode(false);
                    eleventhBox.setChecked(false);
                    activity.settings.setFBackMode(false);
                    ninthBox.setChecked(false);
                    sixthBox.setEnabled(true);
                }
            }
            default -> {
                // In this mapping a checked firstBox means practice. Feedback goes to the last
                // feedback mode on ninthBox, and no-feedback on seventhBox and first feedback on
                // eighthBox are cleared.
                if (isChecked) {
                    activity.settings.setPrcMode(true);
                    firstBox.setChecked(true);
                    activity.settings.setLrnMode(false);
                    secondBox.setChecked(false);
                    activity.settings.setExmMode(false);
                    thirdBox.setChecked(false);
                    activity.settings.setAScrMode(true);
                    fourthBox.setChecked(true);
                    activity.settings.setInstantRMode(true);
                    fifthBox.setChecked(true);
                    activity.settings.setHighlightMode(true);
                    sixthBox.setChecked(true);
                    fifthBox.setEnabled(true);
                    fourthBox.setEnabled(true);
                    fifthBox.setEnabled(true);
                    sixthBox.setEnabled(true);
                    activity.settings.setNoBackMode(false);
                    seventhBox.setChecked(false);
                    activity.settings.setFBackMode(false);
                    eighthBox.setChecked(false);
                    activity.settings.setLBackMode(true);
                    ninthBox.setChecked(true);
                } else if (!thirdBox.isChecked()) {
                    activity.settings.setExmMode(true);
                    thirdBox.setChecked(true);
                    activity.settings.setLrnMode(false);
                    secondBox.setChecked(false);
                    activity.settings.setPrcMode(false);
                    firstBox.setChecked(false);
                    activity.settings.setAScrMode(false);
                    fourthBox.setChecked(false);
                    fourthBox.setEnabled(false);
                    activity.settings.setMnlScrMode(true);
                    tenthBox.setChecked(true);
                    activity.settings.setHighlightMode(false);
                    sixthBox.setChecked(false);
                    sixthBox.setEnabled(false);
                    activity.settings.setHideRMode(true);
                    eleventhBox.setChecked(true);
                    fifthBox.setEnabled(false);
                    fifthBox.setChecked(false);
                    activity.settings.clearShowInsM();
                    activity.settings.setLBackMode(false);
                    ninthBox.setChecked(false);
                    activity.settings.setNoBackMode(false);
                    seventhBox.setChecked(false);
                } else {
                    activity.settings.setLrnMode(false);
                    secondBox.setChecked(false);
                    activity.settings.setPrcMode(false);
                    firstBox.setChecked(false);
                    activity.settings.setAScrMode(false);
                    fourthBox.setChecked(false);
                    fourthBox.setEnabled(false);
                    activity.settings.setMnlScrMode(true);
                    tenthBox.setChecked(true);
                    activity.settings.setHighlightMode(false);
                    sixthBox.setChecked(false);
                    sixthBox.setEnabled(false);
                    activity.settings.setHideRMode(true);
                    eleventhBox.setChecked(true);
                    fifthBox.setEnabled(false);
                    activity.settings.setLBackMode(false);
                    ninthBox.setChecked(false);
                    activity.settings.setNoBackMode(false);
                    seventhBox.setChecked(false);
                }
            }
        }
    }
}
