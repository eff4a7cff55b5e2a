package com.garreLor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import be.billington.calendar.recurrencepicker.WeekButton;

import com.garreLor.business.AppleAlarmManager;
import com.garreLor.business.ApplesSortingManager;
import com.garreLor.business.DatabaseManager;
import com.garreLor.business.SharedPreferencesManager;
import com.garreLor.common.CommonMethods;
import com.garreLor.exception.GarreLorLogger;
import com.garreLor.helper.Frag;
import com.garreLor.model.Apple;
import com.garreLor.model.CompletedApples;
import com.garreLor.model.Repeat;
import com.garreLor.utils.Utils;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.solvaNix.GarreLor.R;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Add apple screen where apple can be added and edited and deleted.
 */
public class AddAppleActivity extends Frag {

	/** Set while the previously selected week button is being re-clicked to deselect it. */
	private boolean performClick = false;

	private Apple addEditApple = null;

	/** Repeat edit text */
	private EditText repNumEditText;

	/** Apple Title edit text */
	private EditText appleTitleEditText;

	/**
	 * Repeat unit text (minute, hour, day etc.) shown with the repeat number.
	 */
	private TextView repeatedIdentifierTextView;

	/**
	 * Selected date time text view.
	 */
	private TextView selectedDateTimeTextView;

	/**
	 * Apple title text view.
	 */
	private TextView appleTitleTextView;

	/**
	 * Week buttons representing minute, hourly, daily, weekly, monthly and
	 * yearly repeats.
	 */
	private WeekButton minuteWeekBtn, weekWeekBtn, dayWeekBtn, yearWeekBtn,
			monthWeekBtn, hourWeekBtn;

	/** Manager for calling shared preferences. */
	private SharedPreferencesManager prefsManager;

	private WeekButton previouslySelectedWeekBtn;

	private AppleAlarmManager appleAlarmManager;

	/** Delete apple button. */
	private Button deleteAppleBtn;

	/** Calendar object */
	private Calendar addAppleCalendar;

	/** Database manager instance */
	private DatabaseManager databaseManager;

	private TextView addAppleTitleTxtView;

	/** Repeat title text view. */
	private TextView repeatTitleTextView;

	private RelativeLayout deleteSep;

	private int prevRepeat;

	private int prevRepValue;

	private Calendar navigationCal;

	private String appleEntryTitle = "";

	long prevTimeVal = 0;

	private boolean is24Hours = true;

	/** Whether a first time was picked with the date and time pickers. */
	private boolean firstTimePicked = false;

	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			Log.d("LanguageAddApple", "onCreate: " + getResources().getConfiguration().locale);
			setContentView(R.layout.activity_add_apple);
			new Utils().changeStatusBarColor(getWindow(), AddAppleActivity.this);
			is24Hours = DateFormat.is24HourFormat(getBaseContext());
			prefsManager = SharedPreferencesManager.getInstance(this);
			appleAlarmManager = new AppleAlarmManager(this);
			addAppleCalendar = Calendar.getInstance();
			databaseManager = DatabaseManager.getInstance(this);

			addAppleTitleTxtView = findViewById(R.id.first_time_title_text_view);

			// Order matters: init() finds the views that getIntentExtras() and initFonts() use. If
			// it fails, the later calls throw and the rest of onCreate is skipped.
			init();
			initFonts();
			getIntentExtras();

