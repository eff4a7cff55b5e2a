/*
 * Runs as a WorkManager task that posts one reminder notification for a single apple. doWork reads
 * the apple as Gson JSON from the input key "apple" and registers the notification channel. It
 * then builds and posts the notification, and tapping it opens HomeScreen in a fresh task. The
 * channel id "channelId" is written separately in sendNotification and createNotificationChannel,
 * so both must stay identical. On Android O and later, a notification posted to an unregistered
 * channel is not shown.
 */
package com.garreLor.manager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.garreLor.model.Apple
import com.garreLor.ui.HomeScreen
import com.google.gson.Gson
import com.solvaNix.GarreLor.R

/**
 * Sends Notification to remind User to finish his/her current Apple.
 * The Apple model is passed in the worker input data as a String using Gson.
 */

class AppleNotificationManager(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        // Pulling the input data that contains the apple to remind the user with.
        val convertedApple = inputData.getString("apple")
        // Gson maps the JSON onto Apple by field name, so the string put into the input data must
        // come from serialising the same Apple class.
        val apple = Gson().fromJson(convertedApple, Apple::class.java)
        // Registering the channel before notifying means it exists the first time a reminder
        // fires. Repeating the call for an existing id only updates its name and description.
        createNotificationChannel()
        sendNotification(apple)
        // Success is returned whatever happened above, so WorkManager never retries this work.
        return Result.success()
    }

    private fun sendNotification(apple: Apple) {
        val intent = Intent(applicationContext, HomeScreen::class.java).apply {
            // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TASK
            // clears the existing task first, so HomeScreen becomes its root.
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        val applePreFix = applicationContext.getText(R.string.you_have_got_apple_to_do)

        // Request code 0 with FLAG_UPDATE_CURRENT makes every reminder share one PendingIntent,
        // which is updated rather than duplicated. FLAG_IMMUTABLE is mandatory from Android 12.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                applicationContext,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val channelId = "channelId"
        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // The vibration pattern alternates off and on: wait 0 ms, buzz 1000, pause 500, three
        // buzzes in all. Priority, sound and vibration here apply below Android O; from O the
        // channel's importance governs.
        val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(R.drawable.icon)
            .setContentTitle(apple.title)
            .setContentText(applePreFix)
            .setSound(sound)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setOngoing(false)
            .setVibrate(longArrayOf(0, 1000, 500, 1000, 500, 1000)).setChannelId(channelId)
            .setContentIntent(pendingIntent)

        val notificationManager = NotificationManagerCompat.from(applicationContext)
        // The apple id doubles as the notification id. A second reminder for the same apple
        // replaces the first, while reminders for different apples stack.
        notificationManager.notify(apple.id, notificationBuilder.build())
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26. Older versions use the builder's own
        // settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val notificationChannel = NotificationChannel(
                "channelId", "notification",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                this.description = "notification description"
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }
}
