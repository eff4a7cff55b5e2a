/*
 * Tests of reminders, each run through WorkManager. Adding an apple queues a work tagged with the
 * apple's title, run by AppleNotificationManager. Running it posts a high-priority notification
 * whose tap opens Home in a new task. Swiping, editing and letting the apple end while the app is
 * closed each cancel the queued work for that title. Home asks for the notification permission
 * only while it is not granted. The apples are added and edited through AppleSteps helpers, and
 * the activity lifecycle is driven through Screens.
 */
package com.garreLor

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.garreLor.AppleSteps.addApple
import com.garreLor.AppleSteps.click
import com.garreLor.AppleSteps.edit
import com.garreLor.AppleSteps.fill
import com.garreLor.AppleSteps.startHome
import com.garreLor.AppleSteps.waitUntil
import com.garreLor.manager.AppleNotificationManager
import com.garreLor.manager.DatabaseManager
import com.garreLor.ui.HomeScreen
import com.solvaNix.GarreLor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture

/** Issue 10: reminders. */
@RunWith(RobolectricTestRunner::class)
class RemindersJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = DatabaseManager.getInstance(app)
    /**
     * These are getters, so each access resolves after a process reset, and the cast gives the
     * workDatabase and startWork that the tests use directly.
     */
    private val work get() = WorkManager.getInstance(app) as WorkManagerImpl

    @Test
    fun queuedReminderOfANewAppleRunsAndPostsTheNotification() {
        // Sip ends first, and the list refresh that follows binds Tea's row again: still one reminder.
        addApple(addApple(startHome(), "Tea", "3", 0), "Sip", "1", 0)
        // 61 seconds of looper time pass, enough for Sip to end and drop off the future list.
        Screens.idle(61_000)
        assertEquals(listOf("Tea"), db.listOfFutureApples().map { it.title })
        val apple = db.listOfFutureApples().single()
        // Binding Tea's row more than once may queue and cancel earlier works, so only the one not
        // cancelled is checked.
        val queued = work.getWorkInfosByTag("Tea").get().single { it.state != WorkInfo.State.CANCELLED }
        assertEquals(WorkInfo.State.ENQUEUED, queued.state)
        // Room keeps its queries off the main thread.
        val spec = CompletableFuture.supplyAsync { work.workDatabase.workSpecDao().getWorkSpec(queued.id.toString()) }.get()
        assertEquals(AppleNotificationManager::class.java.name, spec.workerClassName)
        // The delay equals the apple's length, start to end, within one second.
        assertEquals((apple.endDate - apple.startDate).toDouble(), spec.initialDelay.toDouble(), 1000.0)

        // What WorkManager's scheduler does once the delay is over (it reads the real clock, not the looper's).
        work.startWork(spec.id)
        // The worker runs off the main thread, so the state is polled until the run reports
        // success.
        waitUntil { work.getWorkInfoById(queued.id).get().state == WorkInfo.State.SUCCEEDED }
        val manager = app.getSystemService(NotificationManager::class.java)
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Tea", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(app.getString(R.string.you_have_got_apple_to_do), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The notification goes to the "channelId" channel, which exists with high importance.
        assertEquals("channelId", shown.channelId)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("channelId").importance)
        assertEquals(Notification.PRIORITY_HIGH, shown.priority)
        assertEquals(R.drawable.icon, shown.smallIcon.resId)

        // Sending the content intent is what a tap on the notification does.
        shown.contentIntent.send()
        val tap = shadowOf(app).nextStartedActivity
        assertEquals(HomeScreen::class.java.name, tap.component!!.className)
        // Home starts in a new task that replaces the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, tap.flags)
    }

    @Test
    fun notificationPermissionIsAskedOnlyWhileNotGranted() {
        val home = startHome()
        // The first Home start asks for POST_NOTIFICATIONS alone.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(home).lastRequestedPermission.requestedPermissions.toList())

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Once it is granted, a new Home asks for nothing.
        assertNull(shadowOf(startHome()).lastRequestedPermission)
    }

    @Test
    fun swipeEditAndEndingWhileClosedCancelTheApplesWork() {
        var home = addApple(startHome(), "Tea", "3", 0)
        // These are the ids queued for Tea before the swipe, so that the swipe's new work can be
        // told apart from them.
        val first = work.getWorkInfosByTag("Tea").get().map { it.id }
        Screens.swipeRow(home.findViewById(R.id.rv_future_apples), 0)
        // The reminder queued before is cancelled (WorkManager drops it once the new one is queued); one waits for the next end.
        val (before, after) = work.getWorkInfosByTag("Tea").get().partition { it.id in first }
        assertTrue(before.none { it.state == WorkInfo.State.ENQUEUED })
        assertEquals(listOf(WorkInfo.State.ENQUEUED), after.map { it.state })

        val edit = edit(home, "Tea")
        fill(edit, "Chai", "3", 0)
        click(edit, R.id.iv_apply)
        // leave closes the edit screen once it has finished, as the system would.
        home = Screens.leave(edit)
        Screens.idle()
        // A rename cancels every work under the old title and queues one under the new title.
        assertEquals(setOf(WorkInfo.State.CANCELLED), states("Tea"))
        assertEquals(setOf(WorkInfo.State.ENQUEUED), states("Chai"))

        Screens.close(home)
        // The app stays closed past Chai's end.
        Screens.idle(240_000)
        // A new start finds Chai past its end, moves it to the late list and cancels its reminder.
        Screens.close(startHome())
        assertEquals(listOf("Chai"), db.listOfLateAppleTitles())
        assertEquals(setOf(WorkInfo.State.CANCELLED), states("Chai"))
    }

    private fun states(tag: String) = work.getWorkInfosByTag(tag).get().map { it.state }.toSet()
}
