/*
 * Holds one schedule entry for a sportsman and serves as a list item. Every field is nullable and
 * defaults to null. viewType picks the competition or training row layout from eventType, and
 * visibleTime builds the time text shown for the entry.
 */
package ru.jaltatec.sportparent.core.network.objects.schedule

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

import ru.jaltatec.sportparent.core.network.objects.Group
import ru.jaltatec.sportparent.core.network.objects.Person
import ru.jaltatec.sportparent.core.network.objects.attachment.AttachmentCountModel
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

data class ScheduleEvent(
        val sportsman: Person? = null,
        val id: Long? = null,
        val name: String? = null,
        val group: Group? = null,
        val date: LocalDate? = null,
        val startTime: LocalTime? = null,
        val endTime: LocalTime? = null,
        val placeName: String? = null,
        val eventType: ScheduleEventType? = null,
        val attachments: AttachmentCountModel? = null
) : BaseItem {
    /**
     * Any eventType other than Competition, including null, falls through to the training layout.
     */
    override val viewType: BaseItem.ViewType get() {
        return if (eventType == ScheduleEventType.Competition) {
            BaseItem.ViewType.ScheduleCompetitionItem
        } else {
            BaseItem.ViewType.ScheduleTrainingItem
        }
    }

    val visibleTime: String?
        get() {
            val startTimeStr = startTime?.format(DateTimeFormatter.ofPattern("HH:mm"))
            val endTimeStr = endTime?.format(DateTimeFormatter.ofPattern("HH:mm"))
            // Both times are formatted as 24-hour HH:mm. For example, 09:00 and 10:30 give
            // "09:00-10:30", and a start time alone gives "09:00". A missing start gives null even
            // when an end time is set.
            return when {
                startTimeStr != null && endTimeStr != null -> "$startTimeStr-$endTimeStr"
                startTimeStr != null && endTimeStr == null -> startTimeStr
                else -> null
            }
        }
}
