/*
 * Actions a settings screen calls to switch the app language.
 */
package com.garreLor.presenter

interface ISettingPresenter {
    fun onChangeToArabicLanguage()
    fun onChangeToEnglishLanguage()
}
