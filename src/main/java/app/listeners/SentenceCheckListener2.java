/*
 * Keeps the sentence practice mode check boxes, the settings behind them and the visibility of the
 * stat views consistent when the learning or practice box changes. The index picks which mode the
 * listener owns. Checking that mode turns the other two modes off and sets auto scroll, instant
 * results and highlighting back on. Unchecking it while another mode box is ticked only turns its
 * own mode off. Unchecking it with no other mode ticked falls back to practice mode, so this
 * listener never leaves all three mode boxes clear.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.brisavio.typingspeedtestapp.SentencePractActivity;

/**
 * Index 0 writes learning mode (LrnMode) along with checkBox0 and practice mode (PrcMode) along
 * with checkBox1; any other index does the reverse. checkBox2 is exam mode in both cases. Callers must pass the boxes
 * in the order that matches the index.
 */
public final class SentenceCheckListener2 implements CompoundButton.OnCheckedChangeListener {

    public final int index;
    public final SentencePractActivity activity;
    public final CheckBox checkBox0;
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    /**
     * checkBox3 to checkBox5 track auto scroll, instant results and highlighting, which every
     * checking or fallback branch sets on.
     */
    public final CheckBox checkBox3;
    public final CheckBox checkBox4;
    public final CheckBox checkBox5;
    /**
     * checkBox6 and checkBox7 are never checked or written to settings here. They are only
     * disabled by learning mode and enabled again by the practice and fallback branches.
     */
    public final CheckBox checkBox6;
    public final CheckBox checkBox7;
    /**
     * Hidden by learning mode and shown again on the way back. It is separate from
     * activity.bottomLayout, which learning mode does not hide.
     */
    public final LinearLayout layout;

