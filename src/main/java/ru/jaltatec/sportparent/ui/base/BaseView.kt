package ru.jaltatec.sportparent.ui.base

import android.content.Context

/**
 * Base class for the screens which represents data
 * on the screen
 */
interface BaseView {

    /**
     * Inform information on screen
     * to the user when load user info from network
     * @param visibility boolean
     * if true show progress to user
     */
    fun displayProgress(visibility: Boolean)

    /**
     * Show to user occurred error
     * @param throwable Throwable
     * occurred exception to the user
     */
    fun showError(throwable: Throwable) {
        // The default only prints the stack trace; nothing reaches the user unless an
        // implementation overrides this.
        throwable.printStackTrace()
    }

    /**
     * Function to notify current view about using [Context]
     * @return Context [Context]
     */
    fun getContext(): Context?
}
