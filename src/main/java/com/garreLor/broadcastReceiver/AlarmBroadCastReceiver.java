/*
 * Handles an alarm broadcast: it reads one apple, stored as Gson JSON under "Apple" in an "Apple"
 * bundle extra, and posts a notification with its title. It then reloads every apple from the
 * database and hands those due later to AppleAlarmManager so the next alarm is armed. The helper
 * fields are rebuilt at the start of each onReceive and shared by the two private steps. Both
 * steps run inside one try, so a failure while notifying also skips the rescheduling, and any
 * exception is logged and swallowed.
 */
package com.garreLor.broadcastReceiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.garreLor.activity.ApplesListActivity;
import com.garreLor.business.AppleAlarmManager;
import com.garreLor.business.ApplesSortingManager;
import com.garreLor.business.DatabaseManager;
import com.garreLor.exception.GarreLorLogger;
import com.garreLor.model.Apple;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvaNix.GarreLor.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class AlarmBroadCastReceiver extends BroadcastReceiver {
    /**
     * Working state for one broadcast; every field is reassigned in onReceive before the private
     * steps read it.
     */
    private List<Apple> dbApplesList;
    private String appleJson = "";
    private DatabaseManager databaseManager;
    private AppleAlarmManager appleAlarmManager;
    private List<Apple> upcomingApplesList;
    private ApplesSortingManager applesSortingManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            databaseManager = DatabaseManager.getInstance(context);
            appleAlarmManager = new AppleAlarmManager(context);
            upcomingApplesList = new ArrayList<>();
            dbApplesList = new ArrayList<>();
            applesSortingManager = new ApplesSortingManager();
            // A missing bundle extra throws here and lands in the catch below, so neither a
            // notification nor a new alarm follows.
            appleJson = intent.getBundleExtra("Apple").getString("Apple");
            Gson gson = new GsonBuilder().create();
            // The notification is posted before rescheduling, which relies on the managers and
            // list set up above.
            notifyAlarmReceived(gson.fromJson(appleJson, Apple.class), context);
            checkForFutureApple();
        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
    }


    private void notifyAlarmReceived(Apple appleObj, Context context) {

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // nextInt can be negative and Java's remainder keeps the sign, so the id falls in -9..9;
        // for example -23 % 10 gives -3. A later notification that draws the same id replaces the
        // one still showing.
        int notificationId = new Random().nextInt() % 10;

        Intent notifyIntent = new Intent(context, ApplesListActivity.class);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        NotificationManager notificationManager = (NotificationManager) context.getSystemService
                (Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder;

        // From Android O a notification must name a channel, so the channel with its sound and
        // vibration is set up here; older versions take the sound straight from the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "my_channel_01";
            String CHANNEL_NAME = "GarreLor";

            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            // Off and on durations in milliseconds: no delay, then five 500 ms vibrations, each
            // followed by a 100 ms pause.
            long[] vibrate = {0, 500, 100, 500, 100, 500, 100, 500, 100, 500, 100};

            notificationChannel.setVibrationPattern(vibrate);

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
            notificationBuilder =
                    new NotificationCompat
                            .Builder(context, CHANNEL_ID)
                            .setContentTitle(appleObj.getTitle())
                            .setContentText("Psss! ... YOU'VE GOT AN APPLE TO DO!")
                            .setSmallIcon(R.drawable.icon)
                            .setSound(alarmSound)
                            .setAutoCancel(true)
                            .setPriority(Notification.PRIORITY_HIGH)
                            .setContentIntent(resultPendingIntent)
                            .setAutoCancel(true)
                            .setVibrate(new long[]{0, 500, 100, 500, 100, 500, 100, 500, 100, 500, 100})
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setChannelId(CHANNEL_ID);

            // Creating a channel whose id already exists does not change its sound or vibration,
            // so edits to those settings above only apply where the channel is new.
            notificationManager.createNotificationChannel(notificationChannel);

        } else {
            notificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.icon)
                    .setContentTitle(appleObj.getTitle())
                    .setContentText("Psss! ... YOU'VE GOT AN APPLE TO DO!")
                    .setSound(alarmSound)
                    .setAutoCancel(true)
                    .setContentIntent(resultPendingIntent);
        }
        notificationManager.notify(notificationId, notificationBuilder.build());
    }


    /**
     * Collects apples whose next time is after now and, after each addition, sorts them earliest
     * first and asks AppleAlarmManager to arm the head. That manager keeps a single alarm slot, so
     * the last call leaves the earliest future apple scheduled. If no apple is in the future,
     * toggleNextAlarm is never called and the existing alarm and saved list stay as they were.
     */
    private void checkForFutureApple() {
        try {
            dbApplesList = databaseManager.getAllApples();

            long currentMillis = Calendar.getInstance().getTimeInMillis();

            for (Apple appleObj : dbApplesList) {
                Calendar calendarNext = Calendar.getInstance();
                long nextAlarmMillis = appleObj.getNextTime();
                calendarNext.setTimeInMillis(nextAlarmMillis);

                // An apple due exactly now is not upcoming: with now = 1000 and next times 900,
                // 1000 and 5000, only the 5000 apple is kept.
                if (currentMillis < nextAlarmMillis) {
                    upcomingApplesList.add(appleObj);
                    upcomingApplesList = applesSortingManager.sortByRemainingInterval(upcomingApplesList);
                    appleAlarmManager.toggleNextAlarm(upcomingApplesList);
                }
            }

        } catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
    }
}
