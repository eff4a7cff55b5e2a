/*
 * Tests adding apples and how Home shows them under Robolectric. Each test starts at Home through
 * AppleSteps.startHome, moves to AddAppleScreen and back with click and Screens.leave, and lets
 * time pass with Screens.idle. This lets it watch the countdowns, the move of ended apples from
 * the future list to the late list, and the toasts that refuse bad input. AppleSteps, at the end
 * of the file, holds the start, add, fill, edit, click and waitUntil steps shared with the editing
 * tests. waitUntil polls for work that other threads finish.
 */
package com.garreLor

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garreLor.AppleSteps.addApple
import com.garreLor.AppleSteps.click
import com.garreLor.AppleSteps.startHome
import com.garreLor.AppleSteps.waitUntil
import com.garreLor.manager.DatabaseManager
import com.garreLor.manager.SharedPreferencesManager
import com.garreLor.ui.AddAppleScreen
import com.garreLor.ui.HomeScreen
import com.garreLor.ui.SettingScreen
import com.solvaNix.GarreLor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** Issue 5: add an apple and see it on Home. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = DatabaseManager.getInstance(app)

    @Test
    fun emptyHomeShowsQuickAddAndOpensAddAndSettings() {
        var home = startHome()
        // An empty Home shows the quick-add button and the late section's empty text.
        assertTrue(home.findViewById<View>(R.id.iv_quick_add_apple).isShown)
        assertTrue("No late apples" in Screens.texts(home))

        click(home, R.id.iv_quick_add_apple)
        // leave returns the activity that the click started.
        val add = Screens.leave(home)
        assertEquals(AddAppleScreen::class.java, add.javaClass)
        click(add, R.id.iv_cancel)
        home = Screens.leave(add)
        click(home, R.id.iv_add_apple)
        assertEquals(AddAppleScreen::class.java, Screens.leave(home).javaClass)

        // The previous Home was left for AddAppleScreen, so a fresh one is started to reach
        // Settings.
        home = startHome()
        click(home, R.id.iv_settings)
        assertEquals(SettingScreen::class.java, Screens.leave(home).javaClass)
    }

    @Test
    fun addAppleWithPickedMomentAndUnitSavesItAndHomeShowsItsStart() {
        val home = startHome()
        val before = Date()
        click(home, R.id.iv_add_apple)
        val add = Screens.leave(home)
        // The three spaces between date and time match the current-time text exactly.
        val shown = SimpleDateFormat("dd MMM   hh:mm a")
        // The text may show the minute before or after the click, in case the clock turns over
        // between them.
        assertTrue(text(add, R.id.tv_current_time) in listOf(shown.format(before), shown.format(Date())))

        click(add, R.id.iv_show_calendar)
        val dates = ShadowDialog.getLatestDialog() as DatePickerDialog
        val today = Calendar.getInstance()
        val min = Calendar.getInstance().apply { timeInMillis = dates.datePicker.minDate }
        // The date picker's earliest allowed day is today.
        assertEquals(today[Calendar.YEAR] to today[Calendar.DAY_OF_YEAR], min[Calendar.YEAR] to min[Calendar.DAY_OF_YEAR])
        // Tomorrow at 09:30, with the seconds left as they are now, which is why later checks
        // compare only whole minutes.
        val picked = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 30) }
        dates.updateDate(picked[Calendar.YEAR], picked[Calendar.MONTH], picked[Calendar.DAY_OF_MONTH])
        dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.idle()
        // Confirming the date opens the time picker, which is then the latest dialog.
        val times = ShadowDialog.getLatestDialog() as TimePickerDialog
        times.updateTime(9, 30)
        times.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.idle()
        assertEquals(shown.format(picked.time), text(add, R.id.tv_current_time))

        val units = add.findViewById<RecyclerView>(R.id.rv_time_layout)
        // The six unit rows follow Repeat's order, and day, at row 2, is selected at first.
        assertEquals(listOf("minute", "hour", "day", "week", "month", "year"), Screens.texts(units))
        assertEquals(listOf(2), selectedRows(units))
        // Each tap must leave only the tapped row selected; the test lets half a second pass
        // before it checks.
        for (row in listOf(0, 4, 1)) {
            units.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.time_interval_text).performClick()
            Screens.idle(500)
            assertEquals(listOf(row), selectedRows(units))
        }
        // The last tap was row 1, so hour becomes the unit title.
        assertEquals("hour", text(add, R.id.tv_interval_title))

        add.findViewById<EditText>(R.id.enter_apple_title).setText("Read")
        add.findViewById<EditText>(R.id.enter_repeat_interval).setText("2")
        click(add, R.id.iv_apply)
        val next = Screens.leave(add)
        Screens.idle()

        assertEquals(HomeScreen::class.java, next.javaClass)
        val apple = db.listOfFutureApples().single()
        assertEquals("Read", apple.title)
        // Compared in whole minutes because the picker cannot set seconds, and picked still holds
        // the seconds of the current time.
        assertEquals(picked.timeInMillis / 60_000, apple.startDate / 60_000)
        // A count of 2 with the hour unit gives endDate − startDate = 2 × 3 600 000 ms.
        assertEquals(2 * 3_600_000L, apple.endDate - apple.startDate)
        // Home shows the start time with seconds, unlike the editor's current-time text.
        val startAt = "start at " + SimpleDateFormat("dd MMM hh:mm:ss a").format(apple.startDate)
        assertEquals(listOf("Read", startAt), Screens.texts(next.findViewById<View>(R.id.rv_future_apples)))
    }

    @Test
    fun homeListsFutureApplesSoonestEndFirstCountingDownThenMovesEndedOneToLate() {
        var home = startHome()
        // Walk lasts 1 day (row 2) and Tea lasts 3 minutes (row 0).
        home = addApple(home, "Walk", "1", 2)
        home = addApple(home, "Tea", "3", 0)
        val future = home.findViewById<RecyclerView>(R.id.rv_future_apples)
        val listed = Screens.texts(future)
        // Each row gives its title and then its time text. Tea ends first, so it is on top. Walk's
        // day already reads 23 hours 59 minutes because a few milliseconds have passed and the
        // text rounds down.
        assertEquals(listOf("Tea", "Walk", "within 23 hour - 59 minute"), listOf(listed[0], listed[2], listed[3]))
        val tea = Regex("within 2 minute - (\\d+) second").matchEntire(listed[1])!!.groupValues[1].toInt()
        assertEquals(listOf(R.drawable.green_apple_100_, R.drawable.green_apple_100_), stateImages(future))
        Screens.idle(1000)
        // One second of idle time lowers Tea's countdown by exactly one second, so the text
        // updates on its own.
        assertEquals("within 2 minute - ${tea - 1} second", Screens.texts(future)[1])

        // After three minutes Tea's end has passed, so it should move to the late list.
        Screens.idle(180_000)
        val late = home.findViewById<RecyclerView>(R.id.rv_late_apples)
        // The late list is filled from a timer thread, so the test waits until it shows both a
        // title and a time text.
        waitUntil { Screens.texts(late).size == 2 }
        val count = Regex("(\\d+) second late").matchEntire(Screens.texts(late)[1])!!.groupValues[1].toInt()
        assertEquals(listOf("Tea"), Screens.texts(late).take(1))
        // A just-ended apple shows red_apple_10_, not the red_apple_100_ that an apple hours late
        // gets in the next test.
        assertEquals(listOf(R.drawable.red_apple_10_), stateImages(late))
        assertFalse(home.findViewById<View>(R.id.tv_no_late_apples).isShown)
        assertEquals(listOf("Walk"), Screens.texts(future).take(1))
        assertEquals(listOf("Tea") to listOf("Walk"), db.listOfLateAppleTitles() to db.listOfFutureAppleTitles())
        // The late counter then counts up one second at a time.
        waitUntil { Screens.texts(late)[1] == "${count + 1} second late" }
        Screens.close(home)
    }

    @Test
    fun futureApplesThatEndedWhileClosedShowLateOnStart() {
        // Stretch lasts 2 hours (row 1) and Run lasts 1 day (row 2).
        Screens.close(addApple(addApple(startHome(), "Stretch", "2", 1), "Run", "1", 2))
        // The app stays closed for 5 h 5 min: Stretch ended 3 h 5 min ago.
        Screens.idle(305 * 60_000L)

        val home = startHome()
        val late = home.findViewById<RecyclerView>(R.id.rv_late_apples)
        waitUntil { Screens.texts(late).size == 2 }
        // Past an hour, the late text shows hours and minutes.
        assertEquals(listOf("Stretch", "3 hour - 5 minute late"), Screens.texts(late))
        assertEquals(listOf(R.drawable.red_apple_100_), stateImages(late))
        assertFalse(home.findViewById<View>(R.id.tv_no_late_apples).isShown)
        // Run, a day long, is still in the future list.
        assertEquals(listOf("Run"), Screens.texts(home.findViewById<View>(R.id.rv_future_apples)).take(1))
        assertEquals(listOf("Stretch") to listOf("Run"), db.listOfLateAppleTitles() to db.listOfFutureAppleTitles())
        Screens.close(home)
    }

    @Test
    fun applyRefusesEachMistakeInOrderAndCancelOrBackSaveNothing() {
        // Nap lasts 1 minute (row 0) and Run lasts 1 day (row 2).
        var home = addApple(addApple(startHome(), "Nap", "1", 0), "Run", "1", 2)
        // Nap's minute runs out: it turns late.
        Screens.idle(61_000)
        click(home, R.id.iv_add_apple)
        var add = Screens.leave(home)
        // The checks run in this order: a blank title, an empty count, a zero count, a future
        // title padded with spaces, and a late title. Each must show its toast and keep the screen
        // open.
        for ((entries, toast) in listOf(
            ("  " to "") to R.string.apple_title_cannot_be_empty,
            ("Tea" to "") to R.string.repeated_interval_empty,
            ("Tea" to "0") to R.string.repeated_interval_zero,
            (" Run " to "1") to R.string.apple_with_same_name_exists,
            ("Nap" to "1") to R.string.apple_with_same_name_exists,
        )) {
            // Reset so that each check reads only its own toast.
            ShadowToast.reset()
            add.findViewById<EditText>(R.id.enter_apple_title).setText(entries.first)
            add.findViewById<EditText>(R.id.enter_repeat_interval).setText(entries.second)
            click(add, R.id.iv_apply)
            assertEquals(app.getString(toast), ShadowToast.getTextOfLatestToast())
            assertFalse(add.isFinishing)
        }

        add.findViewById<EditText>(R.id.enter_apple_title).setText("Tea")
        // Back with only a title typed, and then Cancel after a full entry, both return to Home
        // without saving.
        add.onBackPressed()
        home = Screens.leave(add)
        click(home, R.id.iv_add_apple)
        add = Screens.leave(home)
        add.findViewById<EditText>(R.id.enter_apple_title).setText("Tea")
        add.findViewById<EditText>(R.id.enter_repeat_interval).setText("1")
        click(add, R.id.iv_cancel)
        assertEquals(HomeScreen::class.java, Screens.leave(add).javaClass)
        // Only the two apples added at the start exist, and each is still in its own list.
        assertEquals(listOf("Run") to listOf("Nap"), db.listOfFutureAppleTitles() to db.listOfLateAppleTitles())
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Rows that stand out from the plain look: black text on light blue. */
    private fun selectedRows(units: RecyclerView) = (0 until 6).filter {
        val row = units.findViewHolderForAdapterPosition(it)!!.itemView
        row.findViewById<TextView>(R.id.time_interval_text).currentTextColor != app.getColor(R.color.black) ||
            (row.findViewById<View>(R.id.outer_layout).background as? ColorDrawable)?.color != app.getColor(R.color.light_blue)
    }

    private fun stateImages(list: RecyclerView) = (0 until list.childCount).map {
        // createdFromResId is the resource id Robolectric records for a drawable, so state images
        // can be compared by resource.
        shadowOf(list.getChildAt(it).findViewById<ImageView>(R.id.iv_apple_state).drawable).createdFromResId
    }
}

