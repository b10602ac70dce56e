/*
 * A list item that marks one schedule date. Equality and the hash depend only on the date, so two
 * items for the same day are equal, and so are two null dates.
 */
package ru.jaltatec.sportparent.ui.schedule.data

import java.time.LocalDate

import ru.jaltatec.sportparent.ui.base.adapter.BaseItem
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem.ViewType

class ScheduleDateItem(date: LocalDate?) : BaseItem {

    val date = date

    override val viewType: ViewType get() {
        return ViewType.ScheduleDateItem
    }

    override fun equals(other: Any?): Boolean {
        return (other is ScheduleDateItem) && other.date == date
    }

    override fun hashCode() = date?.hashCode() ?: 0
}
