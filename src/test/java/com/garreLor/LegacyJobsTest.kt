/*
 * Drives the older app's screens under Robolectric, starting at the splash and following each
 * activity a screen starts, while apples are written straight into DatabaseManager. Each test
 * checks what the screens show and what the database, alarm manager, vibrator and notification
 * manager hold. The helpers share the application context and the database singleton: storeApple
 * writes a row, tick lets the list's refresh pick it up, and sections and rowOf read the result
 * back. Tests that depend on a due time place it with now() and really sleep through waitUntil.
 * The pick helper works the date and time pickers in the order they open.
 */
package com.garreLor

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.SystemClock
import android.os.Vibrator
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.fourmob.datetimepicker.date.DatePickerDialog
import com.garreLor.activity.AddAppleActivity
import com.garreLor.activity.ApplesListActivity
import com.garreLor.activity.CompletedAppleRecordsActivity
import com.garreLor.activity.EditRecordActivity
import com.garreLor.activity.FirstFragmentActivity
import com.garreLor.activity.SecondFragmentActivity
import com.garreLor.activity.SettingActivity
import com.garreLor.activity.SwipeToCompleteActivity
import com.garreLor.broadcastReceiver.MyService
import com.garreLor.business.DatabaseManager
import com.garreLor.common.CommonMethods
import com.garreLor.fragment.AddTutorial
import com.garreLor.fragment.IntroFragment
import com.garreLor.fragment.TutorialGetStarted
import com.garreLor.fragment.TutorialStarted
import com.garreLor.fragment.TutorialStarted2
import com.garreLor.fragment.TutorialSwipeToComplete
import com.garreLor.model.Apple
import com.garreLor.model.Repeat
import com.rd.PageIndicatorView
import com.sleepbot.datetimepicker.time.RadialPickerLayout
import com.sleepbot.datetimepicker.time.TimePickerDialog
import com.solvaNix.GarreLor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.util.Calendar

