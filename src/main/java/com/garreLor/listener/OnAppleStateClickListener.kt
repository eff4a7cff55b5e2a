package com.garreLor.listener

import com.garreLor.model.Apple

/**
 * Called when the user clicks on an apple.
 */
interface OnAppleStateClickListener {
    /**
     * appleType tells whether the clicked apple is a future or a late one.
     */
    fun onAppleStateClick(apple: Apple, appleType: String)
}
