/*
 * Keeps the two passage-source checkboxes and their stored settings in step when a box changes on
 * the give-test screen. Both modes write through activity.settings and flip the partner box, so
 * turning one source on turns the other off. The own-paragraphs path requires either pro flag.
 * With access and no saved paragraphs it opens a blocking dialog whose buttons
 * GiveTestDialogListener2 handles; without access, checking the box opens an upgrade prompt
 * instead.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.R;

import app.util.AppHelpers;

/**
 * One listener class serves the two passage-source checkboxes. Mode 0 drives the default-passages
 * setting (DefaultPW), and any other mode drives the own-paragraphs setting (OwnWMode).
 */
public final class CheckBoxToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final GiveTestActivity activity;
    public final CheckBox checkOwn, checkDefault;

    public CheckBoxToggleListener(GiveTestActivity activity, CheckBox checkOwn, CheckBox checkDefault, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.checkOwn = checkOwn;
        this.checkDefault = checkDefault;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                CheckBox finalCheckOwn = checkOwn;
                GiveTestActivity finalactivity = activity;
                // Checking sets DefaultPW on and OwnWMode off, checks checkOwn and unchecks
                // checkDefault; unchecking only clears DefaultPW and checkOwn.
                if (isChecked) {
                    finalactivity.settings.setDefaultPW(true);
                    finalCheckOwn.setChecked(true);
                    finalactivity.settings.setOwnWMode(false);
                    checkDefault.setChecked(false);
                } else {
                    finalactivity.settings.setDefaultPW(false);
                    finalCheckOwn.setChecked(false);
                }
                break;
            }

            default: {
                CheckBox finalcheckOwn2 = checkOwn;
                GiveTestActivity finalactivity2 = activity;
                // Either pro flag grants access; when both are false, nothing in this branch sets
                // OwnWMode to true.
                if (finalactivity2.settings.getIAProMode() || finalactivity2.settings.getSProMode()) {
                    if (isChecked) {
                        finalactivity2.settings.setOwnWMode(true);
                        finalcheckOwn2.setChecked(true);
                        finalactivity2.settings.setDefaultPW(false);
                        checkDefault.setChecked(false);
                        // When own-paragraph mode has just been turned on but zero paragraphs are
                        // saved, a dialog offers two ways out: add paragraphs, or return to
                        // default passages.
                        if (finalactivity2.dbHelper.countParas() == 0) {
                            // Stored on the activity as pauseDialog so the button listeners can
                            // find it and dismiss it; setCancelable(false) means back or an
                            // outside tap cannot close it, only one of its two buttons.
                            finalactivity2.pauseDialog = new Dialog(finalactivity2, R.style.CenterScreenDialog);
                            finalactivity2.pauseDialog.setCancelable(false);
                            finalactivity2.pauseDialog.setContentView(np.NPFog.d(2119431783));
                            Button resume = finalactivity2.pauseDialog.findViewById(np.NPFog.d(2119628435));
                            TextView finishTest = finalactivity2.pauseDialog.findViewById(np.NPFog.d(2119628481));
                            resume.setOnClickListener(new GiveTestDialogListener2(this,0));
                            finishTest.setOnClickListener(new GiveTestDialogListener2(this,1));
                            finalactivity2.pauseDialog.show();

                        }
                    } else {
                        finalactivity2.settings.setOwnWMode(false);
                        finalcheckOwn2.setChecked(false);
                    }
                } else {
                    if (isChecked) {
                        // This branch changes neither the box nor the stored setting itself; what
                        // follows is left to the dialog's button and dismiss listeners.
                        AlertDialog.Builder builder = AppHelpers.createGiveTestDialog(finalactivity2, "Custom/own paragraphs facility is available in the Pro Version. " + "If you want to use your own paragraphs/passages in your typing then first you need to get the Pro Version of this app.");
                        builder.setPositiveButton("Get pro version", new GiveTestDialogListener3(this, 0));
                        builder.setNeutralButton("Cancel", new GiveTestDialogListener3(this, 1));
                        builder.setOnDismissListener(new DialogDismissHandler(2, this));
                        builder.setCancelable(false);
                        builder.show();
                    } else {
                        // Unchecking without access only clears the box and the own-paragraphs
                        // setting.
                        finalcheckOwn2.setChecked(false);
                        finalactivity2.settings.setOwnWMode(false);
                    }
                }
            }
        }
    }
}
