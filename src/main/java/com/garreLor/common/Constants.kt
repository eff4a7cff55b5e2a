/*
 * Holds shared keys for preferences, language codes, fragment tags and navigation origins, plus
 * fixed time lengths in milliseconds.
 */
package com.garreLor.common

object Constants {
    // Shared Preferences
    const val FIRST_TIME_STARTED = "firstTimeStarted"
    const val LANGUAGE = "language"

    //Languages
    const val ENGLISH = "en"
    const val ARABIC = "ar"

    // Time units in millis
    const val DAYS_IN_MILLIS = 86400000
    const val HOUR_IN_MILLIS = 3600000
    const val MINUTE_IN_MILLIS = 60000
    /**
     * Thirty days, 30 × 86400000. It is larger than the Int maximum of 2147483647, so it and the
     * 365-day year below are Long.
     */
    const val MONTH_IN_MILLIS = 2592000000L
    const val YEAR_IN_MILLIS = 31536000000L

    //Fragments tags
    const val FUTURE_APPLE = "futureApple"
    const val LATE_APPLE = "lateApple"

    const val FROM_COMPLETE_APPLE_RECORD = "fromCompleteAppleRecord"

    const val FROM_SETTINGS = "fromSettings"
}
