package com.garreLor.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.garreLor.adapter.IntervalTimePickAdapter
import com.garreLor.manager.DatabaseManager
import com.garreLor.manager.LanguageManager
import com.garreLor.manager.SharedPreferencesManager
import com.garreLor.manager.TimeManager
import com.garreLor.model.Apple
import com.solvaNix.GarreLor.R
import com.solvaNix.GarreLor.databinding.ActivityAddAppleScreenBinding

/*
The screen where user adds new apple or edits an existing one.

Uses SharedPreferences to know whether the screen
 was opened from an existing apple record.
 */

class AddAppleScreen : AppCompatActivity(), IntervalTimePickAdapter.OnTimeIntervalSelectListener {

    private lateinit var db: DatabaseManager
    private lateinit var binding: ActivityAddAppleScreenBinding
    private lateinit var sharedPreferencesManager: SharedPreferencesManager
    private lateinit var intervalTimePickAdapter: IntervalTimePickAdapter
    private lateinit var timeManager: TimeManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddAppleScreenBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        LanguageManager.setScreenLanguage(this)

        db = DatabaseManager.getInstance(this)
        sharedPreferencesManager = SharedPreferencesManager(this)

        if (sharedPreferencesManager.isFromCompleteAppleRecord()) {
            // The "apple" extra is expected whenever the edit flag is set. The cast fails if it is
            // absent.
            val apple = intent.getSerializableExtra("apple") as Apple

            // Delete is offered only when an existing apple is being edited.
            binding.tvDelete.visibility = View.VISIBLE

            // Main title
            binding.mainAddAppleTitle.text = apple.title
            // Entry title
            binding.enterAppleTitle.setText(apple.title)
        }


        timeManager = TimeManager(binding.tvCurrentTime)
        timeManager.setCurrentDate()

