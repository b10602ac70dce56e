/*
 * Feeds the main-info page. Each ON_START of the attached lifecycle subscribes to the repository's
 * competition stream, switches to the main thread, and passes every competition or error to the
 * view when one is present.
 */
package ru.jaltatec.sportparent.ui.competition.tab.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import ru.jaltatec.sportparent.domain.repository.competition.CompetitionRepository
import ru.jaltatec.sportparent.ui.base.presenter.BasePresenter

class CompetitionMainInfoPresenter @Inject constructor(private val competitionRepository: CompetitionRepository) :
    BasePresenter<CompetitionMainInfoView>() {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun observeCompetition() {
        // Collected in compositeDisposable with the presenter's other subscriptions so they can be
        // disposed together.
        compositeDisposable.add(competitionRepository.getCompetitionObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ competition ->
                view?.showContent(competition)
            }, {
                view?.showError(it)
            }))
    }
}
