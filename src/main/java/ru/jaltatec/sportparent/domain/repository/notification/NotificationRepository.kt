/*
 * Declares calls that register or invalidate a notification token, each reporting a Boolean result
 * once.
 */
package ru.jaltatec.sportparent.domain.repository.notification

import io.reactivex.Single

interface NotificationRepository {

    fun sendToken(notificationToken: String): Single<Boolean>

    fun invalidateToken(notificationToken: String): Single<Boolean>

}
