/*
 * Callbacks through which a presenter delivers apples, or an empty list.
 */
package com.garreLor.presenter

import com.garreLor.model.Apple

import java.util.ArrayList

interface IHomeScreenView {
    fun onDataRetrieveSuccess(list: ArrayList<Apple>)
    fun onEmptyDatabase(emptyList : ArrayList<Apple>)
}
