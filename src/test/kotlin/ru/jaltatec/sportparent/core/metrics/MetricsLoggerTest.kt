/*
 * Checks that MetricsLogger, AttachmentLogger and PushNotificationLogger send the same events with
 * the same values to Firebase Analytics and to AppMetrica. Two Robolectric shadows intercept the
 * libraries' entry points. Each one records the event in normalized form into its own list, then
 * calls the real method. Each test clears both lists in boot, logs one fixed sequence and compares
 * it in order with expected.
 */
package ru.jaltatec.sportparent.core.metrics

import android.content.Context
import android.os.Bundle
import android.os.Process
import android.widget.Button
import com.google.firebase.analytics.FirebaseAnalytics
import com.yandex.metrica.YandexMetrica
import host.AndroidHost
import java.util.Collections
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers.ClassParameter
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.di.modules.dataStore
import ru.jaltatec.sportparent.core.metrics.AttachmentLogger.Companion.Action.*
import ru.jaltatec.sportparent.core.metrics.PushNotificationLogger.Companion.Action.*
import ru.jaltatec.sportparent.core.network.objects.Info
import ru.jaltatec.sportparent.core.network.objects.UserContext
import ru.jaltatec.sportparent.core.storage.LocalDataStoreStorageImpl

/** An event as a library got it: its name and its values (numbers as Long). */
typealias Event = Pair<String, Map<String, Any?>>

/**
 * Turns every Number into a Long, so an Int value and a Long value compare equal; for example, Int
 * 1001 becomes 1001L. Strings, null and other values pass unchanged.
 */
private fun event(name: String, values: Map<String, Any?>): Event = name to values.mapValues { (_, v) -> (v as? Number)?.toLong() ?: v }

/** Records each event the app hands to Firebase Analytics, then lets the library take it. */
@Implements(FirebaseAnalytics::class)
class ShadowFirebaseAnalytics {
    /**
     * The instance being shadowed, needed to run the original logEvent.
     */
    @RealObject private lateinit var real: FirebaseAnalytics

    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        // Flattens the Bundle into a map keyed by its keys. A null bundle records an empty map.
        events += event(name, params?.let { b -> b.keySet().associateWith { b.get(it) } }.orEmpty())
        // directlyOn runs FirebaseAnalytics.logEvent itself rather than this shadow, so the call
        // does not loop back here.
        Shadow.directlyOn<Unit, FirebaseAnalytics>(real, FirebaseAnalytics::class.java, "logEvent",
            ClassParameter.from(String::class.java, name), ClassParameter.from(Bundle::class.java, params))
    }

    companion object {
        /**
         * Lives in the companion, so it outlasts a single test; boot clears it before each test.
         */
        val events: MutableList<Event> = Collections.synchronizedList(mutableListOf())
    }
}

/** Records each event the app hands to AppMetrica, then lets the library take it: here, never activated, it refuses. */
@Implements(YandexMetrica::class)
class ShadowYandexMetrica {
    companion object {
        val events: MutableList<Event> = Collections.synchronizedList(mutableListOf())

        /**
         * JvmStatic makes this a static method, matching the static reportEvent it shadows.
         */
        @JvmStatic @Implementation
        fun reportEvent(name: String, attributes: Map<String, Any>?) {
            events += event(name, attributes.orEmpty())
            Shadow.directlyOn<Unit, YandexMetrica>(YandexMetrica::class.java, "reportEvent",
                ClassParameter.from(String::class.java, name), ClassParameter.from(Map::class.java, attributes))
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class, ShadowYandexMetrica::class])
class MetricsLoggerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The loggers read the user and person ids from this storage.
     */
    private val storage = LocalDataStoreStorageImpl(context.dataStore, context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE))

    @Before
    fun boot() {
        AndroidHost.boot("http://127.0.0.1:9") // FirebaseApp from the app's configuration
        // The lists are static and keep events from earlier tests, so boot empties them.
        ShadowFirebaseAnalytics.events.clear()
        ShadowYandexMetrica.events.clear()
    }

    @Test
    fun eventsCarryTheSignedInUserToBothLibraries() {
        // These ids become currentUserId and contextPersonId in every screen, click and attachment
        // event, and currentUserId in the push events.
        storage.setUserContext(UserContext(info = Info(userId = 1001, personId = 2001)))
        logAsTheScreensDo()
        assertEquals(expected(1001, 2001), ShadowFirebaseAnalytics.events)
        assertEquals(expected(1001, 2001), ShadowYandexMetrica.events)
    }

    @Test
    fun withoutAUserContextTheIdsAreZero() {
        logAsTheScreensDo()
        assertEquals(expected(0, 0), ShadowFirebaseAnalytics.events)
        assertEquals(expected(0, 0), ShadowYandexMetrica.events)
    }

    /** A screen resumed, a click, an attachment shown and tapped, a push received and its notification tapped. */
    private fun logAsTheScreensDo() {
        MetricsLogger(context, storage).run {
            logScreen("ProfileScreen")
            // Per expected, the view's class name becomes control and its id's resource name
            // becomes controlName.
            logViewClick("ScheduleScreen", Button(context).apply { id = R.id.logOutButton })
        }
        AttachmentLogger(context, storage).run {
            // View and Tap become the action values "view" and "tap". The id 42 is sent as the
            // string "42".
            logViewBind("ImportantScreen", View, 42)
            logViewBind("ImportantScreen", Tap, 42)
        }
        PushNotificationLogger(context, storage).run {
            logAction(PushReceived("m-1", "NewMark"))
            logAction(PushTapped("m-1", "NewMark"))
        }
    }

    /**
     * Screen, click and attachment events share base, whose sessionIdentifier is the process id as
     * a string. Push events carry only currentUserId with pushId and pushType.
     */
    private fun expected(userId: Long, personId: Long): List<Event> {
        val base = mapOf("currentUserId" to userId, "contextPersonId" to personId, "sessionIdentifier" to Process.myPid().toString())
        val push = mapOf("currentUserId" to userId, "pushId" to "m-1", "pushType" to "NewMark")
        return listOf(
            event("screen", base + ("screenName" to "ProfileScreen")),
            event("action", base + mapOf("screenName" to "ScheduleScreen", "control" to "Button", "controlName" to "logOutButton")),
            event("attachment_action", base + mapOf("screenName" to "ImportantScreen", "trainingId" to "42", "action" to "view")),
            event("attachment_action", base + mapOf("screenName" to "ImportantScreen", "trainingId" to "42", "action" to "tap")),
            event("push_received", push),
            event("push_tapped", push)
        )
    }
}
