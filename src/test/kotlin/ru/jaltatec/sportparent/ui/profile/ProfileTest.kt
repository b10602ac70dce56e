/*
 * Covers the profile tab end to end, then ProfilePresenter and ProfileRepositoryImpl with fakes.
 * The UI test signs in, registers a push token, checks that both avatars loaded the served photos,
 * and exercises the fragment's fallback, empty-coach and error display. It also checks the cached
 * and refreshed context, then signs out and verifies that the account, the stored context, the
 * push token and server access are all gone. The presenter tests record each view call as a string
 * in FakeView.shown, and FakeRepository supplies one canned answer for loading and one for logout.
 */
package ru.jaltatec.sportparent.ui.profile

import org.junit.*
import org.junit.Assert.*
import ru.jaltatec.sportparent.core.network.objects.*
import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import host.AndroidHost
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.Proxy
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.StandInTest
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.di.modules.dataStore
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.core.network.main.SportParentApi
import ru.jaltatec.sportparent.core.network.response.BaseResponseImpl
import ru.jaltatec.sportparent.core.network.response.UserContextResponse
import ru.jaltatec.sportparent.core.storage.LocalDataStoreStorageImpl
import ru.jaltatec.sportparent.ui.login.LoginRepository
import ru.jaltatec.sportparent.ui.main.AppActivity
import ru.jaltatec.sportparent.ui.notification.PushNotificationService

