/*
 * Loads a subject's achievements for one person and group and turns them into list items for the
 * view. Three BehaviorSubjects hold the current ids and a fourth acts as a reload trigger.
 * combineLatest joins them, so a load starts only once handleArgs has supplied all three ids, and
 * again on each id change or reload call. Each load fetches a token, calls the repository with
 * retry and hands the payload to showContent, which also replays the repository's last cached
 * result on attach or after an error.
 */
package ru.jaltatec.sportparent.ui.achievementsSubject

import androidx.lifecycle.Lifecycle

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.core.network.response.AchievementSubjectResponse
import ru.jaltatec.sportparent.core.network.wrappers.AchievementSubjectHeaderWrapper
import ru.jaltatec.sportparent.ui.achievementsSubject.data.AchievementSubjectRequestData
import ru.jaltatec.sportparent.ui.achievementsSubject.repository.AchievementsSubjectRepository
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem
import ru.jaltatec.sportparent.ui.base.presenter.BasePresenter

class AchievementsSubjectPresenter(private val repository: AchievementsSubjectRepository,
                                   val accountHelper: AccountHelper,
                                   private val retryManager: RetryManager) : BasePresenter<AchievementsSubjectView>() {

    /**
     * Each subject keeps its latest id, which handleArgs compares against so that only changed ids
     * are pushed.
     */
    private val currentSubjectSubject = BehaviorSubject.create<Long>()
    private val currentPersonSubject = BehaviorSubject.create<Long>()
    private val currentGroupSubject = BehaviorSubject.create<Long>()
    private val reloadAchievementSubject = BehaviorSubject.create<Boolean>()

    init {
        compositeDisposable.add(
                Observable.combineLatest(listOf(
                        currentSubjectSubject,
                        currentPersonSubject,
                        currentGroupSubject,
                        reloadAchievementSubject)) {
                    // Indices follow the list order above: subject, person, group. The reload flag
                    // at index 3 is dropped.
                    AchievementSubjectRequestData(it[0] as Long, it[1] as Long, it[2] as Long)
                }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ this.loadAchievementSubject(it) }, Throwable::printStackTrace)
        )

        // Seeds the trigger so combineLatest can emit as soon as the three ids arrive; without it
        // no load would start until reload() is called.
        reloadAchievementSubject.onNext(true)
    }

    private fun loadAchievementSubject(data: AchievementSubjectRequestData) {
        // Set inside flatMap so the retry manager receives the token the failed request used.
        var token = ""
        compositeDisposable.add(
                accountHelper.getTokenAsync().flatMap {
                    token = it
                    repository.getAchievementsSubject(it, data.subjectId, data.personId, data.groupId)
                }
                        .retryWhen { it.flatMap { throwable -> retryManager.observeRetry(throwable, token) } }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { view?.displayProgress(true) }
                        .doFinally { view?.displayProgress(false) }
                        .subscribe({ handleAchievementResponse(it) },
                                { handleError(it) })
        )
    }

    override fun attachView(view: AchievementsSubjectView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)

        // Redraws the last cached result so a re-attached view shows content without waiting for a
        // new load.
        repository.lastLoadAchievementsSubject?.run {
            showContent(achievementsSubject)
        }
    }

    fun reload() {
        reloadAchievementSubject.onNext(true)
    }

    private fun handleAchievementResponse(response: AchievementSubjectResponse) {
        if (response.isSuccess) {
            response.payload?.run {
                showContent(this)
            }
        } else {
            // A failed response becomes an error built from its description; a success with a null
            // payload leaves the screen unchanged.
            view?.showError(Throwable(response.error?.description))
        }
    }

    private fun handleError(error: Throwable) {
        view?.showError(error)
        // Falls back to the cached result; if there is none, showContent reports empty data.
        showContent(repository.lastLoadAchievementsSubject?.achievementsSubject)
    }

    private fun showContent(achievementSubject: AchievementSubjectResponse.AchievementSubjectPayload?) {
        val list = ArrayList<BaseItem>()

        achievementSubject?.run {
            averageMarks?.onEach {
                it.viewType = BaseItem.ViewType.AchievementsAverageMarkLarge
            }

            // The header is added for any non-null payload, so the list is empty, and empty data
            // shown, only when the payload itself is null.
            list.add(AchievementSubjectHeaderWrapper(averageMarks, achievementSubject.subject))

            trainingMarks?.run {
                list.addAll(this)
            }
        }

        if (list.isNotEmpty()) {
            view?.showAchievements(list)
        } else {
            view?.displayEmptyData(true)
        }
    }

    fun handleArgs(subjectId: Long, groupId: Long, personId: Long) {
        // A zero in any id ignores the whole call, so partial args never trigger a load.
        if (subjectId != 0L && groupId != 0L && personId != 0L) {
            if (currentSubjectSubject.value != subjectId) {
                currentSubjectSubject.onNext(subjectId)
            }

            if (currentGroupSubject.value != groupId) {
                currentGroupSubject.onNext(groupId)
            }

            if (currentPersonSubject.value != personId) {
                currentPersonSubject.onNext(personId)
            }
        }
    }
}
