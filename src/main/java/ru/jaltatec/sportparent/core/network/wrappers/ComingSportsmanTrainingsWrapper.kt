/*
 * Wraps the whole list of coming sportsman trainings as a single list item with view type
 * ImportantComingSportsmanTrainings.
 */
package ru.jaltatec.sportparent.core.network.wrappers

import ru.jaltatec.sportparent.core.network.objects.SportsmanTraining
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

data class ComingSportsmanTrainingsWrapper(val comingSportsmanTrainings: List<SportsmanTraining>?
) : BaseItem {
    override val viewType: BaseItem.ViewType = BaseItem.ViewType.ImportantComingSportsmanTrainings

    override fun equals(other: Any?) = other is ComingSportsmanTrainingsWrapper &&
            other.comingSportsmanTrainings == comingSportsmanTrainings
    /**
     * A null list hashes to 0 while an empty list hashes to 1, and equals also keeps the two
     * apart.
     */
    override fun hashCode(): Int = comingSportsmanTrainings?.hashCode() ?: 0
}
