/*
 * Handles the two buttons of a reminder confirm dialog for TypingReminderActivity2, reached
 * through owner.data's click listener and its target. Index 0 closes the dialog, cancels the
 * scheduled work for the reminder, marks it canceled in the database and reloads the list. Any
 * other index only closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.TypingReminderActivity2;

import work.WorkScheduler;
import worktasks.CancelWorkTask;

public final class ReminderButtonListener implements DialogInterface.OnClickListener {

    public final int index;
    public final ReminderDialogListener owner;

    public ReminderButtonListener(ReminderDialogListener owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        switch (this.index) {
            case 0: // Cancel the selected reminder
                ReminderRowObserver data = this.owner.data;
                // Each cast requires data.clickListener to be a MultiItemClickListener whose
                // target is a TypingReminderActivity2, or the click throws.
                if (((TypingReminderActivity2) ((MultiItemClickListener) data.clickListener).target).confirmDialog != null && ((TypingReminderActivity2) ((MultiItemClickListener) data.clickListener).target).confirmDialog.isShowing()) {
                    ((TypingReminderActivity2) ((MultiItemClickListener) data.clickListener).target).confirmDialog.dismiss();
                }
                TypingReminderActivity2 act = (TypingReminderActivity2) ((MultiItemClickListener) data.clickListener).target;
                // requestCode and rowId must hold Strings. The first keys the work to cancel and
                // the second the database row.
                String millis = (String) data.requestCode;
                String row_id = (String) data.rowId;
                WorkScheduler scheduler = WorkScheduler.getInstance(act);
                // Cancelling goes through the scheduler's queue as a CancelWorkTask built with the
                // request code and 0.
                scheduler.queue.enqueue(new CancelWorkTask(scheduler, millis, 0));
                // The row is marked canceled before loadReminders runs, so the reloaded list
                // already shows it as canceled.
                act.reminderDb.markReminderCanceled(row_id);
                act.showToast("The selected reminder is canceled");
                act.loadReminders();
                ((TypingReminderActivity2) ((MultiItemClickListener) data.clickListener).target).permissionAsked = true;
                break;
            default: // Only close the dialog
                ReminderDialogListener dialogData = this.owner;
                if (((TypingReminderActivity2) ((MultiItemClickListener) dialogData.data.clickListener).target).confirmDialog != null && ((TypingReminderActivity2) ((MultiItemClickListener) dialogData.data.clickListener).target).confirmDialog.isShowing()) {
                    ((TypingReminderActivity2) ((MultiItemClickListener) dialogData.data.clickListener).target).confirmDialog.dismiss();
                }
                break;
        }
    }
}
