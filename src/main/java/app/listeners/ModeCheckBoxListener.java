/*
 * Applies one of two fixed presets to the eleven test option checkboxes and the activity's
 * settings. The preset is chosen by the activity's testMode string, not by which view was clicked.
 * The "exam_mode" preset checks box 1, unchecks and disables boxes 4, 6 and 10, and calls the
 * matching settings setters. The "practice_mode" preset checks box 3 and enables those boxes
 * again. Each box change sits next to its settings setter, so the box and the setting change in
 * the same step. After either preset, or neither, the activity's exit dialog is dismissed and
 * dialogShown is cleared.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;

import com.brisavio.typingspeedtestapp.GiveTestActivity;

/**
 * Test Mode Checkbox Listener
 */
public final class ModeCheckBoxListener implements View.OnClickListener {

    /**
     * Activity whose testMode picks the preset and whose settings, exitDialog and dialogShown this
     * listener writes.
     */
    public final GiveTestActivity activity;
    /**
     * The boxes are known only by position, and onClick hard-codes which settings setter each
     * position follows, so the constructor arguments must be passed in that order.
     */
    public final CheckBox optionBox1;
    public final CheckBox optionBox2;
    public final CheckBox optionBox3;
    public final CheckBox optionBox4;
    public final CheckBox optionBox5;
    public final CheckBox optionBox6;
    public final CheckBox optionBox7;
    public final CheckBox optionBox8;
    public final CheckBox optionBox9;
    public final CheckBox optionBox10;
    public final CheckBox optionBox11;

    public ModeCheckBoxListener(GiveTestActivity activity, CheckBox optionBox1, CheckBox optionBox2,
                                CheckBox optionBox3, CheckBox optionBox4, CheckBox optionBox5,
                                CheckBox optionBox6, CheckBox optionBox7, CheckBox optionBox8,
                                CheckBox optionBox9, CheckBox optionBox10, CheckBox optionBox11) {
        this.activity = activity;
        this.optionBox1 = optionBox1;
        this.optionBox2 = optionBox2;
        this.optionBox3 = optionBox3;
        this.optionBox4 = optionBox4;
        this.optionBox5 = optionBox5;
        this.optionBox6 = optionBox6;
        this.optionBox7 = optionBox7;
        this.optionBox8 = optionBox8;
        this.optionBox9 = optionBox9;
        this.optionBox10 = optionBox10;
        this.optionBox11 = optionBox11;
    }

    /**
     * The clicked view is ignored and the result depends only on activity.testMode, which must be
     * non-null because equals is called on it.
     */
    @Override
    public final void onClick(View view) {
        // Boxes 4 and 5 always end in opposite checked states, and so do boxes 6 and 7; box 9 is
        // only disabled here, so its checked state stays as it was.
        if (activity.testMode.equals("exam_mode")) {
            optionBox1.setChecked(true);
            activity.settings.setExmMode(true);
            optionBox2.setChecked(false);
            activity.settings.setLrnMode(false);
            optionBox3.setChecked(false);
            activity.settings.setPrcMode(false);
            activity.settings.setAScrMode(false);
            optionBox4.setChecked(false);
            optionBox4.setEnabled(false);
            activity.settings.setMnlScrMode(true);
            optionBox5.setChecked(true);
            activity.settings.setHighlightMode(false);
            optionBox6.setChecked(false);
            optionBox6.setEnabled(false);
            activity.settings.setNotHighlightMode(true);
            optionBox7.setChecked(true);
            optionBox7.setEnabled(true);
            activity.settings.setHideRMode(true);
            optionBox8.setChecked(true);
            optionBox9.setEnabled(false);
            activity.settings.setLBackMode(false);
            optionBox10.setChecked(false);
            optionBox10.setEnabled(false);
            activity.settings.setFBackMode(true);
            optionBox11.setChecked(true);
            optionBox11.setEnabled(true);

        } else if (activity.testMode.equals("practice_mode")) {
            // Reverses the exam pairs and enables boxes 4, 6, 9 and 10 again; box 11 is not
            // touched and setLBackMode and setFBackMode are not called, so they keep their
            // previous values.
            activity.settings.setPrcMode(true);
            optionBox3.setChecked(true);
            activity.settings.setLrnMode(false);
            optionBox2.setChecked(false);
            activity.settings.setExmMode(false);
            optionBox1.setChecked(false);
            activity.settings.setAScrMode(true);
            optionBox4.setChecked(true);
            optionBox4.setEnabled(true);
            activity.settings.setMnlScrMode(false);
            optionBox5.setChecked(false);
            activity.settings.setInstantRMode(true);
            optionBox9.setChecked(true);
            optionBox9.setEnabled(true);
            activity.settings.setHideRMode(false);
            optionBox8.setChecked(false);
            activity.settings.setHighlightMode(true);
            optionBox6.setChecked(true);
            optionBox6.setEnabled(true);
            activity.settings.setNotHighlightMode(false);
            optionBox7.setChecked(false);
            optionBox10.setEnabled(true);
        }

        // Runs for every testMode value, including one that matches neither preset, so the dialog
        // closes even when no setting changed.
        if (activity.exitDialog != null && activity.exitDialog.isShowing()) {
            activity.exitDialog.dismiss();
        }

        // Reset after every click, whichever branch ran.
        activity.dialogShown = false;
    }
}
