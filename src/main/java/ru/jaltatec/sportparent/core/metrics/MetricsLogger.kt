/*
 * Open base logger that sends analytics events to both Firebase Analytics and Yandex Metrica. Each
 * event starts from common attributes built in two forms: a Bundle for Firebase and a HashMap for
 * Yandex. These attributes are the user id, the context person id, the process id as session id
 * and the screen name. Subclasses reuse these builders, the lazy Firebase instance and the
 * isEnableMetric gate.
 */
package ru.jaltatec.sportparent.core.metrics

import android.content.Context
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.yandex.metrica.YandexMetrica
import ru.jaltatec.sportparent.BuildConfig
import ru.jaltatec.sportparent.core.storage.LocalStorage
import ru.jaltatec.sportparent.core.utils.getName

open class MetricsLogger constructor(
    var applicationContext: Context,
    var storage: LocalStorage
) {
    /**
     * FirebaseAnalytics is looked up on first use, not at construction.
     */
    protected val firebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(applicationContext)
    }

    companion object {
        const val EXTRA_SCREEN_NAME = "screenName"
        const val EXTRA_CONTROL = "control"
        const val EXTRA_CONTROL_NAME = "controlName"
        const val EXTRA_CURRENT_USER_ID = "currentUserId"
        const val EXTRA_CONTEXT_PERSON_ID = "contextPersonId"
        const val EXTRA_SESSION_ID = "sessionIdentifier"
        const val SCREEN_EVENT = "screen"
        const val ACTION_EVENT = "action"
    }

    /**
     * Exceptions from either backend are caught and printed, so an analytics failure does not
     * reach the caller.
     */
    fun logScreen(screen: String) {
        if (!isEnableMetric()) return
        try {
            logScreenToFireBase(screen)
            logScreenToYandexMetrica(screen)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun logScreenToYandexMetrica(screen: String) {
        YandexMetrica.reportEvent(SCREEN_EVENT, getBaseEventAttributes(screen))
    }

    private fun logScreenToFireBase(screen: String) {
        firebaseAnalytics.logEvent(SCREEN_EVENT, getBaseEventBundle(screen))
    }

    /**
     * This path does not consult isEnableMetric(). Firebase is sent first, so an exception there
     * also skips Yandex.
     */
    fun logViewClick(screenName: String?, view: View) {
        try {
            logViewClickToFirebase(screenName, view)
            logViewClickToYandex(screenName, view)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun logViewClickToFirebase(screen: String?, view: View) {
        val eventBundle =
            getBaseEventBundle(screen).apply {
                // The control attribute is the view's simple class name, for example "Button";
                // controlName comes from the getName extension.
                this.putString(EXTRA_CONTROL, view.javaClass.simpleName)
                this.putString(EXTRA_CONTROL_NAME, view.getName())
            }
        firebaseAnalytics.logEvent(
            ACTION_EVENT,
            eventBundle
        )
    }

    private fun logViewClickToYandex(screen: String?, view: View) {
        val eventBundle = getBaseEventAttributes(screen).apply {
            this.put(EXTRA_CONTROL, view.javaClass.simpleName)
            this.put(EXTRA_CONTROL_NAME, view.getName())
        }
        YandexMetrica.reportEvent(ACTION_EVENT, eventBundle)
    }

    protected fun getBaseEventBundle(screen: String?): Bundle {
        // The user context is read from storage for every event; when it or its info is null, both
        // ids fall back to 0.
        val userContext = storage.getUserContext()
        return bundleOf(
            EXTRA_CURRENT_USER_ID to (userContext?.info?.userId
                ?: 0),
            EXTRA_CONTEXT_PERSON_ID to (userContext?.info?.personId
                ?: 0),
            EXTRA_SESSION_ID to Process.myPid().toString(),
            EXTRA_SCREEN_NAME to screen
        )
    }

    protected fun getBaseEventAttributes(screen: String?): HashMap<String, Any> {
        val userContext = storage.getUserContext()
        return hashMapOf<String, Any>(
            EXTRA_CURRENT_USER_ID to (userContext?.info?.userId
                ?: 0),
            EXTRA_CONTEXT_PERSON_ID to (userContext?.info?.personId
                ?: 0),
            EXTRA_SESSION_ID to Process.myPid().toString(),
            EXTRA_SCREEN_NAME to (screen ?: "null")
        )
    }

    private val logInDebugMode = true
    /**
     * With logInDebugMode true this returns true in every build: when DEBUG is true the first
     * branch applies, and when it is false the result is !false. Metrics turn off only in a debug
     * build with the flag set to false.
     */
    protected fun isEnableMetric(): Boolean =
        if (BuildConfig.DEBUG && logInDebugMode) true else !BuildConfig.DEBUG
}
