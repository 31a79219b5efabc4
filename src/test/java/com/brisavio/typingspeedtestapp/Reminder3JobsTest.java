/*
 * Robolectric tests for ReminderActivity3, its alarm receiver ReminderNotificationHandler3, the
 * boot receiver ReminderHandlerOnDeviceReStart3 and the re-arm done by MainActivity. setUp grants
 * notification posting and exact alarms and makes one tone URI the default for both notifications
 * and alarms, so tone playback can be checked. Tests set reminders through the screen or insert
 * rows into the database directly, then fire the receiver with a broadcast. They read back alarms,
 * notifications, the static notificationPlayer and the stored request code. The default time zone
 * is captured when the test is built and restored afterwards, so a zone set during one test
 * doesn't carry over.
 */
package com.brisavio.typingspeedtestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import app.listeners.QuizDatabaseHelper;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** ReminderActivity3 (opened by its intent), its receiver ReminderNotificationHandler3 and MainActivity's part. */
@RunWith(RobolectricTestRunner.class)
public class Reminder3JobsTest {

    /**
     * One tone URI stands in for every sound, so stored and played values can be compared with it.
     */
    private static final Uri TONE = Uri.parse("content://media/internal/audio/media/7");

    private final TimeZone zone = TimeZone.getDefault();
    private Application app;
    private Calendar due;

