/*
 * Receives Firebase Cloud Messaging pushes, logs each one through the injected logger, and shows
 * it as a system notification whose title and body come from the message's data payload. Tapping
 * the notification follows a navigation deep link. A NewCompetition push whose screen info carries
 * a competition id opens the competition screen, and every other push opens the important screen;
 * both pass on the push id and type. Injection runs in onCreate, before any message or token
 * callback reads the lateinit fields. A refreshed FCM token is uploaded through the notification
 * repository, and its subscription is kept in a composite disposable.
 */
package ru.jaltatec.sportparent.ui.notification

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.random.Random
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.SportParentApp
import ru.jaltatec.sportparent.core.metrics.PushNotificationLogger
import ru.jaltatec.sportparent.core.metrics.PushNotificationLogger.Companion.Action
import ru.jaltatec.sportparent.core.network.objects.push.PushScreenInfo
import ru.jaltatec.sportparent.core.network.objects.push.PushType
import ru.jaltatec.sportparent.domain.repository.notification.NotificationRepository
import ru.jaltatec.sportparent.ui.competition.CompetitionFragmentArgs
import ru.jaltatec.sportparent.ui.important.ImportantFragmentArgs

class PushNotificationService : FirebaseMessagingService() {
    /**
     * Holds the token upload subscriptions started in onNewToken.
     */
    private val compositeDisposable = CompositeDisposable()
    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var pushNotificationLogger: PushNotificationLogger

    override fun onCreate() {
        super.onCreate()
        // Both injected fields are lateinit, so this has to run before onMessageReceived or
        // onNewToken touches them, or they throw UninitializedPropertyAccessException.
        SportParentApp.appComponent.inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Analytics come first, so a push is logged whatever its payload contains.
        sendAnalytics(message)

        val data = message.data
        // Title and body are read from the data map, not from the message's notification part; a
        // missing key gives null, and that line of the notification stays empty.
        val title = data[EXTRA_TITLE]
        val body = data[EXTRA_BODY]
        // A push without a messageId is passed on with an empty push id.
        val pendingIntent = getPendingIntent(message.messageId.orEmpty(), data)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                        .setContentIntent(pendingIntent)
        // Notification channels exist only from Android O (API 26); below that the builder's
        // priority decides how the notification is presented.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(createNotificationChannel(notificationManager).id)
        }
        // A random id gives each push its own notification instead of replacing the previous one.
        notificationManager.notify(Random.nextInt(), notificationBuilder.build())
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Success only writes an info log under the FCM_TOKEN tag, and failure prints the stack
        // trace, so the callback never rethrows.
        compositeDisposable.add(
                notificationRepository.sendToken(token)
                        .subscribe({ _ ->
                            Log.i(FCM_TOKEN, "Token sent")
                        }, { error ->
                            error.printStackTrace()
                        }))
    }

    private fun sendAnalytics(remoteMessage: RemoteMessage) {
        val pushId = remoteMessage.messageId.orEmpty()
        val pushType = remoteMessage.data[EXTRA_PUSH_TYPE].orEmpty()

        pushNotificationLogger.logAction(
                Action.PushReceived(
                        pushId = pushId,
                        pushType = pushType
                )
        )
    }

    /**
     * For example, Type "NewCompetition" with ScreenOnTap args holding id "42" opens the
     * competition screen with id 42L. The same type without an id, or any other type, gets the
     * default important-screen intent.
     */
    private fun getPendingIntent(pushId: String, data: Map<String, String>): PendingIntent {
        val pushType = data[EXTRA_PUSH_TYPE]

        return when {
            pushType == PushType.NewCompetition.name -> {
                // The ScreenOnTap string is parsed into PushScreenInfo; a null result or args
                // without an "id" entry leave competitionId null.
                val competitionId = PushScreenInfo.fromString(data[EXTRA_SCREEN_INFO].orEmpty())
                        ?.args?.get(EXTRA_COMPETITION_ID)

                if (competitionId != null) {
                    NavDeepLinkBuilder(this)
                            .setGraph(R.navigation.schedule_graph)
                            .setDestination(R.id.competitionFragment)
                            .setArguments(
                                    CompetitionFragmentArgs(
                                            id = competitionId.toLong(),
                                            pushId = pushId,
                                            pushType = data[EXTRA_PUSH_TYPE]
                                    ).toBundle()
                            )
                            .createPendingIntent()
                } else {
                    getDefaultIntent(pushId, data[EXTRA_PUSH_TYPE].orEmpty())
                }
            }
            else -> getDefaultIntent(pushId, data[EXTRA_PUSH_TYPE].orEmpty())
        }
    }

    /**
     * Fallback tap target: the important screen, which still receives the push id and type for its
     * own tracking.
     */
    private fun getDefaultIntent(pushId: String, pushType: String) =
            NavDeepLinkBuilder(this)
                    .setGraph(R.navigation.important_graph)
                    .setDestination(R.id.importantFragment)
                    .setArguments(
                            ImportantFragmentArgs(
                                    pushId = pushId,
                                    pushType = pushType
                            ).toBundle()
                    )
                    .createPendingIntent()

    /**
     * TargetApi only quiets lint; the only caller guards the call with an SDK_INT check.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(notificationManager: NotificationManager): NotificationChannel {
        // The package-style channel id also serves as the name the user sees in the system
        // settings.
        val channel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_ID,
                NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.enableVibration(true)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        channel.setShowBadge(true)
        // Android reads this as 500 ms off, then 400 ms of vibration.
        channel.vibrationPattern = longArrayOf(500, 400)
        // This runs for every push; Android accepts re-registering an existing channel id and
        // keeps the user's settings for it.
        notificationManager.createNotificationChannel(channel)
        return channel
    }

    /**
     * The string values are the data-payload keys the server sends, so they must match it exactly.
     */
    companion object {
        private const val EXTRA_BODY = "Body"
        private const val EXTRA_TITLE = "Title"
        const val EXTRA_PUSH_ID = "EXTRA_PUSH_ID"
        const val EXTRA_PUSH_TYPE = "Type"
        private const val EXTRA_SCREEN_INFO = "ScreenOnTap"
        private const val EXTRA_COMPETITION_ID = "id"
        const val CHANNEL_ID = "ru.jaltatec.sportparent"
        const val FCM_TOKEN = "FCM_TOKEN"
    }
}