        // Disabling rv scrolling
        stopRecyclerViewScrolling(binding.rvTimeLayout)
        intervalTimePickAdapter = IntervalTimePickAdapter()
        binding.rvTimeLayout.setAdapter(intervalTimePickAdapter)
        intervalTimePickAdapter.setOnTimeIntervalClick(this)

    }

    fun onApplyClick(view: View) {
        // Saving and leaving happen only when checkFieldsValidity reports no mistake.
        if (!checkFieldsValidity()) {
            // If user edits existing apple
            // it ensures keeping one unique apple
            if (sharedPreferencesManager.isFromCompleteAppleRecord()) {
                editApple()
            } else {
                addAppleToDatabase()
            }
            swipeToHomeScreen()
        }
    }

    fun onCancelClick(view: View) {
        swipeToHomeScreen()
    }

    fun onShowDatePickerClick(view: View) {
        timeManager.pickDate()
    }

    fun onDeleteClick(view: View) {
        // The heading was filled from the opened apple, so deletion uses the stored title rather
        // than the editable one.
        val title = binding.mainAddAppleTitle.text.toString()
        // ensures deleting all records from all databases , where
        // apple with this name might be listed
        db.deleteFutureAppleByTitle(title)
        db.deleteLateAppleByTitle(title)
        db.deleteAppleRecords(title)

        // cancels all work tasks if user removes apple
        WorkManager.getInstance(this).cancelAllWorkByTag(title)
        swipeToHomeScreen()
    }

    override fun onTimeIntervalSelect(stringResource: Int) {
        binding.tvIntervalTitle.setText(stringResource)
    }

    private fun addAppleToDatabase() {
        val apple = getAppleFromEntries()
        db.addFutureApple(apple)
    }

    // Takes exact title of existing apple and matches it
    // with same title so there is always one unique apple
    private fun editApple() {
        // The heading still holds the title the apple was opened with, so it stays the lookup key
        // even if the user renamed the apple in the entry field.
        val mainAppleTitle = binding.mainAddAppleTitle.text.toString().trim()

        val appleType = intent.getStringExtra("appleType")

        // Updating existing apple with same title
        // so there is always one unique apple
        if (appleType == "lateApple") {
            db.editLateApple(mainAppleTitle, getAppleFromEntries())
        } else {
            db.editFutureApple(mainAppleTitle, getAppleFromEntries())
        }
        // The record is updated whichever list the apple came from. Its numberInRow is reset to 0
        // by getAppleFromEntries.
        db.editRecord(mainAppleTitle, getAppleFromEntries())
        // cancel worker tasks that were connected to this apple
        WorkManager.getInstance(this).cancelAllWorkByTag(mainAppleTitle)
    }

    private fun getAppleFromEntries(): Apple {
        val appleTitle = binding.enterAppleTitle.text.toString().trim()
        val startDateInMillis = timeManager.getStartDateInMillis()

        // The label set by onTimeIntervalSelect decides how the repeat count is turned into
        // milliseconds.
        val intervalTitle = binding.tvIntervalTitle.text.toString()
        val repeatIntervalInput = binding.enterRepeatInterval.text.toString().toLong()
        val timeIntervalInMillis =
            timeManager.getTimeIntervalInMillis(this, intervalTitle, repeatIntervalInput)

        // For example, a start of 1_000 ms and an interval of 86_400_000 ms give a next reminder
        // of 86_401_000 ms.
        val nextReminderInMillis = startDateInMillis + timeIntervalInMillis

        val imageResourceId = R.drawable.green_apple_100_
        val numberInRow = 0 // a new or edited apple starts with 0 in a row

        return Apple(
            appleTitle,
            startDateInMillis,
            nextReminderInMillis,
            timeIntervalInMillis,
            numberInRow,
            imageResourceId
        )
    }

    /*
                Functions for checking apple enter fields validity.
                If user clicks on Apply button function checks whether
                input data is correct, meaning whether all necessary
                apple details are created.
    */
    private fun checkFieldsValidity(): Boolean {
        // Returns true when a mistake is found, so onApplyClick saves only on false. Only the
        // first failing check shows a toast.
        var entriesContainsMistake = false
        if (isAppleTitleEmpty()) {
            entriesContainsMistake = true
            Toast.makeText(this, R.string.apple_title_cannot_be_empty, Toast.LENGTH_SHORT).show()
        } else if (isRepeatedIntervalEmpty()) {
            entriesContainsMistake = true
            Toast.makeText(this, R.string.repeated_interval_empty, Toast.LENGTH_SHORT).show()
        } else if (isRepeatedIntervalEqualZero()) {
            entriesContainsMistake = true
            Toast.makeText(this, R.string.repeated_interval_zero, Toast.LENGTH_SHORT).show()
        } else if (isAppleTitleRepeated()) {
            entriesContainsMistake = true
            Toast.makeText(this, R.string.apple_with_same_name_exists, Toast.LENGTH_SHORT).show()
        }
        return entriesContainsMistake
    }

    private fun isAppleTitleEmpty(): Boolean {
        return binding.enterAppleTitle.text.toString().isBlank()
    }

    private fun isRepeatedIntervalEmpty(): Boolean {
        return binding.enterRepeatInterval.text.toString().isBlank()
    }

    private fun isRepeatedIntervalEqualZero(): Boolean {
        return binding.enterRepeatInterval.text.toString().toLong() == 0L
    }

    private fun isAppleTitleRepeated(): Boolean {
        var appleWithSameNameWasFound = false
        if (sharedPreferencesManager.isFromCompleteAppleRecord()) {
            // checks whether user edits current apple
            if (binding.enterAppleTitle.text.toString()
                    .trim() != binding.mainAddAppleTitle.text.trim()
            ) {

                // Titles must be unique across both the future and the late lists.
                val appleTitles = db.listOfFutureAppleTitles()
                if (appleTitles.contains(binding.enterAppleTitle.text.toString().trim())) {
                    appleWithSameNameWasFound = true
                } else {
                    val lateAppleTitles = db.listOfLateAppleTitles()
                    if (lateAppleTitles.contains(binding.enterAppleTitle.text.toString().trim())
                    ) {
                        appleWithSameNameWasFound = true
                    }
                }
            }
        } else {
            val appleTitles = db.listOfFutureAppleTitles()
            if (appleTitles.contains(binding.enterAppleTitle.text.toString().trim())) {
                appleWithSameNameWasFound = true
            } else {
                val lateAppleTitles = db.listOfLateAppleTitles()
                if (lateAppleTitles.contains(binding.enterAppleTitle.text.toString().trim())) {
                    appleWithSameNameWasFound = true
                }
            }
        }
        return appleWithSameNameWasFound
    }

    private fun swipeToHomeScreen() {
        val swipeToHomeScreenIntent = Intent(this, HomeScreen::class.java)
        startActivity(swipeToHomeScreenIntent)
        // Finishing keeps this screen off the back stack once HomeScreen is shown.
        finish()
    }

    // Method to ensure that rv cannot be scrolled
    // when user picks time intervals
    private fun stopRecyclerViewScrolling(rv: RecyclerView) {
        rv.layoutManager =
            object : GridLayoutManager(this, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
    }

    override fun onStop() {
        super.onStop()
        // The flag is cleared so the next opening of this screen starts in add mode unless the
        // flag is set again. onRestart sets it again when this edit screen comes back.
        sharedPreferencesManager.setFromCompleteAppleRecord(false)
        db.close()
    }

    override fun onRestart() {
        super.onRestart()
        // Opened with an apple means opened to edit it.
        if (intent.hasExtra("apple")) sharedPreferencesManager.setFromCompleteAppleRecord(true)
    }

    // Goes back to the home screen
    override fun onBackPressed() {
        super.onBackPressed()
        swipeToHomeScreen()
    }

}
