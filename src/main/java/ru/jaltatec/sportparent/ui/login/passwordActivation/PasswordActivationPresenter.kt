/*
 * Drives a password-set screen: it checks the typed password and its repeat, then submits the
 * password with a device id through the repository and reacts to the result. Edits arrive through
 * passwordTextChanged and passwordRepeatTextChanged, which store the text and update two validity
 * flags. Those flags decide whether the view's done button is enabled. changePassword runs both
 * checks again and sends the request only when both pass. The user name and token must be set
 * before attachView or the request, because both are lateinit.
 */
package ru.jaltatec.sportparent.ui.login.passwordActivation

import androidx.lifecycle.Lifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.core.network.objects.ValidationRule
import ru.jaltatec.sportparent.core.network.objects.ValidationRules
import ru.jaltatec.sportparent.core.network.response.LoginResponse
import ru.jaltatec.sportparent.core.network.wrappers.LoginData
import ru.jaltatec.sportparent.ui.base.presenter.BasePresenter
import ru.jaltatec.sportparent.ui.login.LoginRepository

class PasswordActivationPresenter(private val repository: LoginRepository, val retryManager: RetryManager) : BasePresenter<PasswordActivationView>() {

    /**
     * Holds the password rules; while null, typing never sets passwordIsValid, and changePassword
     * treats the password as valid.
     */
    var validationRules: ValidationRules? = null

    private var password: String? = null
    private var passwordRepeat: String? = null

    private var passwordIsValid = false
    private var passwordRepeatIsValid = false

    private lateinit var userName: String
    private lateinit var authToken: String

    /**
     * Pushes the stored text, flags and user name back into a newly attached view, so the screen
     * keeps its state when it is recreated.
     */
    override fun attachView(view: PasswordActivationView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        view.apply {
            showPassword(password)
            showPasswordRepeat(passwordRepeat)
            enableDoneButton(passwordIsValid && passwordRepeatIsValid)
            showUserName(userName)
        }
    }

    fun setAuthToken(token: String) { authToken = token }

    fun setUserName(userName: String) { this.userName = userName }

    fun passwordTextChanged(password: String) {
        this.password = password
        // A null rule set leaves passwordIsValid at its last value.
        validationRules?.let { validatePassword(this.password!!, it) }
        // Checks the repeat again so that a match or mismatch follows edits to the first field,
        // but only once the repeat has text.
        if (!passwordRepeat.isNullOrEmpty()) {
            validatePasswordRepeat(passwordRepeat!!)
        }
    }

    fun passwordRepeatTextChanged(passwordRepeat: String) {
        this.passwordRepeat = passwordRepeat
        validatePasswordRepeat(this.passwordRepeat!!)
    }

    private fun validatePassword(password: String, rules: ValidationRules) {
        fun onCheckFail(message: String) {
            passwordIsValid = false
            view?.displayPasswordValidationError(true, message)
        }

        fun onCheckSuccess(string: String) {
            passwordIsValid = true
            view?.displayPasswordValidationError(false, string)
        }

        // The rules list patterns the password must not match, so the check is inverted. With no
        // such list, passwordIsValid is left unchanged.
        rules.passwordUnacceptableRules?.let {
            checkStringFormat(
                    password,
                    it,
                    { message -> onCheckFail(message) },
                    { string -> onCheckSuccess(string) },
                    true
            )
        }
        view?.enableDoneButton(passwordIsValid && passwordRepeatIsValid)
    }

    private fun validatePasswordRepeat(passwordRepeat: String) {
        // Compares against the stored password, so password "abc" with repeat "" gives
        // submit_password, and with "abd" gives password_and_repeat_is_different.
        passwordRepeatIsValid = (password == passwordRepeat)
        val error = if (!passwordRepeatIsValid) {
            if (passwordRepeat.isEmpty()) {
                R.string.submit_password
            } else {
                R.string.password_and_repeat_is_different
            }
        }
        else null

        view?.enableDoneButton(passwordIsValid && passwordRepeatIsValid)
        view?.displayPasswordRepeatValidationError(!passwordRepeatIsValid, error)
    }


    /**
     * Only the password argument is checked against the rules. The repeat is compared with the
     * stored password, and the request sends that stored value.
     */
    fun changePassword(password: String, passwordRepeat: String) {
        if (validationRules == null) {
            passwordIsValid = true
        } else {
            validatePassword(password, validationRules!!)
        }
        validatePasswordRepeat(passwordRepeat)

        if (passwordIsValid && passwordRepeatIsValid) {
            requestPasswordChange()
        }
    }

    private fun requestPasswordChange() {

        val loginData = LoginData(
                userName,
                password!!,
                repository.getDeviceId()
        )

        // Each error is passed to retryManager.observeRetry, and the call is made again when that
        // stream emits. The progress indicator shows on subscribe and hides on success, error or
        // dispose.
        compositeDisposable.add(repository
                .activateNewPassword(authToken, loginData)
                .subscribeOn(Schedulers.io())
                .retryWhen { errors -> errors.flatMap { retryManager.observeRetry(it, "") } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(true) }
                .doFinally { view?.displayProgress(false) }
                .subscribe(
                        { loginResponse: LoginResponse -> handlePasswordChangeResponse(loginResponse, loginData) },
                        { throwable: Throwable -> handlePasswordChangeError(throwable) }
                )
        )
    }

    private fun handlePasswordChangeError(throwable: Throwable) {
        view?.showError(throwable)
    }

    private fun handlePasswordChangeResponse(loginResponse: LoginResponse, loginData: LoginData) {
        if (loginResponse.isSuccess) {
            view?.goBackToLoginScreenAndTryToLogin(loginResponse, loginData)
        } else {
            // A failed response becomes a Throwable whose message is the server's description,
            // which may be null.
            view?.showError(Throwable(loginResponse.error?.description))
        }
    }

    // Reports the message of the first rule whose regex check fails; succeeds only after the last regex of the last rule passes
    private fun checkStringFormat(
            string: String,
            rules: List<ValidationRule>,
            checkFail: (message: String) -> Unit = {},
            checkSuccess: (message: String) -> Unit = {},
            reverseCheckResult: Boolean = false) {
        // With an empty list, or when the last rule has no regexs, neither callback runs.
        rules.forEach { rule ->
            if (rule.regexs != null) {
                rule.regexs.forEach { regex ->
                    var checkResult = string.matches(Regex(regex))
                    checkResult = if (reverseCheckResult) !checkResult else checkResult
                    if (checkResult.not()) {
                        checkFail(rule.message ?: "")
                        return
                    } else {
                        // Success is reported once, at the final pattern, and only because any
                        // failure earlier returned at once.
                        if (rules.last() == rule && rule.regexs.last() == regex) {
                            checkSuccess("")
                        }
                    }
                }
            }
        }
    }
}
