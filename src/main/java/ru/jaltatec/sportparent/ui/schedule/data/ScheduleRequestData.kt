/*
 * A date range for a schedule request. Construction throws when the start is after the end, but
 * equal dates are accepted.
 */
package ru.jaltatec.sportparent.ui.schedule.data

import java.time.LocalDate

data class ScheduleRequestData(val startTime: LocalDate, val endTime: LocalDate) {

    init {
        if (startTime > endTime) {
            throw Exception("${javaClass.name} wrong time range: $startTime - $endTime")
        }
    }
}
