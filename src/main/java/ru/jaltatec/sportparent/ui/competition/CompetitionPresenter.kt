package ru.jaltatec.sportparent.ui.competition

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
     * Added to compositeDisposable so ON_DESTROY cancels it. Results are observed on the main
     * thread, where the view is touched.
     */
    fun getCompetition(competitionId: Long) {
        compositeDisposable.add(competitionRepository.getCompetitionById(competitionId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{ view?.displayProgress(true) }
            .doFinally { view?.displayProgress(false) }
            .subscribe (
                {competition ->
                    if (competition != null) {
                        // A null competition leaves the screen unchanged.
                        view?.showCompetition(competition)
                    }
                },
                {error ->
                    view?.showError(error)
                }
            ))
    }
}
