package com.garreLor.listener

import com.garreLor.model.AppleRecord
import github.com.st235.swipetoactionlayout.SwipeAction

/**
 * Called when the user swipes and clicks on the button
 */
interface OnSwipeButtonClicked {
    /**
     * position is the row's place in the list; action is the tapped button.
     */
    fun onSwipeButtonClicked(position: Int, appleRecord: AppleRecord, action: SwipeAction)
}
