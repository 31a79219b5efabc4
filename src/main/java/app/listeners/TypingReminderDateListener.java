/*
 * Takes the date chosen in a reminder date picker, stores it on TypingReminderActivity, and then
 * opens a time picker preset just after the hour and minute given at construction.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import com.brisavio.typingspeedtestapp.TypingReminderActivity;

public final class TypingReminderDateListener implements DatePickerDialog.OnDateSetListener {
    public final TypingReminderActivity activity;

    public final int hour;

    public final int minute;

    public TypingReminderDateListener(TypingReminderActivity typingReminderActivity, int hour, int minute) {
        this.activity = typingReminderActivity;
        this.hour = hour;
        this.minute = minute;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        TypingReminderActivity typingReminderActivity = this.activity;
        // The month is stored as DatePicker reports it, counted from 0 for January.
        typingReminderActivity.selectedDay = dayOfMonth;
        typingReminderActivity.selectedMonth = month;
        typingReminderActivity.selectedYear = year;
        // Preselects minute + 2, carrying into the hour: 10:30 opens at 10:32, 10:59 at 11:01. The false
        // argument shows a 12-hour picker.
        int presetMinutes = this.hour * 60 + this.minute + 2;
        // The % 24 wraps past midnight: 23:58 gives 1440 minutes, so the picker opens at 0:00. The
        // chosen time goes to ReminderTimeSetListener, built with index 3 and this listener.
        TimePickerDialog timePickerDialog = new TimePickerDialog(typingReminderActivity, android.R.style.Theme_Holo_Light_DarkActionBar, new ReminderTimeSetListener(3, this), (presetMinutes / 60) % 24, presetMinutes % 60, false);
        timePickerDialog.setTitle("Select the time:");
        timePickerDialog.show();
    }
}
