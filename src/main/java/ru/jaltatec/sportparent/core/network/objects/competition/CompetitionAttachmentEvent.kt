/*
 * Bundles a sportsman, subject, group, training attachments and an important competition into one
 * item. The item is both a BaseItem with a fixed view type and a CompetitionId.
 */
package ru.jaltatec.sportparent.core.network.objects.competition

import ru.jaltatec.sportparent.core.network.objects.Group
import ru.jaltatec.sportparent.core.network.objects.Person
import ru.jaltatec.sportparent.core.network.objects.Subject
import ru.jaltatec.sportparent.core.network.objects.attachment.ImportantTrainingAttachments
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

/**
 * Shown as an important-competition attachment item. Its id is the competition's, null without a
 * competition.
 */
data class CompetitionAttachmentEvent(
    val sportsman: Person? = null,
    val subject: Subject? = null,
    val attachments: ImportantTrainingAttachments? = null,
    val competition: CompetitionImportant? = null,
    val group: Group? = null
) : BaseItem, CompetitionId {

    override fun getId(): Long? = competition?.id

    /**
     * The view type is set per class, so every instance reports it whatever its fields hold.
     */
    override val viewType = BaseItem.ViewType.ImportantCompetitionAttachmentItem
}
