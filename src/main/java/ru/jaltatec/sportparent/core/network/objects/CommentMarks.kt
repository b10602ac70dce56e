/*
 * Wraps a comment with its date and marks as a list item that the adapter shows with the
 * AchievementSubject view type; equality and hash cover all three fields.
 */
package ru.jaltatec.sportparent.core.network.objects

import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

data class CommentMarks(
    val comment: String? = null,
    val date: Long? = null,
    val marks: List<AchieveMark>? = null
) : BaseItem {

    override val viewType: BaseItem.ViewType
        get() = BaseItem.ViewType.AchievementSubject

    override fun equals(other: Any?): Boolean {
        // A null marks list and an empty one are not equal here.
        return other is CommentMarks && other.marks == marks && other.date == date && other.comment == comment
    }

    /**
     * Covers the fields that equals compares, in this order.
     */
    override fun hashCode(): Int {
        var result = marks?.hashCode() ?: 0
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }
}
