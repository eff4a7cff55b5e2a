package com.garreLor.manager

import android.annotation.SuppressLint
import android.content.Context
import com.solvaNix.GarreLor.R
import kotlin.math.floor

/**
 * Diese Klasse ermoeglicht verschiedene Darstellungen eines Zeitabstands dem Benutzer anzuzeigen.
 * Die Formatierung wird in verschiedenen Formen mit Hilfe der Warnungen (future), Erinnerungen (late),
 * Steuerungsfunktionen (controller) und dem tatsaechlichen Durchlauf (real) angeboten. Zur
 * Darstellung steht eine Vielzahl von Methoden zur Verfuegung.
 */
class FormatDatesManager(context: Context, private val seconds: Double) {

    //general strings for reminders cases
    private val withinString =  context.getString(R.string.within)
    private val lateString = context.getString(R.string.late)



    //time unit strings
    private val secString = context.getString(R.string.second_str)
    private val minuteString = context.getString(R.string.repeat_minute_index_str)
    private val hourString = context.getString(R.string.repeat_hour_index_str)
    private val dayString = context.getString(R.string.repeat_daily_index_str)
    private val monthString = context.getString(R.string.repeat_month_index_str)
    private val yearString = context.getString(R.string.repeat_year_index_str)

    /**
     * Zwischenvariablen fuer die Zeitunterschiede in den einzelnen
     * Formen in Millisekunden, Sekunden, Minuten, Stunden, Tage, Monate, Jahre
     */
    private val milliseconds = seconds * 1000
    /**
     * A year counts as 365 days (31,536,000 s) and a month as 30 days. For example, 100,000 s
     * gives 0 years, 0 months, 1 day, 3 hours, 46 minutes and 40 seconds.
     */
    private val yearsBySeconds: Int = floor(seconds/31536000).toInt()
    /**
     * Months are counted inside the remainder left after whole years. A year is 365 days, which is
     * 12 months of 30 plus 5 days, so this value runs from 0 to 12.
     */
    private val monthsBySeconds: Int = floor((seconds % 31536000) / 86400 / 30).toInt()
    /**
     * Days are taken modulo 30 days, so they stay between 0 and 29.
     */
    private val daysBySeconds: Int = floor(((seconds % 31536000) / 86400) % 30).toInt()
    private val hoursBySeconds: Int = floor((((seconds % 31536000) % 86400) / 3600)).toInt()
    private val minutesBySeconds: Int = floor(((seconds % 31536000) % 86400 % 3600 / 60)).toInt()
    private val secondsBySeconds: Int = ((seconds % 31536000) % 86400 % 3600 % 60).toInt()

    /**
     * Diese Funktion wandelt die Anzahl der Sekunden in einen String um und gibt ihn zurueck.
     * Die Formatierung wird in der Form der Warnungen (future) angeboten
     */
    @SuppressLint("DefaultLocale")
    fun formatAsFutureAppleDate(): String {
        // Each tier shows its own unit plus the next smaller one. The tier boundaries match the
        // unit sizes used for the fields above.
        return when {
            milliseconds < 60 * 1000 -> {
                // seconds
                "$withinString $secondsBySeconds $secString"
            }

            milliseconds < 60 * 60 * 1000 -> {
                // minutes
                "$withinString $minutesBySeconds $minuteString - $secondsBySeconds $secString"
            }
            milliseconds < 24 * 60 * 60 * 1000 -> {
                // hours
                "$withinString $hoursBySeconds $hourString - $minutesBySeconds $minuteString"
            }
            // The L suffix makes this a Long product. 2,592,000,000 is larger than Int.MAX_VALUE,
            // so Int arithmetic would overflow here.
            milliseconds < 24 * 60 * 60 * 1000L * 30 -> {
                // days
                "$withinString $daysBySeconds $dayString - $hoursBySeconds $hourString"
            }

            // 365 * 86,400,000 = 31,536,000,000 ms, which only fits in a Long. Anything at or
            // above this shows years and months.
            milliseconds < 365L * 24 * 60 * 60 * 1000 -> {
                // months
                "$withinString $monthsBySeconds $monthString - $daysBySeconds $dayString"
            }

            else -> {
                // years
                "$withinString $yearsBySeconds $yearString - $monthsBySeconds $monthString"
            }

        }
    }

