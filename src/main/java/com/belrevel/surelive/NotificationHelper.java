/*
 * Posts and removes notifications for the app context through one shared instance, all on one
 * high-importance channel. Every call gets the system NotificationManager through manager(). On
 * Android 8.0 and later, manager() also creates the channel if it is missing, so show needs no
 * separate setup call first.
 */
package com.belrevel.surelive;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Shows and cancels the app's notifications (one channel, "chat").
 */
public class NotificationHelper {
    private static final String CHANNEL = "chat";
    private static final NotificationHelper INSTANCE = new NotificationHelper();

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    private NotificationManager manager() {
        Context context = App.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creation is skipped once the channel exists, so its
        // name and importance stay as they were first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "消息", NotificationManager.IMPORTANCE_HIGH));
        }
        return manager;
    }

    /** A notification that opens intent when tapped. */
    public void show(int id, String title, String text, Intent intent) {
        Context context = App.getContext();
        // The notification id is also the request code, so each id gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier intent with the same id. Android
        // 12 and later require a mutability flag such as FLAG_IMMUTABLE.
        PendingIntent pending = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Posting with an id that is already shown replaces that notification; setAutoCancel
        // removes it when the user taps it.
        manager().notify(id, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build());
    }

    public void cancel(int id) {
        manager().cancel(id);
    }

    public void cancelAll() {
        manager().cancelAll();
    }
}
