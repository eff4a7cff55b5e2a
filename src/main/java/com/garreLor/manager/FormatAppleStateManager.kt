/*
 * Chooses one of ten apple images for an ImageView by measuring date against tenths of
 * dateComparedTo, from a green or a red set. The view and both values are fixed in the
 * constructor, so each format call only sets the image resource and returns nothing.
 */
package com.garreLor.manager

import android.widget.ImageView
import com.solvaNix.GarreLor.R

class FormatAppleStateManager (private val imageView: ImageView, private val date: Long, private val dateComparedTo: Long) {

    /**
     * Branches are tried top to bottom and the first threshold that date exceeds wins: with
     * dateComparedTo 1000 and date 750, the 900 and 800 checks fail and 700 passes, giving
     * green_apple_80_. A date equal to a threshold drops to the next image down, and a date at or
     * below one tenth gets green_apple_10_.
     */
    fun formatAsGreenApples() {
        when {
            date > dateComparedTo * 0.9 -> imageView.setImageResource(R.drawable.green_apple_100_)
            date > dateComparedTo * 0.8 -> imageView.setImageResource(R.drawable.green_apple_90_)
            date > dateComparedTo * 0.7 -> imageView.setImageResource(R.drawable.green_apple_80_)
            date > dateComparedTo * 0.6 -> imageView.setImageResource(R.drawable.green_apple_70_)
            date > dateComparedTo * 0.5 -> imageView.setImageResource(R.drawable.green_apple_60_)
            date > dateComparedTo * 0.4 -> imageView.setImageResource(R.drawable.green_apple_50_)
            date > dateComparedTo * 0.3 -> imageView.setImageResource(R.drawable.green_apple_40_)
            date > dateComparedTo * 0.2 -> imageView.setImageResource(R.drawable.green_apple_30_)
            date > dateComparedTo * 0.1 -> imageView.setImageResource(R.drawable.green_apple_20_)
            else -> imageView.setImageResource(R.drawable.green_apple_10_)
        }
    }

    /**
     * Uses the same thresholds as the green set, so the same pair of values selects the same step
     * in red.
     */
    fun formatAsRedApples() {
        when {
            date > dateComparedTo * 0.9 -> imageView.setImageResource(R.drawable.red_apple_100_)
            date > dateComparedTo * 0.8 -> imageView.setImageResource(R.drawable.red_apple_90_)
            date > dateComparedTo * 0.7 -> imageView.setImageResource(R.drawable.red_apple_80_)
            date > dateComparedTo * 0.6 -> imageView.setImageResource(R.drawable.red_apple_70_)
            date > dateComparedTo * 0.5 -> imageView.setImageResource(R.drawable.red_apple_60_)
            date > dateComparedTo * 0.4 -> imageView.setImageResource(R.drawable.red_apple_50_)
            date > dateComparedTo * 0.3 -> imageView.setImageResource(R.drawable.red_apple_40_)
            date > dateComparedTo * 0.2 -> imageView.setImageResource(R.drawable.red_apple_30_)
            date > dateComparedTo * 0.1 -> imageView.setImageResource(R.drawable.red_apple_20_)
            else -> imageView.setImageResource(R.drawable.red_apple_10_)
        }
    }
}
