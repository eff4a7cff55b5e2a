package com.garreLor.manager

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import java.util.Locale

/**
 * Diese Klasse ist verantwortlich dafuer, die gewaehlte Sprache in der App anzuwenden.
 */
object LanguageManager : Application() {

    /**
     * Diese Funktion liest die gewählte Sprache aus den shared preferences und setzt sie
     * in der Konfiguration der Ressourcen des übergebenen Kontexts.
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
