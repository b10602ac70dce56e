/*
 * Delivers FCM messages to PushNotificationService as FCM would, creating the service and calling
 * onMessageReceived, then reads the one notification it posts. Its content intent is replayed into
 * a new AppActivity to check where a tap leads. The analytics events, recorded by the shadow on a
 * shared list, confirm that receiving and tapping were logged with the user's id, the message id
 * and its type. Competition messages that name a screen open that competition, and every other
 * message deep-links to the important tab.
 */
package ru.jaltatec.sportparent.ui.notification

import org.junit.*
import org.junit.Assert.*
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import host.AndroidHost
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.StandInTest
import ru.jaltatec.sportparent.core.di.modules.dataStore
import ru.jaltatec.sportparent.core.metrics.ShadowFirebaseAnalytics
import ru.jaltatec.sportparent.core.metrics.ShadowYandexMetrica
import ru.jaltatec.sportparent.core.network.objects.push.PushScreenInfo
import ru.jaltatec.sportparent.core.storage.LocalDataStoreStorageImpl
import ru.jaltatec.sportparent.ui.main.AppActivity

/** The push service as FCM starts and calls it, against the backend stand-in (native graphics: LetterAvatar measures real text). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowFirebaseAnalytics::class, ShadowYandexMetrica::class])
class PushNotificationServiceTest : StandInTest() {

    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The getter builds a new storage on each access over the same data store and preferences, so
     * it reads what the app wrote.
     */
    private val storage get() = LocalDataStoreStorageImpl(context.dataStore, context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE))

    @Before
    fun prepare() {
        // The events list outlives a single test, so it is emptied first and the `in` checks see
        // only this test's events.
        ShadowFirebaseAnalytics.events.clear()
    }

    @Test
    fun aCompetitionMessageIsShownAndItsNotificationOpensTheCompetition() {
        val activity = signIn()
        // Signed in once the main flow shows and the user context is stored.
        AndroidHost.waitUntil { activity.findViewById<View>(R.id.bottomNavigationView) != null && storage.getUserContext() != null }

        // ScreenOnTap is a JSON string naming the screen and its arguments, here a competition id.
        val notification = receive("Title" to "Новое соревнование", "Body" to "Приглашаем на первенство",
            "Type" to "NewCompetition", "ScreenOnTap" to """{"name":"Competition","args":{"id":"7001"}}""")
        assertEquals("Новое соревнование", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Приглашаем на первенство", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(PushNotificationService.CHANNEL_ID, notification.channelId)
        // The id comes from google.message_id, which receive always sets to m-7. The type comes
        // from the Type entry.
        val push = mapOf("currentUserId" to 1001L, "pushId" to "m-7", "pushType" to "NewCompetition")
        assertTrue("push_received" to push in ShadowFirebaseAnalytics.events)

        // Starts the saved intent of the notification's pending intent, as a tap on the
        // notification would.
        val opened = Robolectric.buildActivity(AppActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        AndroidHost.waitUntil { "Первенство школы по плаванию" in AndroidHost.texts(opened.window.decorView) }
        assertTrue("push_tapped" to push in ShadowFirebaseAnalytics.events)
        val screens = ShadowFirebaseAnalytics.events.filter { it.first == "screen" }.map { it.second["screenName"] }
        // The tap opens the competition above the important screen and never logs FlowScreen.
        assertTrue(screens.toString(), "ImportantScreen" in screens && "CompetitionFragment" in screens && "FlowScreen" !in screens)

        // Any other message's notification opens the important tab, which logs the tap.
        Robolectric.buildActivity(AppActivity::class.java, shadowOf(receive("Type" to "NewMark").contentIntent).savedIntent).setup()
        // The map's plus replaces only pushType, so this expects the same payload with type
        // NewMark.
        AndroidHost.waitUntil { "push_tapped" to push + ("pushType" to "NewMark") in ShadowFirebaseAnalytics.events }
    }

    @Test
    fun anyOtherMessageOpensTheImportantTab() {
        // A competition message without its screen, and a message of another type.
        for (type in listOf("NewCompetition", "NewMark")) {
            val link = shadowOf(receive("Type" to type).contentIntent).savedIntent
            // The navigation deep link's destination ids end at the important graph, and its
            // extras carry the message id and type for the tap log.
            assertEquals(R.id.importantGraph, link.getIntArrayExtra("android-support-nav:controller:deepLinkIds")!!.last())
            val args = link.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!
            assertEquals(listOf("m-7", type), listOf(args.getString("pushId"), args.getString("pushType")))
        }
    }

    @Test
    fun screenInfoParsesItsNameAndArgs() {
        // The numeric id in the JSON comes back as a string, and an empty input gives null.
        assertEquals(PushScreenInfo("Competition", mapOf("id" to "7001")), PushScreenInfo.fromString("""{"name":"Competition","args":{"id":7001}}"""))
        assertNull(PushScreenInfo.fromString(""))
    }

    /** The notification the service (started as FCM starts it) posts for a message with this data. */
    private fun receive(vararg data: Pair<String, String>): Notification {
        // Cancelling everything first lets single() see only the notification for this message.
        val notifications = context.getSystemService(NotificationManager::class.java).apply { cancelAll() }
        Robolectric.buildService(PushNotificationService::class.java).create().get()
            .onMessageReceived(RemoteMessage(bundleOf("google.message_id" to "m-7", *data)))
        return shadowOf(notifications).allNotifications.single()
    }

}
