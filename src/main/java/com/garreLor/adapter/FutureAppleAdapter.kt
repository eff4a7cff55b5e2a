/*
 * Shows a live countdown for each future apple in the database and, when a row is bound, queues a
 * delayed notification worker for it. Each bind runs two CountdownManager timers in sequence: the
 * first counts down to the start date and shows a "start at" label, and when it finishes the
 * second counts down to the end date, redrawing the apple image and the remaining time. When that
 * countdown ends, the apple is deleted by title, the list is reloaded, every timer is cancelled
 * and the finish listener is told. The timers list is shared by all rows so stopAllTimers can
 * reach every running timer, and both listeners must be set before a row is created or a countdown
 * ends.
 */
package com.garreLor.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.garreLor.listener.OnAppleStateClickListener
import com.garreLor.listener.OnFutureAppleTimerFinished
import com.garreLor.manager.AppleNotificationManager
import com.garreLor.manager.CountdownManager
import com.garreLor.manager.DatabaseManager
import com.garreLor.manager.FormatAppleStateManager
import com.garreLor.manager.FormatDatesManager
import com.garreLor.model.Apple
import com.google.gson.Gson
import com.solvaNix.GarreLor.R

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Shows a countdown for each future apple and schedules its notification worker when a row is
 * bound, unless one is already queued for that apple.
 */
class FutureAppleAdapter (internal val activity: Activity):
    RecyclerView.Adapter<FutureAppleAdapter.FutureAppleHolder>() {

    inner class FutureAppleHolder(itemView: View, listener: OnAppleStateClickListener) : RecyclerView.ViewHolder(itemView){

        /**
         * Built on every bind but started only when timerTillStart finishes.
         */
        var countdownTimer: CountdownManager? = null
        var timerTillStart: CountdownManager? = null
        val title: TextView = itemView.findViewById(R.id.tv_apple_title)
        val time: TextView = itemView.findViewById(R.id.tv_apple_time)
        val appleState: ImageView = itemView.findViewById(R.id.iv_apple_state)

        init {
            itemView.setOnClickListener{
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val apple = futureAppleList[adapterPosition]
                listener.onAppleStateClick(apple, "futureApple")
            }
        }

        fun bind(duration: Long, currentApple: Apple) {

            // The whole apple is serialized to JSON so the worker receives it as one string under
            // the key "apple".
            val jsonApple = Gson().toJson(currentApple)
            val workData = Data.Builder().putString("apple", jsonApple).build()
            // The delay is endDate minus now: an end 60000 ms away fires the worker about a minute
            // later.
            val workRequest = OneTimeWorkRequest.Builder(AppleNotificationManager::class.java)
                .setInputData(workData)
                .setInitialDelay(currentApple.endDate - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
                .addTag(currentApple.title)
                .build()
            // Unique per title: a later bind keeps the request still queued. stopAllNotifications
            // cancels all of them.
            workManager.enqueueUniqueWork(currentApple.title, ExistingWorkPolicy.KEEP, workRequest)

            title.text = currentApple.title
            // Negative when the start date has already passed, e.g. a start 5000 ms ago gives
            // -5000.
            var timerTillStartDuration = currentApple.startDate - System.currentTimeMillis()

            /**
             * If the end date minus the apple interval falls before the start date,
             * the start date is updated and the countdown starts right away.
             */
            if (currentApple.endDate - currentApple.timeInterval < currentApple.startDate){
                // Example: endDate 100000, timeInterval 30000 and startDate 80000 give 70000 <
                // 80000, so the stored start date is updated and the first timer runs for 0 ms.
                db.updateFutureAppleStartDate(currentApple)
                timerTillStartDuration = 0
            }

            countdownTimer = CountdownManager(duration, object : CountdownManager.TimerListener{
                override fun onTimerTick(millisUntilFinished: Long) {
                    // Integer division drops partial seconds before the conversion: 4500 ms
                    // becomes 4.0.
                    val remainingSeconds = (millisUntilFinished / 1000).toDouble()
                    FormatAppleStateManager(appleState, millisUntilFinished, currentApple.timeInterval).formatAsGreenApples()
                    time.text = FormatDatesManager(activity, remainingSeconds).formatAsFutureAppleDate()
                }

                override fun onTimerFinish() {
                    // Runs on the timer of one row but affects all of them, since stopAllTimers
                    // cancels every timer in the shared list, not only this row's.
                    db.deleteFutureAppleByTitle(currentApple.title)
                    futureAppleList = db.listOfFutureApples()
                    notifyDataSetChanged()
                    stopAllTimers()
                    // timeFinishedListener is lateinit, so setOnFutureAppleTimerFinish must have
                    // been called before any countdown can end.
                    timeFinishedListener.onFutureAppleTimerFinished(currentApple)

                }
            })
            val startAtStr = activity.getString(R.string.start_at_str)
            timerTillStart = CountdownManager(timerTillStartDuration, object :CountdownManager.TimerListener{
                override fun onTimerTick(millisUntilFinished: Long) {
                    // The start date never changes, so each tick writes the same text; ticking
                    // only keeps the label and green image in place.
                    val dateStr = SimpleDateFormat("dd MMM hh:mm:ss a").format(currentApple.startDate)
                    time.text = "$startAtStr $dateStr"
                    appleState.setImageResource(R.drawable.green_apple_100_)
                }

                override fun onTimerFinish() {
                    // The main timer enters the shared list only when it starts, so stopAllTimers
                    // reaches it once it is running.
                    timers.add(countdownTimer!!)
                    countdownTimer!!.start()
                }
            })
            timers.add(timerTillStart!!)
            timerTillStart!!.start()
        }
    }

    private lateinit var appleStateClickListener: OnAppleStateClickListener
    internal lateinit var timeFinishedListener: OnFutureAppleTimerFinished
    internal val db = DatabaseManager.getInstance(activity)
    /**
     * Replaced by a fresh query when a countdown finishes; getItemCount and the click handler read
     * whatever list is current.
     */
    var futureAppleList = db.listOfFutureApples()
    /**
     * Holds every timer that has been started and not yet cancelled, across all rows.
     */
    val timers = ArrayList<CountdownManager>()
    private val workManager = WorkManager.getInstance(activity)

    fun setOnAppleStateClick(listener: OnAppleStateClickListener){
        appleStateClickListener = listener
    }

    fun setOnFutureAppleTimerFinish(listener: OnFutureAppleTimerFinished){
        timeFinishedListener = listener
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FutureAppleHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.apple_cell_view, parent, false)
        return FutureAppleHolder(itemView, appleStateClickListener)
    }

    override fun getItemCount(): Int = futureAppleList.size

    override fun onBindViewHolder(holder: FutureAppleHolder, position: Int) {
        val currentApple = futureAppleList[holder.bindingAdapterPosition]
        val currentTime = System.currentTimeMillis()
        // Example: an end date 120000 ms from now gives a 120000 ms countdown.
        val countDownDuration = currentApple.endDate - currentTime
        // Stops the recycled holder's previous timers so two timers don't write to the same views,
        // and drops them from the shared list.
        holder.countdownTimer?.cancel()
        holder.timerTillStart?.cancel()
        timers.removeAll(listOfNotNull(holder.countdownTimer, holder.timerTillStart))
        holder.bind(countDownDuration, currentApple)
    }

    fun stopAllTimers(){
        // map is used only to call cancel on each timer; its result is discarded.
        timers.map{it.cancel()}
        timers.clear()
    }

    fun stopAllNotifications(){
        // Cancels all work queued in this app's WorkManager, not only the notification requests
        // queued by this adapter.
        workManager.cancelAllWork()
    }
}
