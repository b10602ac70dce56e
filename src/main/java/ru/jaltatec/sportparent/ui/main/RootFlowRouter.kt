/*
 * Navigation commands for switching between the login and main flows.
 */
package ru.jaltatec.sportparent.ui.main

interface RootFlowRouter {
    fun startMainFlow()
    fun startLoginFlow()
    fun popBackStack()
    fun finishLogin()
}
