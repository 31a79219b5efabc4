package com.brisavio.typingspeedtestapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.listeners.NotificationApiHelper;

/**
 * Makes sure the reminder channel exists and hands the reminder (the remId input, the row id) on
 * to ReminderNotificationHandler, which posts its notification. The result is always success.
 */
public class ReminderWorkManager extends Worker {

    public ReminderWorkManager(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final Result doWork() {
        Context context = getApplicationContext();
        String remId = getInputData().getString("remId");

        //Configure target NotificationChannel, hence it doesn't
        //break on API25-levels and below

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an existing id does not reset the user's settings for it.
            NotificationChannel booksReminderChannel = NotificationApiHelper.createTypingAppChannel();
            NotificationApiHelper.setAppDescription(booksReminderChannel);
            NotificationManager mNotifManager2 = context.getSystemService(NotificationManager.class);
            NotificationApiHelper.createChannel(mNotifManager2, booksReminderChannel);
        }

        context.sendBroadcast(new Intent(context, ReminderNotificationHandler.class)
                .setAction("com.brisavio.typingspeedtestapp.ACTION_TO_SEND_NOTIFICATION").putExtra("reminderId", remId));
        return Result.success();
    }
}
