/*
 * Wraps one Training as a list item with view type AchievementSubject, so the adapter can draw a
 * single achievement row.
 */
package ru.jaltatec.sportparent.core.network.wrappers

import ru.jaltatec.sportparent.core.network.objects.Training
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

data class AchievementSubjectItemWrapper(val training: Training
) : BaseItem {
    override val viewType: BaseItem.ViewType = BaseItem.ViewType.AchievementSubject

    /**
     * Equality and hash depend only on the wrapped training.
     */
    override fun equals(other: Any?) = other is AchievementSubjectItemWrapper && other.training == training
    override fun hashCode(): Int = training.hashCode()
}
