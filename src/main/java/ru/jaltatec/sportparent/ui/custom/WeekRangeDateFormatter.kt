/*
 * Formats a timestamp as text with a pattern; WeekRangeView passes epoch seconds.
 */
package ru.jaltatec.sportparent.ui.custom

interface WeekRangeDateFormatter {
    fun getFormattedDate(timestamp: Long, format: String): String

    companion object {
        const val DATE_FORMAT = "d MMMM"
    }
}
