/*
 * Binds a date header row: the formatted date text plus a selected flag that is true only when
 * that date falls on the current day.
 */
package ru.jaltatec.sportparent.ui.important.view.adapter

import android.view.View
import android.widget.TextView

import java.util.Calendar

import javax.inject.Inject

import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.SportParentApp
import ru.jaltatec.sportparent.core.utils.DateFormatter
import ru.jaltatec.sportparent.core.utils.isSameDayDates
import ru.jaltatec.sportparent.core.utils.toMillis
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemHolder
import ru.jaltatec.sportparent.ui.important.data.ImportantDateItem

class ImportantDateViewHolder(val view: View) : BaseItemHolder<ImportantDateItem>(view) {

    @Inject lateinit var dateFormatter: DateFormatter

    /**
     * One Calendar per holder is reused for every day comparison instead of a new one per bind.
     */
    private val calendar = Calendar.getInstance()

    init {
        SportParentApp.appComponent.inject(this)
    }

    override fun bindTo(data: ImportantDateItem, position: Int?, totalSize: Int?) {
        itemView.apply {
            // This is recomputed on each bind, so a row bound again after midnight gets a fresh
            // flag; the timestamp goes through toMillis before the comparison.
            val isToday = calendar.isSameDayDates(data.timestamp.toMillis(), System.currentTimeMillis())
            findViewById<TextView>(R.id.dateTextView).apply {
                text = dateFormatter.dateFromTimestamp(data.timestamp, "d MMMM, EEE")
                // селектим в конце
                isSelected = isToday
            }
        }
    }
}
