/*
 * Handles the two buttons of a permission dialog shown by TypingReminderActivity2, which it
 * reaches through owner.target. Mode 0 closes permissionDialog and opens this app's system
 * settings page. Any other mode closes the dialog and, if the activity is still alive, shows a
 * toast saying reminders need the notification permission.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.webkit.features.DispatchListener;

import com.brisavio.typingspeedtestapp.TypingReminderActivity2;

public final class ReminderDialogClickListener4 implements android.content.DialogInterface.OnClickListener
{

    public final int mode;
    public final DispatchListener owner;

    public ReminderDialogClickListener4(DispatchListener dispatchListener, int i)
    {

        this.mode = i;
        this.owner = dispatchListener;

    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        switch(this.mode)
        {
            case 0:
            {
                // owner.target must be a TypingReminderActivity2, or the cast throws
                // ClassCastException.
                TypingReminderActivity2 activity = (TypingReminderActivity2) owner.target;
                Dialog dialog = activity.permissionDialog;
                if(dialog != null && dialog.isShowing())
                    activity.permissionDialog.dismiss();
                // Open the app's system settings page so the permission can be granted there
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:" + activity.getPackageName()));
                // The activity's onActivityResult receives 6544 as the request code when the user
                // comes back from the settings page.
                activity.startActivityForResult(intent, 6544);
                break;
            }

            default:
            {
                TypingReminderActivity2 activity = (TypingReminderActivity2) owner.target;
                Dialog dialog = activity.permissionDialog;
                if(dialog != null && dialog.isShowing())
                    activity.permissionDialog.dismiss();
                // The toast is skipped once the activity reference is gone or the activity is
                // marked destroyed.
                if(activity.activityRef.get() != null && !activity.isDestroyed)
                    activity.showToast("You must grant the notification permissions to set reminder");
                break;
            }
        }
    }
}
