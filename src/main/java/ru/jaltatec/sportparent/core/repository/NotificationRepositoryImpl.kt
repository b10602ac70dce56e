/*
 * Registers and unregisters the device's push token with the server under the account token. Both
 * methods run the same chain: fetch the account token on the io scheduler, call the API, map any
 * success to true and route errors through retryManager with the latest account token. sendToken
 * keeps the push token in localStorage, and invalidateToken sends that stored value, so it relies
 * on sendToken having run before.
 */
package ru.jaltatec.sportparent.core.repository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.core.network.main.SportParentApi
import ru.jaltatec.sportparent.core.network.wrappers.RegisterNotificationWrapper
import ru.jaltatec.sportparent.core.storage.LocalStorage
import ru.jaltatec.sportparent.domain.repository.notification.NotificationRepository

class NotificationRepositoryImpl @Inject constructor(
    private val api: SportParentApi,
    private val accountHelper: AccountHelper,
    private val retryManager: RetryManager,
    private val localStorage: LocalStorage
) : NotificationRepository {

    override fun sendToken(notificationToken: String): Single<Boolean> {
        // Updated on every attempt, retries included, so observeRetry sees the account token that
        // was actually used.
        var tmpToken = ""
        return accountHelper.getTokenAsync()
            .subscribeOn(Schedulers.io())
            .flatMap {
                tmpToken = it
                // Saved before the request, so it is kept even if the call fails; it is written
                // again on each retry.
                localStorage.notificationToken = notificationToken
                api.sendNotificationToken(
                    it,
                    RegisterNotificationWrapper(deviceToken = notificationToken)
                )
            }
            .map { true }
            .retryWhen { errorObservable ->
                errorObservable.flatMap { throwable ->
                    retryManager.observeRetry(throwable, tmpToken)
                }
            }
    }

    override fun invalidateToken(notificationToken: String): Single<Boolean> {
        var tmpToken = ""
        return accountHelper.getTokenAsync()
            .subscribeOn(Schedulers.io())
            .flatMap {
                tmpToken = it
                api.invalidateNotificationToken(it, localStorage.notificationToken)
            }
            .map { true }
            .retryWhen { errorObservable ->
                errorObservable.flatMap { throwable ->
                    retryManager.observeRetry(throwable, tmpToken)
                }
            }
    }
}
