/*
 * Exercises the newer records screen. Each test seeds one apple, Read, with a number of completion
 * records, opens the app past its tutorial, and taps the apple on Home to reach
 * CompleteAppleRecords. There, rows are swiped and tapped with real touch events sent to the
 * RecyclerView. A left swipe uncovers a row's action texts, and tap finds an action by its text
 * and hits it where it currently shows. Results are checked both on screen, through the notes and
 * figures, and in the database.
 */
package com.garreLor

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garreLor.manager.DatabaseManager
import com.garreLor.manager.SharedPreferencesManager
import com.garreLor.model.Apple
import com.garreLor.ui.CompleteAppleRecords
import com.garreLor.ui.EditRecordScreen
import com.solvaNix.GarreLor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat

/**
 * The tall screen qualifier keeps every record row laid out, which row() needs because it insists
 * that a view holder exists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class RecordActionsJobsTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val db get() = DatabaseManager.getInstance(ctx)

    /**
     * Starts the app with the tutorial seen and an apple "Read", started 3 hours ago and completed
     * [count] times (records noted p1, p2...), then taps it on Home: the records screen.
     */
    private fun recordsScreen(late: Boolean = false, count: Int = 3): Activity {
        Screens.startProcess()
        // Marks the tutorial as seen, so Home follows the splash.
        SharedPreferencesManager(ctx).setFirstTimeStarted(false)
        val now = System.currentTimeMillis()
        // A late apple ended ten minutes ago; a future one ends in an hour.
        val end = now + if (late) -600_000 else 3_600_000
        val apple = Apple("Read", now - 10_800_000, end, 3_600_000, count, R.drawable.green_apple_100_)
        if (late) db.addLateApple(apple) else db.addFutureApple(apple)
        // Each record is filed under the list the apple was added to.
        repeat(count) { db.addAppleRecord(apple, if (late) "lateApple" else "futureApple") }
        // Notes p1, p2 and so on follow the order getAppleRecords returns.
        db.getAppleRecords("Read").forEachIndexed { i, record -> db.addRecordNote(record.id, "p${i + 1}") }
        val splash = Screens.startApp()
        // 1100 ms takes the looper past the splash's delay.
        Screens.idle(1100)
        // Two follows lead from the splash to Home.
        val home = Screens.follow(Screens.follow(splash))
        // The seeded apple is the only entry, so it is the first child of whichever list it was
        // added to.
        home.findViewById<RecyclerView>(if (late) R.id.rv_late_apples else R.id.rv_future_apples).getChildAt(0).performClick()
        return Screens.follow(home).also { Screens.idle() }
    }

    private fun list(records: Activity) = records.findViewById<RecyclerView>(R.id.rv_apple_records)

    /**
     * The !! fails when the position has no laid-out view holder.
     */
    private fun row(records: Activity, position: Int) = list(records).findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup

    private fun notes(records: Activity) = (0 until list(records).adapter!!.itemCount).map {
        row(records, it).findViewById<TextView>(R.id.tv_apple_record_note).text.toString()
    }

    private fun figures(records: Activity) = listOf(R.id.tv_repeated_times, R.id.tv_real_interval).map {
        records.findViewById<TextView>(it).text.toString()
    }

    private fun touch(list: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Each event is recycled once dispatched.
        MotionEvent.obtain(t, t, action, x, y, 0).also { list.dispatchTouchEvent(it) }.recycle()
    }

    /** Drags row [position] from near its right edge by [dx] px, with real touch events on the list. */
    private fun swipe(records: Activity, position: Int, dx: Float) {
        val row = row(records, position)
        // The drag starts 10 px inside the row's right edge, leaving room to move left with a
        // negative dx.
        val x = row.right - 10f
        val y = row.top + row.height / 2f
        touch(list(records), MotionEvent.ACTION_DOWN, x, y)
        // Ten equal moves; for dx = -200 the finger moves 20 px each step and ends 200 px left.
        for (step in 1..10) touch(list(records), MotionEvent.ACTION_MOVE, x + dx * step / 10, y)
        touch(list(records), MotionEvent.ACTION_UP, x + dx, y)
        Screens.idle()
    }

    /** Taps the view of row [position] showing [text] (the row itself when null) where it shows on the list. */
    private fun tap(records: Activity, position: Int, text: String? = null) {
        val row = row(records, position)
        // Child 0 is the row's front content, and the action texts follow it; first() throws when
        // no action shows the text.
        val target = if (text == null) row.getChildAt(0)
            else (1 until row.childCount).map { row.getChildAt(it) as TextView }.first { it.text == text }
        // translationX is added so the tap lands where the action is drawn after the swipe, 5 px
        // inside its left edge.
        val x = row.left + target.left + target.translationX + 5
        val y = row.top + row.height / 2f
        touch(list(records), MotionEvent.ACTION_DOWN, x, y)
        touch(list(records), MotionEvent.ACTION_UP, x, y)
        // A full second of idle lets the tap's result, such as opening the edit screen, happen.
        Screens.idle(1000)
    }

    /**
     * A row counts as open while its front child is shifted sideways.
     */
    private fun isOpen(records: Activity, position: Int) = row(records, position).getChildAt(0).translationX != 0f

    @Test
    fun noteEditedAndSavedWhileCancelAndBackSaveNothing() {
        var records = recordsScreen()
        tap(records, 0)
        var edit = Screens.follow(records)
        val first = db.getAppleRecords("Read")[0]
        assertEquals(EditRecordScreen::class.java, edit.javaClass)
        // The header shows the first record's finish date in this pattern.
        assertEquals(SimpleDateFormat("dd MMM    hh:mm a").format(first.finishDate), Screens.texts(edit)[0])
        val field = edit.findViewById<EditText>(R.id.enter_note_field)
        assertEquals("p1", field.text.toString())
        field.setText("Chapter 4")
        edit.findViewById<View>(R.id.iv_edit_record_apply).performClick()
        records = Screens.follow(edit).also { Screens.idle() }
        assertEquals(CompleteAppleRecords::class.java, records.javaClass)
        assertEquals(listOf("Chapter 4", "p2", "p3"), notes(records))

        tap(records, 1)
        edit = Screens.follow(records)
        edit.findViewById<EditText>(R.id.enter_note_field).setText("lost")
        // Cancel drops the change.
        edit.findViewById<View>(R.id.iv_edit_record_cancel).performClick()
        records = Screens.follow(edit).also { Screens.idle() }
        tap(records, 2)
        edit = Screens.follow(records)
        edit.findViewById<EditText>(R.id.enter_note_field).setText("lost")
        // Back also drops it, so the notes stay as the first save left them.
        edit.onBackPressed()
        records = Screens.follow(edit).also { Screens.idle() }
        assertEquals(listOf("Chapter 4", "p2", "p3"), notes(records))
        assertEquals(listOf("Chapter 4", "p2", "p3"), db.getAppleRecords("Read").map { it.recordNote })
    }

    @Test
    fun recordDeletedThroughItsSwipeActionUpdatesFigures() {
        val records = recordsScreen()
        // Three records with an interval figure of 1 hour - 0 minute.
        assertEquals(listOf("3", "1 hour - 0 minute"), figures(records))
        swipe(records, 1, -200f)
        tap(records, 1, ctx.getString(R.string.delete))
        assertEquals(listOf("p1", "p3"), notes(records))
        assertEquals(listOf("p1", "p3"), db.getAppleRecords("Read").map { it.recordNote })
        assertEquals(2, db.getFutureAppleByTitle("Read").repeatedTimes)
        // After p2 is deleted, both the count and the interval figure change.
        assertEquals(listOf("2", "1 hour - 30 minute"), figures(records))
    }

    @Test
    fun oneRowOpensAtATimeAndEditActionKeepsFiguresOfADelete() {
        val records = recordsScreen()
        swipe(records, 0, -60f)
        // A 60 px drag is too short to leave the row open.
        assertEquals(false, isOpen(records, 0))
        swipe(records, 0, -200f)
        swipe(records, 1, -200f)
        // Opening row 1 closes row 0, so only one row is open.
        assertEquals(listOf(false, true, false), (0..2).map { isOpen(records, it) })

        // After this delete, p3 moves up to position 1, and that row is opened again for Edit.
        tap(records, 1, ctx.getString(R.string.delete))
        swipe(records, 1, -200f)
        tap(records, 1, ctx.getString(R.string.edit_str))
        val edit = Screens.follow(records)
        assertEquals("p3", edit.findViewById<EditText>(R.id.enter_note_field).text.toString())
        edit.findViewById<View>(R.id.iv_edit_record_apply).performClick()
        val back = Screens.follow(edit).also { Screens.idle() }
        assertEquals(listOf("p1", "p3"), notes(back))
        // Applying the edit unchanged keeps the figures the delete produced.
        assertEquals(listOf("2", "1 hour - 30 minute"), figures(back))
    }

    @Test
    fun lateAppleRecordDeletedLowersLateCountToNone() {
        val records = recordsScreen(late = true, count = 1)
        swipe(records, 0, -200f)
        tap(records, 0, ctx.getString(R.string.delete))
        // Deleting the only record leaves the list empty.
        assertEquals(0, list(records).adapter!!.itemCount)
        assertEquals(0, db.getLateAppleByTitle("Read").repeatedTimes)
        // With no records, the figures fall back to 0 and 00.0 minute.
        assertEquals(listOf("0", "00.0 minute"), figures(records))
    }
}
