/*
 * Holds a time span as hour and minute strings and formats it as a range; equality and hash cover
 * all four strings.
 */
package ru.jaltatec.sportparent.core.network.objects

data class Hours(
    val startHour: String? = null,
    val startMinute: String? = null,
    val endHour: String? = null,
    val endMinute: String? = null
) {
    /**
     * The strings are used as they are, with no padding. With delimiter "-", start "9"/"30" and
     * end "11"/"00" the result is "9:30 - 11:00". A start with no end gives "9:30 - " with a
     * trailing space. An end with no start gives "11:00" alone. The result is empty when neither
     * pair is complete.
     */
    fun getRange(delimiter: String) = StringBuilder().apply {
        if (!startHour.isNullOrBlank() && !startMinute.isNullOrBlank()) {
            append("$startHour:$startMinute $delimiter ")
        }
        if (!endHour.isNullOrBlank() && !endMinute.isNullOrBlank()) {
            append("$endHour:$endMinute")
        }
    }.toString()

    override fun equals(other: Any?): Boolean {
        return other is Hours && other.startHour == startHour && other.startMinute == startMinute &&
                other.endHour == endHour && other.endMinute == endMinute
    }

    override fun hashCode(): Int {
        var result = startHour?.hashCode() ?: 0
        result = 31 * result + (startMinute?.hashCode() ?: 0)
        result = 31 * result + (endHour?.hashCode() ?: 0)
        result = 31 * result + (endMinute?.hashCode() ?: 0)
        return result
    }
}
