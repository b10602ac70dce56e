/*
 * Presenter for the achievements screen. Ten milliseconds after construction it fetches a token
 * and requests achievements, retrying through RetryManager and showing progress while the request
 * runs. What the view displays comes from the repository's selectedPersonAchievements stream,
 * which is subscribed on attach. The response handler only reports failures. Item clicks read the
 * selected person once to open a subject screen, and sportsman changes are handed to the
 * repository.
 */
package ru.jaltatec.sportparent.ui.achievements.presenter

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.data.AchievementRepository
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.core.network.objects.Achieve
import ru.jaltatec.sportparent.core.network.objects.SportsmanAchievements
import ru.jaltatec.sportparent.core.network.response.AchievementsResponse
import ru.jaltatec.sportparent.core.network.wrappers.SportsmanSchool
import ru.jaltatec.sportparent.ui.achievements.view.AchievementView
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem
import ru.jaltatec.sportparent.ui.base.presenter.BasePresenter

class AchievementsPresenter(
    private val repository: AchievementRepository,
    val accountHelper: AccountHelper,
    private val retryManager: RetryManager
) : BasePresenter<AchievementView>() {

    /**
     * The base attach runs before the subscription starts.
     */
    override fun attachView(view: AchievementView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)

        observePersonAchievements()
    }

    /**
     * Display data arrives only through this stream, not from the loadAchievements response;
     * stream errors go to the view.
     */
    private fun observePersonAchievements() {
        compositeDisposable.add(
            repository.selectedPersonAchievements
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.showPersonAchievements(it) }, { view?.showError(it) })
        )
    }

    private fun showPersonAchievements(sportsmanAchievements: SportsmanAchievements?) {
        // The flag is true when the holder, its list or the list's contents are missing, and an
        // empty list is then passed on instead of null.
        view?.displayEmptyData(sportsmanAchievements?.achievements.isNullOrEmpty())
        view?.showAchievements(sportsmanAchievements?.achievements.orEmpty())

        view?.showSportsman(sportsmanAchievements?.sportsman, sportsmanAchievements?.group)
    }

    init {
        // Posted to the main looper, so the load runs even before a view is attached; safe calls
        // then skip the view updates.
        Handler(Looper.getMainLooper()).postDelayed({ loadAchievements() }, 10)
    }

    fun loadAchievements() {
        // Last received token, passed to the retry manager when a request fails
        var tmpToken = ""
        compositeDisposable.add(accountHelper.getTokenAsync()
            .flatMap {
                // Set on each emission, so retryWhen hands the retry manager the token of the
                // latest attempt.
                tmpToken = it
                repository.getAchievements(it)
            }
            .retryWhen { errors -> errors.flatMap { throwable -> retryManager.observeRetry(throwable, tmpToken) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.displayProgress(true) }
            .doFinally { view?.displayProgress(false) }
            .subscribe({ this.handleAchievementsResponse(it) }, { this.handleAchievementsError(it) })
        )
    }

    private fun handleAchievementsError(throwable: Throwable) {
        view?.showError(throwable)
    }

    /**
     * Success needs no handling here, because data reaches the view through
     * selectedPersonAchievements.
     */
    private fun handleAchievementsResponse(response: AchievementsResponse) {
        if (!response.isSuccess) {
            view?.showError(Throwable(response.error?.description))
            return
        }
    }

    fun onBaseItemClick(item: BaseItem) {
        if (item is Achieve) {
            // A local container is used so this read is dropped after its first value instead of
            // staying in the presenter's container; errors are ignored.
            val disposable = CompositeDisposable()
            disposable.add(repository.selectedPersonAchievements
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.openAchievementsSubjectScreen(
                        item.subject?.id,
                        it?.group?.id,
                        it?.sportsman?.personId,
                        item.subject?.shortName
                    )
                    disposable.dispose()
                }, {})
            )
            return
        }
    }

    fun onChangeSportsmanClick() {
        // The dialog opens only for a non-empty list; otherwise the click does nothing.
        if (!repository.sportsmenSchool.isNullOrEmpty())
            view?.showSelectSportsmanDialog(repository.sportsmenSchool!!)
    }

    fun changeCurrentSportsmanSchool(sportsmanSchool: SportsmanSchool) {
        // The view is not updated here; it changes only through emissions of
        // selectedPersonAchievements.
        repository.selectSportsmanSchool(sportsmanSchool)
    }

}
