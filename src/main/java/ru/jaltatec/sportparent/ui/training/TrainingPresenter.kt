/*
 * Loads one training for one person and pushes it to a TrainingView. Ids from handleArgs and
 * requests from reloadTraining feed subjects that combineLatest joins, so each emission starts
 * loadTraining once all three have a value. Each load fetches a token, asks the repository and
 * retries through the retry manager. It then shows either the payload or an error, with the
 * repository's last loaded training as a fallback.
 */
package ru.jaltatec.sportparent.ui.training

import androidx.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.core.network.response.TrainingResponse
import ru.jaltatec.sportparent.ui.base.presenter.BasePresenter
import ru.jaltatec.sportparent.ui.training.data.TrainingRequestData
import ru.jaltatec.sportparent.ui.training.repository.TrainingRepository

class TrainingPresenter(private val repository: TrainingRepository, val accountHelper: AccountHelper, private val retryManager: RetryManager) : BasePresenter<TrainingView>() {

    private val currentTrainingSubject = BehaviorSubject.create<Long>()
    private val currentPersonSubject = BehaviorSubject.create<Long>()

    /**
     * Seeded with true in init, so the first load waits only for the two ids. A later true repeats
     * the last request with the same ids.
     */
    private val reloadTrainingSubject = BehaviorSubject.create<Boolean>()

    /**
     * The load in flight; a newer load cancels it, so a stale answer never shows.
     */
    private var trainingLoad: Disposable? = null

    init {

        // The casts rely on the first two sources being the Long subjects in this order.
        compositeDisposable.add(Observable.combineLatest(listOf(currentTrainingSubject, currentPersonSubject, reloadTrainingSubject)) {
            TrainingRequestData(it[0] as Long, it[1] as Long)
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadTraining(it)
                }, {
                    it.printStackTrace()
                }))
        reloadTrainingSubject.onNext(true)
    }

    override fun attachView(view: TrainingView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)

        // A re-attached view gets the last loaded training at once, without waiting for a new
        // request.
        repository.lastLoadTraining?.let {
            showContent(it.training)
        }
    }

    private fun loadTraining(data: TrainingRequestData) {
        // Captured from the token call so the retry handler can pass it to the retry manager. It
        // stays empty if the token call itself fails.
        var token = ""
        trainingLoad?.dispose()
        compositeDisposable.add(accountHelper.getTokenAsync()
                .flatMap {
                    token = it
                    repository.getTraining(it, data.trainingId, data.personId)
                }
                .retryWhen { errors ->
                    errors.flatMap {
                        // Each error goes to the retry manager with the token. The chain
                        // resubscribes from the token call whenever the returned observable emits.
                        retryManager.observeRetry(it, token)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(true) }
                .doFinally { view?.displayProgress(false) }
                .subscribe(
                        {
                            handleTrainingResponse(it)
                        },
                        {
                            handleError(it)
                        }).also { trainingLoad = it }
        )
    }

    fun reloadTraining() {
        reloadTrainingSubject.onNext(true)
    }

    private fun handleTrainingResponse(response: TrainingResponse) {
        if (response.isSuccess) {
            // A successful response with a null payload shows nothing, not even the no-data text.
            response.payload?.let { showContent(it) }
        } else {
            // A missing error description gives a Throwable with a null message.
            view?.showError(Throwable(response.error?.description))
        }
    }

    private fun handleError(throwable: Throwable) {
        view?.showError(throwable)
        // If there is no last loaded training, showContent shows the no-data message instead.
        showContent(repository.lastLoadTraining?.training)
    }

    private fun showContent(training: TrainingResponse.TrainingPayload?) {
        training?.let {
            view?.showTrainingDetails(it)
            it.media?.attachments?.run {
                if (this.isNotEmpty())
                    view?.showAttachment(this)
            }
        }
        if (training == null)
            view?.showNoData(view?.getContext()?.getString(R.string.no_data))
    }

    fun handleArgs(trainingId: Long, personId: Long) {

        // Zero is the default when an id was not passed, so no load starts.
        if (trainingId == 0L || personId == 0L) {
            view?.showNoData(view?.getContext()?.getString(R.string.training_not_selected))
            return
        }
        // Unchanged ids are not re-emitted, so handling the same args again causes no reload.
        // Changing both ids emits twice; the intermediate (new training, old person) load is
        // cancelled by the second.
        if (currentTrainingSubject.value != trainingId)
            currentTrainingSubject.onNext(trainingId)
        if (currentPersonSubject.value != personId)
            currentPersonSubject.onNext(personId)
    }

}
