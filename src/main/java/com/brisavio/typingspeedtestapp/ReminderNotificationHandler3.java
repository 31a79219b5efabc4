/*
 * Handles two broadcasts for a repeating reminder. The send action, armed by the boot receiver and
 * by scheduleReminder itself, takes a wake lock and calls scheduleReminder to load the row named
 * by remId and arm the next alarm. It then posts notification 0 with DISMISS and OPEN actions and
 * starts the notification tune, speech or alarm tune as the preferences select. The dismiss
 * action, fired by the DISMISS button or by clearing the notification, stops whatever is still
 * playing and cancels notification 0. The players and speech engine are static so the dismiss
 * broadcast and stopSounds can reach what a send broadcast started.
 */
package com.brisavio.typingspeedtestapp;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;

import androidx.core.app.NotificationCompat;
import app.listeners.DelayedTask;

import app.listeners.QuizDatabaseHelper;
import app.listeners.NotificationApiHelper;
import app.listeners.ReminderSpeechInitListener;
import app.storage.AppPrefs;

import java.util.Calendar;

public class ReminderNotificationHandler3 extends BroadcastReceiver {
    public QuizDatabaseHelper databaseHelper;
    public AppPrefs settings;
    public int hours=0;
    public int minutes=0;
    /**
     * Stored rDateTM in epoch milliseconds, filled by loadReminder and read by scheduleReminder.
     */
    public long tim=0;
    /**
     * Row description from loadReminder; it is only set if scheduleReminder runs before the
     * builder reads it, otherwise the fixed text is shown.
     */
    public String desc=null;
    public String reminderId=null;
    /**
     * Static so that a later broadcast, which may reach another instance of this receiver, can
     * cancel the notification this one posted.
     */
    public static NotificationManager notificationManager;
    /**
     * The players are static for the same reason; each stays non-null from creation until it is
     * released while playing or replaced by a new one.
     */
    public static MediaPlayer notificationPlayer = null;
    public static MediaPlayer alarmPlayer = null;
    public static TextToSpeech textToSpeech = null;
    public PowerManager.WakeLock wakeLock;

    @Override
    public final void onReceive(final Context context, Intent intent) {

        if(intent != null && intent.getAction() != null && intent.getAction().equals("typingApp.ACTION_TO_SEND_NOTIFICATION"))
        {

            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "typingspeedtestapp::WakeLock");
            // The timeout makes the lock expire on its own after 600000 ms (10 × 60 × 1000), so
            // the CPU may sleep again even if no release is reached.
            wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);

            // The id arrives as the remId extra set by whichever code armed the alarm.
            reminderId = intent.getStringExtra("remId");
            databaseHelper = new QuizDatabaseHelper(context);
            databaseHelper.openWritableDatabase();
            settings = new AppPrefs(context, 1);

