/*
 * Makes the "none" checkbox in ReminderActivity3 exclusive of three sound options, writing each
 * choice to activity.prefs and mirroring it on the matching box.
 */
package app.listeners;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brisavio.typingspeedtestapp.ReminderActivity3;

public final class ReminderCheckListener3 implements CompoundButton.OnCheckedChangeListener {
    public final ReminderActivity3 activity;
    public final CheckBox firstBox;
    public final CheckBox secondBox;
    public final CheckBox thirdBox;
    public final CheckBox fourthBox;

    public ReminderCheckListener3(ReminderActivity3 activity, CheckBox noneCheck, CheckBox normalSound, CheckBox alertSound, CheckBox talkingSound) {

        this.activity = activity;
        this.firstBox = noneCheck;
        this.secondBox = normalSound;
        this.thirdBox = alertSound;
        this.fourthBox = talkingSound;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Ticking sets NoneOR and clears NSoundOR, ASoundOR and TalkingOR along with their boxes.
        // Unticking clears only NoneOR, so no sound option is turned back on.
        if (isChecked) {

            this.activity.prefs.setNoneOR(true);
            this.firstBox.setChecked(true);
            this.activity.prefs.setNSoundOR(false);
            this.secondBox.setChecked(false);
            this.activity.prefs.setASoundOR(false);
            this.thirdBox.setChecked(false);
            this.activity.prefs.setTalkingOR(false);
            this.fourthBox.setChecked(false);



        } else {
            this.activity.prefs.setNoneOR(false);
            this.firstBox.setChecked(false);
        }
    }
}
