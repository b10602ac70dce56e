/*
 * Screen contract the presenter drives: either a list of achievement items or an empty-data state.
 */
package ru.jaltatec.sportparent.ui.achievementsSubject

import ru.jaltatec.sportparent.ui.base.BaseView
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

interface AchievementsSubjectView : BaseView {
    fun showAchievements(items: List<BaseItem>?)

    fun displayEmptyData(visibility: Boolean)
}