            // Notification channels are required from Android O on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel reminderChannel = NotificationApiHelper.createReminderChannel();
                NotificationApiHelper.setChannelDescription(reminderChannel);
                NotificationManager mNotifManager2 = context.getSystemService(NotificationManager.class);
                NotificationApiHelper.createChannel(mNotifManager2, reminderChannel);
            }

            if(reminderId!=null){
                try{
                    // The parsed value is discarded; a non-numeric id is only logged and
                    // processing continues.
                    Integer.parseInt(reminderId);
                }
                catch(Exception e){
                    e.printStackTrace();
                }
            }

            try {
                // Runs before the notification is built because it fills desc through
                // loadReminder; an exception here is logged and the notification is still posted.
                scheduleReminder(context);
            }
            catch(Exception e){
                e.printStackTrace();
            }

            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // PendingIntent to open the app on clicking the notification
            Intent i = new Intent(context, MainActivity.class);
            i.setAction("typingApp.ACTION_TO_OPEN_BY_DEFAULT");
            PendingIntent pendingIntentOpenApp;
            // The fixed request codes 1, 2 and 3 mean each reminder refreshes the same three
            // PendingIntents rather than adding new ones; the three intents already differ by
            // action or target.
            pendingIntentOpenApp = PendingIntent.getActivity(context, 1, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Intent i2 = new Intent(context, MainActivity.class);
            i2.setAction("typingApp.ACTION_TO_OPEN_BY_BUTTON");
            PendingIntent pendingIntentOpenTheme = PendingIntent.getActivity(context, 2, i2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Intent i3 = new Intent(context, ReminderNotificationHandler3.class);
            i3.setAction("typingApp.ACTION_TO_DISMISS_NOTIFICATION");
            // This broadcast serves as both the delete intent and the DISMISS action, so swiping
            // the notification away stops sound the same way as pressing the button.
            PendingIntent actionPendingIntent = PendingIntent.getBroadcast(context, 3, i3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "TypingAppNotifChannel");
            builder.setSmallIcon(R.drawable.push_notification_icon);
            builder.setContentTitle("Typing Test App Reminder");
            if(desc!=null) {
                builder.setContentText(desc);
            }
            else{
                builder.setContentText("It is time to start today's typing session. Practice daily to increase and retain your typing speed");
            }
            builder.setContentIntent(pendingIntentOpenApp);
            builder.setDeleteIntent(actionPendingIntent);

            NotificationCompat.Action actionDismiss = new NotificationCompat.Action(R.drawable.ic_reminder_alarm_24, "DISMISS", actionPendingIntent);
            builder.addAction(actionDismiss);

            // The OPEN button launches MainActivity with the by-button action, so the activity can
            // tell it apart from a tap on the notification body, which uses the default-open
            // action.
            NotificationCompat.Action actionOpen = new NotificationCompat.Action(R.drawable.ic_reminder_alarm_24, "OPEN", pendingIntentOpenTheme);
            builder.addAction(actionOpen);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setAutoCancel(true);
            // The notification itself is silent; tunes are played by the media players below
            builder.setSilent(true);

            // Set Visibility as "public" against this reminder notification.
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            /*
             * Use manager to send notification. Each notification must have a unique integer id
             * so that it can be cancelled later if needed.
             */
            if (notificationManager != null) {
                int notificationId=0;
                // A fixed id of 0 means a newer reminder replaces one still shown, and the dismiss
                // branch cancels this same id.
                notificationManager.notify(notificationId, builder.build());

                // Play the notification tune chosen by the user, if enabled
                boolean b2 = settings.prefs.getBoolean("NSoundOR", false);
                // Each option counts as off when never stored. The notification tune plays
                // independently of the next choice; speech and the alarm tune are alternatives,
                // and speech wins when both are on.
                if (b2){
                    createNotificationSound(context);
                }
                // Speak the reminder, or else play the alarm tune, if enabled
                boolean b3 = settings.prefs.getBoolean("TalkingOR", false);
                if (b3){
                    createTextToSpeech(context);
                }
                else{
                    boolean b4 = settings.prefs.getBoolean("ASoundOR", false);
                    if (b4){
                        createAlarmSound(context);
                    }
                }
            }

            Handler mHandler = new Handler(Looper.getMainLooper());
            // Only a send broadcast posts this task, five seconds later; the dismiss branch posts
            // none.
            mHandler.postDelayed(new DelayedTask(27, this), 5000);
        }
        else if (intent != null && intent.getAction() != null && intent.getAction().equals("typingApp.ACTION_TO_DISMISS_NOTIFICATION"))
        {
                /*
                 If notification is dismissed but still sound or speech is coming,
                 then stop the sound and speech
                 */
            try{
                // A player is released and nulled only while it is still playing. A finished
                // player stays set until createNotificationSound replaces it.
                if (notificationPlayer != null) {
                    if(notificationPlayer.isPlaying()){
                        notificationPlayer.stop();
                        notificationPlayer.release();
                        notificationPlayer = null;
                    }
                }

                if (alarmPlayer != null) {
                    if(alarmPlayer.isPlaying()){
                        alarmPlayer.stop();
                        alarmPlayer.release();
                        alarmPlayer = null;
                    }
                }

                // The engine is shut down only while it is speaking, and the static reference is
                // left set either way.
                if (textToSpeech != null) {
                    if(textToSpeech.isSpeaking()){
                        textToSpeech.stop();
                        textToSpeech.shutdown();
                    }
                }

                if (notificationManager!=null){
                    // Id 0 matches the id used when posting.
                    notificationManager.cancel(0);
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /*
     * Play the notification tune selected by the user, or the default
     * notification tune if none was selected.
     */
    private void createNotificationSound(Context context){
        // A player that is still playing is reused. Otherwise a new one is created and prepared.
        try {
            if (notificationPlayer != null && !notificationPlayer.isPlaying()) {
                notificationPlayer.release();
                notificationPlayer = null;
            }
            if (notificationPlayer == null) {
                notificationPlayer = new MediaPlayer();
                notificationPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);

                try{
                    // An empty SRNUri selects the device's current default notification sound; any
                    // other value is parsed as the chosen sound's uri.
                    if(settings.prefs.getString("SRNUri", "").equals("")){
                        Uri alarmsound = RingtoneManager.getActualDefaultRingtoneUri(
                                context,
                                RingtoneManager.TYPE_NOTIFICATION
                        );
                        notificationPlayer.setDataSource(context, alarmsound);
                        notificationPlayer.setLooping(false);
                        // prepare is synchronous, so the sound is loaded on the thread running
                        // onReceive before start is called.
                        notificationPlayer.prepare();
                    }
                    else{
                        Uri selectedUri = Uri.parse(settings.prefs.getString("SRNUri", ""));
                        notificationPlayer.setDataSource(context, selectedUri);
                        notificationPlayer.setLooping(false);
                        notificationPlayer.prepare();
                    }
                }
                catch (Exception e) {
                    // If setup fails, the player is released and start is skipped below.
                    e.printStackTrace();
                    notificationPlayer.release();
                    notificationPlayer = null;
                }
            }

            if (notificationPlayer != null && !notificationPlayer.isPlaying()) { // Check if not already playing
                // start is reached only when setup succeeded or a running player was kept, and a
                // running player is not restarted.
                notificationPlayer.start();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Speak the reminder through text to speech.
     */
    private void createTextToSpeech(Context context){
        try {
            // Each call builds a new engine and stores it in the static field;
            // ReminderSpeechInitListener receives this receiver and is called when the engine
            // finishes initialising.
            textToSpeech = new TextToSpeech(context, new ReminderSpeechInitListener(this));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Play the alarm tune selected by the user, or the default alarm tune
     * if none was selected.
     */
    private void createAlarmSound(Context context){
        // As with the notification tune, a player that is still playing is reused.
        try {
            if (alarmPlayer != null && !alarmPlayer.isPlaying()) {
                alarmPlayer.release();
                alarmPlayer = null;
            }
            if (alarmPlayer == null) {
                alarmPlayer = new MediaPlayer();
                // The alarm tune plays on the ring stream, unlike the notification tune.
                alarmPlayer.setAudioStreamType(AudioManager.STREAM_RING);

                try{
                    // An empty SRAUri selects the device's current default alarm sound.
                    if(settings.prefs.getString("SRAUri", "").equals("")){
                        Uri alarmsound = RingtoneManager.getActualDefaultRingtoneUri(
                                context,
                                RingtoneManager.TYPE_ALARM
                        );
                        alarmPlayer.setDataSource(context, alarmsound);
                        alarmPlayer.setLooping(false);
                        alarmPlayer.prepare();
                    }
                    else{
                        Uri selectedUri = Uri.parse(settings.prefs.getString("SRAUri", ""));
                        alarmPlayer.setDataSource(context, selectedUri);
                        alarmPlayer.setLooping(false);
                        alarmPlayer.prepare();
                    }
                }
                catch (Exception e) {
                    // After a failed setup the player is dropped, so the start below is skipped.
                    e.printStackTrace();
                    alarmPlayer.release();
                    alarmPlayer = null;
                }
            }

            if (alarmPlayer != null && !alarmPlayer.isPlaying()) { // Check if not already playing
                alarmPlayer.start();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static so callers without a receiver instance can stop playback; it applies the same checks
     * as the dismiss branch but leaves the notification in place.
     */
    public static void stopSounds() {
        try {
            if (notificationPlayer != null && notificationPlayer.isPlaying()) {
                notificationPlayer.stop();
                notificationPlayer.release();
                notificationPlayer = null;
            }

            if (alarmPlayer != null && alarmPlayer.isPlaying()) {
                alarmPlayer.stop();
                alarmPlayer.release();
                alarmPlayer = null;
            }

            if (textToSpeech != null) {
                if (textToSpeech.isSpeaking()) {
                    textToSpeech.stop();
                    textToSpeech.shutdown();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the row with this _id through a bound argument into desc, hours, minutes and tim. The
     * other reads are discarded and only make the load throw when a column is missing. If no row
     * matches, the fields keep their earlier values.
     */
    public final void loadReminder(String reminderId){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();

        // Define the query to fetch an item from the table
        String query_1 = "SELECT * FROM reminderT where _id=?";

        // Execute the query
        try (Cursor cursor = db.rawQuery(query_1, new String[]{reminderId}, null)) {
            if (cursor.moveToFirst()) {
                // Retrieve the data from the cursor
                cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                desc = cursor.getString(cursor.getColumnIndexOrThrow("rDesc"));
                hours = cursor.getInt(cursor.getColumnIndexOrThrow("rHours"));
                minutes = cursor.getInt(cursor.getColumnIndexOrThrow("rMinutes"));
                tim = cursor.getLong(cursor.getColumnIndexOrThrow("rDateTM"));
                cursor.getInt(cursor.getColumnIndexOrThrow("requestC"));
                cursor.getString(cursor.getColumnIndexOrThrow("isOn"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void scheduleReminder(Context context){

        // With no rows in the table, nothing is loaded or armed.
        long cnt = databaseHelper.countReminders();

        if(cnt > 0) {
            try {
                if (!(databaseHelper.isDatabaseOpen())) {
                    databaseHelper.openWritableDatabase();
                }

                loadReminder(this.reminderId);

                long nextNotificationTime;
                // A stored time still ahead is reused unchanged.
                if (tim > System.currentTimeMillis()) {
                    nextNotificationTime = tim;
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, hours);
                    calendar.set(Calendar.MINUTE, minutes);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    // Unlike the boot receiver, a day is always added without checking whether
                    // today's time is still ahead: with 23:00 stored and the alarm handled at
                    // 08:00, the next alarm is 23:00 tomorrow, and with 08:30 handled at 08:30 it
                    // is 08:30 tomorrow.
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    nextNotificationTime = calendar.getTimeInMillis();
                }

                // Reschedule the reminder
                Intent reminderIntent = new Intent(context, ReminderNotificationHandler3.class);

                // The action must match the intent filter of the receiver
                reminderIntent.setAction("typingApp.ACTION_TO_SEND_NOTIFICATION");
                reminderIntent.putExtra("remId", this.reminderId);

                long linkId_Long = nextNotificationTime;

                // For example, a time of 5,000,000,000 gives 5,000,000,000 - 2 × 2,147,483,647 =
                // 705,032,706. Because the code changes with the time, each rescheduling creates a
                // new PendingIntent instead of updating the previous one.
                int reqCode = (int) (linkId_Long % Integer.MAX_VALUE); //The request_ code value should be 0 to Integer.MAX_VALUE!
                PendingIntent pendingIntent;
                int sdkInt = Build.VERSION.SDK_INT;
                pendingIntent = PendingIntent.getBroadcast(context, reqCode, reminderIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                if (sdkInt >= Build.VERSION_CODES.S) {
                    // Armed only when alarmManager.canScheduleExactAlarms() returns true. The row is updated either
                    // way.
                    if (alarmManager.canScheduleExactAlarms()) {
                        // On S and later this path uses setExactAndAllowWhileIdle, while the boot
                        // receiver uses setExact there.
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextNotificationTime, pendingIntent);
                    }
                } else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextNotificationTime, pendingIntent);
                }

                // Store the new time and request code of the reminder
                try {
                    String[] whereArgs = {this.reminderId};
                    ContentValues values = new ContentValues();
                    values.put("rDateTM", nextNotificationTime);
                    values.put("requestC", reqCode);
                    // Writing requestC lets the boot receiver rebuild this same PendingIntent from
                    // the row, and the new rDateTM is the value it compares with the clock.
                    databaseHelper.database.update("reminderT", values, "_id =?", whereArgs);
                }
                catch (Exception e){
                    e.printStackTrace();
                }

            } catch (Exception e) {
                // Any failure after the count is logged here, and onReceive goes on to post the
                // notification.
                e.printStackTrace();
            }
        }
    }
}
