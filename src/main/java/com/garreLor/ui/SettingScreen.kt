/*
 * Settings screen that acts as the view for SettingPresenter. It applies the saved language
 * through LanguageManager, ticks the checkbox matching the language stored in
 * SharedPreferencesManager, and passes any newly ticked language to the presenter. The presenter
 * calls back onLanguageChange, and the screen then restarts itself. The other buttons return to
 * HomeScreen or reopen the tutorial with flags set so that the tutorial comes back here.
 */
package com.garreLor.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.garreLor.manager.LanguageManager
import com.garreLor.manager.SharedPreferencesManager
import com.garreLor.presenter.ISettingPresenter
import com.garreLor.presenter.ISettingView
import com.garreLor.presenter.SettingPresenter
import com.solvaNix.GarreLor.databinding.ActivitySettingScreenBinding

class SettingScreen : AppCompatActivity(), ISettingView {
    private lateinit var binding: ActivitySettingScreenBinding
    private lateinit var sharedPreferencesManager: SharedPreferencesManager
    private lateinit var presenter: ISettingPresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferencesManager = SharedPreferencesManager(this)
        LanguageManager.setScreenLanguage(this)
        presenter = SettingPresenter(this,this)
        // This runs before the listeners are attached, so ticking the saved language here does not
        // reach the presenter or cause a restart.
        initCheckedLanguage()
        binding.cbArabic.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                presenter.onChangeToArabicLanguage()
            }
        }
        binding.cbEnglish.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                presenter.onChangeToEnglishLanguage()
            }
        }
    }
    private fun initCheckedLanguage(){
        val savedLanguage = sharedPreferencesManager.getAppLanguage()
        // Only "en" and "ar" are recognised. Any other saved value leaves both boxes unticked.
        if (savedLanguage == "en"){
            binding.cbEnglish.isChecked = true
        }else if (savedLanguage == "ar"){
            binding.cbArabic.isChecked = true
        }
    }
    fun onBackToHomeClick(view: View) {
        val intent = Intent(this,HomeScreen::class.java)
        startActivity(intent)
        finish()
    }

    fun onShowTutorialClick(view: View) {
        val tutorialIntent = Intent(this,TutorialScreen::class.java)
        // Setting the first-time flag keeps TutorialScreen from jumping to HomeScreen. The
        // settings marker makes the tutorial return to this screen when it ends.
        sharedPreferencesManager.setFirstTimeStarted(true)
        sharedPreferencesManager.setTutorialFromSettings()
        startActivity(tutorialIntent)
        finish()
    }

    override fun onLanguageChange() {
        LanguageManager.setScreenLanguage(this)
        // Relaunching with the same intent inflates the screen again under the newly applied
        // locale.
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        // HomeScreen is still started after the default back handling.
        super.onBackPressed()
        val intent = Intent(this,HomeScreen::class.java)
        startActivity(intent)
        finish()
    }
}
