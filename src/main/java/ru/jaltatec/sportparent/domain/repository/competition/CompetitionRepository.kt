/*
 * Declares reactive access to competitions: a continuing stream of Competition values and a single
 * lookup by id that may yield null.
 */
package ru.jaltatec.sportparent.domain.repository.competition

import io.reactivex.Observable
import io.reactivex.Single

import ru.jaltatec.sportparent.core.network.objects.competition.Competition

interface CompetitionRepository {

    fun getCompetitionObservable(): Observable<Competition>

    fun getCompetitionById(id: Long): Single<Competition?>
}
