/*
 * Handles clicks on TypingReminderActivity2 controls, chosen by mode. Mode 0 closes
 * settingsDialog, and mode 1 closes removeAdsDialog and opens SubscriptionActivity. Mode 2 and
 * every other mode share one path: open the reminder settings dialog when notification permission
 * is available, or request the permission otherwise.
 */
package app.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.brisavio.typingspeedtestapp.SubscriptionActivity;
import com.brisavio.typingspeedtestapp.TypingReminderActivity2;

final public class TypingReminderClickListener5 implements View.OnClickListener
{
    public final TypingReminderActivity2 activity;
    public final int mode;

    public TypingReminderClickListener5(TypingReminderActivity2 activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        switch (mode)
        {
            case 0:
            {
                TypingReminderActivity2 a = activity;
                // Dialogs are checked for null and for being shown, so a click after the dialog
                // was closed or never built only skips the dismiss.
                if (a.settingsDialog != null && a.settingsDialog.isShowing())
                {
                    a.settingsDialog.dismiss();
                }
                return;
            }
            case 1:
            {
                TypingReminderActivity2 a = activity;
                if (a.removeAdsDialog != null && a.removeAdsDialog.isShowing())
                {
                    a.removeAdsDialog.dismiss();
                }
                a.startActivity(new Intent(a, SubscriptionActivity.class));
                return;
            }
            case 2:
            {
                // POST_NOTIFICATIONS became a runtime permission in API 33, so only there is the
                // grant checked. On older versions notifications need no runtime grant, and the
                // dialog opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    TypingReminderActivity2 a = activity;
                    if (a.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
                    {
                        TypingReminderActivity2.showSettingsDialog(a);
                    }
                    else
                    {
                        // Without the grant, the permission request starts instead of the dialog.
                        // Whether the dialog follows after the user answers is up to
                        // TypingReminderActivity2.
                        TypingReminderActivity2.requestNotificationPermission(a);
                    }
                }
                else
                {
                    TypingReminderActivity2.showSettingsDialog(activity);
                }
                return;
            }
            default:
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    TypingReminderActivity2 a = activity;
                    if (a.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
                    {
                        TypingReminderActivity2.showSettingsDialog(a);
                    }
                    else
                    {
                        TypingReminderActivity2.requestNotificationPermission(a);
                    }
                }
                else
                {
                    TypingReminderActivity2.showSettingsDialog(activity);
                }
                return;
            }
        }
    }
}
