/*
 * Acts as the account authenticator behind the system AccountManager, answering add-account and
 * token requests with a bundle that carries either an intent to AppActivity or a token.
 * getAuthToken first looks for a cached token. Only when none is cached does it read the stored
 * refresh token, exchange it synchronously through LoginRepository and store the new pair. A
 * rejected exchange clears the stored refresh token, so later calls fall back to the intent.
 */
package ru.jaltatec.sportparent.core.account

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ru.jaltatec.sportparent.core.data.DeviceIdProvider
import ru.jaltatec.sportparent.core.network.objects.AuthorizationData
import ru.jaltatec.sportparent.core.network.wrappers.RefreshTokenRequestWrapper
import ru.jaltatec.sportparent.ui.login.LoginRepository
import ru.jaltatec.sportparent.ui.main.AppActivity

class AppAuthenticatorImpl(
    context: Context,
    private val loginRepository: LoginRepository,
    private val deviceIdProvider: DeviceIdProvider
) : AbstractAppAuthenticator(context) {

    /**
     * Built once on first use and shared by every call, so extras put by one request stay on it
     * until a later request overwrites the same keys.
     */
    private val intent: Intent by lazy {
        Intent(context, AppActivity::class.java)
    }

    private val accountManager: AccountManager by lazy {
        AccountManager.get(context)
    }

    /**
     * The caller launches the intent stored under "intent". Entries from options are copied in
     * afterwards, so an options key named "intent" would replace it.
     */
    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?
    ): Bundle = with(intent) {
        putExtra("authTokenType", authTokenType)
        putExtra("add_account", true)
        putExtra("accountType", accountType)
        putExtra("accountAuthenticatorResponse", response)

        Bundle().apply {
            putParcelable("intent", intent)
            options?.let { putAll(it) }
        }
    }

    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account,
        authTokenType: String?,
        options: Bundle?
    ): Bundle = intent.run {
        putExtra("accountAuthenticatorResponse", response)
        putExtra("accountType", account.type)
        putExtra("authAccount", account.name)
        putExtra("authTokenType", authTokenType)

        // peekAuthToken only reads the cached token for this type and makes no network request; an
        // empty string is handled the same as no token.
        val authToken = accountManager.peekAuthToken(account, authTokenType)
        if (authToken.isNullOrEmpty())
            refreshTokens(account)
        else
            bundleOf(
                "intent" to intent,
                AccountManager.KEY_AUTHTOKEN to authToken
            )
    }

    // Without a usable refresh token, the returned intent sends the user to the login screen.
    private fun refreshTokens(account: Account): Bundle {
        val userData = loginRepository.getUserData(account, "refresh_token")
        return if (userData.isNullOrEmpty()) {
            bundleOf("intent" to intent)
        } else {
            // Blocks the calling thread until the refresh request either completes or fails.
            val newTokens = getNewTokens(userData, account)
            when {
                newTokens == null -> {
                    bundleOf("intent" to intent)
                }
                else -> {
                    // The access token is saved under the fixed type "full_access" whatever
                    // authTokenType was asked for, so a later peek for another type still finds
                    // nothing cached.
                    storeNewTokens(newTokens, account)
                    bundleOf(
                        AccountManager.KEY_ACCOUNT_NAME  to account.name,
                        AccountManager.KEY_ACCOUNT_TYPE  to account.type,
                        AccountManager.KEY_AUTHTOKEN to newTokens.accessToken
                    )
                }
            }
        }
    }

    private fun storeNewTokens(authData: AuthorizationData, account: Account) {
        // Each token is written only if the server returned it. The refresh token is written
        // asynchronously, while the access token is set before this returns.
        authData.refreshToken?.let { refreshToken ->
            updateRefreshToken(account, refreshToken)
        }
        authData.accessToken?.let { accessToken ->
            updateAuthToken(accountManager, account, accessToken)
        }
    }


    private fun getNewTokens(refreshToken: String, account: Account): AuthorizationData? {
        return try {
            val response = loginRepository.refreshToken(
                RefreshTokenRequestWrapper(refreshToken, deviceIdProvider.deviceId)
            ).blockingGet()!!
            if (response.isSuccess) {
                response.payload
            } else {
                // The server answered but reported failure, so the refresh token is dropped.
                clearRefreshToken(account)
                null
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Only a refusal from the server ends the refresh token; a failed connection keeps it.
            if ((ex.cause ?: ex) is HttpException) clearRefreshToken(account)
            null
        }
    }

    private fun clearRefreshToken(account: Account) {
        // The removal runs on a background coroutine and this returns at once, so a getAuthToken
        // call made right after may still read the old value.
        GlobalScope.launch {
            loginRepository.setUserData(account, "refresh_token", null)
        }
    }

    private fun updateRefreshToken(account: Account, refreshToken: String) {
        GlobalScope.launch {
            loginRepository.setUserData(account, "refresh_token", refreshToken)
        }
    }

    private fun updateAuthToken(
        accountManager: AccountManager,
        account: Account,
        authToken: String
    ) {
        accountManager.setAuthToken(account, "full_access", authToken)
    }
}
