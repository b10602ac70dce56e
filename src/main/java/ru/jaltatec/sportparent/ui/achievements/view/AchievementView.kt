/*
 * Defines the calls a presenter makes to update the achievements screen: the empty state, list
 * items, the sportsman header with its group, a sportsman picker, and navigation to one subject's
 * detail.
 */
package ru.jaltatec.sportparent.ui.achievements.view

import ru.jaltatec.sportparent.core.network.objects.Group
import ru.jaltatec.sportparent.core.network.objects.Person
import ru.jaltatec.sportparent.core.network.wrappers.SportsmanSchool
import ru.jaltatec.sportparent.ui.base.BaseView
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

interface AchievementView : BaseView {

    fun displayEmptyData(visibility: Boolean)
    fun showAchievements(items: List<BaseItem>?)
    fun showSportsman(sportsman: Person?, group: Group?)
    fun showSelectSportsmanDialog(sportsmenSchool: List<SportsmanSchool>)

    /**
     * Every argument is nullable, so the implementation picks values for missing ones.
     */
    fun openAchievementsSubjectScreen(
        subjectId: Long?,
        groupId: Long?,
        personId: Long?,
        shortName: String?
    )
}
