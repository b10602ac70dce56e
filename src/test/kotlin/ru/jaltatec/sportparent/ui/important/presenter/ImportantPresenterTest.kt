/*
 * Tests ImportantPresenter with FakeView, which keeps the last list shown and records every other
 * view call as a string. attach stores a cached Success response in the repository, then builds
 * and attaches the presenter, so the cached feed is shown at once. The live answer is the mutable
 * answer field, which never answers by default; tests replace it before calling reloadImportant.
 * Together the tests cover grouping and ordering of the feed, the empty state, where each kind of
 * tap leads, and how failures are reported.
 */
package ru.jaltatec.sportparent.ui.important.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.gson.Gson
import host.AndroidHost
import io.reactivex.Single
import java.io.IOException
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltatec.sportparent.core.data.ImportantRepository
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.core.network.objects.*
import ru.jaltatec.sportparent.core.network.objects.competition.*
import ru.jaltatec.sportparent.core.network.response.ImportantResponse
import ru.jaltatec.sportparent.core.network.wrappers.ComingSportsmanTrainingsWrapper
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem
import ru.jaltatec.sportparent.ui.important.FeedHost
import ru.jaltatec.sportparent.ui.important.data.ImportantDateItem
import ru.jaltatec.sportparent.ui.important.data.ImportantLastEventTitle
import ru.jaltatec.sportparent.ui.important.view.ImportantView

/** ImportantPresenter's rules: the feed grouped by day, the empty state, where a tap leads, and errors. */
@RunWith(RobolectricTestRunner::class)
class ImportantPresenterTest {

    private class FakeView : ImportantView, LifecycleOwner {
        val registry = LifecycleRegistry(this)
        val calls = mutableListOf<String>()
        var items: List<BaseItem>? = null
        override fun getLifecycle() = registry
        override fun showImportant(items: List<BaseItem>?) { this.items = items }
        override fun displayEmptyData(visibility: Boolean) { calls += "empty $visibility" }
        override fun openTrainingScreen(trainingId: Long, personId: Long) { calls += "training $trainingId $personId" }
        override fun openCompetitionScreen(competitionId: Long) { calls += "competition $competitionId" }
        override fun openScheduleScreen() { calls += "schedule" }
        override fun showError(throwable: Throwable) { calls += "error ${throwable.message}" }
        override fun displayProgress(visibility: Boolean) = Unit
        override fun getContext() = null
    }

    private val view = FakeView()
    /**
     * getImportant returns this field each time it is called, so reassigning it changes what the
     * next reload receives.
     */
    private var answer: Single<ImportantResponse> = Single.never()
    private val repository = object : ImportantRepository {
        override var lastImportantResponse: ImportantResponse? = null
        override fun getImportant(token: String) = answer
    }

    private fun attach(cachedFeed: List<FeedElement>, coming: List<SportsmanTraining>? = null): ImportantPresenter {
        // The feed and coming trainings become the cached last response, which the presenter reads
        // when it is attached.
        repository.lastImportantResponse = ImportantResponse().apply { type = "Success"; payload = ImportantResponse.Payload(coming, cachedFeed) }
        // FeedHost.accountHelper registers an account holding an access token.
        val accountHelper = FeedHost.accountHelper()
        return ImportantPresenter(repository, accountHelper, RetryManager(accountHelper, RuntimeEnvironment.getApplication()))
            .also { it.attachView(view, view.registry) }
    }

    /**
     * Epoch seconds for the given hour in the system zone, the unit FeedElement times use.
     */
    private fun at(day: LocalDate, hour: Int) = day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond()

