/*
 * Carries the payload of one feed entry in nullable event fields; nothing here requires that only
 * one of them is set or that it matches the entry's type.
 */
package ru.jaltatec.sportparent.core.network.objects

import ru.jaltatec.sportparent.core.network.objects.attachment.AttachmentEvent
import ru.jaltatec.sportparent.core.network.objects.competition.CompetitionAttachmentEvent
import ru.jaltatec.sportparent.core.network.objects.competition.CompetitionCommentEvent

class Content(
    val coachCommentEvent: CoachCommentEvent? = null,
    val markEvent: MarkEvent? = null,
    val attachmentEvent: AttachmentEvent? = null,
    val competitionCommentEvent: CompetitionCommentEvent? = null,
    val competitionAttachmentEvent: CompetitionAttachmentEvent? = null
)
