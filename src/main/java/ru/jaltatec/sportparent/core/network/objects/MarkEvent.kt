/*
 * Wraps one mark with the sportsman, subject, work, group and training it belongs to, as an item
 * for a list adapter built on BaseItem. Any field may be null, and equals and hashCode both cover
 * all six fields, so two events match only when every field matches.
 */
package ru.jaltatec.sportparent.core.network.objects

import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

data class MarkEvent(
    val mark: Mark? = null,
    val sportsman: Person? = null,
    val subject: Subject? = null,
    val work: Work? = null,
    val group: Group? = null,
    val training: Training? = null
) : BaseItem {
    /**
     * Set once and the same for every instance, so every mark event gets the important-feed
     * layout.
     */
    override val viewType: BaseItem.ViewType = BaseItem.ViewType.ImportantFeedMarkEvent

    override fun equals(other: Any?): Boolean {
        return other is MarkEvent && other.mark == mark && other.sportsman == sportsman &&
                other.subject == subject && other.work == work && other.group == group &&
                other.training == training
    }

    /**
     * Combines all six fields with the multiplier 31, and a null field counts as 0. The equals
     * above compares the same six fields.
     */
    override fun hashCode(): Int {
        var result = mark?.hashCode() ?: 0
        result = 31 * result + (sportsman?.hashCode() ?: 0)
        result = 31 * result + (subject?.hashCode() ?: 0)
        result = 31 * result + (work?.hashCode() ?: 0)
        result = 31 * result + (group?.hashCode() ?: 0)
        result = 31 * result + (training?.hashCode() ?: 0)
        return result
    }
}
