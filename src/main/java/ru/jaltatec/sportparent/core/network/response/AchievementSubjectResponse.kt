/*
 * Server reply for one subject's achievements, carrying the subject, its average marks and its
 * commented training marks in the typed payload.
 */
package ru.jaltatec.sportparent.core.network.response

import ru.jaltatec.sportparent.core.network.objects.AverageMark
import ru.jaltatec.sportparent.core.network.objects.CommentMarks
import ru.jaltatec.sportparent.core.network.objects.Subject

class AchievementSubjectResponse : BaseResponse<AchievementSubjectResponse.AchievementSubjectPayload>() {
    /**
     * Every field defaults to null when absent.
     */
    data class AchievementSubjectPayload(
            val subject: Subject? = null,
            val averageMarks: List<AverageMark>? = null,
            val trainingMarks: List<CommentMarks>? = null
    )
}
