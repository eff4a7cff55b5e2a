/*
 * Shows one demo apple row with fixed tutorial text and plays a timed animation on its state
 * image. Each bind clears the holder's handler and starts a green countdown from 10, which hands
 * over to a red count-up once it drops below zero. Both run as self-reposting runnables on the
 * holder's main-thread handler, and recycling the holder removes them.
 */
package com.garreLor.adapter

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garreLor.manager.FormatAppleStateManager
import com.solvaNix.GarreLor.R

class TutorialAdapter(private val context: Context?) :
    RecyclerView.Adapter<TutorialAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_apple_title)
        val desc: TextView = view.findViewById(R.id.tv_apple_time)
        val appleState: ImageView = view.findViewById(R.id.iv_apple_state)
        val backgroundApple: ImageView = view.findViewById(R.id.background_apple)
        // Handler() binds to the calling thread's looper. The holder is made on the main thread, so
        // the ticks may touch views. Both sequences post here, so a rebind or recycle can stop them.
        val handler = Handler()

        fun refreshGreenImage() {
            var countDownTimeInSecs = 10.0
            handler.postDelayed(object : Runnable {
                override fun run() {
                    FormatAppleStateManager(appleState,countDownTimeInSecs.toLong(),10).formatAsGreenApples()
                    // Frames run 10 down to 0, then one frame with -1. That frame does not repost,
                    // so it starts the red sequence instead.
                    if(countDownTimeInSecs < 0.0){
                        countDownTimeInSecs = 0.0
                        refreshRedImage()
                    } else handler.postDelayed(this, 1000)
                    countDownTimeInSecs--
                }
            }, 1000)
        }

        fun refreshRedImage() {
            var countUpStartTimeInSecs = 0.0
            handler.postDelayed(object : Runnable {
                override fun run() {
                    FormatAppleStateManager(appleState,countUpStartTimeInSecs.toLong(),10).formatAsRedApples()
                    handler.postDelayed(this, 1000)
                    // The repost is queued before this check, so the frame showing 11 sees a count
                    // above 10, and removeCallbacksAndMessages drops that repost with anything
                    // else queued, ending the animation.
                    if(countUpStartTimeInSecs > 10.0){
                        countUpStartTimeInSecs = 0.0
                        handler.removeCallbacksAndMessages(null)
                    }
                    countUpStartTimeInSecs++
                }
            }, 1000)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.apple_cell_view, parent, false)
        return ViewHolder(view)
    }

    /**
     * Always a single demo row.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With a null context, the text is set to null, which a TextView shows as empty.
        holder.title.text = context?.getString(R.string.swipe_to_done_str)
        holder.desc.text = context?.getString(R.string.must_do_it_now)
        holder.backgroundApple.setBackgroundResource(R.color.white)
        // Each bind starts a new animation run, in place of the holder's earlier one.
        holder.handler.removeCallbacksAndMessages(null)
        holder.refreshGreenImage()
    }

    /**
     * Stops the animation runnables so they no longer update a holder that may be reused.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.handler.removeCallbacksAndMessages(null)
    }
}
