/*
 * Reads and writes a few app settings in the default shared preferences: a first-start flag, the
 * language code and two boolean flags. Each getter supplies its own default when the key is
 * absent, and each setter stages one value on a shared editor and applies it.
 */
package com.garreLor.manager

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * This class reads and stores the app's settings in the default shared preferences.
 */
class SharedPreferencesManager(context: Context) {

    private var context: Context = context
    private var sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Created once and reused by every setter; apply commits the staged change to memory at once
     * and writes it to disk in the background.
     */
    private var sharedPreferencesEditor: SharedPreferences.Editor = sharedPreferences.edit()

    fun isFirstTimeAppStarted(): Boolean {
        return sharedPreferences.getBoolean("firstTimeStarted", true)
    }

    fun setFirstTimeStarted(isFirstTime: Boolean) {
        sharedPreferencesEditor.putBoolean("firstTimeStarted", isFirstTime)
        sharedPreferencesEditor.apply()
    }

    /**
     * This function stores the chosen language in the shared preferences.
     */
    fun setAppLanguage(language: String) {
        sharedPreferencesEditor.putString("language", language)
        sharedPreferencesEditor.apply()

    }

    fun getAppLanguage(): String? {
        // Returns en until a language has been stored.
        return sharedPreferences.getString("language", "en")
    }

    fun isTutorialFromSettings(): Boolean{
        return sharedPreferences.getBoolean("fromSettings", false)
    }

    fun setTutorialFromSettings(){
        sharedPreferencesEditor.putBoolean("fromSettings", true)
        sharedPreferencesEditor.apply()
    }

    fun  isFromCompleteAppleRecord(): Boolean{
        return sharedPreferences.getBoolean("fromCompleteAppleRecord", false)
    }

    fun setFromCompleteAppleRecord(isFromRecord: Boolean){
        sharedPreferencesEditor.putBoolean("fromCompleteAppleRecord", isFromRecord)
        sharedPreferencesEditor.apply()
    }
}
