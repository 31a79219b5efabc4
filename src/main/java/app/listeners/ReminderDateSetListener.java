/*
 * The date step of picking a reminder: when a date is chosen, it stores day, month and year on
 * TypingReminderActivity and opens a 12-hour time picker. The picker's result goes to
 * ReminderTimeSetListener kind 1, which receives this listener and can read the label, day, hour
 * and minute kept here.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import com.brisavio.typingspeedtestapp.TypingReminderActivity;

public final class ReminderDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final TypingReminderActivity activity;
    public final String label;
    public final int day;
    public final int hour;
    public final int minute;

    public ReminderDateSetListener(TypingReminderActivity typingReminderActivity, String label, int day, int hour, int minute) {
        this.activity = typingReminderActivity;
        this.label = label;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // The day parameter hides the field of the same name, so the picked day is stored.
        // DatePicker months count from zero, so January is stored as 0.
        activity.selectedDay = day;
        activity.selectedMonth = month;
        activity.selectedYear = year;
        // The time picker starts two minutes after the stored minute
        int startHour = (hour + (minute + 2) / 60) % 24;
        int startMinute = (minute + 2) % 60;
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, android.R.style.Theme_Holo_Light_DarkActionBar, new ReminderTimeSetListener(1, this), startHour, startMinute, false);
        timePickerDialog.setTitle("Select the time:");
        timePickerDialog.show();
    }
}