    @Before
    public void setUp() {
        AppStart.offline();
        app = RuntimeEnvironment.getApplication();
        // Without the notification permission nothing would be posted, and without exact-alarm
        // permission the screen could not arm its exact alarm.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The device's default tones, which the screen names.
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION, TONE);
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM, TONE);
        // The media info gives the tone a 60 s duration and no preparation delay, so
        // ShadowMediaPlayer can report it playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, TONE), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private SharedPreferences prefs() {
        // This is the same preferences file the screen and receiver write their choices to.
        return new app.storage.AppPrefs(app, 1).prefs;
    }

    private static ReminderActivity3 open() {
        return Robolectric.buildActivity(ReminderActivity3.class, new Intent(RuntimeEnvironment.getApplication(), ReminderActivity3.class)).setup().get();
    }

    /** Add -> the alert dialog -> Set time -> the time picker at hour:minute. */
    private static void addDaily(ReminderActivity3 screen, int hour, int minute) {
        screen.addButton.performClick();
        assertTrue(screen.fullScreenDialog.isShowing());
        // The alert dialog's OK leads to the time picker, where the helper sets the time.
        screen.fullScreenDialog.findViewById(R.id.dialog_ok_button).performClick();
        TypingReminderJobsTest.pickTime(hour, minute);
    }

    @Test
    public void alertChoiceAndPickedToneAreStored() {
        ReminderActivity3 screen = open();
        screen.talkingCheckBox.setChecked(true);
        assertTrue(prefs().getBoolean("TalkingOR", false));
        // Checking None clears Talking; the read default of true proves TalkingOR was actually
        // written as false.
        screen.noneCheckBox.setChecked(true);
        assertFalse(screen.talkingCheckBox.isChecked());
        assertTrue(prefs().getBoolean("NoneOR", false));
        assertFalse(prefs().getBoolean("TalkingOR", true));

        screen.findViewById(R.id.notification_sound_uri_text).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        // The picker's result is simulated, and the picked URI is stored as a string under SRNUri.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, TONE));
        assertEquals(TONE.toString(), prefs().getString("SRNUri", ""));
    }

    @Test
    public void setDailyReminderArmsExactAlarmAndRowAndRemoveCancelsBoth() {
        ReminderActivity3 screen = open();
        addDaily(screen, 9, 5);

        List<ShadowAlarmManager.ScheduledAlarm> list = TypingReminderJobsTest.alarms(screen).getScheduledAlarms();
        // A single reminder arms a single alarm, in local time at 9:05.
        assertEquals(1, list.size());
        ShadowAlarmManager.ScheduledAlarm alarm = list.get(0);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
        Intent fire = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ReminderNotificationHandler3.class.getName(), fire.getComponent().getClassName());
        assertEquals("1", fire.getStringExtra("remId"));
        Cursor c = new QuizDatabaseHelper(app).getReminderCursor();
        assertTrue(c.moveToFirst());
        // The alarm's request code is saved in requestC so the same PendingIntent can be found
        // later; isReminderScheduled finds it by that code.
        assertEquals(shadowOf(alarm.operation).getRequestCode(), c.getInt(c.getColumnIndexOrThrow("requestC")));
        assertTrue(ReminderActivity3.isReminderScheduled(screen, shadowOf(alarm.operation).getRequestCode()));

        // Tapping the row asks for confirmation in extraDialog; its positive button cancels the
        // alarm and deletes the row.
        shadowOf(screen.reminderList).performItemClick(0);
        AlertDialog confirm = screen.extraDialog;
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle(10);
        assertTrue(TypingReminderJobsTest.alarms(screen).getScheduledAlarms().isEmpty());
        assertEquals(0, new QuizDatabaseHelper(app).countReminders());
    }

    /** A reminder whose alarm time has come (one minute ago): its intent as the alarm sends it. */
    private Intent dueReminder() {
        due = Calendar.getInstance();
        due.add(Calendar.MINUTE, -1);
        // The modulo keeps the code in int range; e.g. a time of 1,700,000,000,000 ms gives
        // 1,340,435,223.
        int code = (int) (due.getTimeInMillis() % Integer.MAX_VALUE);
        new QuizDatabaseHelper(app).insertReminder(1, "Reminder 1", "Title", "Time to type", "", due.get(Calendar.HOUR_OF_DAY),
                due.get(Calendar.MINUTE), due.getTimeInMillis(), code, "daily");
        return new Intent(app, ReminderNotificationHandler3.class).setAction("typingApp.ACTION_TO_SEND_NOTIFICATION").putExtra("remId", "1");
    }

    @Test
    public void firedReminderPostsRearmsNextDayPlaysToneAndDismissStopsIt() throws Exception {
        // With NSoundOR on and SRNUri set, firing the reminder must play that tone through
        // notificationPlayer.
        prefs().edit().putBoolean("NSoundOR", true).putString("SRNUri", TONE.toString()).commit();
        app.sendBroadcast(dueReminder());
        AppStart.idle(10);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(0);
        assertNotNull(posted);
        assertEquals("Time to type", shadowOf(posted).getContentText());
        assertTrue(ReminderNotificationHandler3.notificationPlayer.isPlaying());

        // A fired daily reminder re-arms itself for the next day at the same minute, and requestC
        // is updated to the new alarm's code.
        ShadowAlarmManager.ScheduledAlarm next = TypingReminderJobsTest.alarms(app).getScheduledAlarms().get(0);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // due was one minute before now, so tomorrow keeps today's date plus one day but takes
        // due's minute.
        tomorrow.set(Calendar.MINUTE, due.get(Calendar.MINUTE));
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(next.getTriggerAtMs());
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(tomorrow.get(Calendar.MINUTE), at.get(Calendar.MINUTE));
        Cursor c = new QuizDatabaseHelper(app).getReminderCursor();
        assertTrue(c.moveToFirst());
        assertEquals(shadowOf(next.operation).getRequestCode(), c.getInt(c.getColumnIndexOrThrow("requestC")));

        // The first action is Dismiss: it releases the player, leaving it null, and cancels
        // notification 0.
        posted.actions[0].actionIntent.send();  // DISMISS
        AppStart.idle(10);
        assertNull(ReminderNotificationHandler3.notificationPlayer);
        assertNull(shadowOf(manager).getNotification(0));
    }

    @Test
    public void tappingTheNotificationOrItsOpenButtonStopsTheTone() throws Exception {
        prefs().edit().putBoolean("NSoundOR", true).putString("SRNUri", TONE.toString()).commit();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Pass 0 opens from the notification body, pass 1 from its second action; each pass fires
        // a fresh reminder so a tone is playing again.
        for (int button = 0; button < 2; button++) {
            app.sendBroadcast(dueReminder());
            AppStart.idle(10);
            Notification posted = shadowOf(manager).getNotification(0);
            Intent open = shadowOf(button == 0 ? posted.contentIntent : posted.actions[1].actionIntent).getSavedIntent();

            // Building the activity the intent targets runs the code that stops the tone.
            Robolectric.buildActivity(Class.forName(open.getComponent().getClassName()).asSubclass(android.app.Activity.class), open).setup();
            assertNull(ReminderNotificationHandler3.notificationPlayer);
        }
        assertNull(shadowOf(manager).getNotification(0));  // the OPEN button also clears it
    }

    @Test
    public void bootAndNewVersionRearmRemindersThatAreOn() {
        ReminderActivity3 screen = open();
        addDaily(screen, 6, 40);
        int code = shadowOf(TypingReminderJobsTest.alarms(screen).getScheduledAlarms().get(0).operation).getRequestCode();

        // After boot, a reminder that is on gets the same request code and the same receiver as
        // before.
        new ReminderHandlerOnDeviceReStart3().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager.ScheduledAlarm rearmed = TypingReminderJobsTest.alarms(app).getScheduledAlarms().get(0);
        assertEquals(code, shadowOf(rearmed.operation).getRequestCode());
        assertEquals(ReminderNotificationHandler3.class.getName(), shadowOf(rearmed.operation).getSavedIntent().getComponent().getClassName());

        MainActivity home = AppStart.home();  // no version stored yet: re-arms
        assertEquals(1, TypingReminderJobsTest.alarms(home).getScheduledAlarms().size());
        assertEquals(code, shadowOf(TypingReminderJobsTest.alarms(home).getScheduledAlarms().get(0).operation).getRequestCode());
        MainActivity second = AppStart.home();  // same version: nothing again
        assertTrue(TypingReminderJobsTest.alarms(second).getScheduledAlarms().isEmpty());
    }

    @Test
    public void bootRearmsAMissedDailyReminderForLaterToday() {
        // At 08:00, a daily 19:00 reminder last due yesterday was missed; boot arms it for 19:00
        // today rather than tomorrow.
        TypingReminderJobsTest.localTimeNow(8, 0, 0);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 19);
        yesterday.set(Calendar.MINUTE, 0);
        new QuizDatabaseHelper(app).insertReminder(1, "Reminder 1", "Title", "Time to type", "", 19, 0,
                yesterday.getTimeInMillis(), 5, "daily");

        new ReminderHandlerOnDeviceReStart3().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(TypingReminderJobsTest.alarms(app).getScheduledAlarms().get(0).getTriggerAtMs());
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
    }
}
