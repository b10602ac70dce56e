/*
 * Drives the login screen. It checks the typed login and password, sends them with the device id
 * through the repository, and turns the reply into an account update, a stored user context, a
 * password-activation screen or an error on the view. When the Android account manager opens the
 * screen, handleIntent keeps its AccountAuthenticatorResponse. sendResult later answers it with
 * the bundle that updateAccount built, so handleIntent has to run before any login. Replies that
 * arrive from outside go through loginByExternalData and follow the same path as a network reply.
 */
package ru.jaltatec.sportparent.ui.login

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.core.network.objects.UserContext
import ru.jaltatec.sportparent.core.network.response.LoginResponse
import ru.jaltatec.sportparent.core.network.wrappers.LoginData
import ru.jaltatec.sportparent.ui.base.presenter.BasePresenter

class LoginPresenter(
    private val repository: LoginRepository,
    private val accountHelper: AccountHelper,
    private val retryManager: RetryManager
) : BasePresenter<LoginView>() {
    /**
     * Only handleIntent sets this, and sendResult clears it after answering, so the account
     * manager is answered at most once.
     */
    private var mAccountAuthenticatorResponse: AccountAuthenticatorResponse? = null
    /**
     * updateAccount fills this only when both tokens are present; while it stays null, sendResult
     * reports a cancel.
     */
    private var mResultBundle: Bundle? = null
    /**
     * After a successful login, this decides whether the view recreates itself or finishes.
     */
    private var accountAdd = false

    fun handleIntent(intent: Intent) {
        if (intent.hasExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)) {
            mAccountAuthenticatorResponse =
                intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)
            // Tells the account manager that this screen is still handling its request.
            mAccountAuthenticatorResponse?.onRequestContinued()
        }
        //проверяем на добавление аккаунта
        accountAdd = intent.hasExtra("add_account")
    }

    fun onLoginClick() {
        view?.run {
            // Local copies read each of the view's properties once. An empty value stops here
            // before any request is sent.
            val login = login
            if (login.isNullOrEmpty()) {
                view?.showEmptyLoginError()
                return
            }
            val password = password
            if (password.isNullOrEmpty()) {
                view?.showEmptyPasswordError()
                return
            }
            this@LoginPresenter.login(login, password)
        }
    }

    private fun login(login: String, password: String) {
        val loginData = LoginData(login, password, repository.getDeviceId())
        // The request runs on the io scheduler and its result is observed on the main thread, and
        // compositeDisposable keeps the subscription. Each error goes to
        // retryManager.observeRetry. When the stream it returns emits, the chain resubscribes and
        // doOnSubscribe runs again; when that stream errors, the chain ends in handleLoginError.
        compositeDisposable.add(repository.login(loginData)
            .subscribeOn(Schedulers.io())
            .retryWhen { errors ->
                errors.flatMap { retryManager.observeRetry(it, "") }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.run {
                    hideKeyBoard()
                    displayLoginProgress(true)
                }
            }
            .doFinally {
                // doFinally runs after success, error or disposal, so the progress indicator is
                // hidden in every case.
                view?.displayLoginProgress(false)
            }
            .subscribe({
                handleLoginResponse(it, loginData)
            }, {
                handleLoginError(it)
            }))
    }

    private fun handleLoginError(throwable: Throwable) {
        view?.showError(throwable)
    }

    private fun handleLoginResponse(response: LoginResponse, loginData: LoginData) {
        // Order matters here: updateAccount must fill mResultBundle before sendResult reads it, or
        // the account manager receives a cancel.
        if (response.isSuccess) {
            updateAccount(response, loginData)
            setUserData(response.payload?.context)
            sendResult()
            if (accountAdd) {
                view?.recreate()
            } else {
                view?.finishLogin()
            }
        } else {
            // This is true only when a payload exists and says false. A null payload or a null
            // flag falls through to the generic error below.
            if (response.payload?.isActivated == false) {
                val validationRules = response.payload?.validationRules
                val accessToken = response.payload?.authorizationData?.accessToken
                if (accessToken.isNullOrEmpty()) {
                    view?.showError(Throwable("access token is empty"))
                } else {
                    view?.openPasswordActivationScreen(
                        validationRules, accessToken, loginData.userName
                    )
                }
            } else {
                // A missing error or description produces a Throwable with a null message.
                view?.showError(Throwable(response.error?.description))
            }
        }
    }

    fun loginByExternalData(response: LoginResponse, loginData: LoginData) {
        handleLoginResponse(response, loginData)
    }

    private fun setUserData(context: UserContext?) {
        context?.let { setUserContext(it) }
    }

    private fun setUserContext(userContext: UserContext) {
        // The write runs in a GlobalScope coroutine, so the login flow goes on without waiting for
        // it, and the write is not tied to the presenter.
        GlobalScope.launch { repository.setUserContext(userContext) }
    }

    private fun updateAccount(response: LoginResponse, loginData: LoginData) {
        // Any missing token returns before the account helper is called and before mResultBundle
        // is set, so sendResult then reports a cancel. The !! reads below depend on these checks
        // having passed.
        when {
            response.payload?.authorizationData == null -> return
            response.payload?.authorizationData?.accessToken.isNullOrEmpty() -> return
            response.payload?.authorizationData?.refreshToken.isNullOrEmpty() -> return
            else -> {
                accountHelper.updateAccount(
                    loginData.userName,
                    response.payload?.authorizationData?.accessToken!!,
                    response.payload?.authorizationData?.refreshToken!!,
                    true
                )

                // save result bundle for returning
                val bundle = Bundle()
                bundle.putString(AccountManager.KEY_ACCOUNT_NAME, loginData.userName)
                bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, "ru.jaltatec.sportparent")
                bundle.putString(
                    AccountManager.KEY_AUTHTOKEN,
                    response.payload?.authorizationData?.accessToken
                )
                bundle.putString("authTokenType", "full_access")
                mResultBundle = bundle
            }
        }
    }

    fun sendResult() {
        mAccountAuthenticatorResponse?.let {
            // No result bundle means no account was stored, so the request is reported as
            // canceled.
            if (mResultBundle == null) {
                it.onError(AccountManager.ERROR_CODE_CANCELED, "canceled")
            } else {
                it.onResult(mResultBundle)
            }
            mAccountAuthenticatorResponse = null
        }
    }

    fun getAccountHelper(): AccountHelper {
        return accountHelper
    }

    fun onCanNotLoginClick(view: View) {
        this.view?.showCantLoginDialog()
    }

    fun onWriteToSupportClick(dialog: DialogInterface?) {
        view?.sendMailToSupport("")
        dialog?.dismiss()
    }
}
