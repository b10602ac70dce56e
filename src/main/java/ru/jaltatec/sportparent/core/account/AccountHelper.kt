package ru.jaltatec.sportparent.core.account

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Single
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ru.jaltatec.sportparent.ui.login.LoginRepository

/**
 * The app's account in Android's AccountManager: its access token is kept there under
 * "full_access", and its refresh token through LoginRepository under "refresh_token", where
 * AppAuthenticatorImpl reads it.
 */
class AccountHelper(
    private val applicationContext: Context,
    private val loginRepository: LoginRepository
) : LifecycleEventObserver {

    private val accountManager: AccountManager by lazy {
        AccountManager.get(applicationContext)
    }

    /**
     * The last attached activity, until it is destroyed. When a token can only be had from the
     * user, AccountManager starts the login screen from it and the token request waits for the
     * login's answer; without it the request fails instead. Read on the token request's thread.
     */
    @Volatile
    private var activity: Activity? = null

    /**
     * The first account of the app's type, or null when there is none.
     */
    val currentAccount: Account?
        get() = accountManager.getAccountsByType(ACCOUNT_TYPE).firstOrNull()

    /**
     * Only an activity is kept; any other owner, or null, is ignored.
     */
    fun attachLifecycle(owner: LifecycleOwner?) {
        val activity = owner as? Activity ?: return
        this.activity = activity
        owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            if (activity === source) {
                activity = null
            }
        }
    }

    /**
     * A new account is added first; adding one that exists changes nothing. The refresh token is
     * written in the background, so this returns before it is stored.
     */
    fun updateAccount(
        name: String,
        accessToken: String,
        refreshToken: String,
        isNewAccount: Boolean
    ) {
        val account = Account(name, ACCOUNT_TYPE)
        if (isNewAccount) {
            accountManager.addAccountExplicitly(account, null, null)
        }
        accountManager.setAuthToken(account, TOKEN_TYPE, accessToken)
        GlobalScope.launch {
            loginRepository.setUserData(account, REFRESH_TOKEN, refreshToken)
        }
    }

    /**
     * Emits the current account's access token. The request blocks its thread, so it must not be
     * subscribed on the main thread. It fails when there is no account or no token comes back.
     */
    fun getTokenAsync(): Single<String> = Single.create { emitter ->
        val account = currentAccount
        if (account == null) {
            emitter.onError(IllegalStateException("No account"))
            return@create
        }
        try {
            val result = accountManager
                .getAuthToken(account, TOKEN_TYPE, null, activity, null, null)
                .result
            val token = result.getString(AccountManager.KEY_AUTHTOKEN)
            if (token.isNullOrEmpty()) {
                emitter.tryOnError(IllegalStateException("No access token"))
            } else {
                emitter.onSuccess(token)
            }
        } catch (ex: Exception) {
            emitter.tryOnError(ex)
        }
    }

    /**
     * Drops the token from AccountManager's cache, so the next request goes to the authenticator.
     */
    fun invalidateAuthToken(accountType: String, authToken: String) {
        accountManager.invalidateAuthToken(accountType, authToken)
    }

    /**
     * Removes the current account, with the tokens AccountManager keeps for it, before returning;
     * does nothing when there is none. Below API 22 this waits on AccountManager, so it must not
     * run on the main thread there.
     */
    fun clearCurrentAccount() {
        val account = currentAccount ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            accountManager.removeAccountExplicitly(account)
        } else {
            @Suppress("DEPRECATION")
            accountManager.removeAccount(account, null, null).result
        }
    }

    companion object {
        private const val ACCOUNT_TYPE = "ru.jaltatec.sportparent"
        private const val TOKEN_TYPE = "full_access"
        private const val REFRESH_TOKEN = "refresh_token"
    }
}
