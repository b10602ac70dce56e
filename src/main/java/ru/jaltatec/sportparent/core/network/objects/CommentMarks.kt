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
        return other is CommentMarks && other.hashCode() == hashCode()
    }

    /**
     * equals compares only this value, so any field meant to affect equality must be folded in
     * here, in this order.
     */
    override fun hashCode(): Int {
        var result = marks?.hashCode() ?: 0
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }
}
