/*
 * Static helpers for the app's screens. They turn time spans into localized text, round and format
 * numbers, show a progress dialog, step a time by a repeat interval, pick an apple icon from how
 * far now is from an apple's next time, and check network state. The interval-text methods split a
 * span into Joda-Time period fields. They pick the largest unit whose count is at least one and
 * print it together with the next smaller unit, using labels from resources. calculatePercentage
 * measures the gap to the apple's next time and passes it to setImageResource, which scales it by
 * the apple's repeat length. Most methods log exceptions through GarreLorLogger and return a
 * default instead of throwing.
 */
package com.garreLor.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.ImageView;

import com.garreLor.exception.GarreLorLogger;
import com.garreLor.model.Apple;
import com.garreLor.model.Repeat;
import com.solvaNix.GarreLor.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class CommonMethods {
	//Tag for fragments
	public static final String DATEPICKER_TAG = "datepicker";
	public static final String TIMEPICKER_TAG = "timepicker";
	
	//Intent related
	public static final String EDIT_RECORD_OBJECT = "edit_record";
	public static final String AppleDetails = "AppleDetails";
	/**
	 * Request codes 100 to 103 are distinct values, so each must stay unique if more are added.
	 */
	public static final int ADD_APPLE_REQUEST_CODE = 100;
	public static final int EDIT_APPLE_REQUEST_CODE = 101;
	public static final int EDIT_RECORD_REQUEST_CODE = 102;
	public static final int SETTINGS_REQUEST_CODE = 103;
	public static final String DeleteApple = "DeleteApple";
	public static final String SELECTED_APPLE = "selected_apple";
	public static final String ADS_ENABLED = "AdsEnabled";
	
	
	/**
	 * Each call returns a new Calendar set to the current moment in the default time zone and
	 * locale, so callers may change it freely.
	 */
	public static Calendar getNowCalendar(){
		return Calendar.getInstance();
	}
	
	/**
	 * Builds text such as "<within> 02 <hour label> - 30 <minute label>" for fromDate 10:00 and toDate
	 * 12:30. Only the largest whole unit and the next smaller one are printed. When toDate is before
	 * fromDate, the "within" prefix is dropped and the late suffix is added. Null dates or a failed
	 * lookup are logged, and the text built so far is returned, often "".
	 */
	public static String getWithinInterval(Date fromDate, Date toDate, boolean addTill, Context context){
		String timeInterval = "";
		boolean isLate = false;
		
		// All labels are read before the try block, so a null context or a missing resource throws
		// to the caller instead of being logged.
		String within = context.getResources().getString(R.string.within);
		String late = context.getResources().getString(R.string.late);
		String repeat_year_index_str = context.getResources().getString(R.string.repeat_year_index_str);
		String repeat_month_index_str = context.getResources().getString(R.string.repeat_month_index_str);
		String repeat_week_index_str = context.getResources().getString(R.string.repeat_week_index_str);
	    String repeat_daily_index_str = context.getResources().getString(R.string.repeat_daily_index_str);
	    String repeat_hour_index_str = context.getResources().getString(R.string.repeat_hour_index_str);
	    String month_str = context.getResources().getString(R.string.month_str);
	    String day_str = context.getResources().getString(R.string.day_str);
	    String hour_str = context.getResources().getString(R.string.hour_str);
	    String minute_str = context.getResources().getString(R.string.minute_str);
	    String second_str = context.getResources().getString(R.string.second_str);
		
		// The period's int fields are copied into doubles. They are used only for the sign flip
		// and the at-least-one tests below.
		double years = 0;
		double months = 0;
		double weeks = 0;
		double hours = 0;
		double minutes = 0;
		double days = 0;
		
		// Set only after the sign is known, so that the period it holds always runs forward.
		Period printedPeriod = null;
		
		
		try{
			// The sign of the raw millisecond difference decides lateness. A null date throws here
			// and is caught below.
			long millis = toDate.getTime() - fromDate.getTime();
			
			// Splits the span into calendar fields. For example, from 10:00 to 12:30 on the same
			// day gives hours 2 and minutes 30, and every larger field is 0.
			Period period = new Period(fromDate.getTime(), toDate.getTime(), PeriodType.yearMonthDayTime());
	        years = period.getYears();
	        months = period.getMonths();
	        weeks = period.getWeeks();
	        days = period.getDays();
	        hours = period.getHours();
	        minutes = period.getMinutes();
	        
	        // A zero difference counts as on time, giving the within prefix followed by 00
	        // seconds.
	        if(millis >= 0){
	        	isLate = false;
	            timeInterval = within+ " ";
	            printedPeriod = new Period(fromDate.getTime(), toDate.getTime(), PeriodType.yearMonthDayTime());
	        }else{
	        	isLate = true;
	            //Reverse the values as toDate is before fromDate. 
	            years = years * -1;
	            months = months * -1;
	            weeks = weeks * -1;
	            days = days * -1;
	            hours = hours * -1;
	            minutes = minutes * -1;
	            timeInterval = "";
	            // Swapping the arguments builds a forward period, so the printed fields are
	            // positive like the flipped counts used for the branch tests.
	            printedPeriod = new Period(toDate.getTime(), fromDate.getTime(), PeriodType.yearMonthDayTime());
	        }
	        
	        
	        // The tests run from the largest unit down, and only the first count of at least 1
	        // chooses the pair printed. For example, 1 month 3 days late takes the months-days
	        // branch and prints 01 and 03.
	        if(years >= 1){
	        	// printZeroAlways keeps a zero second field, so 1 year 0 months prints 01, the
	        	// separator and 00 rather than dropping the months.
	        	PeriodFormatter yearsMonthPeriodFormatter = new PeriodFormatterBuilder().printZeroAlways().minimumPrintedDigits(2)
	        			.appendYears()
	        			.rejectSignedValues(true)
	        			.appendSeparator("  " + repeat_year_index_str + "  - ")
	        			.appendMonths()
	        			.rejectSignedValues(true)
	        			.toFormatter();
				String str = yearsMonthPeriodFormatter.print(printedPeriod);
				// The label after the last number names the smaller unit, while the larger unit's
				// label sits inside the separator.
				timeInterval = timeInterval + str + "  " + month_str;
	        }else if(months >= 1){
	        	PeriodFormatter monthsDayPeriodFormatter = new PeriodFormatterBuilder()
	        	.printZeroAlways()
		    	.minimumPrintedDigits(2)
				.appendMonths()
				.rejectSignedValues(true)
				.appendSeparator("  " + repeat_month_index_str + " - ")
				.appendDays()
				.rejectSignedValues(true)
				.toFormatter();
				String str = monthsDayPeriodFormatter.print(printedPeriod);
				timeInterval = timeInterval + str + "  " + day_str;
	        }else if(weeks >= 1){
	        	PeriodFormatter weeksDayPeriodFormatter = new PeriodFormatterBuilder()
	        	.printZeroAlways()
		    	.minimumPrintedDigits(2)
				.appendWeeks()
				.rejectSignedValues(true)
				.appendSeparator("  " + repeat_week_index_str + " - ")
				.appendDays()
				.rejectSignedValues(true)
				.toFormatter();
				String str = weeksDayPeriodFormatter.print(printedPeriod);
				timeInterval = timeInterval + str + "  " + day_str;
	        }else if(days >= 1){
	        	PeriodFormatter dayHourPeriodFormatter = new PeriodFormatterBuilder()
	        	.printZeroAlways()
		    	.minimumPrintedDigits(2)
				.appendDays()
				.rejectSignedValues(true)
				.appendSeparator("  " + repeat_daily_index_str + " - ")
				.appendHours()
				.rejectSignedValues(true)
				.toFormatter();
				String str = dayHourPeriodFormatter.print(printedPeriod);
				timeInterval = timeInterval + str + "  " + hour_str;
	        }else if(hours >= 1){
	        	Log.i("", "difference in hours is " + hours);
	        	PeriodFormatter hourMinutesPeriodFormatter = new PeriodFormatterBuilder()
	        	.printZeroAlways()
		    	.minimumPrintedDigits(2)
				.appendHours()
				.rejectSignedValues(true)
				.appendSeparator("  " + repeat_hour_index_str + " - ")
				.appendMinutes()
				.rejectSignedValues(true)
				.toFormatter();
				String str = hourMinutesPeriodFormatter.print(printedPeriod);
				timeInterval = timeInterval + str + "  " + minute_str;
	        }else if(minutes >=1){
	        	Log.i("", "difference in minutes is " + minutes);
	        	PeriodFormatter minuteSecondsPeriodFormatter = new PeriodFormatterBuilder()
	        	.printZeroAlways()
		    	.minimumPrintedDigits(2)
				.appendMinutes()
				.rejectSignedValues(true)
				.appendSeparator("  " + minute_str + " - ")
				.appendSeconds()
				.rejectSignedValues(true)
				.toFormatter();
				String str = minuteSecondsPeriodFormatter.print(printedPeriod);
				timeInterval = timeInterval + str + "   " + second_str;
	        }else{
	        	// Under one minute only seconds are printed and milliseconds are dropped, so a 500
	        	// ms gap shows as 00.
	        	PeriodFormatter secondPeriodFormatter = new PeriodFormatterBuilder()
	        	.printZeroAlways()
		    	.minimumPrintedDigits(2)
				.appendSeconds()
				.rejectSignedValues(true)
				.toFormatter();
				String str = secondPeriodFormatter.print(printedPeriod);
				timeInterval = timeInterval + str + "  " + second_str;
	        }
					
			if(isLate){
				// The late label goes after the unit text, so a late result has no prefix and ends
				// with this label.
				timeInterval = timeInterval + " " + late;
			}
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		
		return timeInterval;
	}
	
	/**
	 * Rounds to at most two decimals, for example 3.14159 becomes 3.14 and 2.0 stays 2.0. The text
	 * is formatted with a dot in every locale, so it parses back. On any failure, the result is 0.
	 */
	public static double showDecimalPoints(double number){
		try{
			// DecimalFormat rounds HALF_EVEN by default, so 0.125 becomes 0.12, not 0.13. US
			// symbols keep the dot that Double.valueOf expects.
			DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
			number = Double.valueOf(df.format(number));
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
			number = 0;
		}
		
		return number;
	}
	
	/**
	 * Compares d with its long cast. Whole values print without a fraction (3.0 gives "3"), and
	 * others use Double's string form (3.25 gives "3.25"). Values beyond the long range fail the
	 * test because the cast saturates, so 1e20 prints as "1.0E20".
	 */
	public static String fmt(double d)
    {
        if(d == (long) d)
            return String.format("%d",(long)d);
        else
            return String.format("%s",d);
    }
	
	/**
	 * Creates a dialog only when none is passed in, and returns the one it used so the caller can
	 * pass it back next time. A newly created dialog cannot be dismissed by touching outside it. A
	 * reused dialog keeps whatever setting it already had.
	 */
	public static ProgressDialog showProgressDialog(String message, ProgressDialog progressDialog, Context context){
		try{
			if(progressDialog == null){
				progressDialog = new ProgressDialog(context);
				progressDialog.setCanceledOnTouchOutside(false);
			}
	        progressDialog.setMessage(message);
	        // show is called on every call, even when the dialog is already visible. If
	        // construction failed, the returned value is null.
	        progressDialog.show();
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		return progressDialog;
	}
	
	/**
	 * Formats a millisecond duration as the largest unit whose count is at least 1 plus the next
	 * smaller unit, then appends the larger unit's label again. For example, 3 hours 5 minutes
	 * prints 03, the hour separator, 05 and the hour label.
	 */
	public static String getRealIntervalTextStr(long diff, Context context){
		String interval = "";
		
		String repeat_year_index_str = context.getResources().getString(R.string.repeat_year_index_str);
		String repeat_month_index_str = context.getResources().getString(R.string.repeat_month_index_str);
		String repeat_week_index_str = context.getResources().getString(R.string.repeat_week_index_str);
	    String repeat_daily_index_str = context.getResources().getString(R.string.repeat_daily_index_str);
	    String repeat_hour_index_str = context.getResources().getString(R.string.repeat_hour_index_str);
	    String repeat_minute_index_str = context.getResources().getString(R.string.repeat_minute_index_str);
	    String second_index = context.getResources().getString(R.string.second_index);
		
	    try{
			// A negative diff gives negative fields. These fail every at-least-one test and end in
			// the seconds branch.
			Period period = new Period(diff, PeriodType.yearMonthDayTime());
			
			double years = period.getYears();
	        double months = period.getMonths();
	        double weeks = period.getWeeks();
	        double hours = period.getHours();
	        double minutes = period.getMinutes();
	        double days = period.getDays();
	        
	        if(years >= 1){
	        	// There is no printZeroAlways here, so a zero second field is left out along with
	        	// its separator. For example, 3 hours 0 minutes prints only 03 and the hour label.
	        	PeriodFormatter yearsMonthPeriodFormatter = new PeriodFormatterBuilder().minimumPrintedDigits(2)
	        			.appendYears()
	        			.rejectSignedValues(true)
	        			.appendSeparator("  " + repeat_year_index_str + " - ")
	        			.appendMonths()
	        			.rejectSignedValues(true)
	        			.toFormatter();
				String str = yearsMonthPeriodFormatter.print(period);
				// Unlike getWithinInterval, the trailing label repeats the larger unit rather than
				// naming the smaller one.
				interval = str + " " + repeat_year_index_str;
	        }else if(months >= 1){
	        	PeriodFormatter monthsDayPeriodFormatter = new PeriodFormatterBuilder()
		    	.minimumPrintedDigits(2)
				.appendMonths()
				.rejectSignedValues(true)
				.appendSeparator(" " + repeat_month_index_str + " - ")
				.appendDays()
				.rejectSignedValues(true)
				.toFormatter();
				String str = monthsDayPeriodFormatter.print(period);
				interval = str + " " + repeat_month_index_str;
	        }else if(weeks >= 1){
	        	PeriodFormatter weeksDayPeriodFormatter = new PeriodFormatterBuilder()
		    	.minimumPrintedDigits(2)
				.appendWeeks()
				.rejectSignedValues(true)
				.appendSeparator(" " + repeat_week_index_str + " - ")
				.appendDays()
				.rejectSignedValues(true)
				.toFormatter();
				String str = weeksDayPeriodFormatter.print(period);
				interval = str + "  " + repeat_week_index_str;
	        }else if(days >= 1){
	        	PeriodFormatter dayHourPeriodFormatter = new PeriodFormatterBuilder()
		    	.minimumPrintedDigits(2)
				.appendDays()
				.rejectSignedValues(true)
				.appendSeparator(" " + repeat_daily_index_str + " - ")
				.appendHours()
				.rejectSignedValues(true)
				.toFormatter();
				String str = dayHourPeriodFormatter.print(period);
				interval = str + "  " + repeat_daily_index_str;
	        }else if(hours >= 1){
	        	PeriodFormatter hourMinutesPeriodFormatter = new PeriodFormatterBuilder()
		    	.minimumPrintedDigits(2)
				.appendHours()
				.rejectSignedValues(true)
				.appendSeparator(" " + repeat_hour_index_str + "  - ")
				.appendMinutes()
				.rejectSignedValues(true)
				.toFormatter();
				String str = hourMinutesPeriodFormatter.print(period);
				interval = str + " " +repeat_hour_index_str;
	        }else if(minutes >=1){
	        	PeriodFormatter minuteSecondsPeriodFormatter = new PeriodFormatterBuilder()
		    	.minimumPrintedDigits(2)
				.appendMinutes()
				.rejectSignedValues(true)
				.appendSeparator(" " + repeat_minute_index_str + "  - ")
				.appendSeconds()
				.rejectSignedValues(true)
				.toFormatter();
				String str = minuteSecondsPeriodFormatter.print(period);
				interval = str + "  " +repeat_minute_index_str;
	        }else{
	        	PeriodFormatter secondPeriodFormatter = new PeriodFormatterBuilder()
		    	.minimumPrintedDigits(2)
				.appendSeconds()
				.rejectSignedValues(true)
				.toFormatter();
				// A diff of 0 still prints 00, because a zero last field is printed when nothing
				// else would be.
				String str = secondPeriodFormatter.print(period);
				interval = str + "  " +second_index;
	        }
	    }catch(Exception e){
	    	GarreLorLogger.logHandledException(e);
	    }
		
		return interval;
	}
	
	/**
	 * Builds the day of month, the short month name and the time. For example, 5 March 14:07 gives
	 * "5 Mar   14:07" in 24-hour form, or "5 Mar   02:07" plus the AM/PM marker otherwise. On
	 * failure it returns what was built so far, often "".
	 */
	public static String formatCalendarDateTime(Calendar cal, boolean is24HoursFormat){
		String date = "";
		
		try{
			// SimpleDateFormat uses the default locale, so the month abbreviation follows the
			// device language.
			SimpleDateFormat sdf = new SimpleDateFormat("MMM");
			String monthInShortName = sdf.format(cal.getTime());
			// The day is not zero-padded, so the 5th prints as "5".
			date = String.valueOf(cal.get(Calendar.DAY_OF_MONTH)) + " " +monthInShortName;
			if(is24HoursFormat){
				date = date + "   " + DateFormat.format("HH:mm", cal.getTime());
			}else{
				date = date + "   " + DateFormat.format("hh:mm aaa", cal.getTime());
			}
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		
		return date;
	}
	
	
	/**
	 * Moves intervalTimeInMillis by mulFactor times intervalVal units of the selected repeat, so a
	 * mulFactor of -1 steps back one interval. For example, DAILY with 3 and -1 lands three
	 * calendar days earlier. Months and years follow calendar lengths, so 31 January plus one
	 * month clamps to the last day of February. An option matching no branch returns the input
	 * unchanged, and a null option is logged and returns 0.
	 */
	public static long getPrevTimeVal(Repeat selectedOption, int intervalVal, long intervalTimeInMillis, int mulFactor){
		long prevVal = 0;
		
		try{
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(intervalTimeInMillis);
			
			if(selectedOption.getRepeatAsInteger() == Repeat.MINUTE.getRepeatAsInteger()){
				calendar.add(Calendar.MINUTE, mulFactor*intervalVal);
			}else if(selectedOption.getRepeatAsInteger() == Repeat.HOUR.getRepeatAsInteger()){
				calendar.add(Calendar.HOUR, mulFactor*intervalVal);
			}else if(selectedOption.getRepeatAsInteger() == Repeat.DAILY.getRepeatAsInteger()){
				calendar.add(Calendar.DAY_OF_MONTH, mulFactor*intervalVal);
			}else if(selectedOption.getRepeatAsInteger() == Repeat.WEEKLY.getRepeatAsInteger()){
				// A week is added as 7 days per unit, since the calendar step used here is days.
				calendar.add(Calendar.DAY_OF_MONTH, mulFactor*intervalVal*7);
			}else if(selectedOption.getRepeatAsInteger() == Repeat.MONTHLY.getRepeatAsInteger()){
				calendar.add(Calendar.MONTH, mulFactor*intervalVal);
			}else if(selectedOption.getRepeatAsInteger() == Repeat.YEARLY.getRepeatAsInteger()){
				calendar.add(Calendar.YEAR, mulFactor*intervalVal);
			}
			prevVal = calendar.getTimeInMillis();
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		
		return prevVal;
	}
	
	/**
	 * Takes the absolute gap between now and the apple's next time, marks it late when now is past
	 * that time, and lets setImageResource choose the icon. The same ImageView is returned,
	 * unchanged if the apple is null.
	 */
	public static ImageView calculatePercentage(Apple apple, ImageView iv){
		try{
			Calendar nowCal = Calendar.getInstance();
			Calendar nextCal = Calendar.getInstance();
			nextCal.setTimeInMillis(apple.getNextTime());
					
			Date nowDate = new Date(nowCal.getTimeInMillis());
			Date nextDate = new Date(nextCal.getTimeInMillis());
			
			long diff = 0;
			boolean isLate = false;
			
			// Equal times count as not late, with a diff of 0.
			if(nowDate.getTime() > nextDate.getTime()){
				diff = nowDate.getTime() - nextDate.getTime();
				isLate = true;
			}else{
				diff = nextDate.getTime() - nowDate.getTime();
			}
			
			//Set the apple icon matching the time difference
			iv = setImageResource(diff, apple, iv, isLate);
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
		
		return iv;
	}
	
	/**
	 * Expresses diff as a percentage of one repeat period in hours, using fixed 30-day months and
	 * 360-day years. It then picks one of ten icons in 10% steps, red when late and green
	 * otherwise. For example, DAILY with repeatNum 2 gives a 48-hour period, so a 12-hour diff is
	 * 25% and selects the 30% icon.
	 */
	public static ImageView setImageResource(long diff, Apple selectedApple, ImageView iv, boolean isLate){
		double percent = 0;
		double final_hours_for_interval = 0;
		int repeatNum = 0;
		int repeat = 1;
		
		try{
			repeatNum = selectedApple.getRepeatNum();
			repeat = selectedApple.getRepeat();
		
			// Converts diff to hours, so 5400000 ms gives 1.5.
			double hoursPassed = diff/(1000.0*60.0*60.0);
			
			// A repeat matching none of these, or a repeatNum of 0, leaves the period at 0. The
			// double division then gives Infinity or NaN instead of throwing, and both reach the
			// final 100% branch.
			if(repeat == Repeat.MINUTE.getRepeatAsInteger()){			
				final_hours_for_interval = repeatNum/60.0;
			}else if(repeat == Repeat.HOUR.getRepeatAsInteger()){
				final_hours_for_interval = repeatNum;
			}else if(repeat == Repeat.DAILY.getRepeatAsInteger()){
				final_hours_for_interval = repeatNum * 24.0;
			}else if(repeat == Repeat.WEEKLY.getRepeatAsInteger()){
				final_hours_for_interval = repeatNum * 7.0 * 24.0 ;
			}else if(repeat == Repeat.MONTHLY.getRepeatAsInteger()){
				final_hours_for_interval = repeatNum * 24.0 * 30.0;
			}else if(repeat == Repeat.YEARLY.getRepeatAsInteger()){
				final_hours_for_interval = repeatNum * 24.0 * 30.0 * 12.0;
			}
			
			percent = ((hoursPassed*100.0))/final_hours_for_interval;
			
			//Make percentage value positive
			if(percent < 0){
				percent = percent * -1;
			}
			
			// Each bound is inclusive, so exactly 10% takes the 10% icon and 10.01% takes the 20%
			// icon.
			if(percent <= 10){
				if(isLate){
					iv.setImageResource(R.drawable.red_apple_10_);
				}else{
					iv.setImageResource(R.drawable.green_apple_10_);
				}
			}else if(percent <= 20){
				if(isLate){
					iv.setImageResource(R.drawable.red_apple_20_);
				}else{
					iv.setImageResource(R.drawable.green_apple_20_);
				}
			}else if(percent <= 30){
				if(isLate){
					iv.setImageResource(R.drawable.red_apple_30_);
				}else{
					iv.setImageResource(R.drawable.green_apple_30_);
				}
			}else if(percent <= 40){
				if(isLate){
					iv.setImageResource(R.drawable.red_apple_40_);
				}else{
					iv.setImageResource(R.drawable.green_apple_40_);
				}
			}else if(percent <= 50){
				if(isLate){
					iv.setImageResource(R.drawable.red_apple_50_);
				}else{
					iv.setImageResource(R.drawable.green_apple_50_);
				}
			}else if(percent <= 60){
				if(isLate){
					iv.setImageResource(R.drawable.red_apple_60_);
				}else{
					iv.setImageResource(R.drawable.green_apple_60_);
				}
			}else if(percent <= 70){
				if(isLate){
					iv.setImageResource(R.drawable.red_apple_70_);
				}else{
					iv.setImageResource(R.drawable.green_apple_70_);
				}
			}else if(percent <= 80){
				if(isLate){
					iv.setImageResource(R.drawable.red_apple_80_);
				}else{
					iv.setImageResource(R.drawable.green_apple_80_);
				}
			}else if(percent <= 90){
				if(isLate){
					iv.setImageResource(R.drawable.red_apple_90_);
				}else{
					iv.setImageResource(R.drawable.green_apple_90_);
				}
			}else{
				if(isLate){
					iv.setImageResource(R.drawable.red_apple_100_);
				}else{
					iv.setImageResource(R.drawable.green_apple_100_);
				}
			}
		}catch(Exception e){
			// If selectedApple or iv is null, the error is logged and the view comes back without
			// a new image.
			GarreLorLogger.logHandledException(e);
		}
		
		return iv;
	}
	
	/**
	 * Returns true when the active network is connected or still connecting. It sends no traffic,
	 * so a network without internet access still gives true, unlike the HTTP check in
	 * GarreLorAsyncTask. Errors such as a null context are rethrown to the caller.
	 */
	public static boolean isConnectingToNetwork(Context context) throws Exception {
		boolean isConnectingToInternet = false;
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
			isConnectingToInternet = networkInfo != null && networkInfo.isConnectedOrConnecting();
		} catch (Exception e) {
			throw e;
		}
		return isConnectingToInternet;
	}
}
