package com.garreLor.manager

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import java.util.Locale

/**
 * This class is responsible for applying the chosen language in the app.
 */
object LanguageManager : Application() {

    /**
     * This function reads the chosen language from the shared preferences and sets it
     * in the resource configuration of the given context.
     */
    fun setScreenLanguage(context: Context) {

        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        val configuration: Configuration = context.resources.configuration
        // getAppLanguage falls back to "en" when nothing is stored. Strings already read from
        // resources before this call keep their earlier language.
        val language: String = SharedPreferencesManager(context).getAppLanguage()!!
        configuration.setLocale(Locale(language))
        context.resources.updateConfiguration(configuration, displayMetrics)
    }
}
