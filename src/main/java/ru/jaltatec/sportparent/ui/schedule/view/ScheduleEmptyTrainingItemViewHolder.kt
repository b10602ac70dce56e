/*
 * Holder for the empty-schedule row. Binding does nothing, so the row shows only what its layout
 * defines, whatever item is passed.
 */
package ru.jaltatec.sportparent.ui.schedule.view

import android.view.View

import ru.jaltatec.sportparent.ui.base.adapter.BaseItemHolder
import ru.jaltatec.sportparent.ui.schedule.data.ScheduleEmptyItem

class ScheduleEmptyTrainingItemViewHolder(val view: View) : BaseItemHolder<ScheduleEmptyItem>(view) {

    override fun bindTo(data: ScheduleEmptyItem, position: Int?, totalSize: Int?) {}
}
