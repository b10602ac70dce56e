/*
 * Holds one competition with every field nullable and defaulting to null, and derives two display
 * strings from it. The time property joins the start and end times as HH:mm, and dateAndTime puts
 * that text before a formatted day.
 */
package ru.jaltatec.sportparent.core.network.objects.competition

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

import ru.jaltatec.sportparent.core.network.objects.Group
import ru.jaltatec.sportparent.core.network.objects.attachment.MediaModel
import ru.jaltatec.sportparent.core.network.objects.coach.ShortCoach

data class Competition(
    val id: Long? = null,
    val name: String? = null,
    val media: MediaModel? = null,
    val comment: String? = null,
    val place: String? = null,
    val date: LocalDate? = null,
    val startTime: LocalTime? = null,
    val endTime: LocalTime? = null,
    val groups: List<Group>? = null,
    val coaches: List<ShortCoach>? = null
) {

    /**
     * Gives 09:00-11:30 when both times are set and 09:00 without an end time. It gives null
     * whenever startTime is missing, even if endTime is set.
     */
    val time: String?
        get() {
            val start = startTime?.format(DateTimeFormatter.ofPattern("HH:mm"))
            val end = endTime?.format(
                DateTimeFormatter.ofPattern(
                    "HH:mm"
                )
            )
            var time = ""
            // Without an end time only the start time is shown
            if (start != null) time = if (end != null) "$start-$end" else start
            return time.ifEmpty { null }
        }

    val dateAndTime: String
        get() {
            val timeText = time
            // The month and weekday names follow the default locale, so in English this reads like
            // 5 March, Sunday.
            val day = date?.format(DateTimeFormatter.ofPattern("d MMMM, EEEE"))
            // Yields 09:00-11:30, 5 March, Sunday when both parts exist, either part alone
            // otherwise, and an empty string when both are missing.
            return when (timeText) {
                null -> day ?: ""
                else -> if (day == null) timeText else "$timeText, $day"
            }
        }
}