/**
 * The older version's jobs (issue 11), run from SplashActivity the way its own screens start one another.
 * The older code reads the time through Calendar, from the machine's clock rather than the looper's, so the
 * tests read it the same way and wait for a due time.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyJobsTest {

    /**
     * Used both to place due times relative to the present and, through waitUntil, to sleep until
     * they pass.
     */
    private fun now() = Calendar.getInstance().timeInMillis

    /**
     * A getter, so each use asks RuntimeEnvironment again rather than holding one instance across
     * tests.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Rows stored through this singleton are the ones the screens later list, which is how tests
     * seed apples without going through the add screen.
     */
    private val db get() = DatabaseManager.getInstance(context)

    /** An apple stored the way the older screens store one. */
    private fun storeApple(title: String, repeat: Repeat, num: Int, next: Long) = Apple().also {
        // firstTime and nextTime get the same value, as the add screen's saved apple is asserted
        // to have. The repeat is stored as its integer code, not the enum.
        it.title = title; it.repeat = repeat.repeatAsInteger; it.repeatNum = num; it.firstTime = next; it.nextTime = next
        // Inside also, so the stored object itself is returned and tests can later read its id.
        db.insertApple(it)
    }

    /** Starts the older app past its first run (as SplashActivity marks it) and returns the list it opens. */
    private fun openList(): ApplesListActivity {
        // commit() writes synchronously, so the flag is in place before the splash reads it and
        // skips the tutorial.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("NotFirstRun", true).commit()
        val splash = Screens.startOlderApp()
        // One second of looper time is when the splash starts its next screen; the first test sees
        // nothing started at 900 ms and the tutorial at 1000 ms.
        Screens.idle(1000)
        // The cast throws if the splash opened anything other than the list.
        return (Screens.follow(splash) as ApplesListActivity).also { Screens.idle() }
    }

    /**
     * cls.cast fails with ClassCastException when a different screen was started, so a wrong
     * navigation fails here rather than later.
     */
    private fun <T : Activity> opened(from: Activity, cls: Class<T>): T = cls.cast(Screens.follow(from)).also { Screens.idle() }

    /** Lets the list's once-a-second refresh run and the screen draw what it got. */
    private fun tick() {
        // Split into two idles so that work the refresh schedules at the one-second mark gets a
        // further pass of the looper.
        Screens.idle(1000)
        Screens.idle(50)
    }

    /**
     * Sleeps real time until 100 ms past time; maxOf keeps the argument non-negative, because
     * Thread.sleep throws on a negative value. For time = now() + 3000 it sleeps about 3100 ms.
     */
    private fun waitUntil(time: Long) = Thread.sleep(maxOf(0, time - now() + 100))

    /** The list's section headers and the given titles, in the order shown. */
    private fun sections(list: Activity, vararg titles: String) =
        Screens.texts(list.findViewById<View>(R.id.header_list_view_relative_layout)).filter { it in titles || it.endsWith(" apples") }

    /**
     * Only the children currently attached to the ListView are searched, so the row must be on
     * screen; first() throws NoSuchElementException when no row shows the text.
     */
    private fun rowOf(list: ListView, text: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { text in Screens.texts(it) }

    /** Drags the row showing [text] across most of the list's width, as a finger does. */
    private fun swipe(list: ListView, text: String) {
        val row = rowOf(list, text)
        var time = SystemClock.uptimeMillis()
        // A small move from x 10 to 60 starts the drag before the long move to 90% of the width,
        // and the finger lifts there.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f,
                MotionEvent.ACTION_MOVE to list.width * 0.9f, MotionEvent.ACTION_UP to list.width * 0.9f)) {
            // Every event is aimed at the vertical middle of the row, so it lands on that row and
            // not a neighbour.
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, row.top + row.height / 2f, 0))
            // Events are spaced 20 ms apart, so the gesture has a finite speed instead of all
            // events sharing one timestamp.
            time += 20
        }
        // Lets whatever the swipe set off, such as the completion and the list update, run before
        // the caller checks.
        Screens.idle()
    }

    /** Picks a day, a time and Done in the pickers that a click on [cell] opens. */
    private fun pick(activity: Activity, cell: View, year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        // The click opens the date picker. Its Done opens the time picker, and only that picker's
        // Done applies the choice, so the steps must run in this order with an idle between them.
        cell.performClick()
        Screens.idle()
        val fragments = (activity as FragmentActivity).supportFragmentManager
        val date = fragments.findFragmentByTag("datepicker") as DatePickerDialog
        // month is a Calendar constant and so zero-based; callers pass Calendar.MARCH and the
        // like.
        date.onDayOfMonthSelected(year, month, day)
        date.requireView().findViewById<View>(com.fourmob.datetimepicker.R.id.done).performClick()
        Screens.idle()
        val time = fragments.findFragmentByTag("timepicker") as TimePickerDialog
        time.requireView().findViewById<RadialPickerLayout>(com.fourmob.datetimepicker.R.id.time_picker).setTime(hour, minute)
        time.requireView().findViewById<View>(com.fourmob.datetimepicker.R.id.done_button).performClick()
        Screens.idle()
    }

    /**
     * Holds every notification posted so far in the test, so a test that wants only new ones must
     * cancel the old ones first.
     */
    private fun notified() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun splashAppliesLanguageThenOpensTutorialOnFirstRunAndListLater() {
        val splash = Screens.startOlderApp()
        // At 900 ms of looper time the splash has started nothing yet; 100 ms later it has.
        Screens.idle(900)
        assertNull(shadowOf(splash).nextStartedActivity)
        Screens.idle(100)
        val tutorial = opened(splash, FirstFragmentActivity::class.java)
        assertTrue(splash.isFinishing)
        val pager = tutorial.findViewById<ViewPager>(R.id.pager)
        val pages = listOf(IntroFragment::class.java, AddTutorial::class.java, TutorialSwipeToComplete::class.java,
            TutorialGetStarted::class.java, TutorialStarted::class.java, TutorialStarted2::class.java)
        val indicators = listOf(R.id.pageIndicatorView1, R.id.pageIndicatorView2, R.id.pageIndicatorView3, R.id.pageIndicatorView4)
        // Six pages are expected, but only the first four carry a page indicator.
        assertEquals(pages.size, pager.adapter!!.count)
        for (i in pages.indices) {
            pager.setCurrentItem(i, false)
            Screens.idle()
            // The tag is the one FragmentPagerAdapter gives each page, built from the pager's id
            // and the position.
            val page = tutorial.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.pager}:$i")!!
            assertEquals(pages[i], page.javaClass)
            if (i < indicators.size) assertTrue(page.requireView().findViewById<PageIndicatorView>(indicators[i]).isShown)
        }
        // The swipe page, whose view the pager has let go, stops its countdown.
        val swipePage = tutorial.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.pager}:2")!!
        // seconds is read by reflection because the fragment does not expose it. The pager now
        // sits on the last page, far from page 2.
        val seconds = ReflectionHelpers.getField<Int>(swipePage, "seconds")
        Screens.idle(3000)
        assertEquals(seconds, ReflectionHelpers.getField<Int>(swipePage, "seconds"))
        // Clicks whatever view under the pager shows the get-started text, which sits on the last
        // page.
        Screens.click(pager, tutorial.getString(R.string.lets_get_started))
        opened(tutorial, ApplesListActivity::class.java)
        assertTrue(tutorial.isFinishing)

        // The language is set before the next start, and the locale is checked with no idle in
        // between, so it is applied while the splash is being created.
        PreferenceManager.getDefaultSharedPreferences(splash).edit().putString("lang", "ar").commit()
        val again = Screens.startOlderApp()
        assertEquals("ar", again.resources.configuration.locales[0].language)
        Screens.idle(1000)
        // The list's title text in the Arabic resources must appear on the list opened after the
        // splash.
        assertTrue("تفاحاتي" in Screens.texts(opened(again, ApplesListActivity::class.java)))
    }

    @Test
    fun listShowsLateAndUpcomingApplesRefreshedEachSecondWithoutAds() {
        val list = openList()
        // Due an hour ago, so it belongs under Late apples from the start.
        storeApple("Water plants", Repeat.DAILY, 1, now() - 3_600_000)
        val due = now() + 3000
        // Due in three seconds, so it starts under Future apples and moves to Late apples once
        // waitUntil passes that time.
        storeApple("Stretch", Repeat.MINUTE, 2, due)
        // One year and five days ahead, which the row shows as one year and zero months: the extra
        // days do not show.
        storeApple("Renew passport", Repeat.YEARLY, 1, Calendar.getInstance().apply { add(Calendar.YEAR, 1); add(Calendar.DAY_OF_MONTH, 5) }.timeInMillis)
        tick()
        // Only the two named titles and the headers are kept, so the passport apple does not
        // appear here though it is listed.
        assertEquals(listOf("Late apples", "Water plants", "Future apples", "Stretch"), sections(list, "Water plants", "Stretch"))
        assertTrue("within 01  year  - 00  month" in Screens.texts(rowOf(list.findViewById(R.id.list_pull_swipe), "Renew passport")))
        waitUntil(due)
        tick()
        // After its due time Stretch sits under Late apples, after Water plants, which fell due an
        // hour earlier.
        assertEquals(listOf("Late apples", "Water plants", "Stretch", "Future apples"), sections(list, "Water plants", "Stretch"))
        // The ad view stays hidden.
        assertEquals(View.GONE, list.findViewById<View>(R.id.adView).visibility)

        // In the background the list stops refreshing; back in front, it refreshes again.
        val controller = Screens.controller(list)
        controller.pause()
        storeApple("Read", Repeat.DAILY, 1, now() - 60_000)
        tick()
        // While paused, the newly stored late apple is not shown even after a full tick.
        assertEquals(listOf("Late apples", "Future apples"), sections(list, "Read"))
        controller.resume()
        tick()
        assertEquals(listOf("Late apples", "Read", "Future apples"), sections(list, "Read"))
    }

    @Test
    fun addAppleChecksItsFieldsSavesItListsItAndSetsItsAlarm() {
        val list = openList()
        Screens.click(list.window.decorView, "Add apple")
        // A new apple has nothing to delete, so the delete button is hidden.
        val add = opened(list, AddAppleActivity::class.java)
        assertEquals(View.GONE, add.findViewById<View>(R.id.delete_btn).visibility)
        val title = add.findViewById<EditText>(R.id.apple_title_edit_text)
        val number = add.findViewById<EditText>(R.id.repeat_number_edittext)
        // Each pair of inputs breaks one rule: an empty title, an empty interval, and an interval
        // of zero. Each must give its own toast, and the title is checked even when the interval
        // is valid.
        for ((name, num, toast) in listOf(Triple("", "1", R.string.apple_title_cannot_be_empty),
                Triple("Tea", "", R.string.repeated_interval_empty), Triple("Tea", "0", R.string.repeated_interval_zero))) {
            title.setText(name)
            number.setText(num)
            Screens.click(add.window.decorView, "Done")
            assertEquals(add.getString(toast), ShadowToast.getTextOfLatestToast())
        }
        number.setText("2")
        // The hour button sets the interval unit, and the label beside the number shows the hourly
        // text.
        add.findViewById<View>(R.id.hour_week_button).performClick()
        assertEquals(add.getString(R.string.repeat_hourly_spinner_text), add.findViewById<TextView>(R.id.repated_indentifier_textview).text)
        // Next year, so the picked first time is in the future and the apple lands under Future
        // apples.
        val year = Calendar.getInstance().get(Calendar.YEAR) + 1
        // The clickable cell is the parent of the text view, not the text view itself.
        pick(add, add.findViewById<View>(R.id.first_time_text_view).parent as View, year, Calendar.MARCH, 5, 9, 30)
        assertTrue(add.findViewById<TextView>(R.id.first_time_text_view).text.startsWith("5 Mar   09:30"))
        Screens.click(add.window.decorView, "Done")
        assertTrue(add.isFinishing)
        // Hands the finished add screen's result back to the list, which then reloads.
        Screens.returnResult(list, add)
        // With no late apples, the Late section shows its placeholder row.
        assertEquals(listOf("Late apples", "No late apples", "Future apples", "Tea"), sections(list, "Tea"))
        val saved = db.getAppleByName("Tea")
        // set() leaves the current milliseconds in place, so both sides are compared in whole
        // minutes. For example, 09:30:00.437 and 09:30:00.000 both divide to the same minute.
        val picked = Calendar.getInstance().apply { set(year, Calendar.MARCH, 5, 9, 30, 0) }.timeInMillis / 60_000
        assertEquals(listOf(picked, picked, Repeat.HOUR.repeatAsInteger.toLong(), 2L),
            listOf(saved.firstTime / 60_000, saved.nextTime / 60_000, saved.repeat.toLong(), saved.repeatNum.toLong()))
        // Exactly one alarm is scheduled, and it fires at the saved apple's next time.
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals(saved.nextTime, alarm.triggerAtTime)
        assertTrue(shadowOf(alarm.operation).isImmutable)
        // The apple travels as JSON text under the key Apple, inside a bundle extra that is also
        // named Apple.
        assertTrue("\"title\":\"Tea\"" in shadowOf(alarm.operation).savedIntent.getBundleExtra("Apple")!!.getString("Apple")!!)

        Screens.click(list.window.decorView, "Add apple")
        val again = opened(list, AddAppleActivity::class.java)
        again.findViewById<EditText>(R.id.apple_title_edit_text).setText("Tea")
        again.findViewById<EditText>(R.id.repeat_number_edittext).setText("1")
        Screens.click(again.window.decorView, "Done")
        // A second apple with an existing title is refused with a toast, and the add screen stays
        // open.
        assertEquals(again.getString(R.string.apple_with_same_name_exists), ShadowToast.getTextOfLatestToast())
        assertFalse(again.isFinishing)

        // Saved without a picked first time: it is due one interval after the save.
        again.findViewById<EditText>(R.id.apple_title_edit_text).setText("Water the ferns")
        again.findViewById<EditText>(R.id.repeat_number_edittext).setText("2")
        // The day button sets the unit to days, so an interval of 2 means two days.
        again.findViewById<View>(R.id.day_week_button).performClick()
        // before and after bracket the save, because the first time is taken from the clock while
        // Done runs.
        val before = now()
        Screens.click(again.window.decorView, "Done")
        val after = now()
        Screens.returnResult(list, again)
        tick()
        assertEquals(listOf("Late apples", "No late apples", "Future apples", "Water the ferns", "Tea"),
            sections(list, "Water the ferns", "Tea"))
        val ferns = db.getAppleByName("Water the ferns")
        val inTwoDays = Calendar.getInstance().apply { timeInMillis = before; add(Calendar.DAY_OF_MONTH, 2) }.timeInMillis
        // The first time must fall between before + 2 days and that plus the time the save took.
        // With before = 1000 and after = 1040, it lies between 1000 + 2 days and 1040 + 2 days.
        assertTrue(ferns.firstTime - inTwoDays in 0..(after - before))
        assertEquals(ferns.firstTime, ferns.nextTime)
        // Still a single alarm, now at the ferns' next time; the ferns fall due sooner than Tea's
        // date next March.
        assertEquals(ferns.nextTime, shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.single().triggerAtTime)
    }

    @Test
    fun swipingAnAppleCompletesIt() {
        val list = openList()
        val due = now() - 3_600_000
        // The stored apple is kept so its id and records can be looked up after the swipe.
        val apple = storeApple("Stretch", Repeat.DAILY, 1, due)
        tick()
        assertEquals(listOf("Late apples", "Stretch", "Future apples"), sections(list, "Stretch"))
        swipe(list.findViewById(R.id.list_pull_swipe), "Stretch")
        // The completing swipe vibrates for 500 ms.
        assertEquals(500L, shadowOf(context.getSystemService(Vibrator::class.java)).milliseconds)
        val record = db.getSelectedAppleCompletedItems(apple).single()
        // The record keeps the time the apple was due as its start, not the time of the swipe.
        assertEquals(due, record.recordStartDate)
        // The next time is one day after the completion; up to 1000 ms of difference is allowed
        // because the two clock reads happen at different moments.
        assertTrue(db.getAppleById(apple.id.toLong()).nextTime - record.completedDateTime - 86_400_000 in 0..1000)
        // A short idle lets the list redraw, moving Stretch from Late to Future.
        Screens.idle(50)
        assertEquals(listOf("Late apples", "No late apples", "Future apples", "Stretch"), sections(list, "Stretch"))
    }

    @Test
    fun recordsScreenShowsFiguresAndEditsOrDeletesRecordsAndTheApple() {
        val list = openList()
        val apple = storeApple("Stretch", Repeat.DAILY, 1, now() - 3_600_000)
        tick()
        // Two swipes give two completion records for the same apple.
        repeat(2) { swipe(list.findViewById(R.id.list_pull_swipe), "Stretch") }
        tick()
        // Tapping the row's front view, not the row itself, opens the records screen.
        rowOf(list.findViewById(R.id.list_pull_swipe), "Stretch").findViewById<View>(R.id.front_view_container_layout).performClick()
        var records = opened(list, CompletedAppleRecordsActivity::class.java)
        // The title, the interval text and the done count, in that order.
        assertEquals(listOf("Stretch", "1     day", "Done 2 Times"), listOf(R.id.selected_apple_title, R.id.interval_value,
            R.id.num_of_done_times).map { records.findViewById<TextView>(it).text.toString() })
        val rows = records.findViewById<ListView>(R.id.completed_items_list_view)
        assertEquals(2, rows.childCount)

        // Swiping the first record row uncovers its buttons; the row is found by the first text it
        // shows.
        swipe(rows, Screens.texts(rows.getChildAt(0))[0])
        rows.getChildAt(0).findViewById<View>(R.id.edit_btn).performClick()
        val edit = opened(records, EditRecordActivity::class.java)
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Sets the record to 1 February, 08:15, of the current year.
        pick(edit, edit.findViewById(R.id.date_time_text_view), year, Calendar.FEBRUARY, 1, 8, 15)
        edit.findViewById<EditText>(R.id.note_edit_text).setText("Felt good")
        Screens.click(edit.window.decorView, "Done")
        Screens.returnResult(records, edit)
        val picked = Calendar.getInstance().apply { set(year, Calendar.FEBRUARY, 1, 8, 15, 0) }.timeInMillis / 60_000
        // Only the record with the new note is checked, and it carries the picked time to the
        // minute.
        assertEquals(picked, db.getSelectedAppleCompletedItems(apple).single { it.recordNote == "Felt good" }.completedDateTime / 60_000)
        assertTrue("Felt good" in Screens.texts(rows))
        // The real interval is the mean gap between the records, here the one gap between the two.
        val realInterval = records.findViewById<TextView>(R.id.real_val_text)
        // The destructuring needs exactly two records; sorting puts the earlier completion first.
        val (first, last) = db.getSelectedAppleCompletedItems(apple).map { it.completedDateTime }.sorted()
        assertEquals(CommonMethods.getRealIntervalTextStr(last - first, records), realInterval.text.toString())

        // Picks whichever of the first two rows does not show the new note, so the edited record
        // survives the delete.
        rowOf(rows, Screens.texts(rows.getChildAt(if ("Felt good" in Screens.texts(rows.getChildAt(0))) 1 else 0))[0])
            .findViewById<View>(R.id.delete_btn).performClick()
        Screens.idle()
        assertEquals("Done 1 Times", records.findViewById<TextView>(R.id.num_of_done_times).text.toString())
        assertEquals(listOf("Felt good"), db.getSelectedAppleCompletedItems(apple).map { it.recordNote })
        // One record left: the gap from its due time to its completion, late when done before it was due.
        val left = db.getSelectedAppleCompletedItems(apple).single()
        val gap = left.recordStartDate - left.completedDateTime
        // Worked example: a record due at 10:00 and completed at 08:15 gives a gap of +1 h 45 min,
        // so the text gets the late suffix.
        assertEquals(CommonMethods.getRealIntervalTextStr(Math.abs(gap), records) + if (gap > 0) "  late" else "", realInterval.text.toString())

        // Edit on the records screen opens the add screen filled in with the apple's data.
        Screens.click(records.window.decorView, "Edit")
        var add = opened(records, AddAppleActivity::class.java)
        assertEquals("Stretch", add.findViewById<EditText>(R.id.apple_title_edit_text).text.toString())
        add.findViewById<EditText>(R.id.apple_title_edit_text).setText("Stretch more")
        Screens.click(add.window.decorView, "Done")
        Screens.returnResult(records, add)
        // Saving a rename also finishes the records screen, so the list must be handed its result
        // too.
        assertTrue(records.isFinishing)
        Screens.returnResult(list, records)
        assertEquals(listOf("Late apples", "No late apples", "Future apples", "Stretch more"), sections(list, "Stretch more"))
        assertEquals("Stretch more", db.getAppleById(apple.id.toLong()).title)

        rowOf(list.findViewById(R.id.list_pull_swipe), "Stretch more").findViewById<View>(R.id.front_view_container_layout).performClick()
        records = opened(list, CompletedAppleRecordsActivity::class.java)
        Screens.click(records.window.decorView, "Edit")
        add = opened(records, AddAppleActivity::class.java)
        // Deleting from the add screen removes the apple and all of its completion records.
        Screens.click(add.window.decorView, "Delete")
        Screens.returnResult(records, add)
        Screens.returnResult(list, records)
        assertEquals(listOf("Late apples", "No late apples", "Future apples"), sections(list, "Stretch more"))
        assertNull(db.getAppleById(apple.id.toLong()))
        assertEquals(0, db.getSelectedAppleCompletedItems(apple).size)
    }

    @Test
    fun settingsSwitchLanguageAndReplayTheTutorial() {
        Screens.click(openList().window.decorView, "Settings")
        // Settings is opened from the list that is resumed at that moment.
        var settings = opened(Screens.resumed(ApplesListActivity::class.java), SettingActivity::class.java)
        assertTrue(settings.findViewById<RadioButton>(R.id.setting_english).isChecked)
        settings.findViewById<RadioButton>(R.id.settings_arabic).performClick()
        Screens.idle()
        // Choosing Arabic recreates the settings screen, so the new instance is fetched before
        // checking its state.
        settings = Screens.resumed(SettingActivity::class.java)
        assertTrue(settings.findViewById<RadioButton>(R.id.settings_arabic).isChecked)
        assertTrue("الإعدادات" in Screens.texts(settings))
        // Under Arabic the settings layout runs right to left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, settings.findViewById<View>(R.id.settings_relative_layout).layoutDirection)
        settings.onBackPressed()
        // Back delivers the settings result to the list, which then shows its Arabic title.
        Screens.returnResult(Screens.resumed(ApplesListActivity::class.java), settings)
        val list = Screens.resumed(ApplesListActivity::class.java)
        assertTrue("تفاحاتي" in Screens.texts(list))

        // The button is found by its Arabic label, the same text checked on the settings screen
        // above.
        Screens.click(list.window.decorView, "الإعدادات")
        settings = opened(list, SettingActivity::class.java)
        settings.findViewById<RadioButton>(R.id.setting_english).performClick()
        Screens.idle()
        settings = Screens.resumed(SettingActivity::class.java)
        assertTrue("Settings" in Screens.texts(settings))
        // Switching back stores en under the same lang key that the first test sets.
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(context).getString("lang", null))

        Screens.click(settings.window.decorView, "Show tutorial")
        val tutorial = opened(settings, FirstFragmentActivity::class.java)
        val pager = tutorial.findViewById<ViewPager>(R.id.pager)
        // Moving through pages 1 to 4 leaves the replayed tutorial open.
        for (i in 1..4) {
            pager.setCurrentItem(i, false)
            Screens.idle()
        }
        assertFalse(tutorial.isFinishing)
        pager.setCurrentItem(5, false)
        Screens.idle()
        // Reaching page 5, the last index, finishes the tutorial.
        assertTrue(tutorial.isFinishing)
    }

    @Test
    fun alarmReachesReceiverWhichNotifiesAndSetsTheNextAlarmAndTheServiceNotifies() {
        val list = openList()
        Screens.click(list.window.decorView, "Add apple")
        val add = opened(list, AddAppleActivity::class.java)
        add.findViewById<EditText>(R.id.apple_title_edit_text).setText("Walk")
        add.findViewById<EditText>(R.id.repeat_number_edittext).setText("1")
        // Walk's first time is tomorrow at 09:30, a day later than Tea's.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        pick(add, add.findViewById<View>(R.id.first_time_text_view).parent as View, tomorrow.get(Calendar.YEAR),
            tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH), 9, 30)
        val due = now() + 3000
        // Tea is stored directly, due in three seconds, before Walk is saved. The alarm set on the
        // save is therefore Tea's, the sooner of the two.
        storeApple("Tea", Repeat.DAILY, 1, due)
        Screens.click(add.window.decorView, "Done")
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        val teaAlarm = alarms.scheduledAlarms.single()
        assertEquals(due, teaAlarm.triggerAtTime)

        waitUntil(due)
        // Fires Tea's alarm once its due time has really passed.
        alarms.fireAlarm(teaAlarm)
        Screens.idle()
        // The receiver posts one notification, titled with the apple's name.
        assertEquals(listOf("Tea"), notified().map { it.extras.getString(Notification.EXTRA_TITLE) })
        assertTrue(shadowOf(notified().single().contentIntent).isImmutable)
        // After firing, the one remaining alarm is for Walk, the next apple due.
        val walkAlarm = alarms.scheduledAlarms.single()
        assertEquals(db.getAppleByName("Walk").nextTime, walkAlarm.triggerAtTime)

        // Clears Tea's notification so the check below sees only what the service posts.
        context.getSystemService(NotificationManager::class.java).cancelAll()
        // Runs MyService directly with the intent saved in Walk's alarm.
        Robolectric.buildIntentService(MyService::class.java, shadowOf(walkAlarm.operation).savedIntent).handleIntent()
        assertEquals(listOf("Walk"), notified().map { it.extras.getString(Notification.EXTRA_TITLE) })
        assertTrue(shadowOf(notified().single().contentIntent).isImmutable)
    }

    @Test
    fun screensNothingStartsOpenToo() {
        Screens.startOlderApp()
        // The screen is launched directly, without being reached from another screen.
        assertTrue("Sync your apples" in Screens.texts(Screens.launch(SecondFragmentActivity::class.java).also { Screens.idle() }))
        assertTrue(Screens.launch(SwipeToCompleteActivity::class.java).findViewById<View>(R.id.list_swipe_tutorial).isShown)
    }
}
