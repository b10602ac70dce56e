/*
 * A list item for a schedule with no events. Every instance equals every other instance, and all
 * instances share one hash.
 */
package ru.jaltatec.sportparent.ui.schedule.data

import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

class ScheduleEmptyItem : BaseItem {

    override val viewType get() = BaseItem.ViewType.ScheduleEmptyTrainingItem

    override fun equals(other: Any?) = (other is ScheduleEmptyItem)

    override fun hashCode() = javaClass.hashCode()
}
