/*
 * Posts a reminder notification for one row of reminderT when it receives its send action, which
 * ReminderWorkManager broadcasts with a reminderId extra. onReceive opens the database and
 * preferences, creates the channel on Android O and later, and calls loadReminder to fill title,
 * description and requestCode from the row. It then builds a notification that opens
 * SplashActivity, using fixed text for any null field, and plays the default notification sound
 * only when the SoundOR preference allows. A delayed task is posted five seconds later, even when
 * no id was given.
 */
package com.brisavio.typingspeedtestapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import app.listeners.DelayedTask;

import app.listeners.QuizDatabaseHelper;
import app.listeners.NotificationApiHelper;
import app.storage.AppPrefs;

public class ReminderNotificationHandler extends BroadcastReceiver {
    public QuizDatabaseHelper databaseHelper;
    public AppPrefs settings;
    public String title=null;
    public String description=null;
    public String reminderId=null;
    public String requestCode=null;
    public int notificationId=0;
    public static final int DEFAULT_ID = 0;

    @Override
    public final void onReceive(final Context context, Intent intent) {
        // Only this exact action is handled, and it must match the action ReminderWorkManager sets
        // on its broadcast.
        if(intent != null && intent.getAction() != null && intent.getAction().equals("com.brisavio.typingspeedtestapp.ACTION_TO_SEND_NOTIFICATION"))
        {
            databaseHelper=new QuizDatabaseHelper(context);
            databaseHelper.openWritableDatabase();
            // settings.prefs is read below for the sound option.
            settings = new AppPrefs(context, 1);

            // Notification channels are required from Android O on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The builder below names channel TypingAppChannelId; on Android O and later a
                // notification is only shown if a channel with that id exists.
                NotificationChannel reminderChannel = NotificationApiHelper.createTypingAppChannel();
                NotificationApiHelper.setAppDescription(reminderChannel);
                NotificationManager mNotifManager2 = context.getSystemService(NotificationManager.class);
                NotificationApiHelper.createChannel(mNotifManager2, reminderChannel);
            }

            reminderId = intent.getStringExtra("reminderId");

            // Without an id nothing is loaded or posted, but the delayed task is still scheduled.
            if(reminderId!=null){
                try {
                    loadReminder(reminderId);
                }
                catch(Exception e){
                    e.printStackTrace();
                }

                try{
                    // A non-numeric id leaves notificationId at its initial 0, and the
                    // notification is then posted as id 1.
                    int parsedId= Integer.parseInt(reminderId);
                    notificationId=parsedId;
                }
                catch(Exception e){
                    e.printStackTrace();
                }

                if (requestCode!=null) {
                    try {
                        // Only checks that the stored request code is a number
                        Integer.parseInt(requestCode);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Intent i = new Intent(context, SplashActivity.class);
                PendingIntent pendingIntentOpenApp;
                // Using notificationId as the request code gives each numeric reminder id its own
                // PendingIntent; the intent carries no extras, so the code is what tells them
                // apart.
                pendingIntentOpenApp = PendingIntent.getActivity(context, notificationId, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "TypingAppChannelId");
                builder.setSmallIcon(R.drawable.push_notification_icon);
                if(title!=null) {
                    builder.setContentTitle(title);
                }
                else {
                    builder.setContentTitle("Typing Test App Reminder");
                }
                if(description!=null) {
                    builder.setContentText(description);
                }
                else{
                    builder.setContentText("It is time to start today's typing session. Practice daily to boost and retain your typing speed");
                }
                builder.setContentIntent(pendingIntentOpenApp);
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                builder.setAutoCancel(true);

                // Play the notification sound only if the sound option is enabled
                boolean b1 = this.settings.prefs.getBoolean("SoundOR", true);
                // The option counts as on when SoundOR has never been stored.
                if(b1){
                    Uri alarmsound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    try {
                        // On Android O and later the channel's settings decide the sound, so this
                        // call only affects older versions.
                        builder.setSound(alarmsound, AudioManager.STREAM_NOTIFICATION);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else{
                    // With sound off, setSilent suppresses sound and vibration for this
                    // notification.
                    builder.setSilent(true);
                }
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

                /*
                 * Use manager to send notification. Each notification must have a unique integer id
                 * so that it can be cancelled later if needed.
                 */
                if (manager != null) {
                    // The posted id is one more than the reminder id: reminder 7 posts id 8, and
                    // an id of Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
                    manager.notify(notificationId+1, builder.build());
                }
            }

            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.postDelayed(new DelayedTask(26, this), 5000);
        }
    }

    /**
     * Looks up the row by _id with a bound argument and copies rTitle, rDesc and requestC into the
     * fields. If no row matches they keep their earlier values, null on a new instance, so the
     * fixed texts are used. The rType and isOn reads are discarded and only make the load throw if
     * those columns are missing.
     */
    public final void loadReminder(String reminderId){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();

        // Define the query to fetch an item from the table
        String query_1 = "SELECT * FROM reminderT where _id=?";

        // Execute the query
        try (Cursor cursor = db.rawQuery(query_1, new String[]{reminderId}, null)) {
            if (cursor.moveToFirst()) {
                // Retrieve the data from the cursor
                title = cursor.getString(cursor.getColumnIndexOrThrow("rTitle"));
                description = cursor.getString(cursor.getColumnIndexOrThrow("rDesc"));
                requestCode = cursor.getString(cursor.getColumnIndexOrThrow("requestC"));
                cursor.getString(cursor.getColumnIndexOrThrow("rType"));
                cursor.getString(cursor.getColumnIndexOrThrow("isOn"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
