/*
 * Handles one intent at a time on a worker thread: it reads an apple's JSON from the "Apple"
 * bundle, posts a notification with its title on channel "my_channel_01", and keeps the JSON in
 * appleJson. When the service is destroyed, that last JSON is forwarded to AlarmBroadCastReceiver,
 * which posts its own notification and re-arms the next alarm.
 */
package com.garreLor.broadcastReceiver;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.garreLor.activity.ApplesListActivity;
import com.garreLor.model.Apple;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvaNix.GarreLor.R;

import java.util.Random;

public class MyService extends IntentService {

    /**
     * JSON of the most recently handled intent, or "" if none was handled before onDestroy.
     */
    private String appleJson = "";

    public MyService() {
        super("MyService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing bundle extra throws here; nothing in this method catches it.
        appleJson = intent.getBundleExtra("Apple").getString("Apple");
        Gson gson = new GsonBuilder().create();
        notifyAlarmReceived(gson.fromJson(appleJson, Apple.class));
    }

    private void notifyAlarmReceived(Apple appleObj) {

        // Negative draws keep their sign under %, so ids range over -9..9 and a repeated id
        // replaces the notification showing under it.
        int notificationId = new Random().nextInt() % 10;

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // From Android O a notification is shown only on a channel that exists; "my_channel_01" is
        // the channel AlarmBroadCastReceiver creates.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "my_channel_01")
                        .setSmallIcon(R.drawable.icon)
                        .setContentTitle(appleObj.getTitle())
                        .setContentText("Psss! ... YOU'VE GOT AN APPLE TO DO!")
                        .setVibrate(new long[]{0, 100, 500, 100, 500, 100, 500, 100, 500, 100, 500})
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setSound(alarmSound)
                        .setAutoCancel(true);

        Intent notifyIntent = new Intent(this, ApplesListActivity.class);

        PendingIntent resultPendingIntent = PendingIntent.getActivity(this,
                0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder.setContentIntent(resultPendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends an explicit broadcast to AlarmBroadCastReceiver when the service ends, with the
        // "Apple" bundle that the receiver reads.
        Intent intent = new Intent(this, AlarmBroadCastReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putString("Apple", appleJson);
        intent.putExtra("Apple", bundle);
        sendBroadcast(intent);
    }
}
