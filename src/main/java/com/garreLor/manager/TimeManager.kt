package com.garreLor.manager

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import com.solvaNix.GarreLor.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@SuppressLint("SimpleDateFormat", "DefaultLocale")
class TimeManager(var currentDateTextView: TextView) : TimePickerDialog.OnTimeSetListener,
    DatePickerDialog.OnDateSetListener {

    /**
     * Created once, when the object is constructed. getDate and the seconds used in
     * getStartDateInMillis come from that moment, not from the time of the call.
     */
    private var calendar = Calendar.getInstance()
    private var year = 0
    private var month = 0
    private var day = 0
    private var hour = 0
    private var minute = 0

    private var savedYear = 0
    private var savedMonth = 0
    private var savedDay = 0
    private var savedHour = 0
    private var savedMinute = 0

    private val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    private val simpleDateFormat = SimpleDateFormat("dd MMM   hh:mm a")

    //set the current date as the EditText default text
    fun setCurrentDate(){
        val currentDate = simpleDateFormat.format(calendar.time)
        currentDateTextView.text = currentDate
    }

    private fun getDate() {
        //create an instance of the date components
        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH]
        day = calendar[Calendar.DAY_OF_MONTH]
        hour = calendar[Calendar.HOUR_OF_DAY]
        minute = calendar[Calendar.MINUTE]

    }

    //display date picker dialog
    fun pickDate(){
        getDate()
        //display date picker dialog
        val datePickerDialog = DatePickerDialog(
            currentDateTextView.context, this, year, month,
            day
        )

        // Days before today cannot be picked. The time of day is not limited by this.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        //save the year, month and day
        savedYear = year
        // The picker's month is zero-based, matching Calendar.MONTH.
        savedMonth = month
        savedDay = dayOfMonth

        //read the hour and minute values from the calendar
        getDate()

        //display time picker dialog
        TimePickerDialog(
            currentDateTextView.context, this, hour, minute,
            true
        ).show()
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        val date: Date

        //save the hour and minute
        savedHour = hourOfDay
        savedMinute = minute

        //parse the picked values and show them in the display format
        //(the picker's month is zero-based, the parser's month is not)

        date = parser.parse("$savedYear-${savedMonth + 1}-${savedDay}T$savedHour:$savedMinute:00")
        // The display pattern uses a 12-hour clock with an AM/PM marker, even though the picker
        // uses 24 hours.
        currentDateTextView.text = simpleDateFormat.format(date)

    }

    /**
     * This function converts the start time parameters (hour, minute, day, ...) into milliseconds
     * and returns them to the app. If the start time lies in the past, the current
     * time is returned.
     */
    fun getStartDateInMillis(): Long {
        // Compares the picked moment against the current time. A start in the past is replaced by
        // currentTimeMillis().
        val now = Calendar.getInstance()
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = savedYear
        cal[Calendar.MONTH] = savedMonth
        cal[Calendar.DAY_OF_MONTH] = savedDay
        cal[Calendar.HOUR_OF_DAY] = savedHour
        cal[Calendar.MINUTE] = savedMinute
        // Seconds come from the construction-time calendar. Milliseconds keep the value
        // getInstance() had when it was called.
        cal[Calendar.SECOND] = calendar[Calendar.SECOND]
        return if (now.timeInMillis > cal.timeInMillis) {
            System.currentTimeMillis()
        } else {
            cal.timeInMillis
        }
    }

    // function translates time interval minutes/hours/day/week/month/year into a milliseconds-format
    fun getTimeIntervalInMillis(
        context: Context,
        timeInterval: String,
        repeatedInterval: Long
    ): Long {
        // Matching uses the localized resource strings, so timeInterval must be in the current app
        // language. A value that matches nothing returns 0. For example, 2 hours gives 7,200,000.
        var millisecondsInterval: Long = 0

        if (timeInterval == context.getString(R.string.minute_str)) {
            millisecondsInterval += repeatedInterval * 60 * 1000
        }

        else if (timeInterval == context.getString(R.string.hour_str)) {
            millisecondsInterval += repeatedInterval * 60 * 60 * 1000
        }

        else if (timeInterval == context.getString(R.string.day_str)) {
            millisecondsInterval += repeatedInterval * 24 * 60 * 60 * 1000
        }

        else if (timeInterval == context.getString(R.string.week_str)) {
            millisecondsInterval += repeatedInterval * 7 * 24 * 60 * 60 * 1000
        }

        else if (timeInterval == context.getString(R.string.month_str)) {
            // A month counts as 30 days and a year as 365 days. Because repeatedInterval is a
            // Long, these products are computed as Long.
            millisecondsInterval += repeatedInterval * 30 * 24 * 60 * 60 * 1000
        }

        else if (timeInterval == context.getString(R.string.year_str)) {
            millisecondsInterval += repeatedInterval * 365 * 24 * 60 * 60 * 1000
        }
        return millisecondsInterval
    }
}
