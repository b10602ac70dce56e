/*
 * Drives TrainingPresenter through a real TrainingRepositoryImpl whose API is faked. Every API
 * call records its second and third arguments in requests and returns whatever Single answer holds
 * at that moment, so a test reassigns answer between steps to script successes, failed requests
 * and error answers. FakeView turns each view call except displayProgress into one string in
 * shown. This lets waitFor block until a given number of calls have happened, and lets the final
 * assertion check their exact order.
 */
package ru.jaltatec.sportparent.ui.training

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.gson.Gson
import host.AndroidHost
import io.reactivex.Single
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.core.network.main.SportParentApi
import ru.jaltatec.sportparent.core.network.objects.attachment.AttachmentModel
import ru.jaltatec.sportparent.core.network.objects.attachment.MediaModel
import ru.jaltatec.sportparent.core.network.response.TrainingResponse
import ru.jaltatec.sportparent.core.storage.LocalStorage
import ru.jaltatec.sportparent.ui.important.FeedHost
import ru.jaltatec.sportparent.ui.training.repository.TrainingRepositoryImpl

/** TrainingPresenter's rules with TrainingRepositoryImpl's cache: which ids load, and what shows when a load fails. */
@RunWith(RobolectricTestRunner::class)
class TrainingPresenterTest {

    private class FakeView : TrainingView, LifecycleOwner {
        val registry = LifecycleRegistry(this)
        val shown = mutableListOf<String>()
        override fun getLifecycle() = registry
        override fun showTrainingDetails(trainingPayload: TrainingResponse.TrainingPayload) { shown += "training ${trainingPayload.summary}" }
        override fun showAttachment(attachments: List<AttachmentModel>) { shown += "attachments ${attachments.size}" }
        override fun showNoData(text: String?) { shown += "no data $text" }
        override fun showError(throwable: Throwable) { shown += "error ${throwable.message}" }
        override fun displayProgress(visibility: Boolean) = Unit
        override fun getContext(): Context = RuntimeEnvironment.getApplication()
    }

    private val requests = mutableListOf<String>()
    /**
     * Read at each API call, not when the presenter is built. The default never emits, so a call
     * made before a test sets answer leaves the presenter waiting.
     */
    private var answer: Single<TrainingResponse> = Single.never()
    private val view = FakeView()
    private val presenter = FeedHost.accountHelper().let {
        // The assertions expect args[1] and args[2] to be the two ids in handleArgs order:
        // handleArgs(1105, 501) must record "1105 501".
        val api = FeedHost.fake(SportParentApi::class.java) { args -> answer.also { requests += "${args!![1]} ${args[2]}" } }
        TrainingPresenter(TrainingRepositoryImpl(api, FeedHost.fake(LocalStorage::class.java)), it, RetryManager(it, view.getContext()))
            .also { p -> p.attachView(view, view.registry) }
    }

    private val loaded = Single.just(TrainingResponse().apply {
        type = "Success"
        payload = TrainingResponse.TrainingPayload(summary = "Кроль", media = MediaModel(listOf(AttachmentModel())))
    })
    private val noData = "no data " + view.getContext().getString(R.string.no_data)

    /**
     * Polls until exactly count view calls are logged. A test passes the running total after each
     * step, e.g. 4 once the second load in the failure test has shown its training and attachment.
     */
    private fun waitFor(count: Int) = AndroidHost.waitUntil { view.shown.size == count }

    @Test
    fun idsOfZeroShowNoTrainingAndTheSameIdsLoadOnce() {
        answer = loaded
        // An id of 0 must show the training_not_selected text without making any request.
        presenter.handleArgs(0, 501)
        presenter.handleArgs(1105, 501)
        waitFor(3)
        // Asking again for ids that already loaded must neither request nor show anything. The
        // settle gives any late call time to appear before the assertions run.
        presenter.handleArgs(1105, 501)
        AndroidHost.settle(200)

        assertEquals(listOf("1105 501"), requests)
        assertEquals(listOf("no data " + view.getContext().getString(R.string.training_not_selected), "training Кроль", "attachments 1"), view.shown)
    }

    @Test
    fun aFailedRequestShowsTheTrainingCachedForTheSameIdsOrNoDataAndAFailedAnswerOnlyItsError() {
        answer = Single.error(IOException("Сервер недоступен"))
        // The first request fails with nothing cached, so the error is followed by the plain
        // no_data text: 2 calls.
        presenter.handleArgs(1105, 501)
        waitFor(2)
        answer = loaded
        // The same ids reload successfully, adding the training and its one attachment: 4 calls.
        presenter.reloadTraining()
        waitFor(4)
        answer = Single.error(IOException("Сервер недоступен"))
        // A failing request now falls back to what was cached for 1105/501, giving error, training
        // and attachments: 7 calls.
        presenter.reloadTraining()
        waitFor(7)
        // The ids 1106/501 have nothing cached, so the still-failing request ends in no data
        // again: 9 calls.
        presenter.handleArgs(1106, 501)
        waitFor(9)
        // An answer that arrives but has type Error shows only its description, with no no-data
        // line after it: 10 calls.
        answer = Single.just(Gson().fromJson("""{"type":"Error","error":{"description":"Не найдено"}}""", TrainingResponse::class.java))
        presenter.reloadTraining()
        waitFor(10)

        assertEquals(listOf("error Сервер недоступен", noData, "training Кроль", "attachments 1",
            "error Сервер недоступен", "training Кроль", "attachments 1", "error Сервер недоступен", noData, "error Не найдено"), view.shown)
    }
}
