/*
 * Handles item clicks for several lists, picking a branch by kind and casting target to the type
 * that branch needs, so kind and target must match or the cast throws ClassCastException. Kinds 0
 * and 2 open an action dialog on a fragment and wire its buttons to listeners that receive this
 * instance. Kinds 1 and 3 read reminder fields from TextViews in the clicked row, compute the next
 * firing time and show a three-item menu chosen by whether an alarm is pending, while kind 4 hands
 * the same data to a LiveData observer. Kind 5 and the default pass a popup row click on to
 * another listener.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisavio.typingspeedtestapp.R;
import com.brisavio.typingspeedtestapp.ReminderActivity3;
import com.brisavio.typingspeedtestapp.TypingReminderActivity;
import com.brisavio.typingspeedtestapp.TypingReminderActivity2;

import java.util.Calendar;

import np.NPFog;

public final class MultiItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Selects the branch: 0 QuizHistoryFragment, 1 ReminderActivity3, 2 HistoryFragment, 3
     * TypingReminderActivity, 4 TypingReminderActivity2, 5 o.l0_2, any other value v7.t_2.
     */
    public final int kind;
    public final Object target;
    public MultiItemClickListener(int sn, Object obj) {
        kind = sn;
        target = obj;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                // The dialog is stored on the fragment, so it stays reachable after this method
                // returns.
                QuizHistoryFragment fragment = (QuizHistoryFragment) target;

                fragment.dialog = new Dialog(fragment.requireContext(), R.style.CenterScreenDialog);
                fragment.dialog.setContentView(R.layout.test_history_list_view_click_dialog_act);
                final TextView titleView = fragment.dialog.findViewById(R.id.headerTitleView);
                // The layout ids do not follow the button roles: delete is bound to
                // btnForDownload, view to btnForSubscribe and share to btnForTranscripts.
                final LinearLayout btn_delete = fragment.dialog.findViewById(R.id.btnForDownload);
                final LinearLayout btn_view = fragment.dialog.findViewById(R.id.btnForSubscribe);
                final LinearLayout btn_share = fragment.dialog.findViewById(R.id.btnForTranscripts);
                final TextView btn_cancel = fragment.dialog.findViewById(R.id.cancelBtn);
                TextView tableView = view.findViewById(R.id.id_test_number);
                // The row's test-number text serves both as the dialog title and as the table name
                // passed to the view and share listeners.
                String tableName = tableView.getText().toString();
                titleView.setText("");
                titleView.setText(tableName);
                btn_view.setVisibility(View.VISIBLE);
                btn_view.setOnClickListener(new ActionClickListener(MultiItemClickListener.this, 5, tableName));
                // Delete gets the adapter row id and position with kind 0; the kind 2 branch
                // passes 1 here instead.
                btn_delete.setOnClickListener(new ResultDeleteClickListener(MultiItemClickListener.this, id, position, 0));
                btn_share.setOnClickListener(new QuizMenuClickHandler(MultiItemClickListener.this, view, tableName, 2));
                btn_cancel.setOnClickListener(new ScreenClickListener2(9, MultiItemClickListener.this));

                fragment.dialog.show();
                break;
            }

            case 1: {
                final TextView idTextView = view.findViewById(R.id.id);
                final TextView requestCodeView = view.findViewById(R.id.rRequestCode);
                final TextView typeView = view.findViewById(R.id.rType);
                final TextView hours = view.findViewById(R.id.rHours);
                final TextView minutes = view.findViewById(R.id.rMinutes);
                final String hourS = hours.getText().toString();
                final String minuteS = minutes.getText().toString();
                // All five values come from TextViews in the clicked row; hour, minute and request
                // code must be decimal integer text or Integer.parseInt throws
                // NumberFormatException.
                final String idS = idTextView.getText().toString();
                final String requestCodeS = requestCodeView.getText().toString();
                final String typeS = typeView.getText().toString();
                final ReminderActivity3 reminderActivity = (ReminderActivity3) target;

                QuizDatabaseHelper dbHelper = reminderActivity.dbHelper;
                Cursor cursor = null;
                try {
                    // Looks up the reminderT row whose _id equals the clicked id, passing the id
                    // as a bound argument; the finally block closes the cursor.
                    cursor = dbHelper.database.rawQuery("select * from " + "reminderT" + " where " + "_id" + "=?", new String[]{"" + idS}, null);
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        cursor.getString(cursor.getColumnIndexOrThrow("isOn"));
                    }
                } finally {
                    cursor.close();
                }

                // The remainder only changes a value equal to Integer.MAX_VALUE, which becomes 0;
                // for example 1042 stays 1042, and negative codes stay negative.
                final int newRequestCode = ((Integer.parseInt(requestCodeS)) % (Integer.MAX_VALUE));
                final int hour = Integer.parseInt(hourS);
                final int minute = Integer.parseInt(minuteS);

                //calendar for checking time
                final Calendar calendar = Calendar.getInstance();
                // The calendar starts at the current moment, so only hour and minute change while
                // date, seconds and milliseconds stay as now.
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);

                // Pushes a time already past today to tomorrow: at 18:30 a 08:15 reminder becomes
                // 08:15 the next day, while a 21:00 reminder stays today.
                if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                boolean isDeleteWith = false;
                // The menu offered depends on whether an alarm with this request code is already
                // scheduled.
                if (ReminderActivity3.isReminderScheduled(reminderActivity, newRequestCode)) {
                    isDeleteWith = true;
                }

                //Construct the Dialog Box for Alarm//
                if (isDeleteWith) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(reminderActivity);
                    // Leading spaces pad the entries and title; item order fixes the index the
                    // listener receives, 0 delete alarm, 1 edit, 2 cancel.
                    String message = "          " + reminderActivity.getResources().getString(R.string.dlgDeleteAlarmStr);
                    String message1 = "          " + reminderActivity.getResources().getString(R.string.dlgEditReminderStr);
                    String message2 = "                   " + reminderActivity.getResources().getString(R.string.btnCancelStr);
                    String _message = "         -:" + typeS + ":-";
                    final String[] actions = {message, message1, message2};
                    builder.setTitle(_message);
                    // Only the id and request code go to this listener; the calendar is passed
                    // only in the not-scheduled branch.
                    builder.setItems(actions, new ReminderDialogClickListener(MultiItemClickListener.this, idS, newRequestCode));

                    // The show is skipped when activityRef no longer yields an activity or the
                    // activity's destroyed flag is set, which keeps a window from opening for a
                    // torn-down activity.
                    reminderActivity.permissionDialog = builder.create();
                    ReminderActivity3 ra3 = reminderActivity.activityRef.get();
                    if (ra3 != null && !reminderActivity.destroyed) {
                        reminderActivity.permissionDialog.show();
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(reminderActivity);
                    // Not-scheduled branch: entries are show-active-alarm, remove-alarm and cancel
                    // at indexes 0 to 2, and ReminderDialogClickListener2 gets the computed
                    // calendar plus hour and minute with kind 0.
                    String message = "          " + reminderActivity.getResources().getString(R.string.dlgShowActiveAlarmStr);
                    String message1 = "          " + reminderActivity.getResources().getString(R.string.dlgRemoveAlarmStr);
                    String message2 = "                 " + reminderActivity.getResources().getString(R.string.btnCancelStr);
                    String _message = "         -:" + typeS + ":-";
                    final String[] actions = {message, message1, message2};
                    builder.setTitle(_message);
                    builder.setItems(actions, new ReminderDialogClickListener2(MultiItemClickListener.this, calendar,
                            idS, newRequestCode, hour, minute, 0));

                    reminderActivity.permissionDialog = builder.create();
                    ReminderActivity3 ra3 = reminderActivity.activityRef.get();
                    if (ra3 != null && !reminderActivity.destroyed) {
                        reminderActivity.permissionDialog.show();
                    }
                }
                break;
            }

            case 2: {
                // Uses the same dialog layout as kind 0 but binds only delete, share and cancel.
                HistoryFragment historyFragment = (HistoryFragment) target;

                historyFragment.dialog = new Dialog(historyFragment.requireContext(), R.style.CenterScreenDialog);
                historyFragment.dialog.setContentView(R.layout.test_history_list_view_click_dialog_act);
                final TextView titleView = historyFragment.dialog.findViewById(R.id.headerTitleView);
                final LinearLayout btn_delete = historyFragment.dialog.findViewById(R.id.btnForDownload);
                final LinearLayout btn_share = historyFragment.dialog.findViewById(R.id.btnForTranscripts);
                final TextView btn_cancel = historyFragment.dialog.findViewById(R.id.cancelBtn);
                TextView tableView = view.findViewById(R.id.date);
                String testDate = tableView.getText().toString();
                titleView.setText("");
                // The title joins the adapter row id and the row's date text; for example id 7
                // gives Test 7, a line break, then Date: and that text.
                titleView.setText("Test " + id + "\nDate: " + testDate);
                btn_delete.setOnClickListener(new ResultDeleteClickListener(MultiItemClickListener.this, id, position, 1));
                // Share receives the clicked row view and its id with kind 0, and cancel uses kind
                // 12 where the quiz branch uses 9.
                btn_share.setOnClickListener(new BitmapSaveClickListener(MultiItemClickListener.this, view, id, 0));
                btn_cancel.setOnClickListener(new ScreenClickListener2(12, MultiItemClickListener.this));

                historyFragment.dialog.show();
                break;
            }

            case 3: {
                final TypingReminderActivity reminderActivity = (TypingReminderActivity) target;
                final TextView idTextView = view.findViewById(R.id.id);
                final TextView requestCodeView = view.findViewById(R.id.rRequestCode);
                // The frequency view is found through the id NPFog.d returns, unlike the fixed R
                // ids around it.
                final TextView typeView = view.findViewById(NPFog.d(2119628225));
                final TextView hours = view.findViewById(R.id.rHours);
                final TextView minutes = view.findViewById(R.id.rMinutes);
                final String hourS = hours.getText().toString();
                final String minuteS = minutes.getText().toString();
                final String idS = idTextView.getText().toString();
                final String requestCodeS = requestCodeView.getText().toString();

                // Unlike kind 1, the parsed request code is used as is, with no remainder step.
                final int requestCode = Integer.parseInt(requestCodeS);
                final int hour = Integer.parseInt(hourS);
                final int minute = Integer.parseInt(minuteS);

                //calendar for checking time
                final Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);

                if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                final String frequency = typeView.getText().toString();
                boolean isDeleteWith = false;

                if (TypingReminderActivity.hasPendingAlarm(reminderActivity, requestCode)) {
                    isDeleteWith = true;
                }

                //Construct the Dialog Box for Alarm//
                if (isDeleteWith) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(reminderActivity);
                    // Pending alarm: entries 0 to 2 are edit, turn off and no, with no dialog
                    // title; ReminderDialogClickListener3 gets the frequency text, request code
                    // and id.
                    final String[] actions = {"          Edit this Reminder?", "          Turn Off this Reminder?", "                   No"};
                    builder.setItems(actions, new ReminderDialogClickListener3(MultiItemClickListener.this, frequency, requestCode, idS));

                    reminderActivity.confirmDialog = builder.create();
                    TypingReminderActivity ra2 = reminderActivity.activityRef.get();
                    // Shown only while activityRef still yields an activity and isDestroyed is
                    // false, the same guard as kind 1 with this activity's field names.
                    if (ra2 != null && !reminderActivity.isDestroyed) {
                        reminderActivity.confirmDialog.show();
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(reminderActivity);
                    // Without a pending alarm, the exact, case-sensitive text daily is offered
                    // turn on, which passes the calendar, hour and minute with kind 1; any other
                    // frequency is offered edit or remove without them.
                    if (frequency.equals("daily")) {
                        final String[] actions = {"          Turn On this Reminder?", "          Remove this Reminder?", "                 No"};
                        builder.setItems(actions, new ReminderDialogClickListener2(MultiItemClickListener.this, calendar,
                                idS, requestCode, hour, minute, 1));

                        reminderActivity.confirmDialog = builder.create();
                        TypingReminderActivity ra2 = reminderActivity.activityRef.get();
                        if (ra2 != null && !reminderActivity.isDestroyed) {
                            reminderActivity.confirmDialog.show();
                        }
                    } else {
                        final String[] actions = {"          Edit this Reminder?", "          Remove this Reminder?", "                 No"};
                        builder.setItems(actions, new ReminderDialogClickListener(MultiItemClickListener.this, requestCode, idS));

                        reminderActivity.confirmDialog = builder.create();
                        TypingReminderActivity ra2 = reminderActivity.activityRef.get();
                        if (ra2 != null && !reminderActivity.isDestroyed) {
                            reminderActivity.confirmDialog.show();
                        }
                    }
                }
                break;
            }

            case 4: {
                final TypingReminderActivity2 activity = (TypingReminderActivity2) target;

                // Reset to false on every click, before the reminder lookup begins.
                activity.permissionAsked = false;

                final TextView idTextView = view.findViewById(R.id.id);
                final TextView typeView = view.findViewById(R.id.reminder_type_tag);
                final TextView requestCodeView = view.findViewById(R.id.rRequestCode);
                final TextView hourTextView = view.findViewById(R.id.rHours);
                final TextView minuteTextView = view.findViewById(R.id.rMinutes);
                final String hourS = hourTextView.getText().toString();
                final String minuteS = minuteTextView.getText().toString();
                final String idS = idTextView.getText().toString();
                final String typeS = typeView.getText().toString();
                final String requestCodeS = requestCodeView.getText().toString();

                // Hour and minute are parsed here, but the request code stays text because the
                // view model query is called with a String.
                int hour = Integer.parseInt(hourS);
                int minutes = Integer.parseInt(minuteS);

                //calendar for checking times
                final Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minutes);

                if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }

                // No menu is built here: the click data is copied onto a ReminderRowObserver
                // registered with the activity as lifecycle owner, so it receives values only
                // while the activity is at least started and is removed when the activity is
                // destroyed. Each click registers another observer.
                androidx.lifecycle.LiveData entryList = activity.reminderViewModel.getRemindersByRequestCode(requestCodeS);
                // observer carrying the clicked reminder's data
                ReminderRowObserver observer = new ReminderRowObserver();
                observer.clickListener = this;
                observer.type = typeS;
                observer.rowId = idS;
                observer.requestCode = requestCodeS;
                observer.nextTime = calendar;
                observer.hour = hour;
                observer.minute = minutes;

                entryList.observe(activity, observer);
                break;
            }

            case 5: {
                // The clicked position becomes the selection of the AdapterView held in the
                // target's H field.
                final o.l0_2 popupWindow = (o.l0_2) target;
                AdapterView adapterView = popupWindow.H;
                adapterView.setSelection(position);
                // The click is forwarded with performItemClick only when that AdapterView has an
                // item click listener, using the item id looked up for the position; the target is
                // dismissed in either case.
                if (adapterView.getOnItemClickListener() != null) {
                    adapterView.performItemClick(view, position, popupWindow.E.getItemId(position));
                }
                popupWindow.dismiss();

                break;
            }

            default: {
                v7.t_2 autoCompleteField = (v7.t_2) target;
                o.z1_2 popup = autoCompleteField.e;
                Object selectedItem;
                // For a negative position the item is popup.c's current selection while popup.z is
                // showing, and null otherwise; a non-negative position reads the field's adapter
                // directly.
                if (position < 0) {
                    if (!popup.z.isShowing()) {
                        selectedItem = null;
                    } else {
                        selectedItem = popup.c.getSelectedItem();
                    }
                } else {
                    selectedItem = autoCompleteField.getAdapter().getItem(position);
                }
                autoCompleteField.setText(v7.t_2.a(autoCompleteField, selectedItem), false);
                AdapterView.OnItemClickListener onItemClickListener = autoCompleteField.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // A missing view or negative position is replaced by popup.c's selected view,
                    // position and id while popup.z is showing, or by null, -1 and Long.MIN_VALUE
                    // when it is not; for example position -1 with row 2 selected reaches the
                    // listener as position 2 with row 2's view and id.
                    if (view == null || position < 0) {
                        view = !popup.z.isShowing() ? null : popup.c.getSelectedView();
                        position = !popup.z.isShowing() ? -1 : popup.c.getSelectedItemPosition();
                        id = !popup.z.isShowing() ? Long.MIN_VALUE : popup.c.getSelectedItemId();
                    }
                    onItemClickListener.onItemClick(popup.c, view, position, id);
                }
                // The popup is dismissed whether or not a listener was set.
                popup.dismiss();

                break;
            }
        }
    }
}
