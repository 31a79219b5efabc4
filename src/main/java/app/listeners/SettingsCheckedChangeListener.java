/*
 * Writes each checkbox change to settings and then sets both boxes of the pair to match, so the
 * stored values and the checkbox states agree. If the partner box has its own listener, setChecked
 * fires it only when that box's state actually changes. The cross-updates therefore settle after
 * one round instead of looping.
 */
package app.listeners;

import android.app.AlertDialog;
import android.widget.CompoundButton;

import com.brisavio.typingspeedtestapp.SettingsActivity;

/**
 * Keeps paired settings checkboxes mutually exclusive. Kinds 0 and 1 pair the not-highlight mode
 * with the highlight mode, and kind 2 and the default pair the two keyboard boxes.
 */
public final class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
	public final SettingsActivity activity;
	public final int kind;

	public SettingsCheckedChangeListener(SettingsActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean checked)
	{
		int i = this.kind;
		switch (i)
		{
			case 0:
				// Checking turns not-highlight mode on and highlight mode off, and unchecking does
				// the reverse. Kinds 0 and 1 therefore always leave exactly one of the two modes
				// on.
				if (checked) {
					activity.settings.setNotHighlightMode(true);
					activity.alternateModeCheckBox.setChecked(true);
					activity.settings.setHighlightMode(false);
					activity.defaultModeCheckBox.setChecked(false);
				}
				else
				{
					activity.settings.setNotHighlightMode(false);
					activity.alternateModeCheckBox.setChecked(false);
					activity.settings.setHighlightMode(true);
					activity.defaultModeCheckBox.setChecked(true);
				}
				break;
			case 1:
				// Mirror of kind 0 from the highlight box's side, with the same outcome in
				// settings.
				if (checked) {
					activity.settings.setHighlightMode(true);
					activity.defaultModeCheckBox.setChecked(true);
					activity.settings.setNotHighlightMode(false);
					activity.alternateModeCheckBox.setChecked(false);
				}
				else
				{
					activity.settings.setHighlightMode(false);
					activity.defaultModeCheckBox.setChecked(false);
					activity.settings.setNotHighlightMode(true);
					activity.alternateModeCheckBox.setChecked(true);
				}
				break;
			case 2:
				// Reset on every change of this box, whether it is being checked or unchecked.
				activity.keyboardDisableConfirmed = false;
				// Checking disables the soft keyboard in settings at once, before the user answers
				// the dialog; the dialog only follows the change.
				if (checked == true)
				{
					activity.settings.setMobileKeyboardDisabled(true);
					activity.disableKeyboardCheckBox.setChecked(true);
					activity.settings.setMobileKeyboardEnabled(false);
					activity.mobileKeyboardCheckBox.setChecked(false);

					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setTitle("Do you want to disable Mobile Keyboard?");
					builder.setMessage("If you are using Desktop Keyboard and connected it with your Mobile then turn on this checkbox. When you turn on this checkbox to disable the Mobile Keyboard then the Mobile Keyboard will not be appeared even after clicking inside the typing field and you will not be able to type from a Mobile Keyboard or Soft Keyboard but you will be able to type from Desktop Keyboard.");
					// Only Disable gets a handler, built with id 9 and this listener. Cancel just
					// closes the dialog. DialogDismissHandler, built with id 6, runs on any
					// dismissal.
					builder.setPositiveButton("Disable", new DialogButtonListener(9, this));
					builder.setNeutralButton("Cancel", null);
					builder.setOnDismissListener(new DialogDismissHandler(6, this));
					builder.show();
				}
				else
				{
					activity.settings.setMobileKeyboardDisabled(false);
					activity.disableKeyboardCheckBox.setChecked(false);
					activity.settings.setMobileKeyboardEnabled(true);
					activity.mobileKeyboardCheckBox.setChecked(true);
				}
				break;
			default:
				// Checking the mobile keyboard box enables it and clears the disable box and its
				// setting.
				if (checked == true) {
					activity.settings.setMobileKeyboardEnabled(true);
					activity.mobileKeyboardCheckBox.setChecked(true);
					activity.settings.setMobileKeyboardDisabled(false);
					activity.disableKeyboardCheckBox.setChecked(false);
				}
				else
				{
					// Unchecking only switches the mobile keyboard off and leaves the disable
					// setting as it was, so both values can end up false.
					activity.settings.setMobileKeyboardEnabled(false);
					activity.mobileKeyboardCheckBox.setChecked(false);
				}
		}
	}
}
