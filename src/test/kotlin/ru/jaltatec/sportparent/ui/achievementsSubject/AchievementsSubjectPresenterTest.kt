/*
 * Tests AchievementsSubjectPresenter on its own, with Screen as a fake view and lifecycle owner
 * that keeps the last items, empty flag and error message the presenter hands it. Screen builds an
 * in-memory repository whose cached last result comes from its constructor and whose request
 * returns the given Single, by default one that never answers. It also builds an AccountHelper and
 * a RetryManager for the presenter. The presenter is attached in init, so any cached payload
 * reaches shown during construction, and the tests read the recorded fields right after building a
 * Screen.
 */
package ru.jaltatec.sportparent.ui.achievementsSubject

import android.accounts.Account
import android.accounts.AccountManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import host.AndroidHost
import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.core.network.objects.AverageMark
import ru.jaltatec.sportparent.core.network.objects.CommentMarks
import ru.jaltatec.sportparent.core.network.objects.Subject
import ru.jaltatec.sportparent.core.network.response.AchievementSubjectResponse
import ru.jaltatec.sportparent.core.network.response.AchievementSubjectResponse.AchievementSubjectPayload
import ru.jaltatec.sportparent.core.network.wrappers.AchievementSubjectHeaderWrapper
import ru.jaltatec.sportparent.ui.achievementsSubject.data.AchievementSubjectRequestData
import ru.jaltatec.sportparent.ui.achievementsSubject.repository.AchievementsSubjectRepository
import ru.jaltatec.sportparent.ui.achievementsSubject.repository.AchievementsSubjectRepository.AchievementsSubjectLoadingResult
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem
import ru.jaltatec.sportparent.ui.login.LoginRepository

@RunWith(RobolectricTestRunner::class)
class AchievementsSubjectPresenterTest {

    private class Screen(cached: AchievementSubjectPayload?, answer: Single<AchievementSubjectResponse> = Single.never()) :
        AchievementsSubjectView, LifecycleOwner {
        private val app = RuntimeEnvironment.getApplication()
        /**
         * The LoginRepository is a dynamic proxy that returns null from every method; it only
         * satisfies AccountHelper's constructor.
         */
        private val helper = AccountHelper(app, Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(LoginRepository::class.java)) { _, _, _ -> null } as LoginRepository)
        val presenter = AchievementsSubjectPresenter(object : AchievementsSubjectRepository {
            override var lastLoadAchievementsSubject =
                cached?.let { AchievementsSubjectLoadingResult(it, AchievementSubjectRequestData(1, 2, 3)) }
            override fun getAchievementsSubject(token: String, subjectId: Long, personId: Long, groupId: Long) = answer
        }, helper, RetryManager(helper, app))
        var shown: List<BaseItem>? = null
        var empty: Boolean? = null
        var error: String? = null
        private val registry = LifecycleRegistry(this)
        override fun getLifecycle() = registry
        override fun showAchievements(items: List<BaseItem>?) { shown = items }
        override fun displayEmptyData(visibility: Boolean) { empty = visibility }
        override fun displayProgress(visibility: Boolean) = Unit
        override fun showError(throwable: Throwable) { error = throwable.message }
        override fun getContext() = app
        /**
         * Because attachment happens here, constructing a Screen is enough to make the presenter
         * process the cached result.
         */
        init { presenter.attachView(this, registry) }
    }

    @Test
    fun showsAHeaderOfLargeAverageMarksBeforeTheTrainingsForAnyPayload() {
        val subject = Subject(1, "Плавание", "Плав.")
        val marks = listOf(AverageMark(averageMark = 4.5f))
        val trainings = listOf(CommentMarks(date = 2), CommentMarks(date = 1))
        // The expected list is one header holding the average marks and the subject, followed by
        // the trainings in the order given (date 2 before date 1).
        assertEquals(listOf(AchievementSubjectHeaderWrapper(marks, subject)) + trainings,
            Screen(AchievementSubjectPayload(subject, marks, trainings)).shown)
        // The presenter sets each average mark's viewType to the large variant on the very objects
        // it was given.
        assertEquals(BaseItem.ViewType.AchievementsAverageMarkLarge, marks[0].viewType)
        // A payload holding only a subject still yields a header, with null marks and no training
        // rows.
        assertEquals(listOf(AchievementSubjectHeaderWrapper(null, subject)), Screen(AchievementSubjectPayload(subject)).shown)
    }

    @Test
    fun aFailureWithNothingLoadedShowsTheErrorAndTheEmptyState() {
        // Registers an account with a full_access auth token, giving the account helper a token to
        // read before the request is made.
        AccountManager.get(RuntimeEnvironment.getApplication()).run {
            val account = Account("ivanova", "ru.jaltatec.sportparent")
            addAccountExplicitly(account, null, null)
            setAuthToken(account, "full_access", "token")
        }
        val screen = Screen(null, Single.error(IOException("нет сети")))
        // The request fails with an IOException, and no cached result exists to fall back on.
        screen.presenter.handleArgs(1, 3, 2)
        // The failure is handled asynchronously, so the test waits for the empty flag before
        // comparing the three fields.
        AndroidHost.waitUntil { screen.empty != null }
        // The expected result is the empty state shown, the exception's message reported and no
        // items shown at all.
        assertEquals(Triple(true, "нет сети", null), Triple(screen.empty, screen.error, screen.shown))
    }
}
