/*
 * Contract for a login screen: it exposes the entered login and password and reacts to calls for
 * input errors, progress, dialogs, links, mail to support, closing, and moving to password
 * activation.
 */
package ru.jaltatec.sportparent.ui.login

import ru.jaltatec.sportparent.core.network.objects.ValidationRules
import ru.jaltatec.sportparent.ui.base.BaseView

interface LoginView : BaseView {

    val login: String

    val password: String

    fun showEmptyLoginError()

    fun showEmptyPasswordError()

    fun displayLoginProgress(visibility: Boolean)

    fun showCantLoginDialog()

    fun finishLogin()

    fun recreate()

    fun openUrl(url: String)

    fun sendMailToSupport(subject: String)

    fun openPasswordActivationScreen(validationRules: ValidationRules?, accessToken: String, userName: String)

    fun hideKeyBoard()
}
