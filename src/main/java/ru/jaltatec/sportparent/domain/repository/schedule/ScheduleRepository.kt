/*
 * Declares schedule loading for a token and a date range. It also holds a mutable slot pairing the
 * last loaded events with the request data that produced them.
 */
package ru.jaltatec.sportparent.domain.repository.schedule

import io.reactivex.Single

import java.time.LocalDate

import ru.jaltatec.sportparent.core.network.objects.schedule.ScheduleEvent
import ru.jaltatec.sportparent.core.network.response.ScheduleResponse
import ru.jaltatec.sportparent.ui.schedule.data.ScheduleRequestData

interface ScheduleRepository {

    fun getSchedule(token: String, startDate: LocalDate, endDate: LocalDate): Single<ScheduleResponse>

    /**
     * Nullable, so readers must handle having no stored result; the event list inside may also be
     * null.
     */
    var lastLoadSchedule: ScheduleLoadingResult?

    data class ScheduleLoadingResult (val scheduleEvents: List<ScheduleEvent>?, val requestData: ScheduleRequestData)
}
