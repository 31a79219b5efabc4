/*
 * Binds the reminder icon and ON/OFF status text of reminder list rows, with kind choosing the
 * activity type that decides each reminder's state. Only the R.id.rIcon and R.id.rStatus views are
 * handled: true is returned for them, and false for any other view so the adapter binds it itself.
 * Kinds 0 and 1 decide at once through a static check keyed by the requestC column, while kind 2
 * and default ask the activity's reminderRepo and attach an observer that updates the view later.
 */
package app.listeners;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;


import com.brisavio.typingspeedtestapp.R;
import com.brisavio.typingspeedtestapp.ReminderActivity3;
import com.brisavio.typingspeedtestapp.TypingReminderActivity;
import com.brisavio.typingspeedtestapp.TypingReminderActivity2;

public final class ReminderViewBinder implements SimpleCursorAdapter.ViewBinder {

    /**
     * Selects the branch in setViewValue, and with it the runtime type expected for target.
     */
    public final int kind;
    /**
     * A ReminderActivity3 for kind 0, a DelayedLoadTask wrapping an activity for kinds 1 and 2,
     * and a TypingReminderActivity2 for default; a wrong type throws ClassCastException.
     */
    public final Object target;

    public ReminderViewBinder(int n, Object target) {
        this.kind = n;
        this.target = target;
    }

    // Binds the alarm icon and the ON/OFF status text of each reminder row.
    @Override
    public final boolean setViewValue(View view, Cursor cursor, int n) {
        // Cases 0 and 1 read requestC as an int and set the icon or text right here. Case 2 and
        // default read it as a String and pass the view to an observer, so nothing is set on the
        // view in this method. Case 2 casts the target to DelayedLoadTask before reaching the activity, while
        // default casts target to the activity directly.
        switch (this.kind) {
            case 0: {
                ReminderActivity3 activity = (ReminderActivity3) this.target;
                boolean handled = true;
                if (view.getId() == R.id.rIcon) {
                    ImageView icon = (ImageView) view;
                    // The same static check is run separately for the icon and the status view, so
                    // each bound view queries the state once.
                    if (ReminderActivity3.isReminderScheduled(activity, cursor.getInt(cursor.getColumnIndexOrThrow("requestC")))) {
                        icon.setImageResource(R.drawable.ic_reminder_alarm_green_24);
                    } else {
                        icon.setImageResource(R.drawable.ic_reminder_alarm_24);
                    }
                } else if (view.getId() == R.id.rStatus) {
                    TextView status = (TextView) view;
                    if (ReminderActivity3.isReminderScheduled(activity, cursor.getInt(cursor.getColumnIndexOrThrow("requestC")))) {
                        status.setText("This reminder is: ON");
                    } else {
                        status.setText("This reminder is: OFF");
                    }
                } else {
                    // Returning false lets SimpleCursorAdapter bind this view with its default
                    // text or image handling.
                    handled = false;
                }
                return handled;
            }
            case 1: {
                DelayedLoadTask holder = (DelayedLoadTask) this.target;
                boolean handled = true;
                if (view.getId() == R.id.rIcon) {
                    ImageView icon = (ImageView) view;
                    int requestCode = cursor.getInt(cursor.getColumnIndexOrThrow("requestC"));
                    // The wrapped target must be a TypingReminderActivity, whose static
                    // hasPendingAlarm takes the activity and the integer request code.
                    if (TypingReminderActivity.hasPendingAlarm((TypingReminderActivity) holder.target, requestCode)) {
                        icon.setImageResource(R.drawable.ic_reminder_alarm_green_24);
                    } else {
                        icon.setImageResource(R.drawable.ic_reminder_alarm_24);
                    }
                } else if (view.getId() == R.id.rStatus) {
                    TextView status = (TextView) view;
                    int requestCode = cursor.getInt(cursor.getColumnIndexOrThrow("requestC"));
                    if (TypingReminderActivity.hasPendingAlarm((TypingReminderActivity) holder.target, requestCode)) {
                        status.setText("This reminder is: ON");
                    } else {
                        status.setText("This reminder is: OFF");
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                TypingReminderActivity2 activity = (TypingReminderActivity2) ((DelayedLoadTask) this.target).target;
                boolean handled = true;
                if (view.getId() == R.id.rIcon) {
                    ImageView icon = (ImageView) view;
                    String requestCode = cursor.getString(cursor.getColumnIndexOrThrow("requestC"));
                    // observe is called with the activity as owner on every bind, so each
                    // rebinding of the row attaches one more observer; the 0 passed in marks this
                    // branch for ReminderIconObserver.
                    activity.reminderRepo.findByRequestCode(requestCode).observe(activity, new ReminderIconObserver(icon, 0));
                } else if (view.getId() == R.id.rStatus) {
                    TextView status = (TextView) view;
                    String requestCode = cursor.getString(cursor.getColumnIndexOrThrow("requestC"));
                    // The status text is set only when the observer fires, so it may briefly show
                    // whatever the row layout held before.
                    activity.reminderRepo.findByRequestCode(requestCode).observe(activity, new ReminderStatusObserver(status, 0));
                } else {
                    handled = false;
                }
                return handled;
            }
            default: {
                TypingReminderActivity2 activity = (TypingReminderActivity2) this.target;
                boolean handled = true;
                if (view.getId() == R.id.rIcon) {
                    ImageView icon = (ImageView) view;
                    String requestCode = cursor.getString(cursor.getColumnIndexOrThrow("requestC"));
                    // Same lookup as kind 2 but with the activity held directly and mode 1 passed
                    // to the observer.
                    activity.reminderRepo.findByRequestCode(requestCode).observe(activity, new ReminderIconObserver(icon, 1));
                } else if (view.getId() == R.id.rStatus) {
                    TextView status = (TextView) view;
                    String requestCode = cursor.getString(cursor.getColumnIndexOrThrow("requestC"));
                    // Mode 1 is passed to ReminderStatusObserver, matching the icon observer used
                    // for this kind.
                    activity.reminderRepo.findByRequestCode(requestCode).observe(activity, new ReminderStatusObserver(status, 1));
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
