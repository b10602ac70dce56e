/*
 * Declares the achievements contract: fetching achievements with a token, a stream of the selected
 * sportsman's achievements, and choosing which sportsman, school and group is current.
 */
package ru.jaltatec.sportparent.core.data

import io.reactivex.Observable
import io.reactivex.Single
import ru.jaltatec.sportparent.core.network.objects.SportsmanAchievements
import ru.jaltatec.sportparent.core.network.response.AchievementsResponse
import ru.jaltatec.sportparent.core.network.wrappers.SportsmanSchool

interface AchievementRepository {

    fun getAchievements(token: String): Single<AchievementsResponse>

    val selectedPersonAchievements: Observable<SportsmanAchievements>

    val sportsmenSchool: List<SportsmanSchool>?

    fun selectSportsmanSchool(sportsmanSchool: SportsmanSchool)
}
