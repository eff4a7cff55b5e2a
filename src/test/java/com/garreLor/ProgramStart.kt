package com.garreLor

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.solvaNix.GarreLor.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The start command (build/start.sh), left out of the test run: launches SplashScreen on a fresh
 * install and follows the real flow, printing each screen and writing its PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramStart {
    private var count = 0

    private fun show(activity: Activity, name: String = activity.javaClass.simpleName) {
        val file = File("target/screens/%02d_%s.png".format(++count, name))
        Screens.screenshot(activity, file)
        println("== ${activity.javaClass.name} ($name) -> $file")
        Screens.texts(activity).forEach { println("   $it") }
    }

    @Test
    fun start() {
        val splash = Screens.startApp()
        Screens.idle(500)
        show(splash)
        Screens.idle(1000)
        val tutorial = Screens.follow(splash)
        Screens.idle()
        val pager = tutorial.findViewById<ViewPager2>(R.id.view_pager)
        for (page in 0 until pager.adapter!!.itemCount) {
            pager.setCurrentItem(page, false)
            Screens.idle(3000)
            show(tutorial, "TutorialScreen_page${page + 1}")
        }
        tutorial.findViewById<android.view.View>(R.id.get_started).performClick()
        val home = Screens.follow(tutorial)
        Screens.idle()
        show(home)
    }
}
