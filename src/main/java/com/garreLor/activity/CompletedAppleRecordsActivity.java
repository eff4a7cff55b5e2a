/*
 * Shows the completed records of the Apple passed in the "selected_apple" extra. It displays the
 * Apple's title and repeat interval, the time until its next time, how many records exist, and the
 * real interval between them. onCreate runs its steps in a set order: view lookup and string
 * loading, then reading the extra, then binding, then loading records through DatabaseManager and
 * RecordsSortingManager into a swipe list adapter. Tapping a row or a row's edit button opens
 * EditRecordActivity, and an OK result makes RefreshRecordsAsyncTask reload the list.
 * completedApplesList is shared by the adapter callbacks, the swipe listener and the refresh task,
 * and it is replaced after a delete or a reload.
 */
package com.garreLor.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garreLor.adapter.CompletedItemsListViewAdapter;
import com.garreLor.business.DatabaseManager;
import com.garreLor.business.RecordsSortingManager;
import com.garreLor.common.CommonMethods;
import com.garreLor.exception.GarreLorLogger;
import com.garreLor.helper.App;
import com.garreLor.helper.ads.AdHelper;
import com.garreLor.helper.localization.LocaleHelper;
import com.garreLor.model.Apple;
import com.garreLor.model.CompletedApples;
import com.garreLor.ui.listener.AppleRecordsListener;
import com.garreLor.ui.listener.DeleteRecordListener;
import com.garreLor.utils.Utils;
import com.fortysevendeg.swipelistview.BaseSwipeListViewListener;
import com.fortysevendeg.swipelistview.SwipeListView;
import com.solvaNix.GarreLor.R;

import java.sql.Date;
import java.util.Calendar;
import java.util.List;

public class CompletedAppleRecordsActivity extends App {

	/**
	 * Set once from the intent extra. onCreate and the button handlers read it without a null
	 * check, so any failure from its absence is only logged.
	 */
	private Apple selectedApple;
    private TextView appleTitleTextView;
    private TextView numOfDoneTimesTextView;
	private TextView intervalValueTextView;
    /**
     * real interval text, shows real interval between two times.
     */
    private TextView realValTextView;
	private TextView withinValueTextView;
	private SwipeListView completedItemsListView;
	private ImageView backImg;

    private DatabaseManager databaseManager;

    /**
     * Must hold the same list the adapter shows, because swipe clicks index into it by position
     * and calculateRealVal reads its first and last elements.
     */
    private List<CompletedApples> completedApplesList;

    private CompletedItemsListViewAdapter adapter;

    private RecordsSortingManager recordsSortingManager;

	/**
	 * Localized labels loaded in init; the count text is built as done, the size, then times, for
	 * example done + " 4 " + times.
	 */
	private String done;
	private String times;
    private String late;
    private String minute;

    /**
     * Repeat unit labels chosen by the Apple's repeat index in bindDataToViews.
     */
    private String repeatMinute;
    private String repeatHour;
    private String repeatDay;
    private String repeatWeek;
    private String repeatMonth;
    private String repeatYear;

    /**
     * Coloured red when the Apple's next time has passed and light green otherwise, by
     * getAppleLateState.
     */
    private RelativeLayout intervalsLayout;

