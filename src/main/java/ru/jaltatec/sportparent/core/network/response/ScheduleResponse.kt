package ru.jaltatec.sportparent.core.network.response

import ru.jaltatec.sportparent.core.network.objects.schedule.ScheduleEvent

class ScheduleResponse : BaseResponse<ScheduleResponse.Payload>() {
    /**
     * Events of the requested dates; null when the payload has none.
     */
    data class Payload(val events: List<ScheduleEvent>? = null)
}
