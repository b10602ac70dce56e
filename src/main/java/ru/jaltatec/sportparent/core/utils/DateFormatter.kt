/*
 * Adds formatting of a second-based timestamp by pattern to WeekRangeDateFormatter and holds the
 * SimpleDateFormat patterns callers pass in. LLLL is the standalone month name.
 */
package ru.jaltatec.sportparent.core.utils

import ru.jaltatec.sportparent.ui.custom.WeekRangeDateFormatter

interface DateFormatter: WeekRangeDateFormatter {

    fun dateFromTimestamp(timestamp: Long, format: String): String

    companion object {
        const val MONTH = "LLLL"
        const val SHORT_DATE = "d MMM"
        const val FORMAT_HH_MM = "HH:mm"
        const val SIMPLE_DATE = "dd.MM.yyyy"
        const val HUMAN_FORMAT_1 = "d MMMM, EEE"
        const val HUMAN_FORMAT_2 = "d MMMM"
        const val HUMAN_FORMAT_3 = "d MMMM, EEEE"
    }
}
