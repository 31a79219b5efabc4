/*
 * Button handler for the notification-permission dialog of TypingReminderActivity, which it
 * reaches by casting holder.activityRef. Both kinds first dismiss confirmDialog if it is showing.
 * Kind 0 then opens this app's details page in system settings, with request code 6544 for the
 * result. Any other kind shows a toast that permission is needed, but only while activityRef still
 * yields an activity and isDestroyed is false.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.brisavio.typingspeedtestapp.TypingReminderActivity;

public final class TypingReminderClickListener3 implements DialogInterface.OnClickListener
{
	public final int kind;
	public final PermissionResultHandler holder;

	public TypingReminderClickListener3(PermissionResultHandler holder, int kind)
	{
		this.kind = kind;
		this.holder = holder;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which)
	{
		int i = this.kind;
		switch (i)
		{
			case 0:
				if (((TypingReminderActivity) holder.activityRef).confirmDialog != null && ((TypingReminderActivity) holder.activityRef).confirmDialog.isShowing()) {
					((TypingReminderActivity) holder.activityRef).confirmDialog.dismiss();
				}
				// The "package:" URI points the settings screen at this app's own entry.
				Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:"+((TypingReminderActivity) holder.activityRef).getPackageName()));
				((TypingReminderActivity) holder.activityRef).startActivityForResult(settingsIntent, 6544);
				break;
			default:
				TypingReminderActivity act2 = (TypingReminderActivity) holder.activityRef;
				if (act2.confirmDialog != null && act2.confirmDialog.isShowing()) {
					act2.confirmDialog.dismiss();
				}

				if (act2.activityRef.get() != null && !act2.isDestroyed)
				{
					act2.showToast("You must grant the notification permissions to set reminder");
					return;
				}
		}
	}
}
