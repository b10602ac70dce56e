/*
 * Pairs a mark with the work it was given for, as a list item whose view type is always MarkWork.
 * Equality and hash cover both nullable fields, and a null field hashes as 0.
 */
package ru.jaltatec.sportparent.core.network.objects

import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

data class MarkWork(
    val mark: Mark? = null,
    val work: Work? = null,
) : BaseItem {
    override val viewType: BaseItem.ViewType = BaseItem.ViewType.MarkWork

    override fun equals(other: Any?): Boolean {
        return other is MarkWork && other.mark == mark && other.work == work
    }

    override fun hashCode(): Int {
        var result = mark?.hashCode() ?: 0
        result = 31 * result + (work?.hashCode() ?: 0)
        return result
    }
}
