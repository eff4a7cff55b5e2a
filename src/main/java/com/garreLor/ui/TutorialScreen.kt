/*
 * Shows four tutorial fragments in a ViewPager2 with a TabLayout as a page indicator, unless the
 * saved first-time flag is false, in which case HomeScreen is started. Leaving goes through
 * onGetStartedClickListener or the page callback. The destination depends on
 * isTutorialFromSettings: SettingScreen if the tutorial was opened from settings, HomeScreen
 * otherwise. Both switch paths clear the first-time flag so later launches skip the tutorial. The
 * page callback keeps two flags that onPageScrollStateChanged sets and onPageScrolled reads.
 */
package com.garreLor.ui

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import com.garreLor.adapter.SlidePagerTutorialScreensAdapter
import com.garreLor.manager.LanguageManager
import com.garreLor.manager.SharedPreferencesManager
import com.garreLor.ui.tutorial_screen.FirstTutorialScreen
import com.garreLor.ui.tutorial_screen.FourthTutorialScreen
import com.garreLor.ui.tutorial_screen.SecondTutorialScreen
import com.garreLor.ui.tutorial_screen.ThirdTutorialScreen
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvaNix.GarreLor.R

class TutorialScreen : AppCompatActivity() {
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var slidePagerTutorialScreensAdapter : SlidePagerTutorialScreensAdapter
    private lateinit var sharedPreferencesManager: SharedPreferencesManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial_screen)
        sharedPreferencesManager = SharedPreferencesManager(this)

        LanguageManager.setScreenLanguage(this)
        // After swipeToHomeScreen the rest of onCreate still runs and builds the pager.
        if (!sharedPreferencesManager.isFirstTimeAppStarted()) {
            swipeToHomeScreen()
        }

        viewPager = findViewById(R.id.view_pager)
        tabLayout = findViewById(R.id.tab_layout)

        // Page order follows this list.
        val fragments = listOf(FirstTutorialScreen(), SecondTutorialScreen(), ThirdTutorialScreen() , FourthTutorialScreen())
        slidePagerTutorialScreensAdapter = SlidePagerTutorialScreensAdapter(fragments,lifecycle, supportFragmentManager)
        viewPager.adapter = slidePagerTutorialScreensAdapter

        // The tab setup lambda is empty, so tabs get no text or icon and serve only as position
        // dots.
        val tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position -> }
        tabLayoutMediator.attach()
        swipeFirstAndLastTutorial()
    }

    private fun swipeToHomeScreen(){
        val intent = Intent(this,HomeScreen::class.java)
        startActivity(intent)
        finish()
    }
    /**
     * Common exit for reaching the end: back to settings if the tutorial was opened from there,
     * otherwise on to HomeScreen.
     */
    fun onGetStartedClickListener(){
        if (sharedPreferencesManager.isTutorialFromSettings()){
            switchToSettingScreen()
        }else{
            switchToHomeScreen()
        }
    }
    private fun switchToHomeScreen(){
        val intent = Intent(this,HomeScreen::class.java)
        // Clearing the flag here makes later launches skip the tutorial.
        sharedPreferencesManager.setFirstTimeStarted(false)
        startActivity(intent)
        finish()
    }
    private fun switchToSettingScreen(){
        val intent = Intent(this,SettingScreen::class.java)
        sharedPreferencesManager.setFirstTimeStarted(false)
        startActivity(intent)
        finish()
    }
    // Leaves the tutorial when the user drags past the last page or back before the first one
    private fun swipeFirstAndLastTutorial(){
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            // Both flags are recomputed on every scroll-state change and are true only while a
            // drag that began on the last or first page is in progress.
            var lastPageChange = false
            var firstPageChange = false
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // With four pages, a drag started on index 3 sets lastPageChange. Pulling past the
                // end keeps position at 3 and exits. Dragging back toward index 2 reports position
                // 2, so nothing happens.
                if (lastPageChange && position == slidePagerTutorialScreensAdapter.itemCount-1){
                    onGetStartedClickListener()
                }
                // A backward pull on the first page cannot move, so position, offset and pixels
                // all stay zero. A forward drag gives a non-zero offset and does not exit. Outside
                // settings this only finishes and leaves the first-time flag unchanged.
                if (firstPageChange && position == 0 && positionOffset == 0f && positionOffsetPixels == 0) {
                    if(sharedPreferencesManager.isTutorialFromSettings()){
                        switchToSettingScreen()
                    }else{
                        finish()
                    }
                }
            }
            override fun onPageScrollStateChanged(state: Int) {
                // IDLE and SETTLING states reset both flags to false.
                lastPageChange = (viewPager.currentItem == slidePagerTutorialScreensAdapter.itemCount - 1) && (state == ViewPager2.SCROLL_STATE_DRAGGING)
                firstPageChange = (viewPager.currentItem == 0) && (state == ViewPager2.SCROLL_STATE_DRAGGING)
            }
        })
    }

}
