/*
 * Describes one scheduled training as a list item with a fixed ScheduleTrainingItem view type.
 * Equality and hash both ignore the date, so trainings that differ only in date compare equal and
 * hash alike.
 */
package ru.jaltatec.sportparent.core.network.objects

import ru.jaltatec.sportparent.ui.base.adapter.BaseItem
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem.ViewType

data class Training(
    val id: Long? = null,
    val number: Int? = null,
    val date: Long? = null,
    val hours: Hours? = null,
    val isCanceled: Boolean? = null,
    val group: Group? = null,
    val theme: String? = null,
    val place: Place? = null,
    val subject: Subject? = null
): BaseItem {
    /**
     * Declared in the body rather than the constructor, so copy, toString and destructuring leave
     * it out.
     */
    override val viewType: ViewType = ViewType.ScheduleTrainingItem

    // Equality compares the fields that the hash covers
    override fun equals(other: Any?): Boolean = other is Training && other.id == id && other.number == number &&
            other.hours == hours && other.isCanceled == isCanceled && other.group == group &&
            other.theme == theme && other.place == place && other.subject == subject

    // The date is not part of the hash, the view type is
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        // The number is hashed as its own value and null as 0, so a null id and number 3 give 3 at
        // this step.
        result = 31 * result + (number ?: 0)
        result = 31 * result + (hours?.hashCode() ?: 0)
        result = 31 * result + (isCanceled?.hashCode() ?: 0)
        result = 31 * result + (group?.hashCode() ?: 0)
        result = 31 * result + (theme?.hashCode() ?: 0)
        result = 31 * result + (place?.hashCode() ?: 0)
        result = 31 * result + (subject?.hashCode() ?: 0)
        result = 31 * result + viewType.hashCode()
        return result
    }
}
