/*
 * Callback the settings presenter calls once a language has been saved.
 */
package com.garreLor.presenter

interface ISettingView {
    fun onLanguageChange()
}
