/*
 * Lists the calls the password-set presenter makes to its screen.
 */
package ru.jaltatec.sportparent.ui.login.passwordActivation

import ru.jaltatec.sportparent.core.network.response.LoginResponse
import ru.jaltatec.sportparent.core.network.wrappers.LoginData
import ru.jaltatec.sportparent.ui.base.BaseView

interface PasswordActivationView : BaseView {

    fun showPassword(password: String?)
    fun showPasswordRepeat(passwordRepeat: String?)
    fun enableDoneButton(isEnabled: Boolean)
    fun showUserName(userName: String)

    /**
     * The password error comes as text, while the repeat error below comes as a string resource
     * id. A visibility of false hides the error.
     */
    fun displayPasswordValidationError(visibility: Boolean, error: String? = null)
    fun displayPasswordRepeatValidationError(visibility: Boolean, errorResource: Int?)


    fun goBackToLoginScreenAndTryToLogin(loginResponse: LoginResponse, loginData: LoginData)
}
