/*
 * Checks that AccountHelper keeps an account in the system AccountManager with its access token,
 * and the refresh token in the app's storage, then drops the token and the account. The helper
 * runs on a real LoginRepositoryImpl and LocalDataStoreStorageImpl. Retrofit needs only a base URL
 * to build the API.
 */
package ru.jaltatec.sportparent.core.account

import android.accounts.AccountManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import ru.jaltatec.sportparent.core.di.modules.dataStore
import ru.jaltatec.sportparent.core.network.main.SportParentApi
import ru.jaltatec.sportparent.core.storage.LocalDataStoreStorageImpl
import ru.jaltatec.sportparent.ui.login.LoginRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class AccountHelperTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Uses the same DataStore and "app_preferences" file as the app, so the test sees what
     * AccountHelper writes.
     */
    private val storage = LocalDataStoreStorageImpl(
        context.dataStore, context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    )
    private val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(SportParentApi::class.java)
    private val helper = AccountHelper(context, LoginRepositoryImpl(api, storage, context))

    @Test
    fun storesTheAccountWithItsTokensAndClearsIt() {
        helper.updateAccount("ivanova", "access-1", "refresh-1", true)

        val account = helper.currentAccount!!
        assertEquals("ivanova", account.name)
        assertEquals("access-1", helper.getTokenAsync().blockingGet())
        // The refresh token sits under the account name plus ".refresh_token". The test polls
        // because it expects that write to finish later than updateAccount returns.
        waitFor { storage.getUserKey("ivanova.refresh_token") == "refresh-1" }

        helper.invalidateAuthToken(account.type, "access-1")
        // After invalidation, peekAuthToken for "full_access" returns null, so no cached token is
        // left.
        assertNull(AccountManager.get(context).peekAuthToken(account, "full_access"))

        helper.clearCurrentAccount()
        assertNull(helper.currentAccount)
    }

    /**
     * Checks condition every 10 ms for up to 5 seconds. After the deadline, check throws
     * IllegalStateException and the test fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "not stored in time" }
            Thread.sleep(10)
        }
    }
}
