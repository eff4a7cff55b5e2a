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
}
