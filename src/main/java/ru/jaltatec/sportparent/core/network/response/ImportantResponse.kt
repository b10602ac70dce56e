/*
 * Server reply carrying upcoming sportsman trainings and a feed of elements.
 */
package ru.jaltatec.sportparent.core.network.response

import ru.jaltatec.sportparent.core.network.objects.FeedElement
import ru.jaltatec.sportparent.core.network.objects.SportsmanTraining

class ImportantResponse : BaseResponse<ImportantResponse.Payload>() {
    /**
     * Only feed lacks a default, so constructing Payload directly requires it.
     */
    data class Payload(
            val comingSportsmanTrainings: List<SportsmanTraining>? = null,
            val feed: List<FeedElement>
    )
}
