/*
 * Reacts to a check change on one of two reminder option boxes. Slot 0 writes the default setting
 * to prefs and any other slot writes the custom one; the boxes and the panel are then updated to
 * match.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.brisavio.typingspeedtestapp.TypingReminderActivity2;

public final class ReminderToggleListener2 implements CompoundButton.OnCheckedChangeListener {
    public final int slot;

    // Stores the chosen option, keeps the two boxes exclusive and shows or hides the panel
    public final TypingReminderActivity2 activity;
    public final CheckBox firstBox;
    public final CheckBox secondBox;
    public final LinearLayout panel;

    /**
     * The constructor's ampm, millis and checkSystem arguments are stored as firstBox, secondBox
     * and panel.
     */
    public ReminderToggleListener2(TypingReminderActivity2 activity, CheckBox ampm, CheckBox millis, LinearLayout checkSystem, int slot) {
        this.slot = slot;
        this.activity = activity;
        this.firstBox = ampm;
        this.secondBox = millis;
        this.panel = checkSystem;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (slot) {
            // Checking the default option turns the custom setting off and hides the panel with
            // INVISIBLE, which keeps its layout space. Unchecking reveals the panel again.
            case 0:
                if (isChecked) {
                    activity.prefs.setDefaultRTD(true);
                    firstBox.setChecked(true);
                    activity.prefs.setCustomRTD(false);
                    secondBox.setChecked(false);
                    panel.setVisibility(View.INVISIBLE);
                } else {
                    activity.prefs.setDefaultRTD(false);
                    firstBox.setChecked(false);
                    panel.setVisibility(View.VISIBLE);
                }
                break;

            // Any slot other than 0 stores the custom setting. On a check it also clears the
            // default setting and shows the panel.
            default:
                if (isChecked) {
                    activity.prefs.setCustomRTD(true);


                    firstBox.setChecked(true);
                    activity.prefs.setDefaultRTD(false);
                    secondBox.setChecked(false);
                    panel.setVisibility(View.VISIBLE);
                } else {
                    activity.prefs.setCustomRTD(false);


                    firstBox.setChecked(false);
                    panel.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

}
