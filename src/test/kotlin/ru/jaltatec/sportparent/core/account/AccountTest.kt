/*
 * Drives the app's Android account support under Robolectric. AppActivity signs in against
 * BackendStub, and the SystemAccountManager shadow exposes the authenticator, which the tests call
 * through an Answer. The tests cover a cached token, a refused refresh that leads to the login
 * screen, a refresh after the backend expires access tokens, an add-account flow that is left, and
 * a run with no server listening. StandInTest boots AndroidHost with the stub's URL before each
 * test.
 */
package ru.jaltatec.sportparent.core.account

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import host.AndroidHost
import host.Answer
import host.SystemAccountManager
import io.reactivex.Single
import java.net.ConnectException
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.StandInTest
import ru.jaltatec.sportparent.core.data.DeviceIdProvider
import ru.jaltatec.sportparent.core.network.response.RefreshTokenResponse
import ru.jaltatec.sportparent.ui.important.FeedHost
import ru.jaltatec.sportparent.ui.login.LoginRepository
import ru.jaltatec.sportparent.ui.login.fake
import ru.jaltatec.sportparent.ui.main.AppActivity

/** The Android account: the authenticator service against the stand-in, token refresh on 401, connection errors. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [SystemAccountManager::class])
class AccountTest : StandInTest() {

    private val context = RuntimeEnvironment.getApplication()
    private val accountManager = AccountManager.get(context)
    private val account = Account("ivanova", "ru.jaltatec.sportparent")
    private val prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    private lateinit var activity: Activity

    /**
     * Creates and resumes AppActivity with the optional intent and stores it in activity, which
     * waitFor reads. Each call replaces the previous activity.
     */
    private fun launch(intent: Intent? = null): ActivityController<AppActivity> =
        Robolectric.buildActivity(AppActivity::class.java, intent).setup().also { activity = it.get() }

    private fun waitFor(text: String) = AndroidHost.waitUntil { text in AndroidHost.texts(activity.window.decorView) }

    /**
     * Calls the authenticator with answer as its response and returns answer.result. Passing the
     * Answer in lets a caller keep it and wait for a result that comes later.
     */
    private fun askToken(answer: Answer = Answer()): Bundle =
        answer.also { SystemAccountManager.authenticator.getAuthToken(it, account, "full_access", null) }.result

    /**
     * Reads the cached token without going through the authenticator.
     */
    private fun token() = accountManager.peekAuthToken(account, "full_access")

    @Test
    fun authenticatorGivesTheCachedTokenAsksForTheLoginScreenOrRefreshes() {
        val refreshToken = { prefs.getString("ivanova.refresh_token", null) }
        launch()
        signIn(activity)
        waitFor("Михаил")
        // Asks for a token only once sign-in has stored a refresh token. With a valid cached
        // token, the authenticator returns that same token.
        AndroidHost.waitUntil { refreshToken() != null }
        assertEquals(token(), askToken().getString(AccountManager.KEY_AUTHTOKEN))

        // commit writes a refresh token the backend refuses. Invalidating the cached token then
        // makes the authenticator try a refresh.
        prefs.edit().putString("ivanova.refresh_token", "refused").commit()
        accountManager.invalidateAuthToken(account.type, token())
        // A refused refresh gives no token, and the stored refresh token is removed afterwards.
        assertNull(askToken().getString(AccountManager.KEY_AUTHTOKEN))
        AndroidHost.waitUntil { refreshToken() == null }

        val answer = Answer()
        // The result carries KEY_INTENT. Launching that intent and signing in later completes the
        // same Answer with the account name and the newly cached token.
        launch(askToken(answer).getParcelable(AccountManager.KEY_INTENT))
        signIn(activity)
        AndroidHost.waitUntil { answer.isDone }
        val signedIn = answer.result
        assertEquals("ivanova", signedIn.getString(AccountManager.KEY_ACCOUNT_NAME))
        assertEquals(token(), signedIn.getString(AccountManager.KEY_AUTHTOKEN))
        waitFor("Михаил")

        AndroidHost.waitUntil { refreshToken() != null }
        // Expiring tokens on the backend and invalidating the cache forces a refresh with the
        // stored refresh token. The new token must differ from the old one and become the cached
        // token.
        stub.expireAccessTokens()
        accountManager.invalidateAuthToken(account.type, token())
        val refreshed = askToken()
        assertEquals("ivanova", refreshed.getString(AccountManager.KEY_ACCOUNT_NAME))
        assertNotEquals(signedIn.getString(AccountManager.KEY_AUTHTOKEN), refreshed.getString(AccountManager.KEY_AUTHTOKEN))
        assertEquals(refreshed.getString(AccountManager.KEY_AUTHTOKEN), token())
    }

    @Test
    fun addAccountOpensTheLoginScreenWhichAnswersCanceledWhenLeft() {
        val answer = Answer()
        SystemAccountManager.authenticator.addAccount(answer, account.type, "full_access", null, null)
        // addAccount answers with an intent for AppActivity that has add_account set to true.
        val intent = answer.result.getParcelable<Intent>(AccountManager.KEY_INTENT)!!
        assertEquals(AppActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra("add_account", false))
        val controller = launch(intent)
        AndroidHost.waitUntil { activity.findViewById<View?>(R.id.loginButton) != null }
        // The Answer stays open while the login screen shows. Destroying the activity without
        // signing in answers with the error message "canceled".
        assertFalse(answer.isDone)
        controller.pause().stop().destroy()
        assertEquals("canceled", answer.result.getString(AccountManager.KEY_ERROR_MESSAGE))
    }

    @Test
    fun aScreenRequestSurvivesAnEndedAccessToken() {
        launch()
        signIn(activity)
        waitFor("Михаил")
        val ended = token()
        // After the backend expires the token, a new launch still loads the screen, and the cached
        // token has changed. The screen's request got through by refreshing.
        stub.expireAccessTokens()
        launch()
        waitFor("Михаил")
        assertNotEquals(ended, token())
    }

    @Test
    fun noConnectionShowsCheckConnectionAndKeepsTheRefreshToken() {
        // Binds a free port and closes it again, so requests to that port find no listener.
        val closedPort = ServerSocket(0).use { it.localPort }
        AndroidHost.boot("http://127.0.0.1:$closedPort")
        launch()
        signIn(activity)
        waitFor(context.getString(R.string.check_connection_message))

        val calls = mutableListOf<String>()
        // The repository records each call in calls. It answers refreshToken with a
        // ConnectException and every other call with "kept".
        val repository = fake(LoginRepository::class.java, calls) { name ->
            if (name == "refreshToken") Single.error<RefreshTokenResponse>(ConnectException()) else "kept"
        }
        val authenticator = AppAuthenticatorImpl(context, repository, FeedHost.fake(DeviceIdProvider::class.java) { "device" })
        // A null response is passed, and no token comes back when the refresh cannot connect.
        assertNull(authenticator.getAuthToken(null, account, "full_access", null).getString(AccountManager.KEY_AUTHTOKEN))
        AndroidHost.settle(300)
        // After 300 ms, only getUserData and refreshToken were called, cut at "(" to drop their
        // arguments.
        assertEquals(listOf("getUserData", "refreshToken"), calls.map { it.substringBefore("(") })
    }

}