/** Steps of issue 5 that the reminders' tests (issue 10) build on. */
internal object AppleSteps {
    /** Starts the app with the tutorial already seen and follows it to HomeScreen. */
    fun startHome(): Activity {
        // Marks the tutorial as seen before the app starts, so the splash goes on toward Home.
        SharedPreferencesManager(RuntimeEnvironment.getApplication()).setFirstTimeStarted(false)
        val splash = Screens.startApp()
        Screens.idle(1100)
        // Leaves the splash, then the screen after it; leave also stops each finished screen the
        // way the system would.
        return Screens.leave(Screens.leave(splash)).also { Screens.idle() }
    }

    /** Adds an apple from Home through AddAppleScreen; returns the HomeScreen that Apply opens. */
    fun addApple(home: Activity, title: String, count: String, unitRow: Int): Activity {
        click(home, R.id.iv_add_apple)
        val add = Screens.leave(home)
        // The unit row is tapped last, after both fields are typed.
        fill(add, title, count, unitRow)
        click(add, R.id.iv_apply)
        return Screens.leave(add).also { Screens.idle() }
    }

    /** Types the title and the count on AddAppleScreen and taps the unit's row. */
    fun fill(add: Activity, title: String, count: String, unitRow: Int) {
        add.findViewById<EditText>(R.id.enter_apple_title).setText(title)
        add.findViewById<EditText>(R.id.enter_repeat_interval).setText(count)
        // !! fails the step if the row is not laid out; rows 0 to 5 run from minute to year.
        add.findViewById<RecyclerView>(R.id.rv_time_layout).findViewHolderForAdapterPosition(unitRow)!!
            .itemView.findViewById<View>(R.id.time_interval_text).performClick()
    }

    /** Taps the apple [title] on Home, then the records screen's edit image: the editor. */
    fun edit(home: Activity, title: String): Activity {
        // Searches the future list, then the late list, and taps the first row whose title
        // matches; if no row matches, first throws NoSuchElementException.
        listOf(R.id.rv_future_apples, R.id.rv_late_apples).map { home.findViewById<RecyclerView>(it) }
            .flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .first { Screens.texts(it).first() == title }.performClick()
        val records = Screens.leave(home).also { Screens.idle() }
        click(records, R.id.iv_edit_apple)
        return Screens.leave(records)
    }

    fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /** Waits up to 10 s for work done on other threads: the late list's java.util.Timer, WorkManager's executors. */
    fun waitUntil(done: () -> Boolean) {
        // 1000 tries with a 10 ms sleep give the 10 s limit; idle after each sleep runs whatever
        // the other thread posted to the main looper.
        for (tries in 1..1000) {
            if (done()) return
            Thread.sleep(10)
            Screens.idle()
        }
        // Reached only when done never returned true within the limit.
        throw AssertionError("timed out")
    }
}
