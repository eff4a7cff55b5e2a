package com.garreLor.manager

import android.os.CountDownTimer

/**
 * COUNTDOWN Handler
 * @param durationMillis milliseconds
 * @constructor
 *
 * @param durationMillis milliseconds
 * @param listener pass a class object that implements the timer listener
 */
class CountdownManager(private val durationMillis: Long, private val listener: TimerListener) :
    CountDownTimer(
        durationMillis,
        1000
    ) {

    interface TimerListener {
        fun onTimerTick(millisUntilFinished: Long)
        fun onTimerFinish()
    }

    /**
     * Ticks come about once per second (fixed 1000 ms interval); remaining millis are passed to
     * the listener unchanged.
     */
    override fun onTick(millisUntilFinished: Long) = listener.onTimerTick(millisUntilFinished)
    override fun onFinish() = listener.onTimerFinish()

}
