/*
 * Wraps a subject and its average marks as one list item whose view type,
 * AchievementSubjectHeader, tells the adapter which header layout to use.
 */
package ru.jaltatec.sportparent.core.network.wrappers

import ru.jaltatec.sportparent.core.network.objects.AverageMark
import ru.jaltatec.sportparent.core.network.objects.Subject
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

data class AchievementSubjectHeaderWrapper(val averageMarks: List<AverageMark>? = null, val subject: Subject? = null
) : BaseItem {
    override val viewType: BaseItem.ViewType = BaseItem.ViewType.AchievementSubjectHeader

    override fun equals(other: Any?) = other is AchievementSubjectHeaderWrapper &&
            other.averageMarks == averageMarks && other.subject == subject
    /**
     * Null fields count as 0, so a wrapper with both fields null hashes to 0, matching equals,
     * which treats two such wrappers as equal.
     */
    override fun hashCode(): Int {
        var result = averageMarks?.hashCode() ?: 0
        result = 31 * result + (subject?.hashCode() ?: 0)
        return result
    }
}
