/*
 * Shows six fixed time-unit string resources as a single-choice list and draws the selected row in
 * a highlighted style. A click on a row's text moves the selection through setSingleSelection,
 * which redraws the old and new rows, and then passes the chosen string resource to the listener.
 * setOnTimeIntervalClick must be called before the first holder is created, because
 * onCreateViewHolder hands the lateinit listener to each holder.
 */
package com.garreLor.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvaNix.GarreLor.R

class IntervalTimePickAdapter :
    RecyclerView.Adapter<IntervalTimePickAdapter.IntervalTimeViewHolder>() {

    interface OnTimeIntervalSelectListener{
        fun onTimeIntervalSelect(stringResource: Int)
    }
    /**
     * Positions index this list, so its order decides which unit each row shows and which one the
     * default selection picks.
     */
    private val intervalList: List<Int> = arrayListOf(R.string.minute_str,R.string.hour_str,R.string.day_str,R.string.week_str,R.string.month_str,R.string.year_str)
    /**
     * Read in onCreateViewHolder; if it is still unset there, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mListener: OnTimeIntervalSelectListener
    /**
     * Index 2 is R.string.day_str, so that row is shown selected before any click.
     */
    var singleItemSelectedPosition = 2

    fun setOnTimeIntervalClick(listener : OnTimeIntervalSelectListener){
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntervalTimeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.time_interval_view,parent,false)
        return IntervalTimeViewHolder(view,mListener,intervalList)
    }

    override fun getItemCount(): Int {
        return intervalList.size
    }

    override fun onBindViewHolder(holder: IntervalTimeViewHolder, position: Int) {
        val stringResource = intervalList[position]
        holder.intervalText.setText(stringResource)
        // Every row's outer background is reset here. Row 0 only turns red when it is the selected row.
        holder.outerLayout.setBackgroundResource(R.color.light_blue)

        if(singleItemSelectedPosition == position) {
            // A selected row 0 gets red on both text and layout; any other selected row gets a
            // light blue text background over the light blue layout.
            if(singleItemSelectedPosition == 0) {
                holder.intervalText.setBackgroundResource(R.color.red)
                holder.outerLayout.setBackgroundResource(R.color.red)
            } else
                holder.intervalText.setBackgroundResource(R.color.light_blue)
            holder.intervalText.setTextColor(holder.selectedTextColors)
        }else {
            // Both branches set text background and colour, so a recycled holder never keeps the
            // previous row's selected styling.
            holder.intervalText.setBackgroundColor(Color.TRANSPARENT)
            holder.intervalText.setTextColor(holder.intervalText.context.getColor(R.color.black))
        }
    }

    inner class IntervalTimeViewHolder(itemView: View,listener: OnTimeIntervalSelectListener,intervalList : List<Int>) : RecyclerView.ViewHolder(itemView) {
         val intervalText : TextView
         val outerLayout : RelativeLayout
         // The inflated text colours are the selected look; recycled holders may have been blackened.
         val selectedTextColors : ColorStateList
        init {
            intervalText = itemView.findViewById(R.id.time_interval_text)
            outerLayout = itemView.findViewById(R.id.outer_layout)
            selectedTextColors = intervalText.textColors
            intervalText.setOnClickListener {
                // The position is NO_POSITION while an update is pending; the click is dropped
                // then.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                setSingleSelection(adapterPosition)
                listener.onTimeIntervalSelect(intervalList[adapterPosition])
            }
        }
    }

    fun setSingleSelection(adapterPosition: Int) {
        if(adapterPosition == RecyclerView.NO_POSITION)
            return
        // Redraws the old row first. For example, clicking row 4 while row 2 is selected rebinds
        // rows 2 and 4, and row 2 loses its highlight. Clicking the selected row notifies it
        // twice.
        notifyItemChanged(singleItemSelectedPosition)
        singleItemSelectedPosition = adapterPosition
        notifyItemChanged(adapterPosition)
    }
}
