/*
 * List item pairing an optional subject with its average marks under a fixed adapter view type.
 */
package ru.jaltatec.sportparent.core.network.objects

import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

data class Achieve(
    val averageMarks: List<AverageMark>? = null,
    val subject: Subject? = null
) : BaseItem {
    override val viewType
        get() = BaseItem.ViewType.AchievementsSportsmanAchieve

    /**
     * Equality compares the fields that the hash covers.
     */
    override fun equals(other: Any?): Boolean =
        other is Achieve && other.averageMarks == averageMarks && other.subject == subject

    override fun hashCode(): Int {
        var result = averageMarks?.hashCode() ?: 0
        // Fields fold with multiplier 31, so null marks and a subject hashing to 5 give 31*0+5 =
        // 5.
        result = 31 * result + (subject?.hashCode() ?: 0)
        return result
    }
}
