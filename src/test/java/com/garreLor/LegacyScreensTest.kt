package com.garreLor

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.viewpager.widget.ViewPager
import com.garreLor.activity.AddAppleActivity
import com.garreLor.activity.ApplesListActivity
import com.garreLor.activity.CompletedAppleRecordsActivity
import com.garreLor.activity.EditRecordActivity
import com.garreLor.activity.FirstFragmentActivity
import com.garreLor.activity.SecondFragmentActivity
import com.garreLor.activity.SettingActivity
import com.garreLor.activity.SwipeToCompleteActivity
import com.garreLor.business.DatabaseManager
import com.garreLor.model.Apple
import com.garreLor.model.CompletedApples
import com.garreLor.model.Repeat
import com.solvaNix.GarreLor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 3, part 7: the older version's start and every screen its flow opens, each started by its caller. */
@RunWith(RobolectricTestRunner::class)
class LegacyScreensTest {

    private fun <T : Activity> opened(from: Activity, cls: Class<T>): T =
        cls.cast(Screens.follow(from)).also { Screens.idle() }

    private fun shows(activity: Activity, vararg texts: String) =
        assertTrue(Screens.texts(activity).toString(), Screens.texts(activity).containsAll(texts.toList()))

    @Test
    fun splashOpensTutorialThenListAndEachScreenOfTheFlowOpens() {
        val splash = Screens.startOlderApp()
        Screens.idle(1000)
        val tutorial = opened(splash, FirstFragmentActivity::class.java)
        shows(tutorial, tutorial.getString(R.string.tutorial_first_screen_desc))
        tutorial.findViewById<ViewPager>(R.id.pager).setCurrentItem(5, false)
        Screens.idle()
        Screens.click(tutorial.window.decorView, tutorial.getString(R.string.lets_get_started))
        shows(opened(tutorial, ApplesListActivity::class.java), "Late apples", "Future apples")

        val db = DatabaseManager.getInstance(splash)
        val apple = Apple().apply { title = "Tea"; repeat = Repeat.DAILY.repeatAsInteger; repeatNum = 1; nextTime = java.util.Calendar.getInstance().timeInMillis + 3_600_000 }
        db.insertApple(apple)
        db.insertCompletedApple(CompletedApples().apply { completedDateTime = java.util.Calendar.getInstance().timeInMillis; recordNote = "Slow" }, apple)
        val later = Screens.startOlderApp()
        Screens.idle(1000)
        val list = opened(later, ApplesListActivity::class.java)
        shows(list, "Late apples", "Future apples", "Tea")

        Screens.click(list.window.decorView, "Add apple")
        assertTrue(opened(list, AddAppleActivity::class.java).findViewById<View>(R.id.delete_btn).visibility == View.GONE)

        list.findViewById<ListView>(R.id.list_pull_swipe).findViewById<View>(R.id.front_view_container_layout).performClick()
        val records = opened(list, CompletedAppleRecordsActivity::class.java)
        shows(records, "Tea", "Done 1 Times", "Slow")

        Screens.click(records.window.decorView, "Edit")
        val edit = opened(records, AddAppleActivity::class.java)
        assertEquals("Tea", edit.findViewById<EditText>(R.id.apple_title_edit_text).text.toString())

        records.findViewById<View>(R.id.edit_btn).performClick()
        val record = opened(records, EditRecordActivity::class.java)
        assertEquals("Slow", record.findViewById<EditText>(R.id.note_edit_text).text.toString())

        Screens.click(list.window.decorView, "Settings")
        val settings = opened(list, SettingActivity::class.java)
        shows(settings, "Language", "English")

        Screens.click(settings.window.decorView, "Show tutorial")
        val replay = opened(settings, FirstFragmentActivity::class.java)
        assertTrue(replay.isComingFromSettings)
        shows(replay, replay.getString(R.string.tutorial_first_screen_desc))
    }

    @Test
    fun screensNothingStartsOpenToo() {
        Screens.startOlderApp()
        shows(Screens.launch(SecondFragmentActivity::class.java).also { Screens.idle() }, "Sync your apples")
        assertTrue(Screens.launch(SwipeToCompleteActivity::class.java).findViewById<View>(R.id.list_swipe_tutorial).isShown)
    }
}
