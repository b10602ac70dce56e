package ru.jaltatec.sportparent.core.network.response

import ru.jaltatec.sportparent.core.network.objects.Comment
import ru.jaltatec.sportparent.core.network.objects.MarkWork
import ru.jaltatec.sportparent.core.network.objects.Person
import ru.jaltatec.sportparent.core.network.objects.Training
import ru.jaltatec.sportparent.core.network.objects.attachment.MediaModel

class TrainingResponse : BaseResponse<TrainingResponse.TrainingPayload>() {
    /**
     * One training as seen for one sportsman: the coach's comment and work marks are that
     * sportsman's. Every field is optional.
     */
    data class TrainingPayload(
            val training: Training? = null,
            val summary: String? = null,
            val coach: Person? = null,
            val sportsman: Person? = null,
            val comment: Comment? = null,
            val workMarks: List<MarkWork>? = null,
            val media: MediaModel? = null
    )
}
