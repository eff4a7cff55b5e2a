/*
 * Lists the late apples loaded from the database and shows, for each, its title plus a
 * once-per-second count of seconds since its end date. Each bind gives the holder a fresh
 * java.util.Timer whose task posts to the activity's UI thread to redraw the state image and time
 * text. Every timer is also kept in the adapter's list so that stopAllTimers can cancel them
 * together. Row clicks pass the apple and the tag "lateApple" to the listener, which must be set
 * before holders are created.
 */
package com.garreLor.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garreLor.listener.OnAppleStateClickListener
import com.garreLor.manager.DatabaseManager
import com.garreLor.manager.FormatAppleStateManager
import com.garreLor.manager.FormatDatesManager
import com.garreLor.model.Apple
import com.solvaNix.GarreLor.R

import java.util.Timer
import java.util.TimerTask

class LateAppleAdapter(private val activity: Activity) :
    RecyclerView.Adapter<LateAppleAdapter.LateAppleHolder>() {

    private lateinit var appleStateClickListener: OnAppleStateClickListener
    private val db = DatabaseManager.getInstance(activity)
    /**
     * Grows by one on each bind and is emptied only by stopAllTimers, so replaced timers stay
     * referenced until then.
     */
    private val timers = ArrayList<Timer>()
    /**
     * Read once when the adapter is built; the rows change only if this is reassigned and
     * RecyclerView is notified.
     */
    var lateAppleList = db.listOfLateApples()

    inner class LateAppleHolder(itemView: View, listener: OnAppleStateClickListener) :
        RecyclerView.ViewHolder(itemView) {

        val title: TextView = itemView.findViewById(R.id.tv_apple_title)
        val time: TextView = itemView.findViewById(R.id.tv_apple_time)
        val appleState: ImageView = itemView.findViewById(R.id.iv_apple_state)
        var timer: Timer? = null

        init {
            itemView.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onAppleStateClick(lateAppleList[adapterPosition],"lateApple")
            }
        }

        fun bind(currentApple: Apple) {

            title.text = currentApple.title
            // a recycled holder must not keep updating its views for the previous apple
            timer?.cancel()
            timer = Timer()

            var countUpStartTimeInSecs = ((System.currentTimeMillis() - currentApple.endDate) / 1000).toDouble()

            val timerTask = object : TimerTask() {
                override fun run() {
                    activity.runOnUiThread {
                        // An apple whose end date has not passed counts up from zero instead of
                        // showing a negative time.
                        if(countUpStartTimeInSecs < 0.0)
                            countUpStartTimeInSecs = 0.0
                        // Incremented before drawing, so a start of 5.0 first shows 6 seconds.
                        countUpStartTimeInSecs++
                        val intervalSecs = currentApple.timeInterval / 1000
                        FormatAppleStateManager(appleState, countUpStartTimeInSecs.toLong(), intervalSecs).formatAsRedApples()
                        time.text = FormatDatesManager(activity, countUpStartTimeInSecs).formatAsLateAppleDate()
                    }

                }
            }
            // Runs at once and then every 1000 ms on the timer's own thread, which is why the task
            // does all view work through runOnUiThread.
            timer?.schedule(timerTask, 0, 1000)
            timers.add(timer!!)
        }
    }


    fun setOnAppleStateClick(listener: OnAppleStateClickListener) {
        this.appleStateClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LateAppleHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.apple_cell_view, parent, false)
        return LateAppleHolder(view, appleStateClickListener)
    }

    override fun getItemCount(): Int {
        return lateAppleList.size
    }

    override fun onBindViewHolder(holder: LateAppleHolder, position: Int) {
        holder.bind(lateAppleList[position])
    }

    /**
     * Cancels every timer bind has created, including ones already replaced. The shown counters
     * then freeze until rows are bound again.
     */
    fun stopAllTimers() {
        timers.forEach { it.cancel() }
        timers.clear()
    }

}
