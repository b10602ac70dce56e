/*
 * A feed entry: its type, a timestamp and the content holding the event.
 */
package ru.jaltatec.sportparent.core.network.objects

data class FeedElement(
    val type: Type? = null,
    val timeStamp: Long? = null,
    val content: Content? = null
) {
    enum class Type {
        Mark,
        CoachTrainingComment,
        Attachment,
        CompetitionComment,
        CompetitionAttachment
    }
}
