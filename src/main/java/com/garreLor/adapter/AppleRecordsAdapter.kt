/*
 * Displays the apple records stored under one title, each row showing the record's finish date and
 * time, its note and an apple-state image, with a swipe menu of actions. The list is loaded once
 * from the database when the adapter is built, and every bind, click and swipe callback indexes
 * into that same list. onBindViewHolder fills the row and registers its swipe layout with a shared
 * ActionBindHelper under the record's id, which lets opening one row close any other open row. Row
 * clicks go to the record click listener and swipe actions go to the OnSwipeButtonClicked passed
 * in, so setRecordClickListener must run before the first row is created.
 */
package com.garreLor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garreLor.listener.OnRecordClickListener
import com.garreLor.listener.OnSwipeButtonClicked
import com.garreLor.manager.DatabaseManager
import com.garreLor.manager.FormatAppleStateManager
import com.garreLor.model.AppleRecord
import com.solvaNix.GarreLor.R

import github.com.st235.swipetoactionlayout.ActionBindHelper
import github.com.st235.swipetoactionlayout.SwipeAction
import github.com.st235.swipetoactionlayout.SwipeMenuListener
import github.com.st235.swipetoactionlayout.SwipeToActionLayout

import java.text.SimpleDateFormat

/*AppleRecordsAdapter is responsible for displaying apple records*/
class AppleRecordsAdapter(private val context: Context, private val title:String,
                          private val onSwipeButtonClicked: OnSwipeButtonClicked): RecyclerView.Adapter<AppleRecordsAdapter.AppleRecordViewHolder>() {

    private lateinit var mListener : OnRecordClickListener
    private val db = DatabaseManager.getInstance(context)
    /**
     * Read from the database only here, at construction; getItemCount and every position lookup
     * use this list, so a list assigned later is what the following binds and clicks see.
     */
    var appleRecordsList = db.getAppleRecords(title)
    /**
     * Shared by all rows: it maps each record id, as a string, to the swipe layout currently
     * showing that record.
     */
    private val actionBindHelper = ActionBindHelper()

    inner class AppleRecordViewHolder(itemView: View, listener: OnRecordClickListener): RecyclerView.ViewHolder(itemView), SwipeMenuListener{

        private val recordState: ImageView = itemView.findViewById(R.id.iv_apple_record_state)
        private val recordDate: TextView = itemView.findViewById(R.id.tv_apple_record_date)
        private val recordTime: TextView = itemView.findViewById(R.id.tv_apple_record_time)
        private val recordNote: TextView = itemView.findViewById(R.id.tv_apple_record_note)
        val swipeLayout: SwipeToActionLayout = itemView.findViewById(R.id.swipe_layout)
        private val relativeLayout: RelativeLayout = itemView.findViewById(R.id.relativeRecordLayout)

        init {
            relativeLayout.setOnClickListener{
                // The position is read at click time rather than captured in bind, so the click
                // follows rows that have moved since binding. A row being removed has none.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val currentRecord = appleRecordsList[bindingAdapterPosition]
                listener.onRecordClickListener(currentRecord)
            }
        }

        fun bind(appleRecord: AppleRecord) {
            // Set on every bind because recycled holders keep the same swipe layout object.
            swipeLayout.setMenuListener(this)
            val formatDate = SimpleDateFormat("MMM dd")
            val formatTime = SimpleDateFormat("hh:mm a")
            val date = formatDate.format(appleRecord.finishDate)
            val time = formatTime.format(appleRecord.finishDate)
            recordDate.text = date
            recordTime.text = time
            recordNote.text = appleRecord.recordNote

            // Only the "futureApple" type is drawn green from its remaining time; any other type
            // is drawn red from the overdue time, e.g. timeRemaining -90000 gives timeOverdue
            // 90000.
            if (appleRecord.appleType == "futureApple"){
                FormatAppleStateManager(recordState, appleRecord.timeRemaining, appleRecord.timeInterval).formatAsGreenApples()
            }else {
                val timeOverdue = (appleRecord.timeRemaining) * -1
                FormatAppleStateManager(recordState, timeOverdue, appleRecord.timeInterval).formatAsRedApples()
            }
        }

        // The same position both selects the record and is handed to the callback, and the menu is
        // closed only after the callback returns.
        override fun onActionClicked(view: View, action: SwipeAction) {
            val position = bindingAdapterPosition
            val record = appleRecordsList[position]
            onSwipeButtonClicked.onSwipeButtonClicked(position, record, action)
            swipeLayout.close()
        }

        override fun onOpened(view: View) {
            val record = appleRecordsList[bindingAdapterPosition]
            // The key must match the id string used in onBindViewHolder, or the other open rows
            // would not be found and closed.
            actionBindHelper.closeOtherThan(record.id.toString())
        }

        override fun onClosed(view: View) {
        }

        override fun onFullyOpened(view: View, quickAction: SwipeAction) {
        }
    }

    fun setRecordClickListener(listener: OnRecordClickListener){
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppleRecordViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.apple_record_view, parent, false)
        // mListener is lateinit, so creating a holder before setRecordClickListener throws
        // UninitializedPropertyAccessException.
        return AppleRecordViewHolder(itemView, mListener)
    }

    override fun getItemCount(): Int {
        return appleRecordsList.size
    }

    override fun onBindViewHolder(holder: AppleRecordViewHolder, position: Int) {
        val currentRecord = appleRecordsList[position]
        holder.bind(currentRecord)
        // Called on every bind so the helper's entry for this id points at the layout now showing
        // it, not at one recycled for another record.
        actionBindHelper.bind(currentRecord.id.toString(), holder.swipeLayout)
    }
}
