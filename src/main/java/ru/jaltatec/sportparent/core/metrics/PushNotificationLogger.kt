/*
 * Logs receipt and tap of push notifications to Firebase and Yandex. The event name comes from the
 * Action subclass's toString, and the event carries the current user id plus the push id and type.
 * It does not use the base screen and session attributes.
 */
package ru.jaltatec.sportparent.core.metrics

import android.content.Context
import androidx.core.os.bundleOf
import com.yandex.metrica.YandexMetrica
import ru.jaltatec.sportparent.core.storage.LocalStorage

class PushNotificationLogger constructor(
    applicationContext: Context,
    storage: LocalStorage
) : MetricsLogger(applicationContext = applicationContext, storage = storage) {

    companion object {
        private const val EXTRA_PUSH_TYPE = "pushType"
        private const val EXTRA_PUSH_ID = "pushId"

        private const val PUSH_RECEIVED = "push_received"
        private const val PUSH_TAPPED = "push_tapped"

        @OptIn(ExperimentalStdlibApi::class)
        sealed class Action(
            val pushId: String,
            val pushType: String
        ) {
            class PushReceived(pushId: String, pushType: String) : Action(pushId, pushType) {
                override fun toString(): String = PUSH_RECEIVED
            }

            class PushTapped(pushId: String, pushType: String) : Action(pushId, pushType) {
                override fun toString(): String = PUSH_TAPPED
            }

        }
    }

    fun logAction(action: Action) {
        if (!isEnableMetric()) return
        // This map holds only the user id and push fields, not the screen and session fields added
        // by the base helpers.
        val eventAttributes = HashMap<String, Any>()
        eventAttributes[EXTRA_CURRENT_USER_ID] = storage.getUserContext()?.info?.userId ?: 0
        eventAttributes[EXTRA_PUSH_ID] = action.pushId
        eventAttributes[EXTRA_PUSH_TYPE] = action.pushType


        // The user context is read again from storage to build the Firebase bundle.
        val userId = storage.getUserContext()?.info?.userId ?: 0
        val eventBundle = bundleOf(
            EXTRA_CURRENT_USER_ID to userId,
            EXTRA_PUSH_ID to action.pushId,
            EXTRA_PUSH_TYPE to action.pushType,
        )

        // Each backend has its own try block, so a Firebase failure still lets the Yandex report
        // run.
        try {
            // For example, PushTapped("7", "chat") logs event "push_tapped" with pushId "7" and
            // pushType "chat".
            firebaseAnalytics.logEvent("$action", eventBundle)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        try {
            YandexMetrica.reportEvent("$action", eventAttributes)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