			// Title the apple had when the screen opened. The duplicate-name check compares
			// against this, so an edit that keeps the same name, ignoring case, does not collide
			// with itself.
			appleEntryTitle = addEditApple.getTitle();

		} catch (Exception exception) {
			GarreLorLogger.logHandledException(exception);
		}

	}

	/**
	 * This method is called when AddAppleActivity is started through Intent.
	 * Contains setting values to AddAppleActivity GUI.
	 */
	private void getIntentExtras() {
		try {
			// An extra "selected_apple" means edit mode. Otherwise a new apple with a daily repeat
			// is prepared and the delete controls are hidden.
			if (getIntent().getExtras() != null
					&& getIntent().getExtras()
							.getSerializable("selected_apple") != null) {
				addEditApple = (Apple) getIntent().getExtras().getSerializable(
						"selected_apple");
				deleteAppleBtn.setVisibility(View.VISIBLE);
				addAppleTitleTxtView.setText(addEditApple.getTitle());
				if (addEditApple.getRepeat() == Repeat.MINUTE
						.getRepeatAsInteger()) {
					// performClick runs the week button handler, which sets both the apple's
					// repeat and the unit label. A repeat value outside the six known ones selects
					// no button.
					minuteWeekBtn.performClick();
				} else if (addEditApple.getRepeat() == Repeat.HOUR
						.getRepeatAsInteger()) {
					hourWeekBtn.performClick();
				} else if (addEditApple.getRepeat() == Repeat.DAILY
						.getRepeatAsInteger()) {
					dayWeekBtn.performClick();
				} else if (addEditApple.getRepeat() == Repeat.WEEKLY
						.getRepeatAsInteger()) {
					weekWeekBtn.performClick();
				} else if (addEditApple.getRepeat() == Repeat.MONTHLY
						.getRepeatAsInteger()) {
					monthWeekBtn.performClick();
				} else if (addEditApple.getRepeat() == Repeat.YEARLY
						.getRepeatAsInteger()) {
					yearWeekBtn.performClick();
				}

				Calendar setCalendar = Calendar.getInstance();
				setCalendar.setTimeInMillis(addEditApple.getFirstTime());
				selectedDateTimeTextView.setText(CommonMethods.formatCalendarDateTime(
						setCalendar, is24Hours));


				navigationCal = Calendar.getInstance();
				navigationCal.setTimeInMillis(addEditApple.getNextTime());

				prevRepeat = addEditApple.getRepeat();
				prevRepValue = addEditApple.getRepeatNum();
				// Here the direction argument is -1. Where a first time is derived from the
				// current time, it is 1.
				prevTimeVal = CommonMethods.getPrevTimeVal(getRepeatFromInt(addEditApple
						.getRepeat()), prevRepValue, navigationCal
						.getTimeInMillis(), -1);
			} else {

				addEditApple = new Apple();
				addEditApple.setRepeat(Repeat.DAILY.getRepeatAsInteger());
				// The click also sets the unit label and fills the time text through
				// setDateTimeValToTextView.
				dayWeekBtn.performClick();

				Calendar setCalendar = Calendar.getInstance();
				selectedDateTimeTextView.setText(CommonMethods.formatCalendarDateTime(
						setCalendar, is24Hours));
				deleteAppleBtn.setVisibility(View.GONE);
				deleteSep.setVisibility(View.GONE);
			}
			appleTitleEditText.setText(addEditApple.getTitle());
			repNumEditText.setText(String.valueOf(addEditApple.getRepeatNum()));
		} catch (Exception exception) {
			GarreLorLogger.logHandledException(exception);
		}

	}

	private Repeat getRepeatFromInt(int repValue) {
		Repeat repeat = Repeat.MINUTE;
		try {
			// Maps the apple's repeat code: 0 minute, 1 hour, 2 daily, 3 weekly, 4 monthly. Any
			// other value, negatives included, gives YEARLY. MINUTE is returned if the lookup
			// throws.
			if (addEditApple.getRepeat() == 0) {
				repeat = Repeat.MINUTE;
			} else if (addEditApple.getRepeat() == 1) {
				repeat = Repeat.HOUR;
			} else if (addEditApple.getRepeat() == 2) {
				repeat = Repeat.DAILY;
			} else if (addEditApple.getRepeat() == 3) {
				repeat = Repeat.WEEKLY;
			} else if (addEditApple.getRepeat() == 4) {
				repeat = Repeat.MONTHLY;
			} else {
				repeat = Repeat.YEARLY;
			}

		} catch (Exception exception) {
			GarreLorLogger.logHandledException(exception);
		}
		return repeat;
	}

	private void initFonts() {
		try {
			Typeface typeface = Typeface.createFromAsset(getAssets(),
					"fonts/GOTHIC.TTF");
			addAppleTitleTxtView.setTypeface(typeface);
			selectedDateTimeTextView.setTypeface(typeface);
			repeatTitleTextView.setTypeface(typeface);
			repeatedIdentifierTextView.setTypeface(typeface);
			appleTitleTextView.setTypeface(typeface);
			repNumEditText.setTypeface(typeface);
			appleTitleEditText.setTypeface(typeface);

		} catch (Exception exception) {
			GarreLorLogger.logHandledException(exception);
		}
	}

	/**
	 * Cancel button clicked from the GUI.
	 * 
	 * @param v
	 *            View clicked (CANCEL Button)
	 */
	public void onCancelButtonClicked(View v) {
		try {
			finish();
		} catch (Exception exception) {
			GarreLorLogger.logHandledException(exception);
		}
	}

	/**
	 * First time clicked. Selected date and time display
	 * 
	 * @param v
	 *            View which is clicked(First time text view)
	 */
	public void onFirstTimeCellClicked(View v) {
		try {

			// The picker opens on today, not on the apple's stored time. Selectable years run from
			// the current year up to 2037.
			final Calendar setCalendar = CommonMethods.getNowCalendar();
			DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
					new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePickerDialog dialog,
								int year, int month, int day) {
							try {
								addAppleCalendar.set(Calendar.YEAR, year);
								addAppleCalendar.set(Calendar.MONTH, month);
								addAppleCalendar.set(Calendar.DAY_OF_MONTH, day);

								// The time picker is shown only after a date is chosen. Cancelling
								// the date picker leaves firstTime unchanged.
								showTimePickerDialog();
							} catch (Exception exception) {
								GarreLorLogger
										.logHandledException(exception);
							}
						}
					}, setCalendar.get(Calendar.YEAR), setCalendar
							.get(Calendar.MONTH), setCalendar
							.get(Calendar.DAY_OF_MONTH));
			datePickerDialog.setVibrate(false);
			datePickerDialog.setYearRange(setCalendar.get(Calendar.YEAR),
					2037);
			datePickerDialog.setCloseOnSingleTapDay(false);
			datePickerDialog.show(getSupportFragmentManager(), "datepicker");
		} catch (Exception exception) {
			GarreLorLogger.logHandledException(exception);
		}
	}

	private void showTimePickerDialog() {
		try {
			Calendar calendar = Calendar.getInstance();
			// The picker opens on the current hour and minute. Only hour and minute are set on
			// addAppleCalendar, so its seconds keep their earlier value.
			TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
					new TimePickerDialog.OnTimeSetListener() {
						@Override
						public void onTimeSet(RadialPickerLayout radialPickerLayout, int hour, int minute) {
							try {
								addAppleCalendar.set(Calendar.HOUR_OF_DAY, hour);
								addAppleCalendar.set(Calendar.MINUTE, minute);
								addEditApple.setFirstTime(addAppleCalendar.getTimeInMillis());
								firstTimePicked = true;
								selectedDateTimeTextView.setText(CommonMethods.formatCalendarDateTime(
										addAppleCalendar, is24Hours));
							} catch (Exception exception) {
								GarreLorLogger
										.logHandledException(exception);
							}
						}
					}, calendar.get(Calendar.HOUR_OF_DAY), calendar
							.get(Calendar.MINUTE), is24Hours);
			timePickerDialog.setVibrate(false);
			timePickerDialog.setCloseOnSingleTapMinute(false);
			timePickerDialog.show(getSupportFragmentManager(), "timepicker");
		} catch (Exception exception) {
			GarreLorLogger.logHandledException(exception);
		}
	}

	/**
	 * Clicked add apple button.
	 * 
	 * @param v
	 *            View which is clicked(Add apple button)
	 */
	public void onAddAppleButtonClick(View v) {
		try {
			// Checks run in order, and the first failure shows a toast without saving. The zero
			// check matches any text made of zeros only, such as "0" or "000".
			if ("".equals(appleTitleEditText.getText().toString())) {
				Toast.makeText(AddAppleActivity.this,
						getResources().getString(R.string.apple_title_cannot_be_empty),
						Toast.LENGTH_SHORT).show();
			} else if ("".equals(repNumEditText.getText().toString())) {
				Toast.makeText(AddAppleActivity.this,
						getResources().getString(R.string.repeated_interval_empty),
						Toast.LENGTH_SHORT).show();
			} else if (repNumEditText.getText().toString().matches("0+")) {
				Toast.makeText(AddAppleActivity.this,
						getResources().getString(R.string.repeated_interval_zero),
						Toast.LENGTH_SHORT).show();
			} else {
				Log.d(getClass().getSimpleName(), "onAddAppleButtonClick setNextTime");
				// nextTime starts equal to firstTime. The save task resets both unless a first
				// time was picked.
				this.addEditApple.setNextTime(addEditApple.getFirstTime());
				// The database is queried only when the title differs from the original one,
				// ignoring case. For example, renaming "Tea" to "tea" skips the lookup.
				boolean appleExists = !appleEntryTitle
						.equalsIgnoreCase(addEditApple.getTitle())
						&& databaseManager.getAppleByName(addEditApple
								.getTitle()) != null;

				if (!appleExists) {
					new SaveAppleAsyncTask(addEditApple)
							.execute(new Object[]{null});
				} else {
					Toast.makeText(AddAppleActivity.this,
							getResources().getString(R.string.apple_with_same_name_exists),
							Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception exception) {
			GarreLorLogger.logHandledException(exception);
		}
	}

	/**
	 * Initializes all views for add apple page.
	 */
	public void init() {
		try {
			this.appleTitleEditText = findViewById(R.id.apple_title_edit_text);

			selectedDateTimeTextView = findViewById(R.id.first_time_text_view);

			repNumEditText = findViewById(R.id.repeat_number_edittext);

			repeatedIdentifierTextView = findViewById(R.id.repated_indentifier_textview);

			repeatTitleTextView = findViewById(R.id.repeat_title_textview);

			appleTitleTextView = findViewById(R.id.apple_item_title_textview);

			deleteAppleBtn = findViewById(R.id.delete_btn);

			addAppleTitleTxtView = findViewById(R.id.add_apple_title_text_view);

			minuteWeekBtn = findViewById(R.id.minute_week_button);

			hourWeekBtn = findViewById(R.id.hour_week_button);

			dayWeekBtn = findViewById(R.id.day_week_button);

			weekWeekBtn = findViewById(R.id.week_week_button);

			monthWeekBtn = findViewById(R.id.month_week_button);

			yearWeekBtn = findViewById(R.id.year_week_button);

			deleteSep = findViewById(R.id.delete_sep);

			// Adding text change listeners for Repeat number edit text and
			// Add Apple edit text
			appleTitleEditText.setTag("1");
			repNumEditText.setTag("2");
			addEditTextListener(appleTitleEditText);
			addEditTextListener(repNumEditText);
		} catch (Exception exception) {
			GarreLorLogger.logHandledException(exception);
		}
	}

	/**
	 * This method adds text change listeners for Repeat number edit text and
	 * Add Apple edit text.
	 * 
	 * @param editText
	 *            The edit text for which Text Watcher should be implemented.
	 */
	private void addEditTextListener(final EditText editText) {
		try {
			editText.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
										  int before, int count) {
					try {
						// Tags set in init() tell the two fields apart: "1" is the title, "2" is
						// the repeat number.
						if (editText.getTag().toString().equals("1")) {
							addEditApple.setTitle(s.toString());
						} else if (editText.getTag().toString()
								.equals("2")) {
							try {
								// Empty or non-numeric text makes parseInt throw. The exception is
								// logged, and repeatNum keeps its previous value.
								int repeatNum = Integer.parseInt(s
										.toString());
								addEditApple.setRepeatNum(repeatNum);
								setDateTimeValToTextView();

							} catch (Exception exception) {
								GarreLorLogger
										.logHandledException(exception);
							}
						}
					} catch (Exception exception) {
						GarreLorLogger.logHandledException(exception);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
											  int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});
		} catch (Exception exception) {
			GarreLorLogger.logHandledException(exception);
		}
	}

	/**
	 * Method is called when any of the week button is clicked.
	 * 
	 * @param view
	 *            The week buttons which is clicked.
	 */
	public void onWeekButtonClicked(View view) {
		try {
			// Deselecting the old button re-clicks it. If that click re-enters this method, the
			// flag makes the nested call only clear the flag and refresh the time text, so the
			// repeat value and unit label are set once, from the newly clicked view.
			if (!performClick) {
				if (previouslySelectedWeekBtn != null) {
					previouslySelectedWeekBtn.setSelected(false);
					performClick = true;
					previouslySelectedWeekBtn.performClick();
				}

				// Button tags "0" to "5" map to minute, hour, daily, weekly, monthly and yearly. A
				// view with no tag, or another tag, leaves the repeat unchanged but still becomes
				// the selected button.
				if (view.getTag() != null && view.getTag().toString().equals("0")) {
					addEditApple.setRepeat(Repeat.MINUTE.getRepeatAsInteger());
					repeatedIdentifierTextView.setText(getResources().getString(R.string.repeat_minute_spinner_text));
				} else if (view.getTag() != null
						&& view.getTag().toString().equals("1")) {
					addEditApple.setRepeat(Repeat.HOUR.getRepeatAsInteger());
					repeatedIdentifierTextView.setText(getResources().getString(R.string.repeat_hourly_spinner_text));
				} else if (view.getTag() != null
						&& view.getTag().toString().equals("2")) {
					addEditApple.setRepeat(Repeat.DAILY.getRepeatAsInteger());
					repeatedIdentifierTextView.setText(getResources().getString(R.string.repeat_daily_spinner_text));
				} else if (view.getTag() != null
						&& view.getTag().toString().equals("3")) {
					addEditApple.setRepeat(Repeat.WEEKLY.getRepeatAsInteger());
					repeatedIdentifierTextView.setText(getResources().getString(R.string.repeat_weekly_spinner_text));
				} else if (view.getTag() != null
						&& view.getTag().toString().equals("4")) {
					addEditApple.setRepeat(Repeat.MONTHLY.getRepeatAsInteger());
					repeatedIdentifierTextView.setText(getResources().getString(R.string.repeat_monthly_spinner_text));
				} else if (view.getTag() != null
						&& view.getTag().toString().equals("5")) {
					addEditApple.setRepeat(Repeat.YEARLY.getRepeatAsInteger());
					repeatedIdentifierTextView.setText(getResources().getString(R.string.repeat_yearly_spinner_text));
				}
				previouslySelectedWeekBtn = (WeekButton) view;
			} else {
				performClick = false;
			}
			setDateTimeValToTextView();
		} catch (Exception exception) {
			GarreLorLogger.logHandledException(exception);
		}
	}


	private void setDateTimeValToTextView() {
		try {
			Calendar tempCal = Calendar.getInstance();
			// A firstTime of 0 means none is set yet. One is derived from now and stored, so later
			// calls only display it.
			if(addEditApple.getFirstTime() == 0){
				tempCal.setTimeInMillis(CommonMethods.getPrevTimeVal(getRepeatFromInt(addEditApple
						.getRepeat()), addEditApple.getRepeatNum(), Calendar.getInstance().getTimeInMillis() , 1));
				this.addEditApple.setFirstTime(tempCal.getTimeInMillis());

				selectedDateTimeTextView.setText(CommonMethods.formatCalendarDateTime(tempCal, is24Hours));
			}else{
				Calendar setCalendar = Calendar.getInstance();
				setCalendar.setTimeInMillis(addEditApple.getFirstTime());
				selectedDateTimeTextView.setText(CommonMethods.formatCalendarDateTime(
						setCalendar, is24Hours));
			}
		} catch (Exception exception) {
			GarreLorLogger.logHandledException(exception);
		}
	}


	/**
	 * This method is called when the delete button is clicked. On delete
	 * button, this method deletes the selected apple from the database.
	 * 
	 * @param v
	 *            The view which is selected(Delete Button)
	 */
	public void onDeleteButtonClicked(View v) {
		try {
			Intent i = getIntent();
			// The result is set before the records are removed, so the caller receives it even if
			// a deletion throws, since finish() is then skipped.
			i.putExtra("AppleDetails", addEditApple);
			i.putExtra("DeleteApple", "1");
			setResult(Activity.RESULT_OK, i);

			// Deleting completed apple records from database.
			List<CompletedApples> completedApplesList = databaseManager
					.getSelectedAppleCompletedItems(addEditApple);
			// Completed records are deleted before the apple they belong to.
			for (CompletedApples completedApples : completedApplesList) {
				databaseManager.deleteCompletedAppleRecord(completedApples);
			}
			databaseManager.deleteApple(addEditApple);
			// Alarms are rescheduled in the background after the apple is gone from the database.
			// finish() does not wait for the task to complete.
			new CancelAppleAlarmsAsyncTask().execute(new Object[]{null});
			finish();
		} catch (Exception exception) {
			GarreLorLogger.logHandledException(exception);
		}
	}

	/**
	 * This class does the AsyncTask for cancelling AppleAlarms and setting the
	 * immediate alarm post-delete of an Apple.
	 */
	private class CancelAppleAlarmsAsyncTask extends
			AsyncTask<Object, Object, Void> {
		@Override
		protected Void doInBackground(Object... params) {
			try {
				// This is to cancel all the previously set alarms.
				List<Apple> previouslySetAppleAlarmList = prefsManager.getPrevAlarmApplesList();
				// A null stored list means there is nothing to cancel. The next alarm is still
				// set.
				if (previouslySetAppleAlarmList != null) {
					appleAlarmManager.cancelAlarmFromAppleObjs(previouslySetAppleAlarmList);
				}

				// This is for setting alarm for next immediate alarm
				List<Apple> nextScheduledAlarmList = databaseManager.getNextAppleScheduleAlarm();
				appleAlarmManager.toggleNextAlarm(nextScheduledAlarmList);
			} catch (Exception exception) {
				GarreLorLogger.logHandledException(exception);
			}
			return null;
		}
	}

	/**
	 * This class implemented as A Async Task for saving the apple in database &
	 * setting Alarm for the same.
	 */
	private class SaveAppleAsyncTask extends AsyncTask<Object, Object, Void> {
		private List<Apple> upcomingApplesList;
		private List<Apple> applesList;
		private ApplesSortingManager applesSortingManager;
		private Apple apple;

		private SaveAppleAsyncTask(Apple apple) {
			try {
				applesSortingManager = new ApplesSortingManager();
				this.apple = apple;
				upcomingApplesList = new ArrayList<Apple>();
				applesList = new ArrayList<Apple>();
			} catch (Exception exception) {
				GarreLorLogger.logHandledException(exception);
			}
		}

		protected Void doInBackground(Object... params) {
			try {
				Calendar tempCal = Calendar.getInstance();
				// insert the apple into the database.
				if (apple.getId() == 0) {
					// A first time picked in the dialogs is stored as picked. Without one, both
					// branches derive firstTime from the current time, repeat unit and repeat number.
					if (!firstTimePicked) {
						tempCal.setTimeInMillis(CommonMethods.getPrevTimeVal(getRepeatFromInt(apple
								.getRepeat()), apple.getRepeatNum(), Calendar.getInstance().getTimeInMillis(), 1));
						this.apple.setFirstTime(tempCal.getTimeInMillis());
					}
					Log.d(getClass().getSimpleName(), "doInBackground setNextTime");
					this.apple.setNextTime(apple.getFirstTime());
					long appleId = databaseManager.insertApple(apple);
					apple.setId(appleId);

					applesList = databaseManager.getAllApples();
					for (Apple storedApple : applesList) {
						// Only apples whose next time is strictly later than now take part in
						// alarm scheduling.
						if (storedApple.getNextTime() > Calendar.getInstance()
								.getTimeInMillis()) {
							upcomingApplesList.add(storedApple);
						}
					}

				} else {
					// update the existing apple in the database.
					tempCal.setTimeInMillis(CommonMethods.getPrevTimeVal(getRepeatFromInt(apple
							.getRepeat()), apple.getRepeatNum(), Calendar.getInstance().getTimeInMillis(), 1));
					this.apple.setModified(tempCal.getTimeInMillis());
					if (!firstTimePicked) {
						this.apple.setFirstTime(tempCal.getTimeInMillis());
					}
					Log.d(getClass().getSimpleName(), "doInBackgroundelse setNextTime");
					apple.setNextTime(apple.getFirstTime());
					databaseManager.updateApple(apple);
					applesList = databaseManager.getAllApples();
					for (Apple storedApple : applesList) {
						if (storedApple.getNextTime() > Calendar.getInstance()
								.getTimeInMillis()) {
							upcomingApplesList.add(storedApple);
						}
					}
				}

				// Sorting upcomingApplesList according to
				// remaining interval.
				upcomingApplesList = applesSortingManager
						.sortByRemainingInterval(upcomingApplesList);

				// setAlarm for the upcoming apples.
				appleAlarmManager.toggleNextAlarm(upcomingApplesList);
			} catch (Exception exception) {
				GarreLorLogger.logHandledException(exception);
			}
			return null;
		}

		/**
		 * Runs on the UI thread after the save. addEditApple is the same object the task modified,
		 * so the result includes the new id and times. "DeleteApple" "0" tells the caller this was
		 * a save.
		 */
		protected void onPostExecute(Void voidValue) {
			try {
				Intent intent = getIntent();
				intent.putExtra("AppleDetails", addEditApple);
				intent.putExtra("DeleteApple", "0");
				setResult(Activity.RESULT_OK, intent);
				AddAppleActivity.this.finish();
			} catch (Exception exception) {
				GarreLorLogger.logHandledException(exception);
			}
		}
	}

}
