/*
 * Reacts to the outcome of a multi-permission request made through the Dexter library, and the
 * branch value chooses which screen the held activity reference is cast to. Rationale prompts are
 * not shown here, because every branch resumes the request at once. When all permissions are
 * granted, branches 1, 2 and the default move on to their next dialog, and branch 1 first checks
 * whether exact alarms may be scheduled. When any permission is refused, each of those branches
 * builds a dialog that points to the system settings, stores it on its activity and shows it only
 * while that activity is still alive.
 */
package app.listeners;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import base.ActivityRef;

import com.brisavio.typingspeedtestapp.MainActivity;
import com.brisavio.typingspeedtestapp.ReminderActivity3;
import com.brisavio.typingspeedtestapp.TypingReminderActivity;
import com.brisavio.typingspeedtestapp.TypingReminderActivity2;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class PermissionResultHandler implements MultiplePermissionsListener {
    public final int branch;
    public final ActivityRef activityRef;

    public PermissionResultHandler(ActivityRef activity, int branch) {
        this.branch = branch;
        activityRef = activity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List permissions, PermissionToken token) {
        // All four cases call continuePermissionRequest, so the system prompt goes ahead with no
        // custom explanation first.
        switch (branch) {
            case 0 -> {
                token.continuePermissionRequest();
            }
            case 1 -> {
                token.continuePermissionRequest();
            }
            case 2 -> {
                token.continuePermissionRequest();
            }
            default -> {
                token.continuePermissionRequest();
            }
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {

        switch (branch) {
            case 0 -> {
                if (report.areAllPermissionsGranted()) {
                    MainActivity ctx = (MainActivity) activityRef;
                    // granted: nothing further happens here
                    int i = MainActivity.defaultFlag;
                    ctx.getClass();
                }
            }
            case 1 -> {
                ReminderActivity3 ctx5 = (ReminderActivity3) activityRef;
                if (report.areAllPermissionsGranted()) {
                    // With everything granted, the sound options open only if exact alarms can be
                    // scheduled; otherwise showPermissionDialog runs instead.
                    if (ReminderActivity3.canScheduleExactAlarms(ctx5)) {
                        ReminderActivity3.showSoundOptionsDialog(ctx5);

                    } else {
                        ReminderActivity3.showPermissionDialog(ctx5);

                    }

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ctx5);
                    builder.setTitle("Need notification permissions");
                    // The explanation text is added only while POST_NOTIFICATIONS is still
                    // missing. If that permission is held but another one in the request was
                    // refused, the dialog has only its title and buttons.
                    if (ctx5.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

                        builder.setMessage("This app needs notification permissions to send you reminder. To allow the permissions, go to Settings-->Permissions-->All notifications--> Allow");

                    }
                    // Both buttons are given this handler, with branch 0 for the positive button
                    // and 1 for the neutral one, so their click listener gets the activity
                    // reference it holds.
                    builder.setPositiveButton("Go to Settings", new ReminderPermissionClickListener(this, 0));
                    builder.setNeutralButton("Cancel", new ReminderPermissionClickListener(this, 1));
                    ctx5.permissionDialog = builder.create();
                    // Showing is skipped when the reference returns null or the activity is marked
                    // destroyed. The dialog stays stored in its field either way.
                    if (ctx5.activityRef.get() != null && !ctx5.destroyed) {
                        ctx5.permissionDialog.show();
                    }
                }

            }

            case 2 -> {
                TypingReminderActivity ctx = (TypingReminderActivity) activityRef;
                if (report.areAllPermissionsGranted()) {
                    // On a full grant, branch 2 goes straight to the reminder dialog with no
                    // exact-alarm check.
                    TypingReminderActivity.showReminderDialog(ctx);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                    builder.setTitle("Need notification permissions");
                    if (ctx.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        builder.setMessage("This app needs notification permissions to send you reminder. To allow the permissions, go to Settings-->Permissions-->All notifications--> Allow");
                    }
                    builder.setPositiveButton("Go to Settings", new TypingReminderClickListener3(this, 0));
                    builder.setNeutralButton("Cancel", new TypingReminderClickListener3(this,1));
                    // Stored in confirmDialog here, while branch 1 uses permissionDialog and the
                    // default branch uses alertDialog, each on its own activity.
                    ctx.confirmDialog = builder.create();
                    if (ctx.activityRef.get() != null && !ctx.isDestroyed) {
                        ctx.confirmDialog.show();
                    }
                }
            }

            default -> {
                TypingReminderActivity2 ctx1 = (TypingReminderActivity2) activityRef;
                if (report.areAllPermissionsGranted()) {
                    TypingReminderActivity2.showSettingsDialog(ctx1);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ctx1);
                    builder.setTitle("Need notification permissions");
                    if (ctx1.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        builder.setMessage("This app needs notification permissions to send you reminder. To allow the permissions, go to Settings-->Permissions-->All notifications--> Allow");
                    }
                    builder.setPositiveButton("Go to Settings", new ReminderPermissionClickListener3(this, 0));
                    builder.setNeutralButton("Cancel", new ReminderPermissionClickListener3(this, 1));
                    ctx1.alertDialog = builder.create();
                    if (ctx1.activityRef.get() != null && !ctx1.isDestroyed) {
                        ctx1.alertDialog.show();
                    }
                }
            }
        }
    }
}
