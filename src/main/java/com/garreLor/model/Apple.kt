package com.garreLor.model

import java.io.Serializable

class Apple : Serializable{
    var id: Int = 0
    var title: String = ""
    var startDate: Long = 0L
    var endDate: Long = 0L
    var image: Int = 0
    var timeInterval: Long = 0L
    var repeatedTimes: Int = 0

    // Used by the older Java screens (com.garreLor.activity, sql): repeat is a Repeat code 0..5,
    // times are in milliseconds, appleScheduleAlarmTime is kept in memory only.
    var repeat: Int = 0
    var repeatNum: Int = 0
    var firstTime: Long = 0L
    var nextTime: Long = 0L
    var modified: Long = 0L
    var appleScheduleAlarmTime: Long = 0L
    var parseId: String? = null

    constructor()

    /**
     * Leaves id at its default 0. The second constructor is the one that sets id explicitly.
     */
    constructor(title: String, startDate: Long, endDate: Long, timeInterval: Long, repeatedTimes: Int, image: Int) {
        this.title = title
        this.startDate = startDate
        this.endDate = endDate
        this.image = image
        this.timeInterval = timeInterval
        this.repeatedTimes = repeatedTimes
    }

    constructor(id: Int, title: String, startDate: Long, endDate: Long, timeInterval: Long, repeatedTimes: Int, image: Int) {
        this.id = id
        this.title = title
        this.startDate = startDate
        this.endDate = endDate
        this.image = image
        this.timeInterval = timeInterval
        this.repeatedTimes = repeatedTimes
    }

    /** Database row ids are long; the id stays an Int for the rest of the app. */
    fun setId(id: Long) {
        this.id = id.toInt()
    }

    override fun equals(other: Any?): Boolean = other is Apple && other.id == id

    override fun hashCode(): Int = id
}
