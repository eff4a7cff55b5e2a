/*
 * Edits the completion time and note of the CompletedApples record passed in the "edit_record"
 * extra. onCreate binds the views and font, reads the record, and then initData fills the note
 * field and a Calendar from the record's completed time. That Calendar is the shared state: the
 * date picker and then the time picker change it, and saving reads it. Saving writes the time and
 * note onto the record, updates it through DatabaseManager, returns it with RESULT_OK and
 * finishes.
 */
package com.garreLor.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garreLor.business.DatabaseManager;
import com.garreLor.common.CommonMethods;
import com.garreLor.exception.GarreLorLogger;
import com.garreLor.helper.Frag;
import com.garreLor.model.CompletedApples;
import com.garreLor.utils.Utils;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.solvaNix.GarreLor.R;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.util.Calendar;

public class EditRecordActivity extends Frag {

    private CompletedApples completedAppleRecord;

    /**
     * Created in initData and null before it. The pickers and the save handler all read and change
     * this one instance.
     */
    private Calendar editCompletedAppleTimeCal;

    private DatabaseManager databaseManager;

    private TextView editNoteTitleTextView;
    private TextView dateTimeTextView;
    private EditText noteEditText;
    /**
     * Follows the device's 24-hour setting and is used both for the displayed text and for the
     * time picker's mode.
     */
    private boolean is24Hours = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try {
            Log.d("LanguageEditApple", "onCreate: "+getResources().getConfiguration().locale);
            setContentView(R.layout.activity_edit_record);
            new Utils().changeStatusBarColor(getWindow(),this);
            is24Hours = DateFormat.is24HourFormat(this);
            Log.d("Language", "is24Hours: "+is24Hours);
            databaseManager = DatabaseManager.getInstance(this);
            // init comes before initFonts because the font is applied to a view found in init, and
            // getDataFromExtras comes before initData because initData reads the record.
            init();
            initFonts();
            getDataFromExtras();
            initData();
        }
        catch (Exception e) {
            GarreLorLogger.logHandledException(e);
        }
    }

    private void getDataFromExtras()
    {
        try
        {
            // If the intent has no extras or the value is not a CompletedApples, the failure is
            // logged and the record stays null.
            completedAppleRecord = (CompletedApples) getIntent().getExtras().getSerializable("edit_record");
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
            editNoteTitleTextView = findViewById(R.id.note_title_text_view);
            dateTimeTextView = findViewById(R.id.date_time_text_view);
            noteEditText = findViewById(R.id.note_edit_text);
            // While a finger is down on the note field, the parent is asked not to intercept
            // touches, so the drag scrolls the note text. On ACTION_UP the parent gets them back.
            noteEditText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v.getId() ==R.id.note_edit_text)
                    {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        int action = event.getAction();
                        // Masking removes the pointer index bits, so the switch compares only the
                        // action type.
                        switch (action & MotionEvent.ACTION_MASK)
                        {
                            case MotionEvent.ACTION_UP:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                    }
                    // Returning false lets the EditText still handle the touch itself, for cursor
                    // placement and scrolling.
                    return false;
                }
            });
        }
        catch (Exception e)
        {
            GarreLorLogger.logHandledException(e);
        }
    }

    private void initFonts() {
        try
        {
            Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/GOTHIC.TTF");
            editNoteTitleTextView.setTypeface(typeface);
        }
        catch (Exception e)
        {
            GarreLorLogger.logHandledException(e);
        }
    }

    public void onEditRecordCancelButtonClicked(View view)
    {
        try
        {
            // No result is set, so the caller receives RESULT_CANCELED and does not reload its
            // records.
            finish();
        }
        catch (Exception e)
		{
			GarreLorLogger.logHandledException(e);
		}
    }

    public void onAddRecordButtonClicked(View view)
    {
        try
        {
            // The record object is changed in place and then written with
            // updateCompletedAppleRecord. The caller reloads from the database rather than reading
            // this extra.
            completedAppleRecord.setCompletedDateTime(editCompletedAppleTimeCal.getTimeInMillis());
            String note = noteEditText.getText().toString();
            Log.d("EditApple", "onAddRecordButtonClicked: "+note);
            completedAppleRecord.setRecordNote(note);
            databaseManager.updateCompletedAppleRecord(completedAppleRecord,null);
            Intent i = getIntent();
            i.putExtra("edit_record",completedAppleRecord);
            setResult(RESULT_OK,i);
            finish();
        }
        catch (Exception e)
		{
			GarreLorLogger.logHandledException(e);
		}
    }

    public void onCalendarContainerLayoutClicked(View view)
    {
        try
        {
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                    try
                    {
                        // Year, month and day are written back into the same Calendar fields the
                        // picker was opened with, keeping the hour and minute.
                        editCompletedAppleTimeCal.set(Calendar.YEAR,year);
                        editCompletedAppleTimeCal.set(Calendar.MONTH,month);
                        editCompletedAppleTimeCal.set(Calendar.DAY_OF_MONTH,day);
                        dateTimeTextView.setText(CommonMethods.formatCalendarDateTime(editCompletedAppleTimeCal, is24Hours));
                        // Setting a date opens the time picker at once, so a date change is always
                        // followed by a chance to set the time.
                        showTimePickerDialog();
                    }
                    catch (Exception e)
					{
						GarreLorLogger.logHandledException(e);
					}
                }
            }, editCompletedAppleTimeCal.get(Calendar.YEAR),editCompletedAppleTimeCal.get(Calendar.MONTH),
                    editCompletedAppleTimeCal.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setVibrate(false);
            // The years offered run from twenty years before the record's year to twenty after it,
            // and not past 2037, the picker's last year.
            datePickerDialog.setYearRange(editCompletedAppleTimeCal.get(Calendar.YEAR)-20,Math.min(editCompletedAppleTimeCal.get(Calendar.YEAR)+20, 2037));
            datePickerDialog.setCloseOnSingleTapDay(false);
            datePickerDialog.show(getSupportFragmentManager(), "datepicker");
        }
        catch (Exception e)
        {
            GarreLorLogger.logHandledException(e);
        }
    }

    protected void showTimePickerDialog()
    {
        try
        {
            TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(RadialPickerLayout radialPickerLayout, int hour, int minute) {
                    try
                    {
                        // The hour is stored as 0 to 23 whichever display mode is used. The
                        // record's original seconds and milliseconds stay in the Calendar.
                        editCompletedAppleTimeCal.set(Calendar.HOUR_OF_DAY,hour);
                        editCompletedAppleTimeCal.set(Calendar.MINUTE,minute);
                        dateTimeTextView.setText(CommonMethods.formatCalendarDateTime(editCompletedAppleTimeCal, is24Hours));
                    }
                    catch (Exception e)
                    {
                        GarreLorLogger.logHandledException(e);
                    }
                }
            }, editCompletedAppleTimeCal.get(Calendar.HOUR_OF_DAY), editCompletedAppleTimeCal.get(Calendar.MINUTE), is24Hours);
            Log.i("Show TimePicker", "Show Time Picker Dialog");
            timePickerDialog.setVibrate(false);
            timePickerDialog.setCloseOnSingleTapMinute(false);
            timePickerDialog.show(getSupportFragmentManager(),"timepicker");
        }
        catch (Exception e)
        {
            GarreLorLogger.logHandledException(e);
        }

    }

    private void initData()
    {
        try
        {
            noteEditText.setText(completedAppleRecord.getRecordNote());
            // The Calendar starts at the current time in the default zone and is then moved to the
            // record's completed time, which fixes the pickers' starting values.
            editCompletedAppleTimeCal = Calendar.getInstance();
            editCompletedAppleTimeCal.setTimeInMillis(completedAppleRecord.getCompletedDateTime());
            dateTimeTextView.setText(CommonMethods.formatCalendarDateTime(editCompletedAppleTimeCal, is24Hours));
        }
        catch (Exception e)
        {
            GarreLorLogger.logHandledException(e);
        }
    }

}
