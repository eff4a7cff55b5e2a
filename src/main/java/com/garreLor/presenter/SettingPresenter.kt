/*
 * Saves a language code through SharedPreferencesManager and then notifies the view.
 */
package com.garreLor.presenter

import android.content.Context

import com.garreLor.manager.SharedPreferencesManager

class SettingPresenter(private val context: Context, private val view : ISettingView): ISettingPresenter {
    private val sharedPreferencesManager= SharedPreferencesManager(context)

    override fun onChangeToArabicLanguage() {
        // The code is saved before the view is told, so onLanguageChange runs only after the new
        // value is stored.
        sharedPreferencesManager.setAppLanguage("ar")
        view.onLanguageChange()
    }

    override fun onChangeToEnglishLanguage() {
        sharedPreferencesManager.setAppLanguage("en")
        view.onLanguageChange()
    }
}
