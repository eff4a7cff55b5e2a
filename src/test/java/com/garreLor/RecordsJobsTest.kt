/*
 * Robolectric tests that drive the Home, add and records screens with real taps, swipes and key
 * events, then check the database and the texts that show. Each test first calls installed(),
 * which resets the process state and marks the tutorial as seen. It then seeds apples through the
 * database singleton or the add screen and opens Home with startHome. records() taps a row and
 * launches the activity that row started. The swipe tests check that completing an apple writes
 * one record, moves its end by one interval and rebinds the row.
 */
package com.garreLor

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garreLor.AppleSteps.startHome
import com.garreLor.manager.DatabaseManager
import com.garreLor.manager.SharedPreferencesManager
import com.garreLor.model.Apple
import com.garreLor.ui.CompleteAppleRecords
import com.garreLor.ui.HomeScreen
import com.solvaNix.GarreLor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat

/**
 * The fixed screen size gives every list the same width and height on each run, and swipeRow's
 * drag distances and the childCount checks are measured against those.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class RecordsJobsTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each access calls getInstance again; after startProcess clears the
     * singleton, the next access reaches the new instance rather than a stale one.
     */
    private val db get() = DatabaseManager.getInstance(ctx)
    private val hour = 3_600_000L
    /**
     * One day is 86_400_000 ms.
     */
    private val day = 24 * hour

    /** A fresh install whose tutorial was seen, before the app starts; gives the time. */
    private fun installed(): Long {
        // Clears the database and WorkManager singletons, sets the wall clock to now and runs the
        // manifest's startup providers, as a new process would.
        Screens.startProcess()
        // Preferences outlive startProcess, so the flag set here holds for the start that follows.
        SharedPreferencesManager(ctx).setFirstTimeStarted(false)
        // The wall clock was set just above, so start and end times computed from this value match
        // what the app reads.
        return System.currentTimeMillis()
    }

    /**
     * The last Apple argument before the drawable is the repeat count; the swipe test shows a late
     * apple stored with 1 coming back with repeatedTimes 2.
     */
    private fun apple(title: String, start: Long, end: Long, interval: Long, count: Int = 0) =
        Apple(title, start, end, interval, count, R.drawable.green_apple_100_)

    private fun list(activity: Activity, id: Int) = activity.findViewById<RecyclerView>(id)

    /**
     * Only rows that are attached as children are returned, so an item the list has not laid out
     * does not appear.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /** Taps the row showing [title] on Home and follows to the records screen. */
    private fun records(home: Activity, title: String): Activity {
        (rows(list(home, R.id.rv_future_apples)) + rows(list(home, R.id.rv_late_apples)))
            .first { Screens.texts(it).first() == title }.performClick()
        // first() above throws when no row on either list shows the title; follow launches what
        // the tap started, and idle runs what that screen posted while starting.
        return Screens.follow(home).also { Screens.idle() }
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Gives the drawable resource the record row's state image was inflated from, which is
     * compared with R.drawable ids.
     */
    private fun image(view: View) = shadowOf(view.findViewById<ImageView>(R.id.iv_apple_record_state).drawable).createdFromResId

    @Test
    fun swipingAFutureAppleCompletesIt() {
        installed()
        val start = startHome()
        start.findViewById<View>(R.id.iv_add_apple).performClick()
        val add = Screens.follow(start)
        add.findViewById<EditText>(R.id.enter_apple_title).setText("Read")
        add.findViewById<EditText>(R.id.enter_repeat_interval).setText("2")
        add.findViewById<View>(R.id.iv_apply).performClick()
        val home = Screens.follow(add).also { Screens.idle() }
        // The add screen's interval was "2" with no unit picked, and the check below shows that
        // means two days.
        val added = db.listOfFutureApples().single()

        Screens.swipeRow(list(home, R.id.rv_future_apples), 0)

        // A completing swipe vibrates once, for 500 ms.
        assertEquals(500L, shadowOf(home.getSystemService(Vibrator::class.java)).milliseconds)
        val record = db.getAppleRecords("Read").single()
        assertEquals("futureApple", record.appleType)
        // timeRemaining is the old end minus the finish time, so it is positive for an apple
        // finished early.
        assertEquals(added.endDate - record.finishDate, record.timeRemaining)
        val done = db.listOfFutureApples().single()
        // The next end counts from the finish time, not from the old end: finish + 2 × 86_400_000.
        assertEquals(record.finishDate + 2 * day, done.endDate)
        assertEquals(1, done.repeatedTimes)
        val row = list(home, R.id.rv_future_apples).getChildAt(0)
        // The swiped row is back at rest rather than left off to the side.
        assertEquals(0f, row.translationX)
        // A little under two days remain, so the text floors to 1 day and 23 hours.
        assertEquals(listOf("Read", "within 1 day - 23 hour"), Screens.texts(row))
    }

    @Test
    fun swipingALateAppleMovesItToTheFutureApples() {
        val now = installed()
        // Started 3 hours ago and ended 1 hour ago, with a 2-hour interval and a count of 1.
        val late = apple("Run", now - 3 * hour, now - hour, 2 * hour, 1)
        db.addLateApple(late)
        val home = startHome()
        // With a late row present, the "no late apples" text is hidden.
        assertEquals(View.GONE, home.findViewById<View>(R.id.tv_no_late_apples).visibility)

        Screens.swipeRow(list(home, R.id.rv_late_apples), 0)

        assertEquals(0, db.listOfLateApples().size)
        val moved = db.listOfFutureApples().single()
        assertEquals("Run", moved.title)
        // The count goes from 1 to 2 as the late apple is completed.
        assertEquals(2, moved.repeatedTimes)
        val record = db.getAppleRecords("Run").single()
        assertEquals("lateApple", record.appleType)
        // Finishing an hour after the end makes this about -3_600_000, a negative remaining time.
        assertEquals(late.endDate - record.finishDate, record.timeRemaining)
        assertEquals(record.finishDate + 2 * hour, moved.endDate)
        // The new end is 2 hours after the finish, so just under that shows as 1 hour and 59
        // minutes.
        assertEquals(listOf("Run", "within 1 hour - 59 minute"), Screens.texts(list(home, R.id.rv_future_apples)))
        assertEquals(0, list(home, R.id.rv_late_apples).childCount)
        // The empty-list text shows again once the last late row is gone.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tv_no_late_apples).visibility)
    }

    @Test
    fun recordsScreenShowsAnApplesFiguresAndRecords() {
        val now = installed()
        // Read ends in 1 day and 30 minutes, on a 2-day interval, with a count of 2.
        db.addFutureApple(apple("Read", now - 4 * day, now + day + 1_800_000, 2 * day, 2))
        // Run ended 2 days and 30 minutes ago and has no records.
        db.addLateApple(apple("Run", now - 3 * day, now - 2 * day - 1_800_000, 2 * hour))
        db.addAppleRecord(apple("Read", 0, now + 39 * hour, 2 * day), "futureApple")
        db.addAppleRecord(apple("Read", 0, now - 11 * hour, 2 * day), "lateApple")
        // Record [0] of Read gets the note; its row is expected first and is the only one showing
        // a third text.
        db.addRecordNote(db.getAppleRecords("Read")[0].id, "early")
        val home = startHome()

        val records = records(home, "Read")
        assertEquals(CompleteAppleRecords::class.java, records.javaClass)
        assertEquals("Read", text(records, R.id.apple_record_title))
        // 1 day and 30 minutes left, less the time the test takes, floors to 1 day and 0 hours.
        assertEquals("within 1 day - 0 hour", text(records, R.id.tv_within))
        assertEquals("2    day", text(records, R.id.tv_target))
        assertEquals("2 day - 0 hour", text(records, R.id.tv_real_interval))
        assertEquals("2", text(records, R.id.tv_repeated_times))
        val recordList = list(records, R.id.rv_apple_records)
        // Both records were added moments apart, so the one date and minute formatted from record
        // [0] fit both rows.
        val finished = db.getAppleRecords("Read")[0].finishDate
        val date = SimpleDateFormat("MMM dd").format(finished)
        val time = SimpleDateFormat("hh:mm a").format(finished)
        val shown = rows(recordList).map { Screens.texts(it.findViewById(R.id.relativeRecordLayout)) }
        assertEquals(listOf(listOf(date, time, "early"), listOf(date, time)), shown)
        // The record that ended 39 hours ahead on a 2-day interval shows a green state, and the
        // one that ended 11 hours late shows a red one.
        assertEquals(R.drawable.green_apple_90_, image(recordList.getChildAt(0)))
        assertEquals(R.drawable.red_apple_30_, image(recordList.getChildAt(1)))
        // The record list reaches the bottom of its parent.
        assertEquals(recordList.bottom, (recordList.parent as View).height)
        records.findViewById<View>(R.id.iv_back_from_records).performClick()
        val back = Screens.follow(records)
        assertEquals(HomeScreen::class.java, back.javaClass)

        val lateRecords = records(back, "Run")
        // On a late apple the field counts time since the end, here 2 days and 30 minutes, floored
        // to hours and followed by "late".
        assertEquals("2 day - 0 hour late", text(lateRecords, R.id.tv_within))
        assertEquals("2    hour", text(lateRecords, R.id.tv_target))
        assertEquals("00.0 minute", text(lateRecords, R.id.tv_real_interval))
        assertEquals("0", text(lateRecords, R.id.tv_repeated_times))
        // For a late apple the title bar uses the list header color.
        assertEquals(ctx.getColor(R.color.tasks_list_header_color),
            (lateRecords.findViewById<View>(R.id.apple_record_titles_layout).background as ColorDrawable).color)
        // A full back-key press, down then up, leaves the records screen for a new Home.
        lateRecords.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        lateRecords.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertEquals(HomeScreen::class.java, Screens.follow(lateRecords).javaClass)
    }

    @Test
    fun swipedRowDecidesWhichAppleIsCompleted() {
        val now = installed()
        // Future rows sort by end: Read (+1 h) is row 0 and Walk (+2 h) is row 1.
        db.addFutureApple(apple("Read", now, now + hour, 2 * hour))
        db.addFutureApple(apple("Walk", now - hour, now + 2 * hour, 3 * hour))
        // Late rows also sort by end: Run (−2 h) is row 0 and Swim (−1 h) is row 1.
        db.addLateApple(apple("Run", now - 5 * hour, now - 2 * hour, hour))
        db.addLateApple(apple("Swim", now - 5 * hour, now - hour, 2 * hour))
        val home = startHome()

        Screens.swipeRow(list(home, R.id.rv_future_apples), 1)
        // After the first swipe the late list still holds Run and Swim, so row 1 is still Swim.
        Screens.swipeRow(list(home, R.id.rv_late_apples), 1)

        assertEquals(listOf(0, 1, 1), listOf("Read", "Walk", "Swim").map { db.getAppleRecords(it).size })
        // Walk's end moves to +3 h and Swim's to +2 h, so the future list reads Read, Swim, Walk.
        assertEquals(listOf("Read", "Swim", "Walk"), db.listOfFutureApples().map { it.title })
        assertEquals(listOf("Run"), db.listOfLateApples().map { it.title })
        assertEquals(listOf("Read", "Swim", "Walk"), rows(list(home, R.id.rv_future_apples)).map { Screens.texts(it).first() })
        assertEquals(1, list(home, R.id.rv_late_apples).childCount)
        // Run is still late, so the empty-late text stays hidden.
        assertEquals(View.GONE, home.findViewById<View>(R.id.tv_no_late_apples).visibility)
    }

    @Test
    fun recordsFiguresTakeTheirBranches() {
        val now = installed()
        // The keys are kept in insertion order, so the screens are opened and the results compared
        // in this order.
        val intervals = linkedMapOf("Walk" to 90 * 60_000L, "Swim" to 7 * day, "Rest" to 30 * day, "Plan" to 365 * day)
        intervals.forEach { (title, interval) -> db.addFutureApple(apple(title, now + day, now + day + interval, interval, 1)) }
        // Walk is the only title with a record, and it is the only one that shows 1 repeat below,
        // although every apple was stored with a count of 1.
        db.addAppleRecord(apple("Walk", 0, now, 90 * 60_000L), "futureApple")
        var home = startHome()

        val shown = intervals.keys.map { title ->
            val records = records(home, title)
            records.findViewById<View>(R.id.iv_back_from_records).performClick()
            // The back arrow starts a new Home, and the next title is tapped on that one.
            home = Screens.follow(records)
            listOf(R.id.tv_target, R.id.tv_real_interval, R.id.tv_repeated_times).map { text(records, it) }
        }

        // The target rounds down to the largest unit that fits: 90 minutes shows as 1 hour, 7 days
        // stays in days rather than a week, 30 days is a month and 365 days a year.
        assertEquals(listOf(
            listOf("1    hour", "00.0 minute", "1"), listOf("7    day", "00.0 minute", "0"),
            listOf("1    month", "00.0 minute", "0"), listOf("1    year", "00.0 minute", "0")), shown)

        // Tapped just before its end and opened after it: the within field shows the interval.
        db.addFutureApple(apple("Nap", now, System.currentTimeMillis() + 10_000, 2 * hour))
        // A new Home is needed, since the one already open was not bound with Nap.
        home = startHome()
        rows(list(home, R.id.rv_future_apples)).first { Screens.texts(it).first() == "Nap" }.performClick()
        // Nap's end, 10 s away, passes before the records activity that the tap started is
        // launched.
        Screens.idle(11_000)
        // follow only now creates the records screen, so it reads Nap after its end.
        assertEquals("within 2 hour - 0 minute", text(Screens.follow(home).also { Screens.idle() }, R.id.tv_within))
    }
}
