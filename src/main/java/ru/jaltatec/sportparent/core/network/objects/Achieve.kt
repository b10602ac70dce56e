package ru.jaltatec.sportparent.core.network.objects

import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

data class Achieve(
    val averageMarks: List<AverageMark>? = null,
    val subject: Subject? = null
) : BaseItem {
    override val viewType
        get() = BaseItem.ViewType.AchievementsSportsmanAchieve

    /**
     * Equality compares only hash codes, so two Achieve objects whose hashes collide count as
     * equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Achieve && other.hashCode() == hashCode()

    override fun hashCode(): Int {
        var result = averageMarks?.hashCode() ?: 0
        result = 31 * result + (subject?.hashCode() ?: 0)
        return result
    }
}
