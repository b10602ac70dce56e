/*
 * Covers the schedule tab through the app, then SchedulePresenter with a recording ScheduleView.
 * The UI test opens the current week, checks that today's row is visible, goes back a week, and
 * opens a training and a competition from their rows. The presenter tests read the presenter's
 * output through Screen, a view that keeps the last list and error it was shown. The
 * SportParentApi proxy behind ScheduleRepositoryImpl hands out queued answers, one per request,
 * which lets a test script a success followed by failures.
 */
package ru.jaltatec.sportparent.ui.schedule

import android.accounts.Account
import android.accounts.AccountManager
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.AndroidHost
import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.Proxy
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.StandInTest
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.core.network.main.SportParentApi
import ru.jaltatec.sportparent.core.network.objects.schedule.ScheduleEvent
import ru.jaltatec.sportparent.core.network.objects.schedule.ScheduleEventType
import ru.jaltatec.sportparent.core.network.response.ScheduleResponse
import ru.jaltatec.sportparent.core.repository.ScheduleRepositoryImpl
import ru.jaltatec.sportparent.domain.repository.schedule.ScheduleRepository
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemAdapter
import ru.jaltatec.sportparent.ui.login.LoginRepository
import ru.jaltatec.sportparent.ui.schedule.data.ScheduleDateItem
import ru.jaltatec.sportparent.ui.schedule.data.ScheduleEmptyItem
import ru.jaltatec.sportparent.ui.schedule.data.ScheduleRequestData

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScheduleTest : StandInTest() {

    /**
     * with(DayOfWeek.MONDAY) stays within the ISO week, so on a Sunday this moves back six days.
     */
    private val monday = LocalDate.now().with(DayOfWeek.MONDAY)

    @Test
    fun showsTheWeekMovesBackAndOpensATrainingAndACompetition() {
        val activity = signIn()
        AndroidHost.waitUntil { activity.findViewById<View>(R.id.bottomNavigationView) != null }
        // Setting the selected item switches to the schedule tab as a tap would.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.scheduleGraph

        val list = { activity.findViewById<RecyclerView>(R.id.scheduleRecyclerView) }
        val items = { (list().adapter as BaseItemAdapter).items }
        val ru = DateTimeFormatter.ofPattern("d MMMM", Locale("ru"))
        // True when the date rows are exactly the seven days from `from` and the week label reads
        // first to last day, both as day and Russian month name.
        val shows = { from: LocalDate ->
            items().filterIsInstance<ScheduleDateItem>().map { it.date } == (0L..6L).map { from.plusDays(it) } &&
                activity.findViewById<TextView>(R.id.weekText).text.toString() == "${from.format(ru)} - ${from.plusDays(6).format(ru)}"
        }
        AndroidHost.waitUntil { shows(monday) }
        val layout = list().layoutManager as LinearLayoutManager
        // Today's date row must lie in the visible range, showing that the list scrolled to it.
        assertTrue(items().indexOf(ScheduleDateItem(LocalDate.now())) in
            layout.findFirstVisibleItemPosition()..layout.findLastVisibleItemPosition())

        activity.findViewById<View>(R.id.previousWeek).performClick()
        AndroidHost.waitUntil { shows(monday.minusWeeks(1)) }

        fun open(type: ScheduleEventType, row: List<String>, then: String) {
            // Takes the first event of that type in the week. It is scrolled to and waited for,
            // because off-screen rows have no holder.
            val at = items().indexOfFirst { it is ScheduleEvent && it.eventType == type }
            list().scrollToPosition(at)
            AndroidHost.waitUntil { list().findViewHolderForAdapterPosition(at) != null }
            val view = list().findViewHolderForAdapterPosition(at)!!.itemView
            // The row's texts are compared in view order.
            assertEquals(row, AndroidHost.texts(view))
            view.performClick()
            AndroidHost.waitUntil { AndroidHost.texts(activity.window.decorView).any { it.startsWith(then) } }
        }
        open(ScheduleEventType.Training, listOf("Плавание", "17:00-18:30", "Бассейн «Волна»", "1 медиафайл"),
            then = "Бассейн «Волна», 25-метровая чаша")
        activity.onBackPressed()
        // Back returns to the schedule still showing the previous week.
        AndroidHost.waitUntil { activity.findViewById<View>(R.id.weekText) != null && shows(monday.minusWeeks(1)) }
        open(ScheduleEventType.Competition, listOf("Первенство школы по плаванию", "Плавание НП-2 (Группа 2)",
            "10:00-13:00", "Бассейн «Волна», ул. Морская, 5", "3 медиафайла"), then = "Сбор в 9:15")
    }

    /**
     * A ScheduleView that keeps only the last showLessons call and the last error message. The
     * registry is never moved past its initial state.
     */
    private class Screen(repository: ScheduleRepository) : ScheduleView, LifecycleOwner {
        private val app = RuntimeEnvironment.getApplication()
        /**
         * Every call on this LoginRepository returns null.
         */
        private val helper = AccountHelper(app, Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(LoginRepository::class.java)) { _, _, _ -> null } as LoginRepository)
        val presenter = SchedulePresenter(repository, helper, RetryManager(helper, app))
        var shown: Pair<List<BaseItem>?, Int?>? = null
        var error: String? = null
        private val registry = LifecycleRegistry(this)
        override fun getLifecycle() = registry
        override fun openTraining(trainingId: Long, personId: Long) = Unit
        override fun showLessons(items: List<BaseItem>?, swipeToPosition: Int?) { shown = items to swipeToPosition }
        override fun displayEmptyData(visibility: Boolean) = Unit
        override fun initWeekRange(start: LocalDate?, end: LocalDate?) = Unit
        override fun displayProgress(visibility: Boolean) = Unit
        override fun showError(throwable: Throwable) { error = throwable.message }
        override fun getContext() = app
        /**
         * The init block runs after the properties above it, so the presenter and registry exist
         * when attachView is called. The tests read shown straight after construction.
         */
        init { presenter.attachView(this, registry) }
    }

    /**
     * Each API call removes the next queued answer, so a call with the queue empty throws
     * IndexOutOfBoundsException.
     */
    private val answers = ArrayList<Single<ScheduleResponse>>()
    private val repository = ScheduleRepositoryImpl(Proxy.newProxyInstance(javaClass.classLoader,
        arrayOf(SportParentApi::class.java)) { _, _, _ -> answers.removeAt(0) } as SportParentApi)

    @Test
    fun listsEveryDayOfTheRangeWithItsEventsOrTheEmptyRowAndFindsToday() {
        // Events fall on day offsets 0, 0, 6 and 7, so the last one is outside a week starting at
        // `monday`.
        val events = listOf(0L to 1L, 0L to 2L, 6L to 3L, 7L to 4L).map { ScheduleEvent(id = it.second, date = monday.plusDays(it.first)) }
        // Every day gets a date row followed by its events, or by one ScheduleEmptyItem. Day 0 has
        // events 1 and 2, days 1 to 5 are empty, day 6 has event 3, and event 4 on day 7 never
        // appears.
        val expected = (0L..6L).flatMap { day ->
            listOf(ScheduleDateItem(monday.plusDays(day))) + events.filter { it.date == monday.plusDays(day) }
                .ifEmpty { listOf(ScheduleEmptyItem()) }
        }
        // Sets the repository's last loaded result for the range, and a new Screen shows it on
        // attach without any request.
        val shown = { from: LocalDate -> repository.lastLoadSchedule =
            ScheduleRepository.ScheduleLoadingResult(events, ScheduleRequestData(from, from.plusDays(6)))
            Screen(repository).shown }
        // The second value is the position to scroll to, today's date row. The following week does
        // not contain today, so it gets -1.
        assertEquals(expected to expected.indexOf(ScheduleDateItem(LocalDate.now())), shown(monday))
        assertEquals(-1, shown(monday.plusWeeks(1))!!.second)
    }

    @Test
    fun aFailedReloadShowsTheErrorAndTheCachedWeekWhichAnotherWeeksFailureDrops() {
        // Stores an account with a token so the presenter can authorise its schedule requests.
        AccountManager.get(RuntimeEnvironment.getApplication()).run {
            val account = Account("ivanova", "ru.jaltatec.sportparent")
            addAccountExplicitly(account, null, null)
            setAuthToken(account, "full_access", "token")
        }
        val events = listOf(ScheduleEvent(id = 1, date = monday))
        // Three answers, used in order: the first week succeeds, then the reload and the next week
        // both fail.
        answers += listOf(Single.just(ScheduleResponse().apply { type = "Success"; payload = ScheduleResponse.Payload(events) }),
            Single.error(IOException("нет сети")), Single.error(IOException("нет сети")))
        val screen = Screen(repository)
        // Clears both results before each action and then waits for either, so a stale value
        // cannot satisfy the wait.
        val load = { action: () -> Unit -> screen.shown = null; screen.error = null; action()
            AndroidHost.waitUntil { screen.shown != null || screen.error != null } }
        load { screen.presenter.onWeekChanged(monday, monday.plusDays(6)) }
        assertEquals(events, screen.shown!!.first!!.filterIsInstance<ScheduleEvent>())
        load { screen.presenter.reloadSchedule() }
        // A failed reload of the same week shows the error and keeps the cached events on screen.
        assertEquals("нет сети" to events, screen.error to screen.shown!!.first!!.filterIsInstance<ScheduleEvent>())
        load { screen.presenter.onWeekChanged(monday.plusDays(7), monday.plusDays(13)) }
        // A failure for a different week shows the error and no list, so shown stays null.
        assertEquals("нет сети" to null, screen.error to screen.shown)
    }

}
