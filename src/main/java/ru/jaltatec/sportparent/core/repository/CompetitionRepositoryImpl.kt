/*
 * Fetches one competition by id with the account token, turns an unsuccessful response into an
 * IOException and lets retryManager decide on retries. Each non-null payload is also pushed into a
 * subject that all callers share.
 */
package ru.jaltatec.sportparent.core.repository

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import javax.inject.Inject
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.core.network.main.SportParentApi
import ru.jaltatec.sportparent.core.network.objects.competition.Competition
import ru.jaltatec.sportparent.domain.repository.competition.CompetitionRepository

class CompetitionRepositoryImpl @Inject constructor(
    private val api: SportParentApi,
    private val accountHelper: AccountHelper,
    private val retryManager: RetryManager
) : CompetitionRepository {
    /**
     * Replays the latest competition to new subscribers. Only getCompetitionById feeds it, and
     * nothing here completes it.
     */
    private val competitionSubject = BehaviorSubject.create<Competition>()
    override fun getCompetitionObservable(): Observable<Competition> = competitionSubject

    override fun getCompetitionById(id: Long): Single<Competition?> {
        // Holds the account token of the latest attempt for the retry handler; it stays empty if
        // getTokenAsync fails before emitting.
        var tmpToken = ""
        return accountHelper.getTokenAsync()
            .subscribeOn(Schedulers.io())
            .flatMap { token ->
                tmpToken = token
                api.getCompetitionById(token, id)
            }
            .map {
                if (it.isSuccess) {
                    it.payload?.let(competitionSubject::onNext)
                    it.payload
                } else
                    throw IOException(it.error?.description)
            }
            .retryWhen {
                // Each error goes to observeRetry. A resubscription reruns the whole chain, so the
                // account token is fetched again.
                it.flatMap { throwable ->
                    retryManager.observeRetry(throwable, tmpToken)
                }
            }
    }
}
