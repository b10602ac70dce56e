/*
 * Formats second-based timestamps with a new SimpleDateFormat in the injected locale on each call,
 * converting seconds to milliseconds first.
 */
package ru.jaltatec.sportparent.core.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateFormatterImpl(
    private val locale: Locale
) : DateFormatter {

    override fun dateFromTimestamp(timestamp: Long, format: String): String {
        return try {
            val date = Date(timestamp.toMillis())
            val formatter = SimpleDateFormat(format, locale)
            formatter.format(date)
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
    }

    /**
     * Delegates so that both interfaces format identically.
     */
    override fun getFormattedDate(timestamp: Long, format: String): String {
        return dateFromTimestamp(timestamp, format)
    }
}
