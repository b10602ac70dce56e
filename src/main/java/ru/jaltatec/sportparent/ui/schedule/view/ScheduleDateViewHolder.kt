/*
 * Shows a date header row: the date formatted as day, full month name and short weekday, with the
 * text view selected when that date is today.
 */
package ru.jaltatec.sportparent.ui.schedule.view

import android.view.View
import android.widget.TextView

import java.time.format.DateTimeFormatter

import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.utils.isToday
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemHolder
import ru.jaltatec.sportparent.ui.schedule.data.ScheduleDateItem

class ScheduleDateViewHolder(val view: View) : BaseItemHolder<ScheduleDateItem>(view) {

    override fun bindTo(data: ScheduleDateItem, position: Int?, totalSize: Int?) {
        view.apply {
            // A null date sets null text, which clears the header. The month and weekday names
            // follow the default locale.
            view.findViewById<TextView>(R.id.dateTextView).text = data.date?.format(DateTimeFormatter.ofPattern("d MMMM, EEE"))
            // A null date counts as not today, so the selected state is cleared.
            view.findViewById<TextView>(R.id.dateTextView).isSelected = data.date?.isToday ?: run { false }
        }
    }
}
