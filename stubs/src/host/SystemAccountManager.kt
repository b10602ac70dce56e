/*
 * The system's part of the Android account, which a device gives the app and Robolectric does not:
 * AccountManager hands each token request that its cache can't answer to the app's authenticator,
 * bound from the manifest's service (AndroidHost.boot binds it), and waits for its answer.
 * The start command and the tests run with this shadow.
 */
package host

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import androidx.core.os.bundleOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAccountManager

/** The system's side of an authenticator call: the app's answers (an error as its bundle), each waited for as AccountManager's future waits. */
class Answer : IAccountAuthenticatorResponse.Stub(), AccountManagerFuture<Bundle> {
    private val bundles = LinkedBlockingQueue<Bundle>()
    override fun onResult(value: Bundle) { bundles.add(value) }
    override fun onRequestContinued() {}
    override fun onError(code: Int, message: String?) {
        bundles.add(bundleOf(AccountManager.KEY_ERROR_CODE to code, AccountManager.KEY_ERROR_MESSAGE to message))
    }
    override fun getResult(): Bundle = getResult(10, TimeUnit.SECONDS)
    override fun getResult(timeout: Long, unit: TimeUnit): Bundle = bundles.poll(timeout, unit) ?: throw AssertionError("no answer")
    override fun cancel(mayInterruptIfRunning: Boolean) = false
    override fun isCancelled() = false
    override fun isDone() = bundles.isNotEmpty()
}

/** AccountManager as Android runs it: a token it does not hold comes from the app's authenticator, bound as the system binds it. */
@Implements(AccountManager::class)
class SystemAccountManager : ShadowAccountManager() {
    @Implementation
    override fun getAuthToken(
        account: Account, authTokenType: String, options: Bundle?, activity: Activity?,
        callback: AccountManagerCallback<Bundle>?, handler: Handler?
    ): AccountManagerFuture<Bundle> = Answer().also { answer ->
        val cached = peekAuthToken(account, authTokenType)
        if (cached != null) answer.onResult(bundleOf(AccountManager.KEY_AUTHTOKEN to cached))
        else authenticator.getAuthToken(answer, account, authTokenType, options)
    }

    companion object {
        lateinit var authenticator: IAccountAuthenticator
    }
}
