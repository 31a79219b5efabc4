/*
 * Handles the buttons of the reminder setup screen, and each branch value picks one action on the
 * held activity. Branch 0 stores a preset reminder message and title and then opens the time
 * picker. Branch 1 closes the full-screen dialog. Branches 2 and 3 launch the system ringtone
 * picker for a notification sound or an alarm sound. Branch 4 and any other value run the same
 * permission gate before the sound options: on newer platform levels the notification permission
 * comes first, then the exact-alarm check.
 */
package app.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.os.Build;
import android.view.View;

import com.brisavio.typingspeedtestapp.ReminderActivity3;

public final class ReminderClickListener implements View.OnClickListener {
    public final int branch;
    public final ReminderActivity3 activity;

    public ReminderClickListener(ReminderActivity3 activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (branch) {
            case 0 -> {
                ReminderActivity3 ctx5 = this.activity;
                try {
                    // The message text goes into lastUri and the shorter title into the settings
                    // before the picker opens. Any exception is only printed, which leaves the
                    // screen as it was.
                    ctx5.lastUri = "It is time to start today's typing session. Practice daily to increase and retain your typing speed";
                    ctx5.prefs.setReminderTitle("It is time to start today's typing session");
                    ReminderActivity3.showTimePicker(ctx5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 1 -> {
                ReminderActivity3 ctx = this.activity;
                if (ctx.fullScreenDialog != null && ctx.fullScreenDialog.isShowing()) {
                    ctx.fullScreenDialog.dismiss();
                }
            }
            case 2 -> {
                ReminderActivity3 ctx2 = this.activity;

                try {
                    int i = ReminderActivity3.DEFAULT_FLAG;
                    ctx2.getClass();
                    // Ringtone type 2 is RingtoneManager.TYPE_NOTIFICATION. The pick comes back to
                    // the activity's onActivityResult under request code 732, which tells it apart
                    // from the alarm pick under 525.
                    Intent intent = (new Intent(RingtoneManager.ACTION_RINGTONE_PICKER)).putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, 2).putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select reminder notification sound, then click on OK");

                    ctx2.startActivityForResult(intent, 732);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            case 3 -> {
                ReminderActivity3 ctx3 = this.activity;
                try {
                    int i = ReminderActivity3.DEFAULT_FLAG;
                    ctx3.getClass();
                    // Type 4 is RingtoneManager.TYPE_ALARM, and request code 525 marks this result
                    // as the alarm sound.
                    Intent intent = (new Intent(RingtoneManager.ACTION_RINGTONE_PICKER)).putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, 4).putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select reminder alarm sound, then click on OK");
                    ctx3.startActivityForResult(intent, 525);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            case 4 -> {
                ReminderActivity3 ctx4 = this.activity;
                // From API 33 the notification permission is granted at run time, so it is checked
                // before anything else. When it is missing, the request is made and no dialog
                // opens from this click.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ctx4.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                        if (ReminderActivity3.canScheduleExactAlarms(ctx4)) {
                            ReminderActivity3.showSoundOptionsDialog(ctx4);
                        } else {
                            ReminderActivity3.showPermissionDialog(ctx4);
                        }
                    } else {
                        ReminderActivity3.requestNotificationPermission(ctx4);
                    }

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // On API 31 and 32 only the exact-alarm check applies, since that permission
                    // starts at API 31. Below 31 the sound options open directly.
                    if (ReminderActivity3.canScheduleExactAlarms(ctx4)) {
                        ReminderActivity3.showSoundOptionsDialog(ctx4);
                    } else {
                        ReminderActivity3.showPermissionDialog(ctx4);
                    }
                } else {
                    ReminderActivity3.showSoundOptionsDialog(ctx4);
                }

            }
            // Runs the same steps as branch 4, so any unlisted branch value behaves like 4.
            default -> {
                ReminderActivity3 ctx4 = this.activity;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ctx4.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                        if (ReminderActivity3.canScheduleExactAlarms(ctx4)) {
                            ReminderActivity3.showSoundOptionsDialog(ctx4);
                        } else {
                            ReminderActivity3.showPermissionDialog(ctx4);
                        }
                    } else {
                        ReminderActivity3.requestNotificationPermission(ctx4);
                    }

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ReminderActivity3.canScheduleExactAlarms(ctx4)) {
                        ReminderActivity3.showSoundOptionsDialog(ctx4);
                    } else {
                        ReminderActivity3.showPermissionDialog(ctx4);
                    }
                } else {
                    ReminderActivity3.showSoundOptionsDialog(ctx4);
                }

            }
        }

    }
}
