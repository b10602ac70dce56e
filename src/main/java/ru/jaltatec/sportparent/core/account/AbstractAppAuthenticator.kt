package ru.jaltatec.sportparent.core.account

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Base of the app's authenticator. It answers the requests the app does not support, so that
 * subclasses only deal with adding accounts and handing out tokens. The binder that
 * AppAuthenticatorService returns is the inherited iBinder.
 *
 * An UnsupportedOperationException thrown here reaches the caller as
 * AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION.
 */
abstract class AbstractAppAuthenticator(context: Context) : AbstractAccountAuthenticator(context) {

    override fun editProperties(
        response: AccountAuthenticatorResponse?,
        accountType: String?
    ): Bundle = throw UnsupportedOperationException()

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        options: Bundle?
    ): Bundle = throw UnsupportedOperationException()

    override fun getAuthTokenLabel(authTokenType: String?): String =
        throw UnsupportedOperationException()

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle = throw UnsupportedOperationException()

    /**
     * Accounts of this app have no features, so every feature query answers false.
     */
    override fun hasFeatures(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        features: Array<out String>?
    ): Bundle = bundleOf(AccountManager.KEY_BOOLEAN_RESULT to false)
}