    public SentenceCheckListener2(SentencePractActivity activity, CheckBox checkBox0, CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7, LinearLayout layout, int variation) {
        this.index = variation;
        this.activity = activity;
        this.checkBox0 = checkBox0;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.checkBox6 = checkBox6;
        this.checkBox7 = checkBox7;
        this.layout = layout;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.index) {
            case 0:
                // Learning mode hides the layout and all four stat texts. It turns auto scroll,
                // instant results and highlighting on, and disables checkBox6 and checkBox7.
                if (checked) {
                    // Each setting is written before its matching box is set. For example, ticking
                    // learning while practice is on leaves LrnMode true, PrcMode false and ExmMode
                    // false.
                    this.activity.settings.setLrnMode(Boolean.TRUE);
                    this.checkBox0.setChecked(true);
                    this.activity.settings.setPrcMode(Boolean.FALSE);
                    this.checkBox1.setChecked(false);
                    this.activity.settings.setExmMode(Boolean.FALSE);
                    this.checkBox2.setChecked(false);
                    this.activity.settings.setAScrMode(Boolean.TRUE);
                    this.checkBox3.setChecked(true);
                    this.activity.settings.setInstantRMode(Boolean.TRUE);
                    this.checkBox4.setChecked(true);
                    // checkBox4, checkBox3 and checkBox5 stay enabled in learning mode, so those
                    // options can still be changed.
                    this.checkBox4.setEnabled(true);
                    this.activity.settings.setHighlightMode(Boolean.TRUE);
                    this.checkBox5.setChecked(true);
                    // This is the only branch that disables checkBox6 and checkBox7; every other
                    // branch that touches them enables them.
                    this.checkBox6.setEnabled(false);
                    this.checkBox7.setEnabled(false);
                    this.checkBox3.setEnabled(true);
                    this.checkBox5.setEnabled(true);
                    this.layout.setVisibility(View.GONE);
                    this.activity.elapsedText.setVisibility(View.GONE);
                    this.activity.errorText.setVisibility(View.GONE);
                    this.activity.accuracyText.setVisibility(View.GONE);
                    this.activity.wpmText.setVisibility(View.GONE);
                } else if (this.checkBox1.isChecked() || this.checkBox2.isChecked()) {
                    this.activity.settings.setLrnMode(Boolean.FALSE);
                    this.checkBox0.setChecked(false);
                } else {
                    // With no other mode ticked, unticking learning switches to practice. For
                    // example, with learning on and practice and exam off, unticking learning
                    // makes PrcMode true and ticks checkBox1.
                    this.activity.bottomLayout.setVisibility(View.VISIBLE);
                    this.activity.elapsedText.setVisibility(View.VISIBLE);
                    this.activity.errorText.setVisibility(View.VISIBLE);
                    this.activity.accuracyText.setVisibility(View.VISIBLE);
                    this.activity.wpmText.setVisibility(View.VISIBLE);
                    this.activity.settings.setPrcMode(Boolean.TRUE);
                    this.checkBox1.setChecked(true);
                    this.activity.settings.setLrnMode(Boolean.FALSE);
                    this.checkBox0.setChecked(false);
                    this.activity.settings.setExmMode(Boolean.FALSE);
                    this.checkBox2.setChecked(false);
                    this.activity.settings.setAScrMode(Boolean.TRUE);
                    this.checkBox3.setChecked(true);
                    this.activity.settings.setInstantRMode(Boolean.TRUE);
                    this.checkBox4.setChecked(true);
                    this.activity.settings.setHighlightMode(Boolean.TRUE);
                    this.checkBox5.setChecked(true);
                    this.checkBox4.setEnabled(true);
                    this.checkBox3.setEnabled(true);
                    this.checkBox7.setEnabled(true);
                    this.checkBox6.setEnabled(true);
                    this.checkBox4.setEnabled(true);
                    this.checkBox5.setEnabled(true);
                    // Both layout and bottomLayout are now visible, undoing the hiding done by
                    // learning mode.
                    this.layout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // Checking practice mode turns learning and exam mode off, restores every stat
                // view, turns auto scroll, instant results and highlighting on, and enables all
                // option boxes.
                if (checked) {
                    this.activity.bottomLayout.setVisibility(View.VISIBLE);
                    this.activity.elapsedText.setVisibility(View.VISIBLE);
                    this.activity.errorText.setVisibility(View.VISIBLE);
                    this.activity.accuracyText.setVisibility(View.VISIBLE);
                    this.activity.wpmText.setVisibility(View.VISIBLE);
                    // In this branch checkBox0 is the practice box and checkBox1 the learning box,
                    // so practice is written first and learning is cleared through checkBox1.
                    this.activity.settings.setPrcMode(Boolean.TRUE);
                    this.checkBox0.setChecked(true);
                    this.activity.settings.setLrnMode(Boolean.FALSE);
                    this.checkBox1.setChecked(false);
                    this.activity.settings.setExmMode(Boolean.FALSE);
                    this.checkBox2.setChecked(false);
                    this.activity.settings.setAScrMode(Boolean.TRUE);
                    this.checkBox3.setChecked(true);
                    this.activity.settings.setInstantRMode(Boolean.TRUE);
                    this.checkBox4.setChecked(true);
                    this.activity.settings.setHighlightMode(Boolean.TRUE);
                    this.checkBox5.setChecked(true);
                    this.checkBox4.setEnabled(true);
                    this.checkBox3.setEnabled(true);
                    this.checkBox6.setEnabled(true);
                    this.checkBox7.setEnabled(true);
                    this.checkBox4.setEnabled(true);
                    this.checkBox5.setEnabled(true);
                    this.layout.setVisibility(View.VISIBLE);
                } else if (this.checkBox1.isChecked() || this.checkBox2.isChecked()) {
                    this.activity.settings.setPrcMode(Boolean.FALSE);
                    this.checkBox0.setChecked(false);
                } else {
                    // Unticking practice with no other mode ticked writes PrcMode true and ticks
                    // checkBox0 again, so practice stays on and the same defaults as checking it
                    // are applied again.
                    this.activity.bottomLayout.setVisibility(View.VISIBLE);
                    this.activity.elapsedText.setVisibility(View.VISIBLE);
                    this.activity.errorText.setVisibility(View.VISIBLE);
                    this.activity.accuracyText.setVisibility(View.VISIBLE);
                    this.activity.wpmText.setVisibility(View.VISIBLE);
                    this.activity.settings.setPrcMode(Boolean.TRUE);
                    this.checkBox0.setChecked(true);
                    this.activity.settings.setLrnMode(Boolean.FALSE);
                    this.checkBox1.setChecked(false);
                    this.activity.settings.setExmMode(Boolean.FALSE);
                    this.checkBox2.setChecked(false);
                    this.activity.settings.setAScrMode(Boolean.TRUE);
                    this.checkBox3.setChecked(true);
                    this.activity.settings.setInstantRMode(Boolean.TRUE);
                    this.checkBox4.setChecked(true);
                    this.activity.settings.setHighlightMode(Boolean.TRUE);
                    this.checkBox5.setChecked(true);
                    this.checkBox4.setEnabled(true);
                    this.checkBox3.setEnabled(true);
                    this.checkBox6.setEnabled(true);
                    this.checkBox7.setEnabled(true);
                    this.checkBox4.setEnabled(true);
                    this.checkBox5.setEnabled(true);
                    this.layout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
