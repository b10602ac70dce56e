/*
 * Contract through which the info presenter hands a competition to the info page.
 */
package ru.jaltatec.sportparent.ui.competition.tab.info

import ru.jaltatec.sportparent.core.network.objects.competition.Competition
import ru.jaltatec.sportparent.ui.base.BaseView

interface CompetitionInfoView : BaseView {
    fun showContent(competition: Competition)
}
