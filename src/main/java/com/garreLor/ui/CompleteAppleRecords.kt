/*
 * Displays one apple's records alongside header texts: the time left or overdue, the target
 * interval, the average real interval and the repeat count. onCreate reads the Apple and its
 * appleType from the intent, attaches the records adapter, then fills the headers, and the repeat
 * count is read from the adapter's item count. Record clicks and swipe actions either open
 * EditRecordScreen or delete a record. Deleting updates the database, the in-memory apple and the
 * adapter list before recomputing the headers. The edit and back paths start another screen and
 * finish this one.
 */
package com.garreLor.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garreLor.adapter.AppleRecordsAdapter
import com.garreLor.listener.OnRecordClickListener
import com.garreLor.listener.OnSwipeButtonClicked
import com.garreLor.manager.DatabaseManager
import com.garreLor.manager.FormatDatesManager
import com.garreLor.manager.SharedPreferencesManager
import com.garreLor.model.Apple
import com.garreLor.model.AppleRecord
import com.solvaNix.GarreLor.R
import com.solvaNix.GarreLor.databinding.ActivityCompleteAppleRecordsBinding
import github.com.st235.swipetoactionlayout.SwipeAction

class CompleteAppleRecords : AppCompatActivity(), OnRecordClickListener, OnSwipeButtonClicked {

    private lateinit var binding: ActivityCompleteAppleRecordsBinding
    private lateinit var apple: Apple
    private lateinit var db: DatabaseManager
    /**
     * The value "lateApple" selects the late-apple header and is forwarded to both edit screens,
     * and any other value takes the home-screen branch.
     */
    private var appleType: String? = null

    private lateinit var sharedPreferencesManager: SharedPreferencesManager

    private lateinit var minuteString: String

    private lateinit var appleRecordsAdapter: AppleRecordsAdapter

    /**
     * Set once in setRealIntervalText, and its sign is checked again in resetRealIntervalText, so
     * a negative start offset keeps the placeholder text even after deletions.
     */
    private var realIntervalWithSeconds: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompleteAppleRecordsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        minuteString = getString(R.string.repeat_minute_index_str)

        db = DatabaseManager.getInstance(this@CompleteAppleRecords)

        //get the intent from previous activity.
        apple = intent?.getSerializableExtra("apple") as Apple
        appleType = intent?.getStringExtra("appleType")

        //setup title and apple records adapter.
        appleRecordsAdapter = AppleRecordsAdapter(this, apple.title, this)

        binding.rvAppleRecords.adapter = appleRecordsAdapter

        //click listeners.
        appleRecordsAdapter.setRecordClickListener(this)

        // These run after the adapter is attached because setRepeatedTimesText reads its
        // itemCount.
        setWithinText()
        setRecordTitle()
        setTargetText()
        setRealIntervalText()
        setRepeatedTimesText()

