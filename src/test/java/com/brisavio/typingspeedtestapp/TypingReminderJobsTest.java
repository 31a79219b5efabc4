/*
 * Tests TypingReminderActivity opened from the home menu, the alarm receiver
 * ReminderNotificationHandler and the boot receiver ReminderHandlerOnDeviceReStart. Helpers drive
 * the add dialog, the date and time pickers and each row's menu, read rows of reminderT directly,
 * and check scheduled alarms through Robolectric's AlarmManager shadow. Daily reminders get a
 * repeating one-day alarm and one-time reminders a single alarm. Tests turn reminders off, on,
 * edit, remove, fire them and reboot. localTimeNow changes the JVM default time zone to fix what
 * the local clock reads, so the @After method restores the zone saved when the instance was made.
 */
package com.brisavio.typingspeedtestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import app.listeners.QuizDatabaseHelper;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** TypingReminderActivity's jobs (home -> menu -> reminders), its alarm receiver and its boot receiver. */
@RunWith(RobolectricTestRunner.class)
public class TypingReminderJobsTest {

    /**
     * Read at construction, before any test calls localTimeNow, so restoreZone can put back the
     * zone the JVM started with.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;

    @Before
    public void setUp() {
        AppStart.offline();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void restoreZone() {
        // The default zone is JVM-wide; without restoring it, a later test would read shifted
        // local times.
        TimeZone.setDefault(zone);
    }

    /** Sets a default time zone in which the real clock now reads hour:minute:second (restore it after). */
    static void localTimeNow(int hour, int minute, int second) {
        long day = 24 * 3600_000L;
        // The wanted time of day in ms minus the current UTC ms, folded into [0, day); e.g. if UTC
        // now reads 10:00:00 and 15:59:10 is wanted, the offset is 5 h 59 min 10 s.
        long offset = Math.floorMod((hour * 3600L + minute * 60L + second) * 1000L - System.currentTimeMillis(), day);
        // Offsets over half a day become negative so the zone stays within ±12 h: an offset of 20
        // h is used as −4 h, which gives the same local clock. SimpleTimeZone has no daylight
        // saving, so the offset holds all day.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "Test"));
    }

