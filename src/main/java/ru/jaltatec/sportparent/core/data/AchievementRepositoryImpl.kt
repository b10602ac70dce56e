/*
 * Keeps fetched achievements and the chosen sportsman, school and group in two BehaviorSubjects,
 * and combines them into one stream for the selected entry. A successful getAchievements call
 * publishes the list and, if nothing is chosen yet, picks the first entry as the default.
 * selectSportsmanSchool replaces the choice later. selectedPersonAchievements emits only once both
 * subjects hold a value, and again whenever either changes.
 */
package ru.jaltatec.sportparent.core.data

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.sportparent.core.network.main.SportParentApi
import ru.jaltatec.sportparent.core.network.objects.SportsmanAchievements
import ru.jaltatec.sportparent.core.network.response.AchievementsResponse
import ru.jaltatec.sportparent.core.network.wrappers.SportsmanSchool

class AchievementRepositoryImpl(val api: SportParentApi) : AchievementRepository {

    override fun getAchievements(token: String): Single<AchievementsResponse> {
        return api.getAchievements(token)
                .doOnSuccess {
                    sportsmenAchievements.onNext(it.payload?.sportsmen ?: listOf())
                    // The check keeps an earlier choice across refreshes, so only the first load
                    // picks a default. With an empty list, the default has sportsman, school and
                    // group all null.
                    if (selectedSportsmanSchoolSubject.value == null) {
                        selectedSportsmanSchoolSubject.onNext(
                                it.payload?.sportsmen?.firstOrNull().let { first ->
                                    SportsmanSchool(
                                            sportsman = first?.sportsman,
                                            school = first?.school,
                                            group = first?.group
                                    )
                                }
                        )
                    }
                }
    }

    private var sportsmenAchievements: BehaviorSubject<List<SportsmanAchievements>> = BehaviorSubject.create()

    private val selectedSportsmanSchoolSubject: BehaviorSubject<SportsmanSchool> = BehaviorSubject.create()

    /**
     * Both subjects are initialised above, so they exist when this initialiser runs. Filter picks
     * the matching entry or else the first one. With an empty list the result is null, and an
     * entry with no achievements is emitted instead.
     */
    override val selectedPersonAchievements: Observable<SportsmanAchievements> = Observable.combineLatest(
            listOf(sportsmenAchievements, selectedSportsmanSchoolSubject)
    ) { array ->
        @Suppress("UNCHECKED_CAST")
        Filter(array[0] as List<SportsmanAchievements>?, array[1] as SportsmanSchool?)
    }.map { it.result ?: SportsmanAchievements(achievements = listOf()) }

    override val sportsmenSchool: List<SportsmanSchool>?
        get() = sportsmenAchievements.value?.map {
            SportsmanSchool(
                    sportsman = it.sportsman,
                    school = it.school,
                    group = it.group
            ).apply {
                // isCurrent is true for each entry whose sportsman, school and group all equal the
                // current choice. After the automatic default, that means the first entry and any
                // identical ones.
                isCurrent = sportsman == selectedSportsmanSchoolSubject.value?.sportsman
                        && school == selectedSportsmanSchoolSubject.value?.school
                        && group == selectedSportsmanSchoolSubject.value?.group
            }
        }

    override fun selectSportsmanSchool(sportsmanSchool: SportsmanSchool) {
        selectedSportsmanSchoolSubject.onNext(sportsmanSchool)
    }

    class Filter(val list: List<SportsmanAchievements>?, private val sportsmanSchool: SportsmanSchool?) {
        // Achievements of the selected sportsman, school and group; otherwise the first entry
        val result: SportsmanAchievements?
            get() = list
                    ?.firstOrNull { it.sportsman == sportsmanSchool?.sportsman
                            && it.school == sportsmanSchool?.school
                            && it.group == sportsmanSchool?.group }
                    ?: list?.firstOrNull()
    }
}