        // Created after the texts are set, and read only in onEditAppleClick, which cannot run
        // before onCreate finishes.
        sharedPreferencesManager = SharedPreferencesManager(this)
    }

    private fun setRepeatedTimesText() {
        binding.tvRepeatedTimes.text = appleRecordsAdapter.itemCount.toString()
    }

    private fun setRealIntervalText() {
        // Integer average in seconds between repeats since the start date. For example, 600000 ms
        // elapsed with 4 repeats gives 600000 / 4 / 1000 = 150 s. It is negative when startDate
        // lies in the future.
        realIntervalWithSeconds =
            if (apple.repeatedTimes != 0) {
                (System.currentTimeMillis() - apple.startDate) / apple.repeatedTimes / 1000
            } else {
                0L//show 00.0
            }

        if (apple.repeatedTimes == 0 || realIntervalWithSeconds!! < 0L) {
            //below are forced values.
            binding.tvRealInterval.text = "00.0 $minuteString"
        } else {
            //below are the real values.
            binding.tvRealInterval.text = realIntervalWithSeconds?.toDouble()?.let {
                FormatDatesManager(this, it).formatAsRealInterval()
            }
        }
    }

    private fun setTargetText() {
        binding.tvTarget.text = FormatDatesManager(
            this,
            (apple.timeInterval / 1000).toDouble()
        ).formatAsTargetDate()
    }

    private fun setRecordTitle() {
        binding.appleRecordTitle.text = apple.title
    }

    private fun setWithinText() {
        val seconds: Long

        // For late apples, seconds elapsed since endDate. For example, an end 90000 ms ago gives
        // 90 s.
        if (appleType == "lateApple") {
            //if the record is from "LateAppleScreen".
            binding.appleRecordTitlesLayout.setBackgroundResource(R.color.tasks_list_header_color)
            seconds = (System.currentTimeMillis() - apple.endDate) / 1000

            binding.tvWithin.text = seconds.let {
                FormatDatesManager(this, it.toDouble()).formatAsLateAppleDate()
            }
        } else {
            //if the record is from "HomeScreen".

            if ((apple.endDate - System.currentTimeMillis()) > 0)//means Future Apples
            {
                seconds =
                    (apple.endDate - System.currentTimeMillis()) / 1000//convert milliseconds to seconds.

                binding.tvWithin.text = seconds.let {
                    FormatDatesManager(this, it.toDouble()).formatAsFutureAppleDate()
                }
            } else {//means it is "Today's Apples".
                // Once endDate has passed on the home path, the full timeInterval is shown instead
                // of a remaining time.
                binding.tvWithin.text = FormatDatesManager(this, (apple.timeInterval / 1000).toDouble()).formatAsFutureAppleDate()
            }
        }
    }

    fun onEditAppleClick(view: View) {
        swipeToEditAppleScreen()
        // The flag is still written after finish(), because finish() does not stop the rest of
        // this method.
        sharedPreferencesManager.setFromCompleteAppleRecord(true)
    }

    private fun swipeToEditAppleScreen() {
        val intent = Intent(this, AddAppleScreen::class.java)
        intent.putExtra("apple", apple)

        if (appleType == "lateApple") {
            intent.putExtra("appleType", "lateApple")
        }
        startActivity(intent)
        finish()
    }

    fun onBackFromRecordsClick(view: View) {
        backToHomeScreen()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, HomeScreen is started explicitly and this activity is
        // finished.
        backToHomeScreen()
    }

    private fun backToHomeScreen() {
        startActivity(Intent(this, HomeScreen::class.java))
        finish()
    }

    override fun onRecordClickListener(appleRecord: AppleRecord) {
        editRecord(appleRecord)
    }

    override fun onSwipeButtonClicked(
        position: Int, appleRecord: AppleRecord, action: SwipeAction
    ) {
        // Action ids other than these two are ignored.
        when (action.actionId) {
            R.id.delete_record -> {
                deleteRecord(position, appleRecord)
            }
            R.id.edit_record -> {
                editRecord(appleRecord)
            }
        }
    }

    private fun editRecord(appleRecord: AppleRecord) {
        val intent = Intent(this@CompleteAppleRecords, EditRecordScreen::class.java)
        intent.putExtra("appleRecord", appleRecord)
        intent.putExtra("apple", apple)
        intent.putExtra("appleType", appleType)
        startActivity(intent)
        finish()
    }

    private fun deleteRecord(position: Int, appleRecord: AppleRecord) {
        // A title not among the future apples is treated as a late apple. Its repeat count, and
        // that of the copy this screen hands on, is reduced before the record row is deleted.
        if (db.listOfFutureAppleTitles().contains(appleRecord.title)) {
            val futureApple = db.getFutureAppleByTitle(appleRecord.title)
            db.removeFutureAppleRepeat(futureApple)
        } else {
            val lateApple = db.getLateAppleByTitle(appleRecord.title)
            db.removeLateAppleRepeat(lateApple)
        }
        apple.repeatedTimes--

        db.deleteSingleAppleRecord(appleRecord)

        //reset records adapters list for new data.
        appleRecordsAdapter.appleRecordsList = db.getAppleRecords(appleRecord.title)

        //notifyItemRemoved it from recycler view.
        appleRecordsAdapter.notifyItemRemoved(position)
        // Rebinding from the removed position onward gives later rows their shifted positions,
        // which later swipe callbacks pass back as the position to delete.
        appleRecordsAdapter.notifyItemRangeChanged(position, appleRecordsAdapter.itemCount)

        resetRealIntervalText()
    }

    /**
     * reset realInterval and repeatedTime after deleting apple record.
     */
    private fun resetRealIntervalText() {
        // Uses the reloaded record count rather than apple.repeatedTimes. The sign check reuses
        // the value computed in onCreate. For example, 600000 ms since start with 3 remaining
        // records gives 200 s, and zero records avoids dividing by zero.
        if (appleRecordsAdapter.itemCount == 0 || realIntervalWithSeconds!! < 0L) {
            //below are forced values.
            binding.tvRealInterval.text = "00.0 $minuteString"
        } else {
            //below are the real values.
            val realInterval =
                ((System.currentTimeMillis() - apple.startDate) / appleRecordsAdapter.itemCount) / 1000

            binding.tvRealInterval.text = FormatDatesManager(
                this@CompleteAppleRecords,
                realInterval.toDouble()
            )
                .formatAsRealInterval()
        }
        // The count shown matches the list the adapter just received from the database.
        binding.tvRepeatedTimes.text = appleRecordsAdapter.itemCount.toString()
    }
}
