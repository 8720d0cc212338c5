/*
 * Posts one default-priority notification with a given title and text. Each call first registers
 * its channel, then builds the notification with NotificationCompat against that channel ID.
 */
package com.garnetec.base_library.notifaction;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.garnetec.base_library.R;

public class NotificationHelper
{

    private static final String CHANNEL_ID = "default_channel_id";
    private static final String CHANNEL_NAME = "Default Channel";

    public static void showNotification(Context context, String title, String message)
    {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose ID already exists performs no operation, so repeating this on
        // every call makes sure the channel is present before notify.
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(notificationChannel);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                // 设置标题
                .setContentTitle(title)
                // 设置内容
                .setContentText(message)
                // 设置小图标
                .setSmallIcon(R.mipmap.ic_launcher)
                // 设置优先级
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        Notification notification = builder.build();

        // Because the ID is always 1, each call replaces the notification from the previous call
        // instead of adding another entry.
        notificationManager.notify(1, notification);
    }

}