    /** The alarms a context set (Robolectric keeps one alarm list per context's AlarmManager). */
    static ShadowAlarmManager alarms(Context context) {
        // The activity and the application are separate contexts with separate alarm lists, so
        // after a broadcast to app the alarms are read from app.
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    private TypingReminderActivity openReminders() {
        return AppStart.open(AppStart.home(), R.id.opMainReminder, TypingReminderActivity.class);
    }

    /** Add button -> reminder dialog with the title and description -> submit; daily unless oneTime. */
    private void submitDialog(TypingReminderActivity screen, String title, boolean oneTime) {
        screen.addButton.performClick();
        // settingsDialog holds the add dialog, which must be showing before its fields are filled.
        Dialog dialog = screen.settingsDialog;
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.reminder_title_input)).setText(title);
        ((EditText) dialog.findViewById(R.id.reminder_desc_input)).setText(title + " text");
        if (oneTime) {
            ((CheckBox) dialog.findViewById(R.id.not_daily_check)).setChecked(true);
        }
        // OK opens the next picker rather than saving straight away.
        dialog.findViewById(R.id.dialog_ok_button).performClick();
    }

    static void pickTime(int hour, int minute) {
        // The picker is taken as the newest dialog, so this must run right after the step that
        // opened it.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle(10);
    }

    private static void pickDate(Calendar day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH counts from 0, as DatePickerDialog.updateDate expects, so it is passed
        // unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle(10);
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle(10);
    }

    /** Taps list row `position` and picks menu item `item` of the dialog it opens. */
    private static void tapRow(TypingReminderActivity screen, int position, int item) {
        shadowOf(screen.reminderList).performItemClick(position);
        // The row's menu opens in confirmDialog; which action each item index does depends on the
        // reminder's state.
        AlertDialog menu = screen.confirmDialog;
        assertTrue(menu.isShowing());
        shadowOf(menu).clickOnItem(item);
        AppStart.idle(10);
    }

    private static String rowText(ListView list, int position, int id) {
        shadowOf(list).populateItems();
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    private Cursor row(String id) {
        QuizDatabaseHelper db = new QuizDatabaseHelper(app);
        // Reads the row straight from reminderT by _id and fails the test if no such row exists.
        Cursor cursor = db.getReadableDatabase().rawQuery("SELECT * FROM reminderT WHERE _id = ?", new String[]{id});
        assertTrue(cursor.moveToFirst());
        return cursor;
    }

    private static String text(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    private static ShadowAlarmManager.ScheduledAlarm onlyAlarm(Context context) {
        List<ShadowAlarmManager.ScheduledAlarm> list = alarms(context).getScheduledAlarms();
        // Fails unless exactly one alarm is scheduled on that context.
        assertEquals(1, list.size());
        return list.get(0);
    }

    private static void assertAt(long millis, int hour, int minute) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(millis);
        // Hour and minute are read in the current default zone, so they follow localTimeNow when a
        // test has set it.
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
    }

    /** A daily reminder at 07:30 set through the screen, as a user sets it. */
    private TypingReminderActivity setDaily() {
        TypingReminderActivity screen = openReminders();
        submitDialog(screen, "Daily", false);
        pickTime(7, 30);
        return screen;
    }

    @Test
    public void setDailyReminderArmsRepeatingAlarmAndRow() {
        TypingReminderActivity screen = setDaily();

        ShadowAlarmManager.ScheduledAlarm alarm = onlyAlarm(screen);
        // A daily reminder repeats every AlarmManager.INTERVAL_DAY, here at 07:30.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertAt(alarm.getTriggerAtMs(), 7, 30);
        // The first reminder gets request code 1 and sends reminderId "1" to the receiver; the row
        // keeps the same code in requestC.
        assertEquals(1, shadowOf(alarm.operation).getRequestCode());
        Intent fire = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ReminderNotificationHandler.class.getName(), fire.getComponent().getClassName());
        assertEquals("1", fire.getStringExtra("reminderId"));
        Cursor c = row("1");
        assertEquals("Daily", text(c, "rTitle"));
        assertEquals("daily", text(c, "rType"));
        assertEquals("1", text(c, "requestC"));
        // The screen opened again finds the alarm by the row's requestC.
        TypingReminderActivity again = Robolectric.buildActivity(TypingReminderActivity.class).setup().get();
        // Idling lets the new screen load its rows before the status is read.
        AppStart.idle(300);
        assertEquals("This reminder is: ON", rowText(again.reminderList, 0, R.id.rStatus));
    }

    @Test
    public void setOneTimeReminderArmsOneAlarmOnThatDate() {
        TypingReminderActivity screen = openReminders();
        submitDialog(screen, "Once", true);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        pickDate(day);
        pickTime(18, 45);

        ShadowAlarmManager.ScheduledAlarm alarm = onlyAlarm(screen);
        // An interval of 0 means a single, non-repeating alarm.
        assertEquals(0, alarm.getIntervalMs());
        assertAt(alarm.getTriggerAtMs(), 18, 45);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(day.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        Cursor c = row("1");
        assertEquals("oneTime", text(c, "rType"));
        // The stored requestC matches the alarm's request code.
        assertEquals(String.valueOf(shadowOf(alarm.operation).getRequestCode()), text(c, "requestC"));
    }

    /** OK on the time picker as it opens. */
    private static void acceptPresetTime() {
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle(10);
    }

    @Test
    public void remindersAddedInTheAfternoonPresetTwoMinutesAhead() {
        TypingReminderActivity screen = openReminders();
        // The clock is set after the screen opens and before each dialog; at 15:59:10 the preset
        // is two minutes on, 16:01, with seconds dropped.
        localTimeNow(15, 59, 10);
        submitDialog(screen, "Daily", false);
        acceptPresetTime();
        assertAt(onlyAlarm(screen).getTriggerAtMs(), 16, 1);

        submitDialog(screen, "Once", true);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(day);
        acceptPresetTime();
        List<ShadowAlarmManager.ScheduledAlarm> list = alarms(screen).getScheduledAlarms();
        assertEquals(2, list.size());
        // The two alarms come back in no fixed order, so the one-time alarm is picked by its zero
        // interval.
        ShadowAlarmManager.ScheduledAlarm once = list.get(list.get(0).getIntervalMs() == 0 ? 0 : 1);
        assertEquals(0, once.getIntervalMs());
        assertAt(once.getTriggerAtMs(), 16, 1);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(once.getTriggerAtMs());
        assertEquals(day.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
    }

    @Test
    public void rowMenuTurnsOffTurnsOnEditsAndRemoves() {
        TypingReminderActivity screen = setDaily();

        // With the alarm pending, item 1 is Turn Off; it needs confirmation in infoDialog, after
        // which the alarm is cancelled and isOn is REMINDER_OFF.
        tapRow(screen, 0, 1);  // alarm pending: Turn Off, then confirm
        confirm(screen.infoDialog);
        assertTrue(alarms(screen).getScheduledAlarms().isEmpty());
        assertEquals(QuizDatabaseHelper.REMINDER_OFF, text(row("1"), "isOn"));

        // For an off daily reminder, item 0 turns it on again and re-arms the daily alarm.
        tapRow(screen, 0, 0);  // off and daily: Turn On
        assertEquals(AlarmManager.INTERVAL_DAY, onlyAlarm(screen).getIntervalMs());
        assertEquals(QuizDatabaseHelper.REMINDER_ON, text(row("1"), "isOn"));

        // With the alarm pending again, item 0 is Edit; the new time replaces the old alarm rather
        // than adding a second one.
        tapRow(screen, 0, 0);  // pending again: Edit
        pickTime(20, 15);
        ShadowAlarmManager.ScheduledAlarm edited = onlyAlarm(screen);
        assertAt(edited.getTriggerAtMs(), 20, 15);
        assertEquals("20", text(row("1"), "rHours"));

        tapRow(screen, 0, 1);  // Turn Off, then the menu of an off daily reminder: Remove
        confirm(screen.infoDialog);
        // Item 1 of an off daily reminder removes it at once, with no confirmation, deleting the
        // row and leaving no alarm.
        tapRow(screen, 0, 1);
        assertEquals(0, new QuizDatabaseHelper(app).countReminders());
        assertTrue(alarms(screen).getScheduledAlarms().isEmpty());
    }

    @Test
    public void firedAlarmPostsTheRowsNotificationWithSoundUnlessSwitchedOff() throws Exception {
        TypingReminderActivity screen = setDaily();
        // Sending the alarm's PendingIntent fires the receiver as the alarm would; it posts
        // notification id 2 from the row's title and description, with sound, and a tap opens
        // SplashActivity.
        onlyAlarm(screen).operation.send();
        AppStart.idle(10);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(2);
        assertNotNull(posted);
        assertEquals("Daily", shadowOf(posted).getContentTitle());
        assertEquals("Daily text", shadowOf(posted).getContentText());
        assertNotNull(posted.sound);
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());

        // Sound switched off in the reminder dialog: the next notification is silent.
        screen.addButton.performClick();
        ((CheckBox) screen.settingsDialog.findViewById(R.id.sound_on_check)).setChecked(false);
        onlyAlarm(screen).operation.send();
        AppStart.idle(10);
        assertNull(shadowOf(manager).getNotification(2).sound);
    }

    @Test
    public void bootRearmsDailyRemindersThatAreOnAsRepeatingAlarms() {
        setDaily();
        TypingReminderActivity screen = openReminders();
        submitDialog(screen, "Once", true);
        // A one-time reminder for today at 23:59 is added next to the daily one.
        pickDate(Calendar.getInstance());
        pickTime(23, 59);

        // The boot receiver is called directly with the application context, so its alarms are
        // read from app.
        new ReminderHandlerOnDeviceReStart().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Only the daily reminder is re-armed, under its request code 1 and at 07:30; the one-time
        // reminder gets no alarm.
        ShadowAlarmManager.ScheduledAlarm alarm = onlyAlarm(app);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(1, shadowOf(alarm.operation).getRequestCode());
        assertAt(alarm.getTriggerAtMs(), 7, 30);
        assertEquals("1", text(row("1"), "requestC"));
    }

    @Test
    public void bootRearmsAMissedDailyReminderForLaterToday() {
        // Local time is fixed at 08:00 so that 19:00 is still ahead today.
        localTimeNow(8, 0, 0);
        TypingReminderActivity screen = openReminders();
        submitDialog(screen, "Evening", false);
        pickTime(19, 0);
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis(onlyAlarm(screen).getTriggerAtMs());
        yesterday.add(Calendar.DATE, -1);  // its first alarm time went by while the device was off
        // Moves the row's stored schedule one day back, so its recorded trigger lies in the past,
        // as after a missed alarm.
        new QuizDatabaseHelper(app).updateReminderSchedule("1", 19, 0, 1, yesterday.getTimeInMillis());

        new ReminderHandlerOnDeviceReStart().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        long trigger = onlyAlarm(app).getTriggerAtMs();
        assertAt(trigger, 19, 0);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(trigger);
        // The missed reminder is re-armed for 19:00 today, not tomorrow.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
    }
}
