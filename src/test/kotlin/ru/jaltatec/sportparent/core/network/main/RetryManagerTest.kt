/*
 * Checks that RetryManager.observeRetry throws the message a screen shows for failures other than
 * a 401. An HTTP 500 keeps the exception's own message. An UnknownHostException becomes the
 * check-connection string. Any other exception keeps its message.
 */
package ru.jaltatec.sportparent.core.network.main

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import java.net.UnknownHostException
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.ui.login.LoginRepository
import ru.jaltatec.sportparent.ui.login.fake

/** What reaches a screen when a request fails with something other than a 401. */
@RunWith(RobolectricTestRunner::class)
class RetryManagerTest {

    @Test
    fun otherErrorsReachTheScreenWithTheirMessage() {
        val context = RuntimeEnvironment.getApplication()
        val retryManager = RetryManager(AccountHelper(context, fake(LoginRepository::class.java, mutableListOf())), context)
        // Runs observeRetry, requires it to throw, and returns the thrown message.
        fun shown(error: Throwable) = assertThrows(Throwable::class.java) { retryManager.observeRetry(error, "token") }.message

        // HttpException's message is "HTTP" plus the code plus the response message, which
        // Response.error sets to "Response.error()".
        assertEquals("HTTP 500 Response.error()", shown(HttpException(Response.error<Any>(500, ResponseBody.create(null, "")))))
        assertEquals(context.getString(R.string.check_connection_message), shown(UnknownHostException("api.example")))
        assertEquals("broken", shown(IllegalStateException("broken")))
    }
}
