/*
 * The single entry point a home screen calls to check its data.
 */
package com.garreLor.presenter

interface IHomeScreenPresenter {
    fun onCheckDataFromDatabase()
}
