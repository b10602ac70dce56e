/*
 * Declares a view contract that receives a loaded Competition to display.
 */
package ru.jaltatec.sportparent.ui.competition.tab

import ru.jaltatec.sportparent.core.network.objects.competition.Competition
import ru.jaltatec.sportparent.ui.base.BaseView

interface CompetitionView : BaseView {

    fun showCompetition(competition: Competition)

}
