package com.garreLor

import com.garreLor.manager.SharedPreferencesManager
import com.garreLor.ui.HomeScreen
import com.garreLor.ui.SplashScreen
import com.garreLor.ui.TutorialScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherOpensTutorialOnFreshInstallAndHomeOnceSeen() {
        val splash = Screens.startApp()
        assertEquals(SplashScreen::class.java, splash.javaClass)
        Screens.idle(1100)
        assertEquals(TutorialScreen::class.java, Screens.follow(splash).javaClass)

        SharedPreferencesManager(splash).setFirstTimeStarted(false)
        val again = Screens.startApp()
        Screens.idle(1100)
        val tutorial = Screens.follow(again)
        assertEquals(HomeScreen::class.java, Screens.follow(tutorial).javaClass)
    }
}
