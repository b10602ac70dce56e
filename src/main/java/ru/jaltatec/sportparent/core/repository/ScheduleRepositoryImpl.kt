/*
 * Fetches schedule events for a date range with a token supplied by the caller. It keeps the last
 * successful result together with its range and does no retry handling.
 */
package ru.jaltatec.sportparent.core.repository

import io.reactivex.Single
import java.time.LocalDate
import ru.jaltatec.sportparent.core.network.main.SportParentApi
import ru.jaltatec.sportparent.core.network.response.ScheduleResponse
import ru.jaltatec.sportparent.domain.repository.schedule.ScheduleRepository
import ru.jaltatec.sportparent.ui.schedule.data.ScheduleRequestData

class ScheduleRepositoryImpl(private val api: SportParentApi) : ScheduleRepository {

    override var lastLoadSchedule: ScheduleRepository.ScheduleLoadingResult? = null

    override fun getSchedule(
        token: String,
        startDate: LocalDate,
        endDate: LocalDate
    ): Single<ScheduleResponse> {
        return api.getSchedule(token, startDate, endDate)
            .doOnSuccess { response ->
                val requestData = ScheduleRequestData(startDate, endDate) //saving last load schedule
                // Replaces the cache on every success, even when the payload is null, in which
                // case null events are stored.
                lastLoadSchedule =
                    ScheduleRepository.ScheduleLoadingResult(response.payload?.events, requestData)
            }
            .doOnError {
                // Example: the cache holds range A–B. A failed A–B request keeps it, a failed C–D
                // request clears it, and when nothing is cached nothing changes.
                val requestData = ScheduleRequestData(startDate, endDate)
                // drop the cached result only when it belongs to a different date range
                if (requestData != lastLoadSchedule?.requestData && lastLoadSchedule?.requestData != null) {
                    lastLoadSchedule =
                        null
                }
            }
    }
}
