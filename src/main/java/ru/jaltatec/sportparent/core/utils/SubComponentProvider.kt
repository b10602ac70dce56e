package ru.jaltatec.sportparent.core.utils

import ru.jaltatec.sportparent.core.di.components.CompetitionScreenComponent

/**
 * Hands the competition screen's component from CompetitionFragment to its two tab fragments.
 * Only the last component set is kept; it holds the application context alone, so keeping it
 * leaks no screen.
 */
object SubComponentProvider {

    private var competitionComponent: CompetitionScreenComponent? = null

    fun setCompetitionScreenComponent(component: CompetitionScreenComponent?) {
        competitionComponent = component
    }

    /**
     * Null until CompetitionFragment has set one.
     */
    fun getCompetitionScreenComponent(): CompetitionScreenComponent? = competitionComponent
}
