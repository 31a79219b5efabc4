/*
 * Keeps pairs of reminder checkboxes mutually exclusive and stores each choice in the activity's
 * appPrefs. Mode 0 serves the CustomRTD box, mode 1 the DefaultRTD box, and any other mode the
 * NoneOR box, which clears SoundOR and VibrateOR when checked. In modes 0 and 1 the panel argument
 * is a LinearLayout shown or hidden with the choice. In the other modes it is the CheckBox paired
 * with VibrateOR.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.brisavio.typingspeedtestapp.TypingReminderActivity;

public final class TypingReminderCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final TypingReminderActivity activity;
    public final CheckBox checkBox;
    public final CheckBox otherCheckBox;
    public final View panel;

    public TypingReminderCheckListener(TypingReminderActivity activity, CheckBox checkBox, CheckBox otherCheckBox, View panel, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.checkBox = checkBox;
        this.otherCheckBox = otherCheckBox;
        this.panel = panel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0:
                // The cast requires panel to be a LinearLayout in this mode. Unchecking hides it
                // with INVISIBLE, which keeps its space in the layout, and leaves DefaultRTD and
                // the other box unchanged.
                LinearLayout linearLayout = (LinearLayout) this.panel;
                TypingReminderActivity typingReminderActivity0 = activity;
                if(isChecked) {
                    typingReminderActivity0.appPrefs.setCustomRTD(true);
                    // Calling setChecked on a box that is already in that state does not fire its
                    // listener again. Unchecking otherCheckBox does fire any listener it carries,
                    // with isChecked false.
                    checkBox.setChecked(true);

                    typingReminderActivity0.appPrefs.setDefaultRTD(false);
                    otherCheckBox.setChecked(false);

                    linearLayout.setVisibility(View.VISIBLE);
                }
                else {
                    typingReminderActivity0.appPrefs.setCustomRTD(false);
                    checkBox.setChecked(false);

                    linearLayout.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                LinearLayout linearLayout2 = (LinearLayout) this.panel;
                CheckBox checkBox2 = this.checkBox;
                TypingReminderActivity typingReminderActivity2 = activity;
                if(isChecked) {
                    typingReminderActivity2.appPrefs.setDefaultRTD(true);
                    checkBox2.setChecked(true);

                    typingReminderActivity2.appPrefs.setCustomRTD(false);
                    otherCheckBox.setChecked(false);

                    linearLayout2.setVisibility(View.INVISIBLE);
                }
                else {
                    typingReminderActivity2.appPrefs.setDefaultRTD(false);
                    checkBox2.setChecked(false);

                    // Mode 1 mirrors mode 0: turning DefaultRTD off shows the panel, and turning
                    // it on hides it.
                    linearLayout2.setVisibility(View.VISIBLE);
                }
                break;
            default:
                CheckBox checkBox3 = this.checkBox;
                TypingReminderActivity typingReminderActivity3 = activity;
                if(isChecked) {
                    typingReminderActivity3.appPrefs.setNoneOR(true);
                    checkBox3.setChecked(true);

                    typingReminderActivity3.appPrefs.setSoundOR(false);
                    otherCheckBox.setChecked(false);

                    typingReminderActivity3.appPrefs.setVibrateOR(false);
                    ((CheckBox) this.panel).setChecked(false);
                }
                else {
                    // Unchecking this box only clears NoneOR; the sound and vibrate choices stay
                    // as they were.
                    typingReminderActivity3.appPrefs.setNoneOR(false);
                    checkBox3.setChecked(false);
                }
                break;
        }
    }
}
