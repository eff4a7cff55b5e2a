package com.garreLor.helper.localization;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Keeps the chosen language ("en" or "ar") under "lang" in the default preferences and applies it
 * to the context's resources. A missing "lang" reads as "en".
 */
public class LocaleHelper {

	private static final String SELECTED_LANGUAGE = "lang";

	/**
	 * Applies the stored language, or defaultLanguage when none is stored yet.
	 */
	public static void onCreate(Context context, String defaultLanguage) {
		setLocale(context, getPersistedLanguage(context, defaultLanguage));
	}

	public static String getLanguage(Context context) {
		return getPersistedLanguage(context, "en");
	}

	public static void setLocale(Context context, String language) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SELECTED_LANGUAGE, language).apply();
		Resources resources = context.getResources();
		Configuration configuration = resources.getConfiguration();
		configuration.setLocale(new Locale(language));
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
	}

	private static String getPersistedLanguage(Context context, String defaultLanguage) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, defaultLanguage);
	}
}
