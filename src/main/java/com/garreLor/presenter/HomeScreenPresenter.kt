/*
 * Fetches the future apples from the shared DatabaseManager and passes them to the view, through
 * the success callback or the empty one.
 */
package com.garreLor.presenter

import android.content.Context

import com.garreLor.manager.DatabaseManager
import com.garreLor.model.Apple

class HomeScreenPresenter(private val context: Context, private val view : IHomeScreenView) : IHomeScreenPresenter {
    private val db: DatabaseManager = DatabaseManager.getInstance(context)

    override fun onCheckDataFromDatabase() {
        // A list equals a new empty list only when it has no items. listOfFutureApples is called
        // again in each branch to get the list passed on.
        if (db.listOfFutureApples() != arrayListOf<Apple>()) {
            view.onDataRetrieveSuccess(db.listOfFutureApples())
        } else {
            view.onEmptyDatabase(db.listOfFutureApples())
        }
    }
}
