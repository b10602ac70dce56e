/*
 * Maps a failed request's throwable either to a new token stream or to a thrown Throwable with a
 * displayable message. observeRetry prints the stack trace and sends HTTP errors to
 * handleHttpException and all others to handleOtherException. Only an HTTP code in
 * unauthorizedCodes yields a Flowable; every other path throws.
 */
package ru.jaltatec.sportparent.core.network.main

import android.content.Context
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Flowable
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.UnknownHostException
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.account.AccountHelper

class RetryManager(
    val accountHelper: AccountHelper,
    val applicationContext: Context
) {

    fun observeRetry(throwable: Throwable, authToken: String): Flowable<String> {
        throwable.printStackTrace()
        // Non-HTTP failures are thrown from here rather than emitted, so callers meet the mapped
        // Throwable as an exception.
        return when (throwable) {
            is HttpException -> handleHttpException(throwable, authToken)
            else -> throw handleOtherException(throwable)
        }
    }


    // On an unauthorized response the stale token is invalidated and a fresh one is requested
    private fun handleHttpException(throwable: HttpException, authToken: String): Flowable<String> =
        when (throwable.code()) {
            in unauthorizedCodes -> {
                accountHelper.invalidateAuthToken("ru.jaltatec.sportparent", authToken)
                accountHelper.getTokenAsync().toFlowable()
            }
            else -> {
                // Any other status, such as 500, becomes a plain Throwable with only the message,
                // so the status code is lost to callers.
                throw Throwable(throwable.localizedMessage)
            }
        }

    /**
     * Both connection failures share one string resource; no cause is attached to the returned
     * Throwables.
     */
    private fun handleOtherException(throwable: Throwable): Throwable =
        when (throwable) {
            is ConnectException -> Throwable(applicationContext.getString(R.string.check_connection_message))
            is UnknownHostException -> Throwable(applicationContext.getString(R.string.check_connection_message))
            else -> {
                Throwable(throwable.localizedMessage)
            }
        }

    companion object {
        /**
         * Holds only HTTP 401; a code added here also triggers the token request.
         */
        val unauthorizedCodes = arrayOf(
            HttpURLConnection.HTTP_UNAUTHORIZED
        )
    }

}
