/*
 * Tests TypingReminderActivity2, launched directly by its intent, which keeps each reminder as a
 * database row plus scheduled work. setReminder adds one through the dialog and the shared time
 * picker. status reads the first row's state text, and tapRow opens the menu that depends on the
 * work's state. Time is moved by idling the looper: the work posts notification id 2 at its hour
 * and the row then shows OFF, editing keeps it ON, and turning it off leaves nothing posted for a
 * whole day.
 */
package com.brisavio.typingspeedtestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;
import app.listeners.QuizDatabaseHelper;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** TypingReminderActivity2 (opened by its intent): reminders kept as work for ReminderWorkManager. */
@RunWith(RobolectricTestRunner.class)
public class TypingReminder2JobsTest {

    private Application app;
    private TypingReminderActivity2 screen;

    @Before
    public void setUp() {
        // Offline, and with POST_NOTIFICATIONS granted before the screen is built, so posting
        // notifications is not blocked.
        AppStart.offline();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        screen = Robolectric.buildActivity(TypingReminderActivity2.class, new Intent(app, TypingReminderActivity2.class)).setup().get();
    }

    /** Milliseconds from now until the next hour:minute. */
    private static long until(int hour, int minute) {
        Calendar now = Calendar.getInstance();
        Calendar at = (Calendar) now.clone();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        long delay = at.getTimeInMillis() - now.getTimeInMillis();
        // A time already past today moves to tomorrow: at 09:00, until(8, 10) is −50 min + 24 h =
        // 23 h 10 min.
        return delay < 0 ? delay + 24 * 60 * 60 * 1000L : delay;
    }

    private void setReminder(String text, int hour, int minute) {
        // Adding opens settingsDialog; submitting it opens the TimePickerDialog that
        // TypingReminderJobsTest.pickTime answers.
        screen.addButton.performClick();
        ((EditText) screen.settingsDialog.findViewById(R.id.reminder2Text)).setText(text);
        screen.settingsDialog.findViewById(R.id.reminder2Submit).performClick();
        TypingReminderJobsTest.pickTime(hour, minute);
    }

    private String status() {
        // populateItems creates the row views so getChildAt(0) exists.
        shadowOf(screen.reminderList).populateItems();
        return ((TextView) screen.reminderList.getChildAt(0).findViewById(R.id.rStatus)).getText().toString();
    }

    /** Taps the first row and picks item `item` of the menu its work's state opens. */
    private void tapRow(int item) {
        shadowOf(screen.reminderList).performItemClick(0);
        // Idling after the tap lets the menu, built from the work's state, appear in alertDialog
        // before an item is clicked.
        AppStart.idle(10);
        shadowOf(screen.alertDialog).clickOnItem(item);
        AppStart.idle(10);
    }

    @Test
    public void reminderWorkRunsAtItsTimeAndPostsTheNotification() {
        setReminder("Type ten minutes", 8, 10);
        assertEquals("This reminder is: ON", status());
        Cursor row = new QuizDatabaseHelper(app).getReminderCursor();
        assertTrue(row.moveToFirst());
        assertEquals("Type ten minutes", row.getString(row.getColumnIndexOrThrow("rDesc")));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Idling to one minute before the set time shows nothing posted yet; two more minutes pass
        // it, and the work posts notification id 2 with the reminder's text.
        AppStart.idle(until(8, 10) - 60_000);
        assertNull(shadowOf(manager).getNotification(2));
        AppStart.idle(120_000);
        Notification posted = shadowOf(manager).getNotification(2);
        assertNotNull(posted);
        assertEquals("Type ten minutes", shadowOf(posted).getContentText());
        // Once the work has run, the row reads OFF.
        assertEquals("This reminder is: OFF", status());
    }

    @Test
    public void editKeepsTheReminderOnAndTurnOffCancelsItsWork() {
        setReminder("Practice", 8, 10);
        tapRow(0);  // work waiting: Edit the time
        TypingReminderJobsTest.pickTime(21, 0);
        assertEquals("This reminder is: ON", status());
        Cursor row = new QuizDatabaseHelper(app).getReminderCursor();
        assertTrue(row.moveToFirst());
        // The edit is saved to the row: rHours becomes 21.
        assertEquals(21, row.getInt(row.getColumnIndexOrThrow("rHours")));

        tapRow(1);  // Turn off, then confirm
        // Turning off needs confirmation in confirmDialog.
        screen.confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle(10);
        assertEquals("This reminder is: OFF", status());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A whole day of idling posts nothing, so the turned-off reminder's work was cancelled.
        AppStart.idle(24 * 60 * 60 * 1000L);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
