/*
 * Tests of the splash fade, the tutorial pager and the first-time flag. drag() sends real touch
 * events to the ViewPager2 and can sample the screen between frames. Finishing the tutorial
 * forward by its button or by dragging past the last page clears the flag and starts the next
 * screen. Dragging back past the first page closes the tutorial with no next screen. Opened from
 * settings, the tutorial returns to settings by every way out.
 */
package com.garreLor

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garreLor.AppleSteps.startHome
import com.garreLor.manager.SharedPreferencesManager
import com.garreLor.ui.HomeScreen
import com.garreLor.ui.SettingScreen
import com.garreLor.ui.TutorialScreen
import com.google.android.material.tabs.TabLayout
import com.solvaNix.GarreLor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class TutorialJobsTest {
    /** A finger dragging [dx] pixels across the pager in ten steps, [onFrame] after each 100 ms. */
    private fun drag(tutorial: Activity, dx: Float, onFrame: () -> Unit = {}) {
        val pager = tutorial.findViewById<ViewPager2>(R.id.view_pager)
        val x = pager.width / 2f
        val y = pager.height / 2f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, atX: Float) =
            pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, atX, y, 0))
        // The finger goes down at the pager's center and every move keeps the same y.
        send(MotionEvent.ACTION_DOWN, x)
        for (step in 1..10) {
            Screens.idle(100)
            onFrame()
            // After step 10 the finger has moved the full dx.
            send(MotionEvent.ACTION_MOVE, x + dx * step / 10)
        }
        send(MotionEvent.ACTION_UP, x + dx)
        // Ten more frames after the finger lifts let the page settle before page() or the dots are
        // read.
        repeat(10) { Screens.idle(100); onFrame() }
    }

    private fun page(tutorial: Activity) = tutorial.findViewById<ViewPager2>(R.id.view_pager).currentItem

    private fun firstStartTutorial(): Activity {
        val splash = Screens.startApp()
        Screens.idle(1100)
        // The flag is left as a fresh install has it, so the splash leads to the tutorial.
        return Screens.follow(splash).also { Screens.idle() }
    }

    /**
     * This reads true until the tutorial is left forward.
     */
    private fun firstTime(activity: Activity) = SharedPreferencesManager(activity).isFirstTimeAppStarted()

    @Test
    fun firstStartFadesSplashIntoTutorialThenHomeAndLaterStartGoesStraightHome() {
        // With the choreographer paused, frames run on the looper, so the fade advances only as
        // idle moves the clock and alpha can be read between steps.
        ShadowChoreographer.setPaused(true)
        val splash = Screens.startApp()
        val image = splash.findViewById<ImageView>(R.id.splash_screen_image)
        val alphas = mutableListOf<Float>()
        // At most 20 samples, 2 s of looper time, are taken, ending once the splash has started
        // its next activity.
        while (shadowOf(splash).peekNextStartedActivity() == null && alphas.size < 20) {
            alphas += image.alpha
            Screens.idle(100)
        }
        assertEquals(0f, alphas.first())
        assertEquals(alphas.sorted(), alphas)
        // Alpha starts at 0, never falls and is above 0 in at least 8 samples, so the fade lasts
        // at least about 800 ms before the hand-off, where it reaches 1.
        assertTrue(alphas.count { it > 0f } >= 8)
        assertEquals(1f, image.alpha)
        assertTrue(splash.isFinishing)
        ShadowChoreographer.setPaused(false)
        val tutorial = Screens.follow(splash)
        Screens.idle(100)
        assertEquals(TutorialScreen::class.java, tutorial.javaClass)
        assertEquals("Hi!", Screens.texts(tutorial).first())
        // Three drags to the left reach page 3, the last one.
        repeat(3) { drag(tutorial, -200f) }
        assertEquals(3, page(tutorial))
        tutorial.findViewById<View>(R.id.get_started).performClick()
        // The button clears the first-time flag before Home starts.
        assertFalse(firstTime(tutorial))
        assertEquals(HomeScreen::class.java, Screens.follow(tutorial).javaClass)

        val again = Screens.startApp()
        Screens.idle(1100)
        val skipped = Screens.follow(again)
        // The activity the splash starts is finishing already, so a later start goes on to Home
        // without showing the tutorial.
        assertTrue(skipped.isFinishing)
        assertEquals(HomeScreen::class.java, Screens.follow(skipped).javaClass)
    }

    @Test
    fun tutorialShowsFourPagesWithDotsAndTheDemoRowRunsGreenThenRedOnce() {
        val tutorial = firstStartTutorial()
        val dots = tutorial.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(4, dots.tabCount)
        assertEquals(listOf("Hi!", "An apple is a task you repeat", "What is an apple?",
            "Add the things you do again and again, and see which are due and which are late."), Screens.texts(tutorial))
        drag(tutorial, -200f)
        assertEquals(1, dots.selectedTabPosition)
        assertEquals(listOf("Your apples", "You can add new apples and edit the ones you have", "Edit"), Screens.texts(tutorial))
        val images = listOf(R.id.add_apple_img, R.id.apple_img_with_bubble, R.id.edit_apple_img)
            .map { shadowOf(tutorial.findViewById<ImageView>(it).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.big_add_apple_icon, R.drawable.common_apple_with_bubble, R.drawable.big_edit_apple_icon), images)

        val shown = mutableListOf<String>()
        fun sample() {
            // The demo row may not be bound in a frame, and that frame is skipped.
            val apple = tutorial.findViewById<ImageView>(R.id.iv_apple_state) ?: return
            val name = tutorial.resources.getResourceEntryName(shadowOf(apple.drawable).createdFromResId)
            // Only changes are kept, so each drawable is listed once for each time it appears in a
            // row.
            if (shown.lastOrNull() != name) shown += name
        }
        drag(tutorial, -200f, ::sample)
        assertEquals(2, dots.selectedTabPosition)
        assertEquals(listOf("Swipe", "Swipe an apple sideways to mark it done", "Swipe to done", "Must do it now"), Screens.texts(tutorial))
        // 40 s of looper time, 400 × 100 ms, is long enough for the whole run.
        repeat(400) { Screens.idle(100); sample() }
        val steps = listOf(100, 90, 80, 70, 60, 50, 40, 30, 20, 10)
        // The run is green from 100 down to 10, then red from 10 up to 100, twenty steps.
        val run = steps.map { "green_apple_${it}_" } + steps.reversed().map { "red_apple_${it}_" }
        assertEquals(run, shown)
        // Bound again while it plays, the row plays the run once more from the start, and only that.
        val demo = tutorial.findViewById<RecyclerView>(R.id.swipe_layout)
        demo.adapter!!.notifyDataSetChanged()
        Screens.idle(5500)
        // The second rebind comes 5.5 s after the first, while the run started by the first is
        // still playing.
        demo.adapter!!.notifyDataSetChanged()
        shown.clear()
        repeat(400) { Screens.idle(100); sample() }
        assertEquals(run, shown.drop(1))

        drag(tutorial, -200f)
        assertEquals(3, dots.selectedTabPosition)
        assertEquals(listOf("Let's get started", "Get started"), Screens.texts(tutorial))
    }

    @Test
    fun onlyDraggingPastTheEndsLeavesTheTutorial() {
        val closed = firstStartTutorial()
        drag(closed, 200f)
        // Dragging back from page 0 finishes the tutorial, starts nothing and keeps the first-time
        // flag set.
        assertTrue(closed.isFinishing)
        assertNull(shadowOf(closed).nextStartedActivity)
        assertTrue(firstTime(closed))

        val tutorial = firstStartTutorial()
        drag(tutorial, -200f)
        drag(tutorial, 200f)
        repeat(3) { drag(tutorial, -200f) }
        drag(tutorial, 200f)
        // Moving back and forth between pages neither finishes the tutorial nor clears the flag.
        drag(tutorial, -200f)
        assertEquals(3, page(tutorial))
        assertFalse(tutorial.isFinishing)
        // A drag past the last page acts like the button: the flag is cleared and Home starts.
        drag(tutorial, -200f)
        assertFalse(firstTime(tutorial))
        assertEquals(HomeScreen::class.java, Screens.follow(tutorial).javaClass)
    }

    @Test
    fun tutorialFromSettingsReturnsToSettingsByEveryWayOut() {
        val home = startHome()
        home.findViewById<View>(R.id.iv_settings).performClick()
        var settings = Screens.follow(home)
        for (way in 0..2) {
            settings.findViewById<View>(R.id.tv_show_tutorial).performClick()
            val tutorial = Screens.follow(settings)
            Screens.idle()
            assertEquals(TutorialScreen::class.java, tutorial.javaClass)
            // Way 0 drags back off page 0; ways 1 and 2 reach page 3 and then tap the button or
            // drag past the end.
            if (way == 0) drag(tutorial, 200f)
            else {
                repeat(3) { drag(tutorial, -200f) }
                if (way == 1) tutorial.findViewById<View>(R.id.get_started).performClick() else drag(tutorial, -200f)
            }
            // Every way out starts a new settings screen, and the next round opens the tutorial
            // from that one.
            settings = Screens.follow(tutorial)
            assertEquals(SettingScreen::class.java, settings.javaClass)
        }
        // Leaving the tutorial that was opened from settings leaves the first-time flag false.
        assertFalse(firstTime(settings))
    }
}
