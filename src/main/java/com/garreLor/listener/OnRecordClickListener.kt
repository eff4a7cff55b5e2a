package com.garreLor.listener

import com.garreLor.model.AppleRecord

/**
 * Called when the user clicks on an apple record.
 * */
interface OnRecordClickListener {
    /**
     * Receives the whole record, so its _id is there for notes and deletes.
     */
    fun onRecordClickListener(appleRecord: AppleRecord)
}