    @Test
    fun groupsTheFeedByDayNewestFirstUnderDateRowsAfterAtMost16ComingTrainings() {
        val monday = LocalDate.of(2024, 3, 4)
        val tuesday = LocalDate.of(2024, 3, 5)
        val mark = MarkEvent(training = Training(id = 1))
        val comment = CoachCommentEvent(training = Training(id = 2))
        val competition = CompetitionCommentEvent(competition = CompetitionImportant(id = 7))
        // 20 coming trainings, more than the presenter keeps, to show the limit.
        val coming = List(20) { SportsmanTraining(training = Training(id = it.toLong())) }

        attach(listOf(
            FeedElement(FeedElement.Type.Mark, at(monday, 18), Content(markEvent = mark)),
            FeedElement(FeedElement.Type.CoachTrainingComment, at(tuesday, 9), Content(coachCommentEvent = comment)),
            FeedElement(null, at(tuesday, 12), Content(markEvent = mark)),
            FeedElement(FeedElement.Type.CompetitionComment, at(tuesday, 20), Content(competitionCommentEvent = competition))
        ), coming)

        // The coming wrapper keeps only the first 16 of 20 trainings, then comes the title. Each
        // day gets a date row at midnight, newest day first, and within a day newer events come
        // first (20:00 before 9:00). The null-typed 12:00 element is absent.
        assertEquals(listOf(ComingSportsmanTrainingsWrapper(coming.take(16)), ImportantLastEventTitle(), ImportantDateItem(at(tuesday, 0)),
            competition, comment, ImportantDateItem(at(monday, 0)), mark), view.items)
        assertEquals(listOf("empty false"), view.calls)
    }

    @Test
    fun anEmptyFeedShowsTheEmptyState() {
        attach(emptyList())

        // With an empty feed, the coming wrapper (holding null) and the title are still shown, and
        // the empty state is turned on.
        assertEquals(listOf(ComingSportsmanTrainingsWrapper(null), ImportantLastEventTitle()), view.items)
        assertEquals(listOf("empty true"), view.calls)
    }

    @Test
    fun tapsOpenTheTrainingTheCompetitionOrTheScheduleAndAnEventWithoutIdsAnError() {
        val presenter = attach(emptyList())
        // Clears the empty-state call made during attach, so only tap results are compared.
        view.calls.clear()

        presenter.onBaseItemClick(MarkEvent(training = Training(id = 1105), sportsman = Person(personId = 501)))
        presenter.onBaseItemClick(CompetitionAttachmentEvent(subject = Subject(id = 1), competition = CompetitionImportant(id = 7001)))
        presenter.onBaseItemClick(CompetitionCommentEvent(subject = Subject(id = 3), competition = CompetitionImportant(id = 7002)))
        presenter.onBaseItemClick(ComingSportsmanTrainingsWrapper(emptyList()))
        // This coach comment has a training but no sportsman, so no person id exists, and the tap
        // reports an error instead of opening a screen.
        presenter.onBaseItemClick(CoachCommentEvent(training = Training(id = 1105)))

        assertEquals(listOf("training 1105 501", "competition 7001", "competition 7002",
            "schedule", "error no actual parameters"), view.calls)
    }

    @Test
    fun aFailedAnswerOrRequestShowsItsMessageAndKeepsTheCachedFeed() {
        val presenter = attach(listOf(FeedElement(FeedElement.Type.Mark, 0, Content(markEvent = MarkEvent()))))
        val cached = view.items

        // An answer whose type is Error is reported through showError using its description as the
        // message.
        answer = Single.just(Gson().fromJson("""{"type":"Error","error":{"description":"Нет доступа"}}""", ImportantResponse::class.java))
        presenter.reloadImportant()
        // Waits for two calls, because the first is the empty-state call made during attach.
        AndroidHost.waitUntil { view.calls.size == 2 }
        answer = Single.error(IOException("Сервер недоступен"))
        presenter.reloadImportant()
        AndroidHost.waitUntil { view.calls.size == 3 }

        assertEquals(listOf("empty false", "error Нет доступа", "error Сервер недоступен"), view.calls)
        // Neither failure replaces the cached list shown at attach.
        assertEquals(cached, view.items)
    }
}
