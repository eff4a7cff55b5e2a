/*
 * Tests editing and deleting apples end to end under Robolectric on a 400×1000 dp screen. Each
 * test seeds the database and reaches Home through home(), opens the editor with AppleSteps.edit,
 * types into fields and presses Apply or Delete with tap(). It then checks the database, the Home
 * lists and the WorkManager reminders tagged with each title. rows and titles read only the
 * children a list has laid out, so they see only rows that are on screen.
 */
package com.garreLor

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.garreLor.AppleSteps.edit
import com.garreLor.manager.DatabaseManager
import com.garreLor.manager.SharedPreferencesManager
import com.garreLor.model.Apple
import com.garreLor.ui.AddAppleScreen
import com.garreLor.ui.HomeScreen
import com.solvaNix.GarreLor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class EditAppleJobsTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so each use calls DatabaseManager.getInstance again.
     */
    private val db get() = DatabaseManager.getInstance(ctx)
    private val hour = 3_600_000L
    /**
     * A day is 86 400 000 ms; the tests compare stored intervals against multiples of hour and
     * day.
     */
    private val day = 24 * hour

    /**
     * Starts the app with the tutorial seen, after storing future apples Read (two records) and
     * Walk (one record) and late apple Run (one record), and follows it to Home.
     */
    private fun home(): Activity {
        Screens.startProcess()
        SharedPreferencesManager(ctx).setFirstTimeStarted(false)
        val now = System.currentTimeMillis()
        // After the title, the arguments are start, end, interval, the count that the first test
        // expects back as repeatedTimes, and the state image. Read runs from a day ago to a day
        // ahead with a 2-day interval.
        val read = Apple("Read", now - day, now + day, 2 * day, 2, R.drawable.green_apple_100_)
        val walk = Apple("Walk", now - hour, now + 2 * hour, 3 * hour, 1, R.drawable.green_apple_100_)
        // Run's end was an hour ago, which is why it goes in through addLateApple.
        val run = Apple("Run", now - 3 * hour, now - hour, hour, 1, R.drawable.green_apple_100_)
        db.addFutureApple(read)
        db.addFutureApple(walk)
        db.addLateApple(run)
        // Read gets two records and Walk gets one, all under the future list name; Run gets one
        // under the late name.
        listOf(read, read, walk).forEach { db.addAppleRecord(it, "futureApple") }
        db.addAppleRecord(run, "lateApple")
        val splash = Screens.startApp()
        // Lets 1.1 s pass on the looper before the splash screen is followed.
        Screens.idle(1100)
        // Home is two screens after the splash, so follow is applied twice, and pending
        // main-thread work runs once more before the test goes on.
        return Screens.follow(Screens.follow(splash)).also { Screens.idle() }
    }

    /**
     * Joins the laid-out children of each list in the order the ids are given, so a row scrolled
     * out of view is not included.
     */
    private fun rows(home: Activity, vararg lists: Int) =
        lists.map { home.findViewById<RecyclerView>(it) }.flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /**
     * The first text of each row is its title.
     */
    private fun titles(home: Activity, list: Int) = rows(home, list).map { Screens.texts(it).first() }

    private fun type(screen: Activity, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    /** Taps [id] on [screen] and follows to the screen it opened; [screen], finished, then stops as the system does. */
    private fun tap(screen: Activity, id: Int): Activity {
        screen.findViewById<View>(id).performClick()
        return Screens.leave(screen).also { Screens.idle() }
    }

    /**
     * Blocks on WorkManager's query future. Reminder work carries the apple's title as its tag, so
     * work queued under an old title can still be found after a rename.
     */
    private fun reminders(title: String) = WorkManager.getInstance(ctx).getWorkInfosByTag(title).get().map { it.state }.toSet()

    @Test
    fun editedApplesStayInTheirListsWithTheirRecords() {
        var home = home()
        var editor = edit(home, "Read")
        assertEquals(AddAppleScreen::class.java, editor.javaClass)
        // In edit mode, both the screen heading and the title field show the apple's title, and
        // Delete is visible.
        assertEquals(listOf("Read", "Read"), listOf(R.id.main_add_apple_title, R.id.enter_apple_title).map { editor.findViewById<TextView>(it).text.toString() })
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.tv_delete).visibility)
        assertTrue(WorkInfo.State.ENQUEUED in reminders("Read"))
        type(editor, R.id.enter_apple_title, "Reading")
        type(editor, R.id.enter_repeat_interval, "3")
        home = tap(editor, R.id.iv_apply)

        assertEquals(HomeScreen::class.java, home.javaClass)
        val read = db.getFutureAppleByTitle("Reading")
        // With Read's day unit kept, a repeat count of 3 makes endDate − startDate equal 3 × 86
        // 400 000 ms.
        assertEquals(3 * day, read.endDate - read.startDate)
        assertEquals(2, read.repeatedTimes)
        // Read's two records move to Reading instead of being dropped, and Walk's single record is
        // untouched.
        assertEquals(listOf(0, 2, 1), listOf("Read", "Reading", "Walk").map { db.getAppleRecords(it).size })
        // Renaming cancels the work tagged with the old title.
        assertEquals(setOf(WorkInfo.State.CANCELLED), reminders("Read"))
        // Walk still ends sooner, so it stays above Reading.
        assertEquals(listOf("Walk", "Reading"), titles(home, R.id.rv_future_apples))

        editor = edit(home, "Run")
        type(editor, R.id.enter_apple_title, "Running")
        type(editor, R.id.enter_repeat_interval, "1")
        home = tap(editor, R.id.iv_apply)
        // Run keeps its place in the late list after being renamed Running, and the future list
        // stays the same.
        assertEquals(listOf("Running"), titles(home, R.id.rv_late_apples))
        assertEquals(listOf("Walk", "Reading"), db.listOfFutureApples().map { it.title })
        assertEquals(listOf(0, 1), listOf("Run", "Running").map { db.getAppleRecords(it).size })
        // Opening the renamed late apple shows its records screen with one row: the record that
        // moved over from Run.
        rows(home, R.id.rv_late_apples).single().performClick()
        assertEquals(1, Screens.follow(home).also { Screens.idle() }.findViewById<RecyclerView>(R.id.rv_apple_records).childCount)
    }

    @Test
    fun deletingAnAppleRemovesItAndItsRecords() {
        // Delete on the editor goes straight back to Home.
        var home = tap(edit(home(), "Read"), R.id.tv_delete)

        assertEquals(HomeScreen::class.java, home.javaClass)
        assertEquals(listOf("Walk"), db.listOfFutureApples().map { it.title })
        assertEquals(listOf("Run"), db.listOfLateApples().map { it.title })
        // Only Read's records are removed; Walk's and Run's remain.
        assertEquals(listOf(0, 1, 1), listOf("Read", "Walk", "Run").map { db.getAppleRecords(it).size })
        assertEquals(setOf(WorkInfo.State.CANCELLED), reminders("Read"))
        // Walk's reminder stays queued, so deleting an apple cancels only the work tagged with its
        // own title.
        assertEquals(setOf(WorkInfo.State.ENQUEUED), reminders("Walk"))
        assertEquals(listOf("Walk"), titles(home, R.id.rv_future_apples))

        home = tap(edit(home, "Run"), R.id.tv_delete)
        assertEquals(listOf(0, 0), listOf(db.listOfLateApples().size, db.getAppleRecords("Run").size))
        // With Run gone, the late section shows only its empty text.
        assertEquals(listOf("Walk", "No late apples"), titles(home, R.id.rv_future_apples) + Screens.texts(home.findViewById(R.id.late_apples_layout)))
    }

    @Test
    fun addAppleScreenIsInAddModeAfterAnEdit() {
        val editor = edit(home(), "Read")
        type(editor, R.id.enter_repeat_interval, "2")
        val home = tap(editor, R.id.iv_apply)

        val add = tap(home, R.id.iv_add_apple)
        // The editor opened after an edit must not keep edit state: the heading reads Add apple,
        // the title is empty and Delete is hidden.
        assertEquals(listOf("Add apple", ""), listOf(R.id.main_add_apple_title, R.id.enter_apple_title).map { add.findViewById<TextView>(it).text.toString() })
        assertEquals(View.GONE, add.findViewById<View>(R.id.tv_delete).visibility)
        type(add, R.id.enter_apple_title, "Swim")
        type(add, R.id.enter_repeat_interval, "1")
        tap(add, R.id.iv_apply)
        // Swim is stored as a new apple alongside the edited Read and does not overwrite it.
        assertEquals(listOf("Walk", "Swim", "Read"), db.listOfFutureApples().map { it.title })
    }

    @Test
    fun editKeepsItsOwnTitleButRefusesAnotherApples() {
        val editor = edit(home(), "Read")
        type(editor, R.id.enter_repeat_interval, "1")
        // Both a future apple's title and a late apple's title are refused with the same toast,
        // and the editor stays open each time.
        for (taken in listOf("Walk", "Run")) {
            type(editor, R.id.enter_apple_title, taken)
            editor.findViewById<View>(R.id.iv_apply).performClick()
            assertEquals(ctx.getString(R.string.apple_with_same_name_exists), ShadowToast.getTextOfLatestToast())
            assertFalse(editor.isFinishing)
        }
        assertEquals(2, ShadowToast.shownToastCount())
        // The refused applies saved nothing: the intervals are still 2 days and 3 hours.
        assertEquals(listOf(2 * day, 3 * hour), listOf("Read", "Walk").map { db.getFutureAppleByTitle(it).timeInterval })

        // Left for the device's home screen and back, it still edits Read.
        Screens.controller(editor).pause().stop().restart().resume()
        // Padded with spaces, the apple's own title is still accepted, so the duplicate check does
        // not count the apple being edited.
        type(editor, R.id.enter_apple_title, " Read ")
        tap(editor, R.id.iv_apply)
        // The count of 1 typed before the stop and restart was kept, so the interval is now one
        // day.
        assertEquals(day, db.getFutureAppleByTitle("Read").timeInterval)
        assertEquals(listOf("Walk", "Read", "Run"), db.listOfFutureApples().map { it.title } + db.listOfLateApples().map { it.title })
    }
}