    /**
     * Diese Funktion wandelt die Anzahl der Sekunden in einen String um und gibt ihn zurueck.
     * Die Formatierung wird in der Form der Erinnerungen (late) angeboten
     */
    @SuppressLint("DefaultLocale")
    fun formatAsLateAppleDate(): String {
        return when {
            milliseconds < 60 * 1000 -> {
                // seconds
                "$secondsBySeconds $secString $lateString"
            }

            milliseconds < 60 * 60 * 1000 -> {
                // minutes
                "$minutesBySeconds $minuteString - $secondsBySeconds $secString $lateString"
            }
            milliseconds < 24 * 60 * 60 * 1000 -> {
                // hours
                "$hoursBySeconds $hourString - $minutesBySeconds $minuteString $lateString"
            }
            // Needs the L suffix for the same reason as in formatAsFutureAppleDate: the product is
            // larger than Int.MAX_VALUE.
            milliseconds < 24 * 60 * 60 * 1000L * 30 -> {
                // days
                "$daysBySeconds $dayString - $hoursBySeconds $hourString $lateString"
            }

            milliseconds < 365L * 24 * 60 * 60 * 1000 -> {
                // months
                "$monthsBySeconds $monthString - $daysBySeconds $dayString $lateString"
            }

            else -> {
                // years
                "$yearsBySeconds $yearString - $monthsBySeconds $monthString $lateString"
            }

        }
    }

    /**
     * Diese Funktion wandelt die Anzahl der Sekunden in einen String um und gibt ihn zurueck.
     * Die Formatierung wird in der Form der Steuerungsfunktionen (controller) angeboten
     */
    fun formatAsTargetDate(): String {
        // Shows only the largest whole unit, checked from years downward. Anything under one hour
        // shows minutes, so an interval under a minute shows 0 minutes.
        return when {
            milliseconds.toLong() >= 31536000000L -> {
                // years
                "$yearsBySeconds    $yearString"
            }


            milliseconds.toLong() >= 2592000000L -> {
                // months
                "$monthsBySeconds    $monthString"
            }


            // Only values below 2,592,000,000 ms reach this branch. Double.toInt clamps anything
            // above Int.MAX_VALUE, so those values still take the day branch.
            milliseconds.toInt() >= 86400000 -> {
                // days
                "$daysBySeconds    $dayString"
            }


            milliseconds.toInt() >= 3600000 -> {
                // hours
                "$hoursBySeconds    $hourString"
            }

            else -> {
                // minutes
                "$minutesBySeconds    $minuteString"
            }

        }
    }

    /**
     * Diese Funktion wandelt die Anzahl der Sekunden in einen String um und gibt ihn zurueck.
     * Die Formatierung wird in der Form des tatsaechlichen Dauers (real) angeboten
     */
    fun formatAsRealInterval(): String {
        return when {

            milliseconds < 60 * 1000 -> {
                // seconds
                "$secondsBySeconds $secString"
            }


            milliseconds < 60 * 60 * 1000 -> {
                // minutes
                "$minutesBySeconds $minuteString - $secondsBySeconds $secString"
            }

            milliseconds < 24 * 60 * 60 * 1000 -> {
                // hours
                "$hoursBySeconds $hourString - $minutesBySeconds $minuteString"
            }


            milliseconds < 24 * 60 * 60 * 1000L * 30 -> {
                // days
                "$daysBySeconds $dayString - $hoursBySeconds $hourString"
            }

            milliseconds < 365L * 24 * 60 * 60 * 1000 -> {
                // months
                "$monthsBySeconds $monthString - $daysBySeconds $dayString"
            }
            else -> {
                // years
                "$yearsBySeconds $yearString - $monthsBySeconds $monthString"

            }
        }
    }
}
