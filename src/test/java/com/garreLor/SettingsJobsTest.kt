/*
 * Tests of the language setting and of Arabic screens. home() saves a language through
 * SharedPreferencesManager, starts the app and follows the splash to Home. The tests read back the
 * language key in the default preferences and the radio buttons' checked state. They check
 * right-to-left layout and which texts show. Interval units picked on the Arabic add screen must
 * convert to the same lengths as in English. An Arabic walk through every screen must show no
 * English string.
 */
package com.garreLor

import android.app.Activity
import android.content.res.Configuration
import android.preference.PreferenceManager
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garreLor.manager.DatabaseManager
import com.garreLor.manager.SharedPreferencesManager
import com.garreLor.manager.TimeManager
import com.garreLor.ui.AddAppleScreen
import com.garreLor.ui.CompleteAppleRecords
import com.garreLor.ui.HomeScreen
import com.garreLor.ui.SettingScreen
import com.google.android.material.tabs.TabLayout
import com.solvaNix.GarreLor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A start after the tutorial was seen, with [language] saved as SettingScreen saves it. */
    private fun home(language: String? = null): Activity {
        // Preferences outlive startProcess, so both settings are in place before startApp.
        SharedPreferencesManager(app).setFirstTimeStarted(false)
        language?.let { SharedPreferencesManager(app).setAppLanguage(it) }
        val splash = Screens.startApp()
        // 1.1 s of looper time lets the splash start its next activity.
        Screens.idle(1100)
        // The splash starts an activity that, with the tutorial already seen, finishes and starts
        // Home, hence two follows.
        return Screens.follow(Screens.follow(splash)).also { Screens.idle() }
    }

    private fun click(activity: Activity, id: Int): Activity {
        activity.findViewById<View>(id).performClick()
        return Screens.follow(activity).also { Screens.idle() }
    }

    /**
     * This reads null until a language is picked on the settings screen, which writes "ar" or "en"
     * here.
     */
    private fun savedLanguage() = PreferenceManager.getDefaultSharedPreferences(app).getString("language", null)

    /**
     * Gives the ids of whichever of the two language buttons are checked, so an empty list or both
     * ids would show a fault in the group.
     */
    private fun checked(settings: Activity) =
        listOf(R.id.cb_english, R.id.cb_arabic).filter { settings.findViewById<RadioButton>(it).isChecked }

    private fun rtl(activity: Activity) = activity.window.decorView.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /** Picks the interval unit in [row] of the add screen's picker, as a tap on it. */
    private fun pickUnit(add: Activity, row: Int) {
        val picker = add.findViewById<RecyclerView>(R.id.rv_time_layout)
        // The row must be laid out already: findViewHolderForAdapterPosition gives null otherwise,
        // and the !! then throws.
        picker.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.time_interval_text).performClick()
        Screens.idle()
    }

    @Test
    fun settingsShowTheSavedLanguageAndSwitchToArabicAndBack() {
        var settings = click(home(), R.id.iv_settings)
        // With nothing saved, English is the one checked.
        assertEquals(listOf(R.id.cb_english), checked(settings))
        assertEquals(null, savedLanguage())

        settings.findViewById<View>(R.id.cb_arabic).performClick()
        assertEquals("ar", savedLanguage())
        // Picking a language starts the settings screen anew in that language.
        settings = Screens.follow(settings).also { Screens.idle() }
        assertEquals(SettingScreen::class.java, settings.javaClass)
        assertEquals(listOf(R.id.cb_arabic), checked(settings))
        // The labels switch to Arabic except "English", which is shown in its own language in
        // either locale.
        assertEquals(listOf("الإعدادات", "اللغة", "English", "العربية", "الشرح", "عرض الشرح"), Screens.texts(settings))
        assertTrue(rtl(settings))

        settings.findViewById<View>(R.id.cb_english).performClick()
        assertEquals("en", savedLanguage())
        settings = Screens.follow(settings).also { Screens.idle() }
        assertEquals(listOf(R.id.cb_english), checked(settings))
        assertEquals(listOf("Settings", "Language", "English", "العربية", "Tutorial", "Show tutorial"), Screens.texts(settings))
        assertFalse(rtl(settings))

        // The back arrow and the back key each lead to a new Home.
        val home = click(settings, R.id.iv_back_to_home_screen)
        assertEquals(HomeScreen::class.java, home.javaClass)
        settings = click(home, R.id.iv_settings)
        settings.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        settings.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertEquals(HomeScreen::class.java, Screens.follow(settings).javaClass)
    }

    @Test
    fun appleAddedInArabicEndsAtStartPlusCountTimesUnit() {
        val home = home("ar")
        assertEquals("تفاحاتي", Screens.texts(home).first())
        val add = click(home, R.id.iv_add_apple)
        assertEquals(AddAppleScreen::class.java, add.javaClass)
        assertEquals("إضافة تفاحة", Screens.texts(add).first())
        add.findViewById<EditText>(R.id.enter_apple_title).setText("ري الزرع")
        add.findViewById<EditText>(R.id.enter_repeat_interval).setText("3")
        // Row 1 is the hour unit, as its label shows.
        pickUnit(add, 1)
        assertEquals("ساعة", add.findViewById<TextView>(R.id.tv_interval_title).text.toString())
        val back = click(add, R.id.iv_apply)
        assertEquals(HomeScreen::class.java, back.javaClass)

        val apple = DatabaseManager.getInstance(app).listOfFutureApples().single()
        assertEquals("ري الزرع", apple.title)
        assertEquals(3 * 3_600_000L, apple.timeInterval)
        // 3 hours is 10_800_000 ms, added to the start.
        assertEquals(apple.startDate + 3 * 3_600_000L, apple.endDate)
        assertTrue("ري الزرع" in Screens.texts(back))
    }

    @Test
    fun everyIntervalUnitShownInArabicConvertsToItsOwnLength() {
        val add = click(home("ar"), R.id.iv_add_apple)
        val label = add.findViewById<TextView>(R.id.tv_interval_title)
        val day = 24 * 3_600_000L
        val millis = (0 until 6).map { row ->
            pickUnit(add, row)
            // The Arabic label text read from the screen is converted back to milliseconds for a
            // count of 1.
            TimeManager(label).getTimeIntervalInMillis(add, label.text.toString(), 1)
        }
        // Rows 0 to 5 are minute, hour, day, week, month and year, with a month taken as 30 days
        // and a year as 365.
        assertEquals(listOf(60_000L, 3_600_000L, day, 7 * day, 30 * day, 365 * day), millis)
    }

    @Test
    fun arabicScreensShowNoEnglishString() {
        // Resources for an English locale give the English value of each string, whatever the
        // app's language is.
        val english = Configuration(app.resources.configuration).apply { setLocale(Locale.ENGLISH) }
        val res = app.createConfigurationContext(english).resources
        // The string names are read from the module's default values file by relative path, then
        // looked up in the English resources.
        val englishTexts = Regex("name=\"(\\w+)\"").findAll(File("src/main/res/values/strings.xml").readText())
            .map { res.getString(res.getIdentifier(it.groupValues[1], "string", app.packageName)) }
            .filter { it.any { c -> c in 'A'..'z' } && it != "English" }.toList()
        fun check(activity: Activity) {
            assertTrue(rtl(activity))
            val shown = Screens.texts(activity)
            assertTrue(shown.isNotEmpty())
            // Each shown text must contain no English value as a substring, and the failure
            // message names the text and the screen.
            shown.forEach { text -> assertTrue("$text on ${activity.javaClass.simpleName}", englishTexts.none { it in text }) }
        }

        // No first-time flag is set here, so the splash leads into the tutorial.
        SharedPreferencesManager(app).setAppLanguage("ar")
        val splash = Screens.startApp()
        Screens.idle(1100)
        val tutorial = Screens.follow(splash)
        Screens.idle()
        val dots = tutorial.findViewById<TabLayout>(R.id.tab_layout)
        for (page in 0 until 4) {
            dots.getTabAt(page)!!.view.performClick()
            // Tapping a dot turns the pager, and a second lets the page settle before its texts
            // are read.
            Screens.idle(1000)
            check(tutorial)
        }
        val home = click(tutorial, R.id.get_started)
        check(home)
        val add = click(home, R.id.iv_add_apple)
        check(add)
        add.findViewById<EditText>(R.id.enter_apple_title).setText("ري الزرع")
        add.findViewById<EditText>(R.id.enter_repeat_interval).setText("2")
        val withApple = click(add, R.id.iv_apply)
        check(withApple)
        withApple.findViewById<RecyclerView>(R.id.rv_future_apples).getChildAt(0).performClick()
        val records = Screens.follow(withApple)
        Screens.idle()
        assertEquals(CompleteAppleRecords::class.java, records.javaClass)
        check(records)
        // From records, back leads to Home and Home's settings icon leads to the settings screen,
        // which is checked last.
        check(click(click(records, R.id.iv_back_from_records), R.id.iv_settings))
    }
}