/** The profile tab and sign-out against the backend stand-in (native graphics: LetterAvatar measures real text). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest : StandInTest() {

    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The getter builds a new storage on each access over the app's data store and preferences, so
     * it reads what the app stored.
     */
    private val storage get() = LocalDataStoreStorageImpl(context.dataStore, context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE))

    @Test
    fun profileTabShowsTheContextAndSignOutEndsTheSession() {
        val activity = signIn()
        val texts = { AndroidHost.texts(activity.window.decorView) }
        AndroidHost.waitUntil { activity.findViewById<View>(R.id.profileGraph) != null }
        // The main flow's own token request fails here (no Google services) and is dropped; the push
        // service's new token reaches the stand-in, and LocalStorage keeps it for sign-out.
        assertEquals(emptyList<String>(), stub.pushTokens("ivanova"))
        // A freshly created service receiving a new token is expected to send it to the server for
        // the signed-in user.
        Robolectric.buildService(PushNotificationService::class.java).create().get().onNewToken("device-1")
        AndroidHost.waitUntil { stub.pushTokens("ivanova") == listOf("device-1") }

        activity.findViewById<View>(R.id.profileGraph).performClick()
        AndroidHost.waitUntil { "Елена Иванова" in texts() && "Сергей Волков" in texts() }
        val avatar = activity.findViewById<ImageView>(R.id.avatarImageView)
        val coachAvatar = activity.findViewById<ImageView>(R.id.coachAvatarImageView)
        // Each avatar's top colour must equal the one-colour photo served for that person id,
        // which shows that both photos loaded.
        AndroidHost.waitUntil { topPixel(avatar) == photoColour(2001) && topPixel(coachAvatar) == photoColour(301) }

        // The view's other branches: the letter avatar (on white) when no photo loads, no coach, an error.
        val fragment = profileFragment(activity.supportFragmentManager)!!
        // The URL points at a file name no test serves, so the avatar falls back and its top pixel
        // is then polled for white.
        fragment.showUserInfo(Info(firstName = "Елена", lastName = "Иванова", avatarUrl = "${stub.baseUrl()}/files/none.png"))
        fragment.showCoachInfo(null)
        AndroidHost.waitUntil { topPixel(avatar) == 0xFFFFFFFF.toInt() }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.trainerGroup).visibility)
        fragment.showError(Throwable("Нет связи"))
        AndroidHost.waitUntil { "Нет связи" in texts() }

        // Back from another tab the cached context shows at once; pull to refresh loads it again.
        activity.findViewById<View>(R.id.importantGraph).performClick()
        // Idling lets each tab switch's fragment work finish before the next click.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.profileGraph).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Checked without waiting: the cached context must already be on screen.
        assertTrue(texts().toString(), "Елена Иванова" in texts() && "Сергей Волков" in texts())
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.profileSwipeRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(swipe.isRefreshing)
        AndroidHost.waitUntil { !swipe.isRefreshing }

        val accounts = AccountManager.get(context)
        // Read before sign-out, so the same token can be tried against the server afterwards.
        val accessToken = accounts.peekAuthToken(accounts.getAccountsByType(ACCOUNT_TYPE).single(), "full_access")
        assertNotNull(storage.getUserContext())
        activity.findViewById<View>(R.id.logOutButton).performClick()
        AndroidHost.waitUntil { activity.findViewById<View>(R.id.loginButton) != null }
        assertEquals(0, accounts.getAccountsByType(ACCOUNT_TYPE).size)
        assertNull(storage.getUserContext())
        assertEquals(emptyList<String>(), stub.pushTokens("ivanova"))
        // A request with the old token now gets 401, so sign-out also ended the session on the
        // server.
        val call = URL("${stub.baseUrl()}/api/parent/v1.1/context").openConnection() as HttpURLConnection
        call.setRequestProperty("Access-Token", accessToken)
        assertEquals(401, call.responseCode)

        // A new activity with no account lands on the login screen.
        val restarted = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        AndroidHost.waitUntil { restarted.findViewById<View>(R.id.loginButton) != null }
    }

    @Test
    fun presenterShowsAndStoresTheLoadedContextAndShowsErrors() {
        val context = UserContext(coach = Person(firstName = "Сергей"), info = Info(firstName = "Елена"))
        val loaded = FakeRepository(Single.just(response("""{"type":"Success"}""").apply { payload = context }))
        // Shown in order: progress on, the info and coach names from the payload, progress off.
        // Both the stored copy and lastLoadedContext hold the loaded context.
        assertEquals(listOf("progress true", "info Елена", "coach Сергей", "progress false"), show(loaded))
        assertEquals(listOf(context, context), listOf(loaded.stored, loaded.lastLoadedContext))

        val refused = FakeRepository(Single.just(response("""{"type":"Error","error":{"description":"Нет доступа"}}""")))
        // Index 1 skips the leading "progress true". An Error response shows its description and
        // stores nothing.
        assertEquals("error Нет доступа", show(refused)[1])
        assertNull(refused.stored)

        val offline = FakeRepository(Single.error(ConnectException()))
        // A ConnectException is shown as the check_connection_message string, not as the
        // exception's own message.
        assertEquals("error " + this.context.getString(R.string.check_connection_message), show(offline)[1])
    }

    @Test
    fun signOutClearsTheContextAndAccountBeforeTheLoginScreenEvenWhenTheServerFails() {
        // Loading never answers, and server logout fails with an IOException.
        val repository = FakeRepository(Single.never(), Completable.error(IOException("offline")))
        val view = FakeView()
        repository.lastLoadedContext = UserContext(info = Info(firstName = "Елена"))
        presenter(repository).apply { attachView(view, view.lifecycle) }.onLogoutClick()
        AndroidHost.waitUntil { "login" in view.shown }
        // clear comes from the repository. Then launchLoginFlow finds no account left, so the
        // context and account are both gone before login opens even though logout failed.
        // takeLast(2) skips whatever the load showed earlier.
        assertEquals(listOf("clear", "accounts 0", "login"), repository.log + view.shown.takeLast(2))
        assertNull(repository.lastLoadedContext)
    }

    @Test
    fun logoutInvalidatesTheStoredPushTokenThenLogsOutOnTheServer() {
        val calls = mutableListOf<String>()
        // logout returns a Completable that records the token when subscribed. Any other method
        // records its name and first two arguments and answers an empty BaseResponseImpl.
        val api = proxy<SportParentApi> { name, args ->
            if (name == "logout") Completable.fromAction { calls += "logout ${args[0]}" }
            else Single.fromCallable { calls += "$name ${args[0]} ${args[1]}"; BaseResponseImpl() }
        }
        storage.notificationToken = "device-1"
        // blockingAwait subscribes, and the calls list shows that the stored token is invalidated
        // with the access token before logout runs.
        ProfileRepositoryImpl(api, storage).logout("access-1").blockingAwait()
        assertEquals(listOf("invalidateNotificationToken access-1 device-1", "logout access-1"), calls)
    }

    private fun response(json: String) = Gson().fromJson(json, UserContextResponse::class.java)

    /** The presenter signed in as "ivanova", as the profile screen builds it. */
    private fun presenter(repository: ProfileRepository): ProfilePresenter {
        // Adds the account with a full_access token, so the presenter can get a token for loading
        // and sign-out can remove the account.
        val account = Account("ivanova", ACCOUNT_TYPE)
        AccountManager.get(context).apply { addAccountExplicitly(account, null, null) }.setAuthToken(account, "full_access", "access-1")
        // Any call on this LoginRepository throws UnsupportedOperationException named after the
        // method, so a path that reaches it fails the test.
        val accountHelper = AccountHelper(context, proxy<LoginRepository> { name, _ -> throw UnsupportedOperationException(name) })
        return ProfilePresenter(repository, RetryManager(accountHelper, context), accountHelper)
    }

    /** What a new presenter's first load shows its view (after the empty cache). */
    private fun show(repository: FakeRepository): List<String> {
        val view = FakeView()
        presenter(repository).attachView(view, view.lifecycle)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) // it loads 10 ms after it is made
        // "progress false" ends the load whether it succeeded or failed.
        AndroidHost.waitUntil { "progress false" in view.shown }
        return view.shown.drop(2)
    }

    /**
     * Records each view call as one string. The lifecycle starts RESUMED, so attachView sees an
     * active owner.
     */
    private inner class FakeView : ProfileView, LifecycleOwner {
        val shown = mutableListOf<String>()
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
        /**
         * Records the number of accounts at the moment login is launched, so the order of account
         * removal and navigation can be asserted.
         */
        override fun launchLoginFlow() { shown += listOf("accounts ${AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE).size}", "login") }
        override fun showUserInfo(info: Info?) { shown += "info ${info?.firstName}" }
        override fun showCoachInfo(coach: Person?) { shown += "coach ${coach?.firstName}" }
        override fun showError(throwable: Throwable) { shown += "error ${throwable.message}" }
        override fun displayProgress(visibility: Boolean) { shown += "progress $visibility" }
        override fun getContext(): Context = this@ProfileTest.context
    }

    /**
     * getUserContext returns the same answer on every call, and logout defaults to a Completable
     * that never completes.
     */
    private class FakeRepository(val answer: Single<UserContextResponse>, val logoutAnswer: Completable = Completable.never()) : ProfileRepository {
        var stored: UserContext? = null
        val log = mutableListOf<String>()
        override fun logout(authToken: String) = logoutAnswer
        override var lastLoadedContext: UserContext? = null
        override val storedUserContext get() = stored
        /**
         * Only stores the context; the tests read stored to see whether anything was kept.
         */
        override fun storeUserContext(userContext: UserContext) { stored = userContext }
        /**
         * Throwing here and on userId makes any unexpected use fail the test.
         */
        override suspend fun setCurrentSchool(school: School) = throw UnsupportedOperationException()
        override val userId get() = throw UnsupportedOperationException()
        override fun getUserContext(token: String) = answer
        /**
         * Only logs the call and leaves stored as it was.
         */
        override fun clearUserContext() { log += "clear" }
    }

    companion object {
        private const val ACCOUNT_TYPE = "ru.jaltatec.sportparent"

        /** The colour near the top of the round avatar an image view shows. */
        private fun topPixel(view: ImageView) = (view.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 8) }

        /** The colour of the stand-in's (one-colour) photo of this person. */
        private fun photoColour(personId: Long) =
            URL("${stub.baseUrl()}/files/avatars/$personId.png").openStream().use { BitmapFactory.decodeStream(it) }.getPixel(0, 0)

        /**
         * args is null for methods without arguments and is passed on as an empty array.
         */
        private inline fun <reified T> proxy(crossinline answer: (String, Array<out Any?>) -> Any): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args.orEmpty()) } as T

        /**
         * Depth-first through each fragment's childFragmentManager, returning the first
         * ProfileFragment found, or null if there is none.
         */
        private fun profileFragment(manager: FragmentManager): ProfileFragment? =
            manager.fragments.firstNotNullOfOrNull { it as? ProfileFragment ?: profileFragment(it.childFragmentManager) }
    }
}
