/*
 * Contract the important screen implements: show a list of base items, toggle an empty state, and
 * open training, competition or schedule screens.
 */
package ru.jaltatec.sportparent.ui.important.view

import ru.jaltatec.sportparent.ui.base.BaseView
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

interface ImportantView : BaseView {
    fun showImportant(items: List<BaseItem>?)
    fun openTrainingScreen(trainingId: Long, personId: Long)
    fun openCompetitionScreen(competitionId: Long)
    fun openScheduleScreen()
    fun displayEmptyData(visibility: Boolean)
}