	private TextView targetTitleTextView;
	private TextView realIntervalTitleTextView;
	private TextView withinTitleTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try
		{
			super.onCreate(savedInstanceState);
			Log.d("LanguageCompApples", "onCreate: "+getResources().getConfiguration().locale);
			setContentView(R.layout.completed_apple_records);
			new Utils().changeStatusBarColor(getWindow(),this);
			databaseManager = DatabaseManager.getInstance(this);
			recordsSortingManager = new RecordsSortingManager();
			// init must run first because bindDataToViews needs the views and repeat labels, and
			// getDataFromIntent must run before the binding and the record query that read
			// selectedApple.
			init();
			getDataFromIntent();
			bindDataToViews();
            completedApplesList = databaseManager.getSelectedAppleCompletedItems(selectedApple);
            // Sorted here and in the refresh task, because calculateRealVal uses the first and
            // last elements as the ends of the span.
            completedApplesList = recordsSortingManager.sortByCompletedDateTime(completedApplesList);
            // The adapter gets its own callbacks for editing, for closing swiped rows and for
            // deletions, and it keeps the list it was given as its own.
            adapter = new CompletedItemsListViewAdapter(this,completedApplesList,new AppleRecordsListener() {

                @Override
                public void onEditRecordButtonClicked(CompletedApples record) {
                    //Use this method to handle when edit record button is clicked
                    try
                    {
                        navigateToEditRecordActivity(record);
                    }
					catch (Exception e)
					{
						GarreLorLogger.logHandledException(e);
					}
                }

				@Override
				public void onBackViewButtonClicked() {
					try
					{
						completedItemsListView.closeOpenedItems();
					}
					catch (Exception e)
					{
						GarreLorLogger.logHandledException(e);
					}
                }
            }, selectedApple, new DeleteRecordListener() {

                @Override
                public void onRecordDeleted() {
					try
					{
						//use onRecordDeleted method here when record is deleted.
						numOfDoneTimesTextView.setText(done + " " + String.valueOf(adapter.getCompletedApplesList().size()) + " " + times);
						// Re-pointed to the adapter's list so that later row clicks and the
						// real-interval calculation see the list without the deleted record.
						completedApplesList = adapter.getCompletedApplesList();
						calculateRealVal();
					}
					catch (Exception e)
					{
						GarreLorLogger.logHandledException(e);
					}
                }
            });
            completedItemsListView.setAdapter(adapter);
			// java.sql.Date is used only to wrap millisecond values for getWithinInterval: now and
			// the Apple's next time.
			Date currentTime = new Date(Calendar.getInstance().getTimeInMillis());
			Date nextTime = new Date(selectedApple.getNextTime());
            withinValueTextView.setText(CommonMethods.getWithinInterval(currentTime, nextTime, true, this));
			numOfDoneTimesTextView.setText(done + " "+String.valueOf(completedApplesList.size())+" "+times);
            initSwipeListView();
            calculateRealVal();
			// Called after the record setup so the colour reflects the Apple's next time compared
			// with the clock at the moment the screen opens.
			getAppleLateState();
			initFonts();
			AdHelper.loadAdView(this);
		}
		catch (Exception e)
		{
			GarreLorLogger.logHandledException(e);
			GarreLorLogger.logHandledException(e);
		}
	}

	private void initFonts() {
		try
		{
			Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/GOTHIC.TTF");
			targetTitleTextView.setTypeface(typeface);
			realIntervalTitleTextView.setTypeface(typeface);
			withinTitleTextView.setTypeface(typeface);
			intervalValueTextView.setTypeface(typeface);
			realValTextView.setTypeface(typeface);
			withinValueTextView.setTypeface(typeface);
		}
		catch (Exception e)
		{
			GarreLorLogger.logHandledException(e);
		}
	}

	private void getAppleLateState() {
		try
		{
			long nextTime = selectedApple.getNextTime();
			if (Calendar.getInstance().getTimeInMillis() > nextTime)
			{
				intervalsLayout.setBackgroundColor(getResources().getColor(R.color.red));
			}
			else
			{
				intervalsLayout.setBackgroundColor(getResources().getColor(R.color.light_green));
			}
		}
		catch (Exception e)
		{
			GarreLorLogger.logHandledException(e);
		}
	}

	/**
	 * Fills the real-interval text from the sorted records. An empty or null list shows "0.00"
	 * minutes. A computed interval of zero leaves the text as it was.
	 */
	private void calculateRealVal() {
		try
		{
			if (completedApplesList == null || completedApplesList.size() == 0) {
				realValTextView.setText("0.00  "+minute);
			}

			if (completedApplesList == null || completedApplesList.size() <= 0)
			{
				return;
			}
			// A null last element ends the method with the text left as it was.
			CompletedApples lastCompleted = completedApplesList.get(completedApplesList.size() - 1);
			if (lastCompleted == null)
			{
				return;
			}
			long firstTime;
			long lastTime;
			long realInterval = 0;
			boolean isLate = false;
			lastTime = lastCompleted.getCompletedDateTime();

			if (completedApplesList.size() > 1)
			{
				Log.i(this.getClass().getSimpleName(),"last completed time : " + lastTime +
						" and first time : " + completedApplesList.get(0).getCompletedDateTime());
				firstTime = completedApplesList.get(0).getCompletedDateTime();
				// This is the average spacing, dividing the span by the number of gaps. For example,
				// with records at 1000, 4000 and 7000 ms, (7000 - 1000) / 2 = 3000 ms.
				realInterval = (lastTime - firstTime) / (completedApplesList.size() - 1);
			}
			else if (completedApplesList.size() == 1)
			{
				// With one record the interval is the distance between its start date and its
				// completed time. For example, start 10000 and completed 4000 gives 6000 and marks
				// it late; equal values give 0.
				if (completedApplesList.get(0).getCompletedDateTime()>
						completedApplesList.get(0).getRecordStartDate())
				{
					realInterval = completedApplesList.get(0).getCompletedDateTime()-
							completedApplesList.get(0).getRecordStartDate();
				}
				else
				{
					realInterval = completedApplesList.get(0).getRecordStartDate() -
							completedApplesList.get(0).getCompletedDateTime();
					isLate = true;
				}
			}
			if (realInterval != 0)
			{
				realValTextView.setText(CommonMethods.getRealIntervalTextStr(realInterval,this));
				if (isLate)
				{
					// The late label is added after the formatted interval, separated by two
					// spaces.
					String text = realValTextView.getText().toString();

					realValTextView.setText(text + "  " + late);
				}
			}
		}
		catch (Exception e)
		{
			GarreLorLogger.logHandledException(e);
		}
	}

	private void initSwipeListView()
	{
		try
		{
			int deviceWidth = getResources().getDisplayMetrics().widthPixels;
			// Both swipe directions use the same offset: screen width minus the
			// swipe_back_view_shift dimension. For example, a 1080 px width and a 200 px dimension
			// give 880 px.
			completedItemsListView.setOffsetLeft(deviceWidth - getResources().getDimension(R.dimen.swipe_back_view_shift));
			completedItemsListView.setOffsetRight(deviceWidth - getResources().getDimension(R.dimen.swipe_back_view_shift));
			completedItemsListView.setSwipeListViewListener(new BaseSwipeListViewListener()
			{
				@Override
				public void onOpened(int position, boolean toRight)
				{
					super.onOpened(position, toRight);
					try
					{
						completedItemsListView.closeOpenedItemsWithoutAnim(position);//used to close open items without closing animation when position changed
					}
					catch (Exception e)
					{
						GarreLorLogger.logHandledException(e);
					}
				}

				@Override
				public void onClickFrontView(int position)
				{
					super.onClickFrontView(position);
					try
					{
						// The position indexes completedApplesList directly, so this only matches
						// the visible row while that list is the adapter's list.
						CompletedApples selectedRecord = completedApplesList.get(position);
						navigateToEditRecordActivity(selectedRecord);
					}
					catch (Exception e)
					{
						GarreLorLogger.logHandledException(e);
					}
				}
			});
		}
		catch (Exception e)
		{
			GarreLorLogger.logHandledException(e);
		}
	}

    private void navigateToEditRecordActivity(CompletedApples selectedRecord)
    {
		try
		{
			// The record is passed as "edit_record", the key EditRecordActivity reads. The result
			// comes back to onActivityResult under EDIT_RECORD_REQUEST_CODE.
			Intent i = new Intent(this, EditRecordActivity.class);
			i.putExtra("edit_record",selectedRecord);
			startActivityForResult(i, CommonMethods.EDIT_RECORD_REQUEST_CODE);
		}
		catch (Exception e)
		{
			GarreLorLogger.logHandledException(e);
		}
    }

	private void init()
	{
		try
		{
			completedItemsListView  = findViewById(R.id.completed_items_list_view);
			appleTitleTextView = findViewById(R.id.selected_apple_title);
			intervalValueTextView = findViewById(R.id.interval_value);
			withinValueTextView = findViewById(R.id.within_value_text_view);
			numOfDoneTimesTextView = findViewById(R.id.num_of_done_times);
			backImg = findViewById(R.id.back_img);
			// The same back drawable is used for every language. When the language code doesn't
			// contain "en", the image is rotated 180 degrees to point the other way.
			if (LocaleHelper.getLanguage(this).contains("en"))
			{
				backImg.setImageDrawable(getResources().getDrawable(R.drawable.back_button));
			}
			else
			{
				backImg.setImageDrawable(getResources().getDrawable(R.drawable.back_button));
				backImg.setRotation(180);
			}

			done = getResources().getString(R.string.done);
			times = getResources().getString(R.string.times);

			late = getResources().getString(R.string.late);
			repeatMinute = getResources().getString(R.string.repeat_minute_index_str);
			repeatHour = getResources().getString(R.string.repeat_hour_index_str);
			repeatDay = getResources().getString(R.string.repeat_daily_index_str);
			repeatWeek = getResources().getString(R.string.repeat_week_index_str);
			repeatMonth = getResources().getString(R.string.repeat_month_index_str);
			repeatYear = getResources().getString(R.string.repeat_year_index_str);

			realValTextView = findViewById(R.id.real_val_text);
			late = getResources().getString(R.string.late);
			minute = getResources().getString(R.string.minute_str);

			intervalsLayout = findViewById(R.id.data_layout);

			targetTitleTextView = findViewById(R.id.repeated_interval_title);
			realIntervalTitleTextView = findViewById(R.id.real_interval_text_view);
			withinTitleTextView = findViewById(R.id.within_title_text_view);
		}
		catch (Exception e)
		{
			GarreLorLogger.logHandledException(e);
		}
	}

	private void getDataFromIntent()
	{
		try
		{
			// If the extra is missing, selectedApple stays null. If it is not an Apple, the failed
			// cast is logged and selectedApple stays null.
			selectedApple = (Apple) getIntent().getSerializableExtra("selected_apple");
		}
		catch (Exception e)
		{
			GarreLorLogger.logHandledException(e);
		}
	}

	private void bindDataToViews()
	{
		try
		{
			appleTitleTextView.setText(selectedApple.getTitle());
			String repeatName = null;
			// Indexes 0 to 5 map to the minute, hour, day, week, month and year labels. Any other
			// index leaves repeatName null.
			switch (selectedApple.getRepeat())
			{
				case 0:
					repeatName = repeatMinute;
					break;
				case 1:
					repeatName= repeatHour;
					break;
				case 2:
					repeatName = repeatDay;
					break;
				case 3:
					repeatName = repeatWeek;
					break;
				case 4:
					repeatName = repeatMonth;
					break;
				case 5:
					repeatName = repeatYear;
					break;
			}
			// For example, repeatNum 3 with repeat 2 shows "3", five spaces, then the day label.
			intervalValueTextView.setText(String.valueOf(selectedApple.getRepeatNum())+"     "+repeatName);
		}
		catch (Exception e)
		{
			GarreLorLogger.logHandledException(e);
		}

	}

	public void onEditAppleButtonClicked(View view)
	{
		try
		{
			// The Apple goes to AddAppleActivity under the same "selected_apple" key. Its answer
			// is handled under EDIT_APPLE_REQUEST_CODE.
			Intent i = new Intent(this, AddAppleActivity.class);
			i.putExtra("selected_apple",selectedApple);
			startActivityForResult(i, CommonMethods.EDIT_APPLE_REQUEST_CODE);
		}
		catch (Exception e)
		{
			GarreLorLogger.logHandledException(e);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		try
		{
			if (requestCode == CommonMethods.EDIT_APPLE_REQUEST_CODE)
			{
				// RESULT_OK is set even when the edit screen was cancelled, and the activity
				// finishes either way. The AppleDetails and DeleteApple extras are copied into
				// this activity's own intent only when they came back.
				setResult(RESULT_OK, getIntent());
				if (resultCode == RESULT_OK && data != null)
				{
					Bundle extras = data.getExtras();
					if (extras.get("AppleDetails") != null)
					{
						Apple apple = (Apple) extras.get("AppleDetails");
						getIntent().putExtra("AppleDetails", apple);
						if (extras.get("DeleteApple") != null && extras.get("DeleteApple").toString() != null) {
							getIntent().putExtra("DeleteApple", extras.get("DeleteApple").toString());
						}
					}
				}
				finish();
			}
			else if (requestCode == CommonMethods.EDIT_RECORD_REQUEST_CODE)
			{
				// RESULT_OK is set on return from every record edit. The list is reloaded only
				// when the editor answered OK with data.
				setResult(RESULT_OK, getIntent());
				if (resultCode == RESULT_OK && data != null)
				{
					// The single null argument is ignored by doInBackground.
					new RefreshRecordsAsyncTask().execute((Object)null);
				}
			}
		}
		catch (Exception e)
		{
			GarreLorLogger.logHandledException(e);
		}
	}

    /**
     * Reloads and re-sorts the records off the main thread, then sets the list and updates the
     * count, the real interval and the adapter on the main thread. If the query throws, the
     * previous list is kept.
     */
    private class RefreshRecordsAsyncTask extends AsyncTask<Object,Object,Void>
    {
        /**
         * Captures the list at the time the task is created, so a failed query leaves records
         * pointing at the current list.
         */
        private List<CompletedApples> records = completedApplesList;

        @Override
        protected Void doInBackground(Object... params) {
            try
    		{
                // Runs off the main thread and touches only the database and the sorter, not any
                // views.
                records = databaseManager.getSelectedAppleCompletedItems(selectedApple);
                records = recordsSortingManager.sortByCompletedDateTime(records);
            }
    		catch (Exception e)
    		{
    			GarreLorLogger.logHandledException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try
    		{
                // onPostExecute runs on the main thread, so the field and the views are updated
                // here and not in doInBackground.
                completedApplesList = records;
                numOfDoneTimesTextView.setText(done + " " + String.valueOf(completedApplesList.size()) + " " + times);
                for (CompletedApples completedApple : completedApplesList)
				{
					Log.i("","record next done time is : "+completedApple.getRecordStartDate());
				}
                // The adapter's list is replaced before notifyDataSetChanged so that the rows are
                // rebuilt from the reloaded records.
                adapter.setCompletedApplesList(completedApplesList);
                adapter.notifyDataSetChanged();
                // Runs after the field is set because it reads completedApplesList.
                calculateRealVal();
            }
    		catch (Exception e)
    		{
    			GarreLorLogger.logHandledException(e);
            }

        }

    }

	public void onBackButtonClicked(View view) {
		try
		{
			// Finishing here keeps whatever result onActivityResult set earlier.
			finish();
		}
		catch (Exception e)
		{
			GarreLorLogger.logHandledException(e);
		}

	}

}
