/*
 * Checks CompetitionRepositoryImpl.getCompetitionById. A success response emits its payload and
 * also publishes it to getCompetitionObservable. An Error response fails with its description. A
 * connection failure becomes the check-connection string through RetryManager. The API returns
 * whatever answer holds at the moment of the call, so load sets answer before it asks.
 */
package ru.jaltatec.sportparent.core.repository

import host.AndroidHost
import io.reactivex.Single
import java.net.ConnectException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.di.modules.NetworkModule
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.core.network.main.SportParentApi
import ru.jaltatec.sportparent.core.network.objects.competition.Competition
import ru.jaltatec.sportparent.core.network.response.CompetitionResponse
import ru.jaltatec.sportparent.ui.important.FeedHost

/** CompetitionRepositoryImpl: a loaded competition goes to the tabs' observable, failures become messages. */
@RunWith(RobolectricTestRunner::class)
class CompetitionRepositoryImplTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * never emits, so no response comes until a load sets an answer.
     */
    private var answer: Single<CompetitionResponse> = Single.never()
    private val repository = FeedHost.accountHelper().let {
        CompetitionRepositoryImpl(FeedHost.fake(SportParentApi::class.java) { answer }, it, RetryManager(it, context))
    }

    /** The competition loaded, or the message of the failure. */
    private fun load(answer: Single<CompetitionResponse>): Any? {
        this.answer = answer
        // map and onErrorReturn turn a success and a failure into one value, either the
        // competition or the message.
        val result = repository.getCompetitionById(7001).map<Any> { it }.onErrorReturn { it.message }.test()
        // Waits because the value may arrive after test() has returned.
        AndroidHost.waitUntil { result.valueCount() == 1 }
        return result.values().single()
    }

    @Test
    fun publishesTheCompetitionAndTurnsFailuresIntoMessages() {
        val competition = Competition(id = 7001, name = "Первенство школы по плаванию")
        assertEquals(competition, load(Single.just(CompetitionResponse().apply { type = "Success"; payload = competition })))
        // The loaded competition is also the first item of the tabs' observable.
        assertEquals(competition, repository.getCompetitionObservable().blockingFirst())

        // The Error response is parsed from JSON with the app's Gson, so its fields are filled the
        // way the backend's reply would fill them.
        assertEquals("Не найдено", load(Single.just(NetworkModule().provideGsonBuilder().create().fromJson("""{"type":"Error","error":{"description":"Не найдено"}}""", CompetitionResponse::class.java))))
        assertEquals(context.getString(R.string.check_connection_message), load(Single.error(ConnectException())))
    }
}
