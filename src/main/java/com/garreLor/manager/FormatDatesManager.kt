package com.garreLor.manager

import android.annotation.SuppressLint
import android.content.Context
import com.garreLor.common.Constants
import com.solvaNix.GarreLor.R
import kotlin.math.floor

/**
 * This class makes it possible to show the user a time span in different representations.
 * The formatting is offered in different forms for warnings (future), reminders (late),
 * controls (controller) and the actual run (real). A number of methods are available
 * for the display.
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
     * Intermediate values for the time differences in the individual
     * forms in milliseconds, seconds, minutes, hours, days, months, years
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
     * This function converts the number of seconds into a string and returns it.
     * The formatting is offered in the form of warnings (future)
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
     * This function converts the number of seconds into a string and returns it.
     * The formatting is offered in the form of reminders (late)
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
     * This function converts the number of seconds into a string and returns it.
     * The formatting is offered in the form of controls (controller)
     */
    fun formatAsTargetDate(): String {
        // Shows only the largest whole unit, checked from years downward. Anything under one hour
        // shows minutes, so an interval under a minute shows 0 minutes.
        return when {
            milliseconds.toLong() >= Constants.YEAR_IN_MILLIS -> {
                // years
                "$yearsBySeconds    $yearString"
            }


            milliseconds.toLong() >= Constants.MONTH_IN_MILLIS -> {
                // months
                "$monthsBySeconds    $monthString"
            }


            // Only values below 2,592,000,000 ms reach this branch. Double.toInt clamps anything
            // above Int.MAX_VALUE, so those values still take the day branch.
            milliseconds.toInt() >= Constants.DAYS_IN_MILLIS -> {
                // days
                "$daysBySeconds    $dayString"
            }


            milliseconds.toInt() >= Constants.HOUR_IN_MILLIS -> {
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
     * This function converts the number of seconds into a string and returns it.
     * The formatting is offered in the form of the actual duration (real)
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
