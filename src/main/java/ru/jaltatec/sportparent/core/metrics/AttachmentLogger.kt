/*
 * Reports attachment view and tap events tagged with a training id. Each event goes to Firebase
 * Analytics and Yandex Metrica under the name "attachment_action", on top of the base screen, user
 * and session attributes inherited from MetricsLogger.
 */
package ru.jaltatec.sportparent.core.metrics

import android.content.Context
import com.yandex.metrica.YandexMetrica
import ru.jaltatec.sportparent.core.storage.LocalStorage

class AttachmentLogger(applicationContext: Context, storage: LocalStorage) :
    MetricsLogger(applicationContext = applicationContext, storage = storage) {

    companion object {
        const val ATTACHMENT_ACTION = "attachment_action"
        const val TRAINING_ID = "trainingId"

        @OptIn(ExperimentalStdlibApi::class)
        sealed class Action {
            object View : Action() {
                override fun toString(): String = this::class.java.simpleName.lowercase()
            }

            object Tap : Action() {
                override fun toString(): String = this::class.java.simpleName.lowercase()
            }
        }
    }

    fun logViewBind(screen: String?, action: Action, trainingId: Long) {
        // Honours the shared isEnableMetric gate before building anything.
        if (!isEnableMetric()) return
        try {
            // Firebase is sent first, so an exception there skips Yandex; the exception is caught
            // and printed rather than passed to the caller.
            sendInFirebase(screen, action, trainingId)
            sendInYandex(screen, action, trainingId)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun sendInFirebase(screen: String?, action: Action, trainingId: Long) {
        val eventBundle = getBaseEventBundle(screen).apply {
            // The id is sent as a string, for example 42 becomes "42".
            this.putString(TRAINING_ID, "${trainingId}")
            this.putString("action", "${action}")
        }
        firebaseAnalytics.logEvent(ATTACHMENT_ACTION, eventBundle)
    }

    private fun sendInYandex(screen: String?, action: Action, trainingId: Long) {
        val eventBundle = getBaseEventAttributes(screen).apply {
            // Uses the Yandex attribute map, in which a null screen has already become the text
            // "null".
            this.put(TRAINING_ID, "$trainingId")
            this.put("action", "$action")
        }
        YandexMetrica.reportEvent(ATTACHMENT_ACTION, eventBundle)
    }

}
