/*
 * Holds one serializable record of an apple: title, time remaining, finish time, interval, a type
 * label and a free-text note, filled in through one of two constructors.
 */
package com.garreLor.model

import java.io.Serializable

class AppleRecord : Serializable 
{
    var id: Int = 0
    var title: String = ""
    var timeRemaining: Long = 0L
    var finishDate: Long = 0L
    var timeInterval: Long = 0L
    var appleType: String = ""
    var recordNote: String = ""
    
    constructor(id: Int, title: String, timeRemaining: Long, endDate: Long, timeInterval: Long, appleType: String, description: String)
    {
        this.id = id
        this.title = title
        this.timeRemaining = timeRemaining
        this.finishDate = endDate
        this.timeInterval = timeInterval
        this.appleType = appleType
        this.recordNote = description
    }

    // This constructor leaves id at its default of 0, unlike the one above. As there, endDate is
    // stored in finishDate and description in recordNote.
    constructor(title: String, timeRemaining: Long, endDate: Long, timeInterval: Long, appleType: String, description: String)
    {
        this.title = title
        this.timeRemaining = timeRemaining
        this.finishDate = endDate
        this.timeInterval = timeInterval
        this.appleType = appleType
        this.recordNote = description
    }
}
