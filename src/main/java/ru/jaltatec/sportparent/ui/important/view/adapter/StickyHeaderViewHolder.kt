/*
 * Binds a sticky date header for SportsmanTraining rows: the training date as "d MMMM, EEE", with
 * the view selected when that date is today. The formatter comes through the constructor rather
 * than injection.
 */
package ru.jaltatec.sportparent.ui.important.view.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.network.objects.SportsmanTraining
import ru.jaltatec.sportparent.core.utils.DateFormatter
import ru.jaltatec.sportparent.core.utils.setBeginDayTime
import ru.jaltatec.sportparent.core.utils.timeInSec

class StickyHeaderViewHolder(
        val view: View,
        val dateFormatter: DateFormatter
): RecyclerView.ViewHolder(view) {
    fun bindTo(sportsmanTraining: SportsmanTraining) {
        view.apply {
            findViewById<TextView>(R.id.date).text = dateFormatter.dateFromTimestamp(
                    sportsmanTraining.training?.date ?: 0,
                    "d MMMM, EEE"
            )
            // The selected state lets the layout highlight today's header, and with no training,
            // timestamp 0 is checked.
            findViewById<TextView>(R.id.date).isSelected = isToday(sportsmanTraining.training?.date ?: 0)
        }
    }

    // Compares the day of a timestamp in seconds with the current day
    private fun isToday(sec: Long): Boolean {
        val calendar = Calendar.getInstance()
        // Seconds become milliseconds, e.g. 1_700 s becomes 1_700_000 ms.
        calendar.timeInMillis = sec * 1000
        calendar.setBeginDayTime()
        val itemTime = calendar.timeInSec()
        // The same Calendar is reused for the current time, so both values go through identical
        // setBeginDayTime and timeInSec steps before they are compared.
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.setBeginDayTime()
        val todayTime = calendar.timeInSec()
        return itemTime == todayTime
    }
}
