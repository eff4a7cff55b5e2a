package com.garreLor.listener

import com.garreLor.model.Apple

/**
 * Called when a future apple timer finished
 */
interface OnFutureAppleTimerFinished {
    /**
     * removedApple is the apple whose countdown has just reached zero.
     */
    fun onFutureAppleTimerFinished(removedApple: Apple)
}
