/*
 * Loads one competition through the repository and passes progress, the result or the error to the
 * view on the main thread. If the load ends while the view is detached, the id is kept and the
 * ON_RESUME handler repeats the load.
 */
package ru.jaltatec.sportparent.ui.competition

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.domain.repository.competition.CompetitionRepository
import ru.jaltatec.sportparent.ui.base.presenter.BasePresenter
import ru.jaltatec.sportparent.ui.competition.tab.CompetitionView

class CompetitionPresenter @Inject constructor(
    val accountHelper: AccountHelper,
    private val competitionRepository: CompetitionRepository
) : BasePresenter<CompetitionView>() {
    /**
     * The competition whose load ended while the view was paused, to be loaded again on resume.
     */
    private var reloadOnResume: Long? = null

    fun getCompetition(competitionId: Long) {
        // Cleared first so a reload started on resume does not repeat unless it too ends while the
        // view is detached.
        reloadOnResume = null
        compositeDisposable.add(competitionRepository.getCompetitionById(competitionId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{ view?.displayProgress(true) }
            .doFinally { if (view == null) reloadOnResume = competitionId else view?.displayProgress(false) }
            .subscribe (
                {competition ->
                    if (competition != null) {
                        view?.showCompetition(competition)
                    }
                },
                {error ->
                    view?.showError(error)
                }
            ))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun reloadIfDropped() {
        reloadOnResume?.let(::getCompetition)
    }
}
